/*
 * Lets the user drag this view group anywhere inside its parent, then animates it to the nearer
 * left or right edge, inset by configurable margins. Touches flow from onInterceptTouchEvent,
 * which records the down point and takes the gesture once movement passes the touch slop, to
 * onTouchEvent, which moves the view by raw-coordinate deltas and calls snapToEdge on release.
 * Embedded mode slides the view half past the nearer edge at reduced alpha and hands touches to
 * the default handling until exitEmbeddedMode snaps it back. A Listener hears about embedded
 * changes, the chosen edge, and "stabled": false while moving or entering embedded mode, true a
 * short delay after a snap ends or a tap. The parent must be a View, since its width and height
 * are read through a cast.
 */
package dorvovia.app1111.core_lib.widget

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent

import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.core_lib.utils.TimeCounter

import kotlin.math.abs
import kotlin.math.sqrt

/**
 * DraggableViewGroup 是一個可拖曳的浮動容器，
 * 支援靠左/靠右邊緣、自動嵌入/彈出、RecyclerView 協作等功能。
 */
open class DraggableViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Minimum movement in pixels for a drag; interception compares it with straight-line distance
     * from the down point, onTouchEvent with each axis separately.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Raw screen coordinates of the last applied move; each MOVE shifts the view by the difference
     * from these.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var listener: Listener? = null
    /**
     * Drives the automatic exit from embedded mode; a replaced or released counter has its
     * callback cleared and its counting stopped first.
     */
    private var timeCounter: TimeCounter? = null
    private var isDragging = false

    private var isEmbedded = false // 是否呈現嵌入/彈出狀態

    /**
     * Down point of the current gesture; interception measures total displacement from here rather
     * than from lastX/lastY.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    /**
     * Pixel insets that snapToEdge keeps from the parent's sides and from its top and bottom.
     */
    private var horizontalMargin = DEFAULT_EDGE_MARGIN
    private var verticalMargin = DEFAULT_EDGE_MARGIN

    /**
     * Nearest RecyclerView ancestor, looked up on attach; its scrolling is stopped on each
     * intercepted down so a fling does not move the list while a drag starts.
     */
    private var parentRecyclerView: RecyclerView? = null

    /**
     * Keeps the first RecyclerView found walking up the parents and leaves the field unchanged if
     * there is none.
     */
    private fun findParentRecyclerView() {
        var parentView: ViewParent? = parent
        while (parentView != null) {
            if (parentView is RecyclerView) {
                parentRecyclerView = parentView
                break
            }
            parentView = parentView.parent
        }
    }

    /**
     * isEmbedded is assigned only here, so every change reaches the listener.
     */
    private fun setEmbedded(value: Boolean) {
        isEmbedded = value
        listener?.onViewIsEmbeddedMode(value)
    }

    /**
     * 啟動嵌入（彈出）模式：將 View 移動到左/右邊緣並設為半透明
     */
    open fun enterEmbeddedMode() {
        if (isEmbedded) return
        val fatherWidth = (parent as android.view.View).width
        // With a parent 1080 wide and a view 200 wide at x=300, the centre 400 is left of 540, so
        // targetX is -100 and the left half is hidden; otherwise targetX would be 980.
        val currentCenter = x + (width / 2)
        val targetX =
            if (currentCenter < fatherWidth / 2) (-width / 2f) else (fatherWidth - width / 2f) // 移出一半，露出內容

        // The flag is set before the slide starts, so touches during the animation already go to
        // the default handling.
        setEmbedded(true)
        // The listener hears onViewStabled(false) at the start and nothing at the end;
        // stabled(true) comes only after a later snap or tap.
        animate().x(targetX).y(y).alpha(ALPHA).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                listener?.onViewStabled(false)
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {

            }

            override fun onAnimationCancel(animation: android.animation.Animator) {

            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {

            }
        }).start()
    }

    /**
     * 結束嵌入（彈出）模式：貼回邊緣並恢復透明度與互動
     */
    open fun exitEmbeddedMode() {
        if (!isEmbedded) return
        setEmbedded(false)
        // snapToEdge picks the side from the current centre, so the view returns to the side it
        // was embedded on: at x=-100 with width 200 the centre is 0, which is left of the parent's
        // middle.
        snapToEdge()
        animate().alpha(1f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {

            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {

            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {

            }
        }).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up here because the view's parent chain is in place once it is attached.
        findParentRecyclerView()
    }

    override fun onDetachedFromWindow() {
        // Clearing the callback and stopping the counter keeps exitEmbeddedMode from running on a
        // view that has left the window.
        timeCounter?.setCallback(null)
        timeCounter?.stopCounting()
        timeCounter = null
        super.onDetachedFromWindow()
    }

    /**
     * Children receive the down; returning true on a later MOVE takes the gesture from them and
     * sends the rest to onTouchEvent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 嵌入狀態不攔截
        if (isEmbedded) return false

        // 追蹤 ACTION_DOWN 與 ACTION_MOVE
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
                lastX = ev.rawX
                lastY = ev.rawY
                isDragging = false

                // RecyclerView 停止滑動
                parentRecyclerView?.stopScroll()
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.rawX - initialTouchX
                val deltaY = ev.rawY - initialTouchY
                // 判斷是否移動超過閾值
                if (sqrt(deltaX * deltaX + deltaY * deltaY) > touchSlop) {
                    isDragging = true

                    // 告訴父 View 不攔截觸控
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true   // 攔截事件，讓自己處理
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Embedded 狀態：不攔截 touch，讓父層（如 RecyclerView）處理
        if (isEmbedded) return super.onTouchEvent(event)

        when (event.action) {
            // Returning true on down is what delivers the rest of a gesture that no child
            // consumed.
            MotionEvent.ACTION_DOWN -> {
                // 事件已在攔截時處理
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - lastX
                val deltaY = event.rawY - lastY

                // Reached when this view handled the gesture from its down, so isDragging starts
                // false and the per-axis slop check starts the drag.
                if (!isDragging && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                    isDragging = true
                    // 再次確保父層不攔截
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isDragging) {
                    // Keeps the view fully inside the parent: with a parent 1080 wide, a view 200
                    // wide, x=950 and deltaX 50, 1000 becomes 880.
                    val newX =
                        (x + deltaX).coerceIn(0f, (parent as android.view.View).width - width.toFloat())
                    val newY = (y + deltaY).coerceIn(
                        0f,
                        (parent as android.view.View).height - height.toFloat()
                    )
                    x = newX
                    y = newY
                    // Updated only after a move, so small movements add up until they pass the
                    // slop.
                    lastX = event.rawX
                    lastY = event.rawY
                }

                // Sent on every MOVE, including ones below the slop.
                listener?.onViewStabled(false)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 恢復正常攔截邏輯
                parent?.requestDisallowInterceptTouchEvent(false)

                // A drag ends in a snap animation, which reports stabled itself; a tap reports
                // stabled directly.
                if (isDragging) {
                    snapToEdge()
                    isDragging = false
                } else {
                    // 點擊事件恢復穩定
                    postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Enabling replaces any running counter with TimeCounter(second, 1000L); when it reaches its
     * target the view leaves embedded mode and completed runs. Disabling releases the counter and
     * runs completed at once.
     */
    open fun setAutoExitEmbeddedMode(
        isAutoExitEmbeddedMode: Boolean,
        second: Int,
        completed: (() -> Unit)? = null
    ) {
        if (isAutoExitEmbeddedMode) {
            timeCounter?.setCallback(null)
            timeCounter?.stopCounting()
            timeCounter =
                TimeCounter(second, 1000L).setCallback(object : TimeCounter.OnCallback {
                    override fun onTargetReached() {
                        exitEmbeddedMode()
                        completed?.invoke()
                    }
                })
            timeCounter?.resetCounting()
            timeCounter?.startCounting()
        } else {
            timeCounter?.setCallback(null)
            timeCounter?.stopCounting()
            timeCounter = null
            completed?.invoke()
        }
    }

    /**
     * Protected, so only subclasses can register a Listener.
     */
    protected open fun setListener(listener: Listener?) {
        this.listener = listener
    }

    open fun setMargin(
        @Dimension(unit = Dimension.PX) horizontalMargin: Float,
        @Dimension(unit = Dimension.PX) verticalMargin: Float
    ) {
        // Posted so the new margins and the snap run after pending layout, when the sizes
        // snapToEdge reads have been measured.
        post {
            this.horizontalMargin = horizontalMargin
            this.verticalMargin = verticalMargin
            snapToEdge()
        }
    }

    open fun snapToEdge(fixedY: Float = -1f) {
        val fatherWidth = (parent as android.view.View).width
        val fatherHeight = (parent as android.view.View).height

        // With a parent 1080 wide, a view 200 wide and margin 32, the left target is 32 and the
        // right one is 1080 - 200 - 32 = 848.
        var targetX = horizontalMargin.coerceIn(0f, (fatherWidth - width).toFloat())
        val currentCenter = x + (width / 2)

        // 判斷貼左還是貼右
        if (currentCenter < fatherWidth / 2) {
            listener?.onViewIsRightEdge(false)
        } else {
            listener?.onViewIsRightEdge(true)
            targetX = fatherWidth - width - targetX
        }

        val minY = verticalMargin.coerceIn(0f, (fatherHeight - height).toFloat())
        // coerceAtLeast keeps the range valid when margins exceed the free space: with a parent
        // 100 high, a view 80 high and margin 32, minY becomes 20 and maxY becomes 20 too.
        val maxY = (fatherHeight - height - minY).coerceAtLeast(minY)
        // fixedY 為 -1 時保留目前高度並限制在邊距內
        val targetY =
            if (fixedY == -1f) y.coerceIn(minY, maxY) else fixedY
        // Alpha 1 also clears the transparency left by embedded mode.
        animate().x(targetX).y(targetY).alpha(1f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {

            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                postDelayed({ listener?.onViewStabled(true) }, STABLED_DELAY)
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {

            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {

            }
        }).start()
    }

    interface Listener {
        /**
         * Default bodies let implementers override only the callbacks they need.
         */
        fun onViewIsEmbeddedMode(isEmbedded: Boolean) {}
        fun onViewIsRightEdge(isRightEdge: Boolean) {}
        fun onViewStabled(isStabled: Boolean) {}

    }

    companion object {
        /**
         * Pixels.
         */
        private const val DEFAULT_EDGE_MARGIN = 32f
        /**
         * Milliseconds between an animation ending or a tap and the stabled(true) report.
         */
        private const val STABLED_DELAY = 50L

        /**
         * Alpha used while embedded.
         */
        private const val ALPHA = 0.3f
    }
}
