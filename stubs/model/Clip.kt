// Stand-ins for Crashlytics' report model as b_2 names it: Clip = a thread (name, importance, its
// frames), Frames = the frame list.
package model

class Clip(@JvmField val name: String, @JvmField val importance: Int, @JvmField val frames: Frames, extra: Any?)

class Frames(@JvmField val frames: List<Any?>)
