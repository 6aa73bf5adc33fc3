/*
 * Animates a view's height between zero and its measured content height. After collapsing, the
 * view is left GONE at height 0; after expanding, its height is set to WRAP_CONTENT. toggle stores
 * the optional fixed durations that calculateDuration prefers, cancels any pending expand and
 * running animator, then starts the requested direction. Expanding spans two frames: the view is
 * set invisible at one pixel, and a runnable posted for the next animation frame shows it and runs
 * the animator. release drops the same pending work without starting anything.
 */
package dorvovia.app1111.core_lib.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class ViewExpansionAnimator(private val targetView: View) {

    private var currentAnimator: Animator? = null
    private var pendingExpand: Runnable? = null

    fun toggle(
        expand: Boolean,
        widthMeasureSpec: Int,
        fixedExpandDuration: Long? = null,
        fixedCollapseDuration: Long? = null
    ) {
        this.fixedExpandDuration = fixedExpandDuration
        this.fixedCollapseDuration = fixedCollapseDuration
        pendingExpand?.let { targetView.removeCallbacks(it) }
        pendingExpand = null
        // Cancelling a started animator also ends it, so its end listener runs before the new
        // direction begins.
        currentAnimator?.cancel()
        if (expand) animateExpand(widthMeasureSpec) else animateCollapse()
    }

    fun release() {
        pendingExpand?.let { targetView.removeCallbacks(it) }
        pendingExpand = null
        currentAnimator?.cancel()
        currentAnimator = null
    }

    private fun animateCollapse() {
        // Height comes from the last layout, so a view that was never laid out or is already
        // collapsed reads 0 and is hidden without animating.
        val initialHeight = targetView.height
        if (initialHeight <= 0) {
            targetView.visibility = View.GONE
            return
        }
        val duration = calculateDuration(initialHeight, false)
        // Pins the layout param to pixels so the animation starts from the laid-out size instead
        // of a wrap-content or match-parent value.
        targetView.layoutParams.height = initialHeight
        targetView.requestLayout()
        val animator = ValueAnimator.ofInt(initialHeight, 0)
        animator.apply {
            this.duration = duration
            interpolator = DecelerateInterpolator(1.2f)
            addUpdateListener {
                targetView.layoutParams.height = it.animatedValue as Int
                targetView.requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    targetView.visibility = View.GONE
                    targetView.layoutParams.height = 0
                    targetView.requestLayout()
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            currentAnimator = this
            start()
        }
    }

    private fun animateExpand(widthMeasureSpec: Int) {
        // Uses the caller's width spec with an unbounded height so that measuredHeight is the full
        // content height to expand to.
        targetView.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = targetView.measuredHeight
        if (targetHeight == 0) {
            targetView.visibility = View.GONE;return
        }
        val duration = calculateDuration(targetHeight, true)
        // The view takes part in layout at one pixel but draws nothing until the posted runnable
        // makes it visible.
        targetView.visibility = View.INVISIBLE
        targetView.layoutParams.height = 1
        targetView.requestLayout()
        val expandRunnable = Runnable {
            // Cleared first so that later toggle or release calls do not try to remove a callback
            // that has already run.
            pendingExpand = null
            targetView.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(1, targetHeight)
            animator.apply {
                this.duration = duration
                interpolator = DecelerateInterpolator(1.5f)
                addUpdateListener {
                    targetView.layoutParams.height = it.animatedValue as Int
                    targetView.requestLayout()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Returning to WRAP_CONTENT lets later content changes resize the view
                        // instead of keeping the last animated pixel height.
                        targetView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        targetView.requestLayout()
                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                currentAnimator = this
                start()
            }
        }
        pendingExpand = expandRunnable
        targetView.postOnAnimation(expandRunnable)
    }

    // A fixed duration wins; otherwise it grows with height and is capped.
    private fun calculateDuration(height: Int, isExpand: Boolean): Long {
        if (isExpand && fixedExpandDuration != null) return fixedExpandDuration!!
        if (!isExpand && fixedCollapseDuration != null) return fixedCollapseDuration!!

        val maxDuration = if (isExpand) MAX_EXPAND_DURATION else MAX_COLLAPSE_DURATION
        val minDuration = if (isExpand) MIN_EXPAND_DURATION else MIN_COLLAPSE_DURATION
        // Height is integer-divided by 500. Expanding 1200 px gives 250 + 2 × 100 = 450 ms, and
        // 2600 px gives 750, which is capped to 600. Collapsing 300 px gives 200.
        return minOf(minDuration + (height / 500) * DURATION_PER_500PX, maxDuration)
    }

    companion object {
        private const val MAX_EXPAND_DURATION = 600L
        private const val MIN_EXPAND_DURATION = 250L
        private const val MAX_COLLAPSE_DURATION = 450L
        private const val MIN_COLLAPSE_DURATION = 200L
        private const val DURATION_PER_500PX = 100L
    }

    /**
     * Overwritten on every toggle, so passing null restores height-based timing for that call.
     */
    private var fixedExpandDuration: Long? = null
    private var fixedCollapseDuration: Long? = null
}
