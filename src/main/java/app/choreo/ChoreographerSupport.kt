/*
 * Creates Handlers bound to a looper, optionally asynchronous, and on first access builds a
 * ChoreographerCompat with an async main-looper handler. Any error in that step is discarded.
 */
package app.choreo

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.annotation.VisibleForTesting

object ChoreographerSupport {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any Throwable from construction is swallowed, so loading the object never fails here.
     */
    init {
        try {
            ChoreographerCompat(createHandler(Looper.getMainLooper(), true), null, false)
        } catch (ignored: Throwable) {
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (!async) {
            Handler(looper)
        } else {
            // From API 28 the static Handler.createAsync is called reflectively, with a null
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            // Falls back to a synchronous handler when no async constructor exists.
            try {
                // On older platforms the (Looper, Callback, Boolean) constructor is used, with no
                // callback and true for async.
                val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }

    }
}
