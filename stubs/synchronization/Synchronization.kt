// Stand-ins for Google datatransport's SynchronizationGuard (its critical section) and
// SynchronizationException, as TaskDispatcher and c_2 name them.
package synchronization

class Guard {
    fun interface CriticalSection {
        fun execute(): Any?
    }
}

class SynchronizationException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
