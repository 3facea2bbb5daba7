// Stand-in for Carbon's view-animation helpers (carbon.animation.AnimUtils; Carbon is not served)
// under this app's obfuscated names: l_2 = ViewAnimator (a 0..1 animator for one target view that
// runs its setup listener c as it starts), g_2 = AnimUtils (e_2 its AnimatorFactory, b() a new
// animator), c_2/d_2 = setup listeners, a_2/f_2 = update listeners. The int each listener takes picks
// one of Carbon's bodies, which are not known here: every setup listener shows the target, every
// update listener fades it by the animated value.
package g

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

open class l_2 : ValueAnimator() {
    @JvmField
    var c: Runnable? = null

    var view: View? = null
        private set

    init {
        setFloatValues(0f, 1f)
    }

    override fun setTarget(target: Any?) {
        view = target as? View
    }

    /** The setup listener to run at start; subclasses keep it under their own names. */
    protected open fun setup(): Runnable? = c

    override fun start() {
        setup()?.run()
        super.start()
    }
}

class g_2 {
    fun interface e_2 {
        fun getAnimator(): Animator
    }

    companion object {
        @JvmStatic
        fun b(): Animator = l_2()
    }
}

/** Shows the animator's target before it animates. */
open class c_2(private val animator: l_2, tag: Int) : Runnable {
    override fun run() {
        animator.view?.visibility = View.VISIBLE
    }
}

class d_2(animator: l_2, tag: Int) : c_2(animator, tag)

/** Sets the target's alpha to the animated value. */
class a_2(private val animator: l_2, tag: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animator.view?.alpha = animation.animatedValue as Float
    }
}

/** Sets the target's alpha to the interpolated fraction. */
class f_2(private val animator: l_2, private val interpolator: TimeInterpolator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animator.view?.alpha = interpolator.getInterpolation(animation.animatedFraction)
    }
}
