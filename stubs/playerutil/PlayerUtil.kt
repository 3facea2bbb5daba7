// Stand-ins for ExoPlayer's ListenerSet.Event and util.Consumer, as a_2 names them.
package playerutil

class ListenerGroup {
    fun interface Notification {
        fun invoke(listener: Any?)
    }
}

fun interface ValueConsumer {
    fun accept(value: Any?)
}
