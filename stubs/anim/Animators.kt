// Stand-in for Carbon's view animator pieces (carbon.animation.AnimUtils; not served) as b_2 names
// them: Animators.Callback = AnimatorFactory, TweenAnimator = ViewAnimator (its setup listener kept
// as updateListener), UpdateListener = a setup listener (shows the target; its int picks one of
// Carbon's bodies, not known here).
package anim

import android.animation.Animator
import android.view.View
import g.l_2

class Animators {
    fun interface Callback {
        fun getAnimator(): Animator
    }
}

class TweenAnimator : l_2() {
    @JvmField
    var updateListener: UpdateListener? = null

    override fun setup(): Runnable? = updateListener ?: c
}

class UpdateListener(private val animator: TweenAnimator, tag: Int) : Runnable {
    override fun run() {
        animator.view?.visibility = View.VISIBLE
    }
}
