// Stand-ins for kotlinx-coroutines internals (internal in the served library): DispatchedTask's
// state accessors and the undispatched-completion lookup of CoroutineContext.kt.
package coroutines

import kotlin.coroutines.CoroutineContext

/** A task's state: taken once, then read as an exception or a value. */
interface ResumableTask<in T> {
    fun takeState(): Any?

    fun exceptionOf(state: Any?): Throwable?

    fun <R> successOf(state: Any?): R
}

/** A completion that keeps a thread context to restore after an undispatched resume. */
interface UndispatchedCompletion {
    fun saveThreadContext(context: CoroutineContext, oldValue: Any?)

    /** True when the saved context is to be restored now. */
    fun clearThreadContext(): Boolean
}

/**
 * kotlinx-coroutines walks up the caller frames to find the completion; this stub checks only the
 * continuation passed in.
 */
object CoroutineContextHelper {
    /** The continuation itself when it tracks its thread context, with the old value saved; else null. */
    fun updateUndispatchedCompletion(continuation: Any?, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? =
        (continuation as? UndispatchedCompletion)?.also { it.saveThreadContext(context, oldValue) }
}
