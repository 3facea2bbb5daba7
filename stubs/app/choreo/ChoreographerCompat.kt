// Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the served library): a
// dispatcher that posts its blocks to a Handler.
package app.choreo

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class ChoreographerCompat(private val handler: Handler, private val name: String?, private val invokeImmediately: Boolean) : CoroutineDispatcher() {
    /**
     * Always posts, because isDispatchNeeded is not overridden, while HandlerContext skips the
     * post when invokeImmediately is set and the caller is already on the handler's thread.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
