/*
 * Makes a ConstraintLayout draggable inside its parent, snaps it to the nearer left or right side
 * within margins, and can tuck it half off that side at reduced opacity as an embedded state.
 * onInterceptTouchEvent watches a gesture from its down until it passes touch slop, then takes the
 * stream so onTouchEvent moves the view, clamped to the parent, and snaps it on release. The two
 * handlers share isDragging, the recorded touch positions and isEmbedded, which switches all
 * dragging off. A single Listener is told the side after each snap, embed changes, and stability:
 * false while moving, true 50 ms after settling or after a tap.
 */
package com.jaldelin.widget

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 可拖动的边缘吸附组件，提供拖动、边缘吸附和嵌入功能，支持动画效果和状态监听。
 */
open class DraggableViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Used as the starting margin, in pixels, until setMargin replaces it.
         */
        private const val DEFAULT_EDGE_MARGIN = 32f
        /**
         * Opacity of the view while it is half hidden in embedded mode.
         */
        private const val ALPHA = 0.3f
        /**
         * Milliseconds between settling and reporting the view as stable.
         */
        private const val STABLED_DELAY = 50L
    }

    /**
     * Pointer travel, in pixels, before a touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false
    /**
     * Raw screen coordinates of the last applied move; raw values are needed because the view
     * itself moves, which would shift view-local coordinates under the finger.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isEmbedded = false
    /**
     * Down position, kept for the intercept distance test.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var parentRecyclerView: RecyclerView? = null
    private var listener: Listener? = null
    private var horizontalMargin: Float = DEFAULT_EDGE_MARGIN
    private var verticalMargin: Float = DEFAULT_EDGE_MARGIN

    /**
     * 尝试找到最近的父 RecyclerView
     */
    private fun findParentRecyclerView() {
        // Walks up the ancestors and keeps the first RecyclerView; with none, the field keeps its
        // previous value.
        var parent: ViewParent? = parent
        while (parent != null) {
            if (parent is RecyclerView) {
                parentRecyclerView = parent
                break
            }
            parent = parent.parent
        }
    }

    /**
     * 设置嵌入状态并通知监听器
     */
    private fun setEmbedded(value: Boolean) {
        isEmbedded = value
        listener?.onViewIsEmbeddedMode(isEmbedded)
    }

    /**
     * 添加嵌入效果
     */
    open fun enterEmbeddedMode() {
        if (isEmbedded) return
        val parentView = parent as View
        val parentWidth = parentView.width
        // Chooses the side by the view's centre: parent 1080, width 200, x 100 gives 200 < 540, so
        // x becomes -100 and the left half is hidden; otherwise x becomes 980 and the right half
        // is hidden.
        val newX = if (this.x + this.width / 2 < parentWidth / 2) {
            -this.width / 2f
        } else {
            parentWidth - this.width / 2f
        }
        // The flag is set and reported before animating; only the start of this animation is
        // reported, as not stable.
        setEmbedded(true)
        animate()
            .x(newX)
            .y(this.y)
            .alpha(ALPHA)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onViewStabled(false)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * 退出嵌入效果
     */
    open fun exitEmbeddedMode() {
        if (!isEmbedded) return
        setEmbedded(false)
        // snapToEdge starts the move back inside the parent; the alpha animation here then
        // restores full opacity, and stable is reported 50 ms after it ends.
        snapToEdge()
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findParentRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While embedded, children get every touch and no drag can start.
        if (isEmbedded) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
                lastX = ev.rawX
                lastY = ev.rawY
                isDragging = false
                // Any fling of an enclosing RecyclerView stops as soon as a finger lands on this
                // view.
                parentRecyclerView?.stopScroll()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - initialTouchX
                val dy = ev.rawY - initialTouchY
                // Straight-line distance from the down point: dx 6 and dy 8 give 10, which starts
                // a drag if slop is below 10.
                val distance = sqrt(dx * dx + dy * dy)

                if (distance > touchSlop) {
                    isDragging = true
                    // Keeps ancestors such as the RecyclerView from stealing the gesture;
                    // returning true cancels the child and routes later events to onTouchEvent,
                    // where lastX/lastY still hold the down point, so the first move covers the
                    // whole travel since down.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEmbedded) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Claiming the down keeps later events coming when no child consumed it.
            MotionEvent.ACTION_DOWN -> return true

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // A per-axis slop test, unlike the distance test in the intercept; it applies when
                // the gesture reached this view without being intercepted.
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    val newX = x + dx
                    val newY = y + dy
                    val parentView = parent as View
                    // Clamps both axes so the view never leaves the parent while dragged.
                    x = newX.coerceIn(0f, (parentView.width - width).toFloat())
                    y = newY.coerceIn(
                        0f, (parentView.height - height).toFloat()
                    )
                    lastX = event.rawX
                    lastY = event.rawY
                }
                // Reported unstable on every move, even before a drag starts.
                listener?.onViewStabled(false)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lets ancestors intercept again once the gesture ends.
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    snapToEdge()
                    isDragging = false
                } else {
                    // A tap without a drag does not snap; it only reports stable after the delay.
                    postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    protected open fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * 设置边缘吸附的边缘距离
     */
    open fun setMargin(
        @Dimension(unit = Dimension.DP) horizontalMargin: Float,
        @Dimension(unit = Dimension.DP) verticalMargin: Float
    ) {
        // Posted so the margins and snap apply after pending layout, when the parent has a size.
        post {
            this.horizontalMargin = horizontalMargin
            this.verticalMargin = verticalMargin
            snapToEdge()
        }
    }

    /**
     * 边缘吸附函数，将 View 水平吸附到最近的左右边缘，保留 y 轴偏移量。
     */
    open fun snapToEdge(
        fixedY: Float = -1f
    ) {
        val parentView = parent as View
        val parentWidth = parentView.width
        val parentHeight = parentView.height

        // Margin clamped so the view stays inside: parent 1080, width 200, margin 32 gives x 32 on
        // the left, else 1080 - 200 - 32 = 848.
        val clampedMarginH = horizontalMargin.coerceIn(
            0f, (parentWidth - width).toFloat()
        )
        val finalX = if (x + width / 2 < parentWidth / 2) {
            listener?.onViewIsRightEdge(false)
            clampedMarginH
        } else {
            // The side is reported synchronously, before the animation starts.
            listener?.onViewIsRightEdge(true)
            parentWidth - width - clampedMarginH
        }

        // Vertical range: parent 2000, height 200, margin 32 gives [32, 1768]; with parent 250 the
        // upper bound 18 is raised to 32, fixing y at 32.
        val minYBound = verticalMargin.coerceIn(
            0f, (parentHeight - height).toFloat()
        )
        val maxYBound =
            (parentHeight - height - minYBound).coerceAtLeast(minYBound)
        // -1 is the sentinel for no fixed Y. The animation below moves the view to finalX and
        // finalY.
        val finalY = if (fixedY == -1f) {
            y.coerceIn(minYBound, maxYBound)
        } else {
            fixedY
        }

        // Animating alpha to 1 also undoes any embedded transparency.
        animate()
            .x(finalX)
            .y(finalY)
            .alpha(1f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * 定义了 View 所需要的监听器
     */
    interface Listener {
        /**
         * 是否为嵌入模式
         */
        fun onViewIsEmbeddedMode(isEmbedded: Boolean) {}

        /**
         * 是否处于稳定状态
         */
        fun onViewStabled(isStabled: Boolean) {}

        /**
         * 是否处于右边缘
         */
        fun onViewIsRightEdge(isRightEdge: Boolean) {}
    }
}
