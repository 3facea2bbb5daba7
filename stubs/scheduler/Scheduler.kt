// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor as b_2 names it: a value taken
// from a Context (the device type there).
package scheduler

class Scheduler {
    fun interface Listener {
        fun deviceType(context: Any?): String
    }
}
