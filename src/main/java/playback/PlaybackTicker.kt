/*
 * Drives a repeating callback on the main looper with one Runnable that reposts itself. The
 * Handler and that Runnable are the only state, and removing the Runnable ends the chain.
 */
package playback

import android.os.Handler
import android.os.Looper

/** Runs onTick on the main thread every intervalMs from start() until cancel(). */
class PlaybackTicker(private val intervalMs: Long, private val onTick: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            // Reposting after onTick spaces the ticks from the end of each one, and if onTick
            // throws, no next tick is posted.
            handler.postDelayed(this, intervalMs)
        }
    }

    /** Restarts the ticking, so repeated starts keep one chain. */
    fun start() {
        handler.removeCallbacks(tick)
        // The first tick is posted without a delay, so it runs on the next main-loop pass.
        handler.post(tick)
    }

    fun cancel() = handler.removeCallbacks(tick)
}
