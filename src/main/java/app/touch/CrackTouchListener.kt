/*
 * Reacts to touches on a full-screen overlay in one of two ways. When fireMode is off, a touch
 * opens the cracked screen if it is not yet shown. When it is on, the crack type from
 * CrackService.detail picks the effect. The fire types leave an animated image where the finger
 * lifts. The electric type keeps a thunder view under the finger, with vibration and sound while
 * it is pressed, and hides it on release.
 */
package app.touch

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zentador.dev.brokenscreen.service.CrackService
import com.zentador.dev.brokenscreen.utils.widget.FullscreenOverlayLayout
import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation
import logging.CrackLogger

class CrackTouchListener(
    private val fireMode: Boolean,
    private val service: CrackService
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (fireMode) {
            // If there is no detail or no crack type, nothing happens, and any type other than the
            // three listed is ignored.
            CrackService.detail?.crackType()?.let { type ->
                when (type) {
                    "FIRE1", "FIRE2" -> {
                        val floatView = service.floatView as FullscreenOverlayLayout
                        // Compares the raw action rather than the masked one, so only the last
                        // finger lifting adds an image. The cap stops additions once the overlay
                        // holds 100 children.
                        if (event.action == MotionEvent.ACTION_UP && floatView.childCount < 100) {
                            // The width is 50 dp turned into pixels and the height is 1.5 times
                            // that, so a density of 2 gives 100 by 150 px.
                            val width = (50 * Resources.getSystem().displayMetrics.density).toInt()
                            val height = (width * 1.5).toInt()

                            val mImageFireCrackListAnimation = ListImageAnimation(service, null)
                            var layout =
                                FrameLayout.LayoutParams(width, height).apply {
                                    // Centers the image on the lift point. For example, x=300 with
                                    // width 100 gives a marginStart of 250. Near an edge the
                                    // margins can go negative.
                                    marginStart = (event.x.toInt() - width / 2)
                                    topMargin = (event.y.toInt() - height / 2)
                                }
                            mImageFireCrackListAnimation.layoutParams = layout
                            mImageFireCrackListAnimation.populate(
                                service.getImagePaths(),
                                true,
                                true
                            )
                            // Index 0 puts the new image behind the views already there.
                            floatView.addView(
                                mImageFireCrackListAnimation,
                                0
                            )

                            CrackLogger.log(service, "add fire ${floatView.childCount}")

                            // Calls playSound only when the player's source is null or blank.
                            if (service.getPlayer().source.isNullOrBlank())
                                service.playSound()
                        }
                    }
                    "ELECTRIC" -> {
                        val floatView = service.floatView as FullscreenOverlayLayout
                        when (event.actionMasked) {
                            MotionEvent.ACTION_MOVE -> {
                                try {
                                    CrackLogger.log(
                                        service,
                                        "addItemWhenTouchMove ${
                                            event.getPointerId(event.actionIndex)
                                        } ${event.pointerCount}"
                                    )
                                    // event.x and event.y belong to pointer index 0, so with
                                    // several fingers down the view follows the first one.
                                    // Centering uses service.width and service.height rather than
                                    // the view's own size.
                                    var layout = (service.viewThunder.layoutParams as FrameLayout.LayoutParams)
                                        .apply {
                                            marginStart = (event.x.toInt() - service.width / 2)
                                            topMargin = (event.y.toInt() - service.height / 2)
                                        }
                                    service.viewThunder.layoutParams = layout
                                } catch (ex: IllegalArgumentException) {
                                    CrackLogger.log(service, ex.toString())
                                }
                            }
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                                service.viewThunder.alpha = 1f
                                // Removing the pending callback before posting it again keeps
                                // repeated presses from queuing several vibrations. Only one runs,
                                // 100 ms after the latest press.
                                service.handler.removeCallbacks(service.vibrateRunnable)
                                service.handler.postDelayed(service.vibrateRunnable, 100L)
                                service.resumePlayer()
                                val layout = (service.viewThunder.layoutParams as FrameLayout.LayoutParams)
                                    .apply {
                                        marginStart = (event.x.toInt() - service.width / 2)
                                        topMargin = (event.y.toInt() - service.height / 2)
                                    }
                                service.viewThunder.layoutParams = layout
                            }
                            // Any one finger lifting hides the view and stops sound and vibration,
                            // even if other fingers are still down.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL-> {
                                service.pausePlayer()
                                service.viewThunder.alpha = 0f
                                service.stopVibration()
                            }
                        }
                    }
                }
            }
        } else if (!service.shown) service.showCrackedScreen()
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false
    }
}
