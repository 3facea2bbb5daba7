// Stand-ins for ExoPlayer's util pieces as TaskDispatcher names them: Flags = FlagSet,
// ListenerRegistry = ListenerSet with its Event and IterationFinishedEvent, Utils.ceilDivide.
package common

class Flags

class ListenerRegistry {
    fun interface Event {
        fun invoke(listener: Any?)
    }

    fun interface IterationFinishedEvent {
        fun invoke(listener: Any?, flags: Flags?)
    }
}

object Utils {
    /** numerator / denominator rounded up, for non-negative numbers. */
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int) = (numerator + denominator - 1) / denominator
}
