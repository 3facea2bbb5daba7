/*
 * Spawns bug sprites as children of this view and moves each one with its own Walk. A Walk chains
 * its legs, rests and final exit through callbacks posted on this view's queue, so all movement
 * runs on the UI thread. The two lists are the shared state, and a Walk removes its bug from both
 * when the bug leaves. setMoveListeners should come before addMoving, because addMoving starts the
 * first leg at once and that leg reports its velocity straight away. The showSingle bug never
 * walks, never reports and is not counted by the all-gone check.
 */
package views

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.trust.FileUtils
import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation
import model.CategoryItem
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.random.Random

/**
 * Layer of the BUG effect. Each bug is a ListImageAnimation over the item's frames. A moving bug
 * walks leg after leg to random points of this view, now and then resting; each time it rests or
 * sets off, onStop gets its new velocity in px/s (0, 0 while it rests), its view and the item.
 * After its legs it walks off the nearer side and is removed; when the last one has gone, the
 * second listener is called.
 */
class MoveListView(context: Context) : FrameLayout(context) {
    /** The frame animation of every bug shown. */
    val animations = ArrayList<ListImageAnimation>()

    /** The walk of every moving bug. */
    val movingAnimations = ArrayList<Walk>()
    private var onStop: ((Float, Float, View, CategoryItem) -> Unit)? = null
    private var onAllGone: (() -> Unit)? = null
    /**
     * 120 dp per second in pixels: a density of 3 gives 360 px/s.
     */
    private val speed = Resources.getSystem().displayMetrics.density * 120f

    fun setMoveListeners(onStop: (Float, Float, View, CategoryItem) -> Unit, onAllGone: () -> Unit) {
        this.onStop = onStop
        this.onAllGone = onAllGone
    }

    /** One bug that stays in the middle of the view. */
    fun showSingle(item: CategoryItem) {
        // A square of 100 dp: a density of 2 gives 200 px.
        val size = (Resources.getSystem().displayMetrics.density * 100f).toInt()
        addView(newBug(item, LayoutParams(size, size, Gravity.CENTER)))
    }

    /** One bug of params' size that starts at a random point and wanders. */
    fun addMoving(params: LayoutParams, item: CategoryItem) {
        val bug = newBug(item, params)
        // The random range is clamped at 0, so a bug wider than the area starts at its left edge.
        bug.translationX = Random.nextFloat() * (areaWidth() - params.width).coerceAtLeast(0)
        bug.translationY = Random.nextFloat() * (areaHeight() - params.height).coerceAtLeast(0)
        addView(bug)
        // 4 + nextInt(5) gives 4 to 8 legs, and a rest also uses up a leg.
        Walk(bug, item, 4 + Random.nextInt(5)).also { movingAnimations.add(it) }.next()
    }

    private fun newBug(item: CategoryItem, params: LayoutParams): ListImageAnimation {
        val bug = ListImageAnimation(context, null)
        bug.layoutParams = params
        bug.centerCrop = false
        bug.populate(ArrayList(item.images.filter { it.isNotBlank() }.map { FileUtils.getOutputFile(it).path }), true, true)
        animations.add(bug)
        return bug
    }

    /**
     * Before layout the width is 0, so the layout params' width stands in for it.
     */
    private fun areaWidth() = if (width > 0) width else layoutParams?.width ?: 0

    private fun areaHeight() = if (height > 0) height else layoutParams?.height ?: 0

    inner class Walk(private val bug: ListImageAnimation, private val item: CategoryItem, private var legs: Int) {
        private var step: Runnable? = null
        private val rest = Runnable { next() }

        fun next() {
            // The post-decrement tests the old count: with 4 legs, four calls rest or walk and the
            // fifth walks off.
            if (legs-- <= 0) {
                val size = bug.layoutParams.width.toFloat()
                // Example: in an area 1000 wide, a 100 px bug at x 300 has its centre at 350,
                // which is left of 500, so it heads to -100 and ends fully off the left side.
                walkTo(if (bug.translationX + size / 2 < areaWidth() / 2) -size else areaWidth() + size, bug.translationY) {
                    stop()
                    bug.stop()
                    removeView(bug)
                    animations.remove(bug)
                    movingAnimations.remove(this)
                    if (movingAnimations.isEmpty()) onAllGone?.invoke()
                }
            } else if (Random.nextInt(3) == 0) {
                onStop?.invoke(0f, 0f, bug, item)
                postDelayed(rest, 500L + Random.nextInt(1000))
            } else {
                walkTo(Random.nextFloat() * (areaWidth() - bug.layoutParams.width).coerceAtLeast(0),
                    Random.nextFloat() * (areaHeight() - bug.layoutParams.height).coerceAtLeast(0)) { next() }
            }
        }

        private fun walkTo(x: Float, y: Float, then: () -> Unit) {
            val startX = bug.translationX
            val startY = bug.translationY
            val start = SystemClock.uptimeMillis()
            // Duration is distance over speed, at least 1 ms so that the divisions below never
            // divide by zero: 360 px at 360 px/s takes 1000 ms.
            val duration = (hypot(x - startX, y - startY) / speed * 1000).toLong().coerceAtLeast(1)
            // The sprite's head points up: turn it to the way it goes.
            bug.rotation = Math.toDegrees(atan2(y - startY, x - startX).toDouble()).toFloat() + 90f
            // Velocity in px/s: 360 px over 1000 ms reports 360.
            onStop?.invoke((x - startX) * 1000 / duration, (y - startY) * 1000 / duration, bug, item)
            step = object : Runnable {
                override fun run() {
                    // The fraction comes from elapsed time, not from the frame count, so late
                    // frames don't lengthen the walk. It is capped at 1, so the last frame lands
                    // exactly on the target before then runs.
                    val fraction = ((SystemClock.uptimeMillis() - start).toFloat() / duration).coerceAtMost(1f)
                    bug.translationX = startX + (x - startX) * fraction
                    bug.translationY = startY + (y - startY) * fraction
                    if (fraction < 1f) postDelayed(this, 16) else then()
                }
            }.also { post(it) }
        }

        /** Stops the walk where it is (the bug's frames go on until its animation is stopped). */
        fun stop() {
            // step holds the current leg's Runnable and rest is one fixed instance, so these two
            // removals cancel whichever callback is pending.
            removeCallbacks(step)
            removeCallbacks(rest)
        }
    }
}
