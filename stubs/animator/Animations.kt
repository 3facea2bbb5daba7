// Stand-in for Carbon's view animator pieces (carbon.animation.AnimUtils; not served) as c_2 and d_2
// name them: ProgressAnimator = ViewAnimator (its setup listener kept as callback), AnimatorCallback
// = a setup listener (shows the target; its int picks one of Carbon's bodies, not known here),
// InterpolatorUpdateListener = an update listener (fades the target by the interpolated fraction),
// Animations = AnimUtils with its AnimatorFactory and Style.
package animator

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import g.l_2

class ProgressAnimator : l_2() {
    @JvmField
    var callback: AnimatorCallback? = null

    override fun setup(): Runnable? = callback ?: c
}

class AnimatorCallback(private val animator: ProgressAnimator, tag: Int) : Runnable {
    override fun run() {
        animator.view?.visibility = View.VISIBLE
    }
}

class InterpolatorUpdateListener(private val animator: ProgressAnimator, private val interpolator: TimeInterpolator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animator.view?.alpha = interpolator.getInterpolation(animation.animatedFraction)
    }
}

object Animations {
    fun interface AnimatorProvider {
        fun getAnimator(): Animator
    }

    enum class Style { NONE, FADE }

    @JvmStatic
    fun createPrimaryAnimator(): Animator = ProgressAnimator()

    @JvmStatic
    fun createSecondaryAnimator(): Animator = ProgressAnimator()
}
