// Stand-ins for kotlinx-coroutines internals (internal in the served library): DispatchedContinuation
// and ThreadContext.kt's update/restore of ThreadContextElements.
package dispatch

import async.Resumable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** A continuation with its context. */
interface ContextResumable : Resumable<Any?> {
    fun getContext(): CoroutineContext
}

/** Wraps a continuation with the thread-context element (or count) to install while it resumes. */
class DispatchingContinuation(@JvmField val continuation: ContextResumable, @JvmField val countOrElement: Any?) : Resumable<Any?> {
    override fun resumeWith(result: Any?) = continuation.resumeWith(result)
}

object ThreadContexts {
    @JvmField
    val NO_THREAD_ELEMENTS = Any()

    private class Saved(val element: ThreadContextElement<Any?>, val state: Any?)

    /** Installs the element and returns what restore needs; NO_THREAD_ELEMENTS when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        // Given null or a count, kotlinx-coroutines installs every element in the context; this
        // stub then installs nothing.
        val element = countOrElement as? ThreadContextElement<Any?> ?: return NO_THREAD_ELEMENTS
        return Saved(element, element.updateThreadContext(context))
    }

    fun restore(context: CoroutineContext, oldState: Any?) {
        (oldState as? Saved)?.let { it.element.restoreThreadContext(context, it.state) }
    }
}
