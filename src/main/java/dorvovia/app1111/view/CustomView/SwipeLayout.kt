/*
 * Lets the last-added child slide left over the first child, clamped between zero and minus the
 * first child's width, and animates it open or shut on release. Interception starts only after
 * horizontal movement passes the touch slop, so taps still reach the children. With fewer than two
 * children nothing slides.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 可左滑的列：最上層的子 View 隨手指向左拖曳，露出其下的子 View（例如刪除鈕）；
 * 放開時拖過一半即停在展開位置，否則收回。未拖曳時點擊照常交給 OnClickListener。
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var isDragging = false

    /**
     * In a FrameLayout the last child is drawn on top, so it is the one that slides. The width of
     * child 0 sets how far it may open.
     */
    private val topChild get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val revealWidth get() = if (childCount > 1) getChildAt(0).width.toFloat() else 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // Starting from the current translation lets a drag begin from the open position
                // as well as from the closed one.
                startTranslation = topChild?.translationX ?: 0f
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> if (topChild != null && abs(ev.x - downX) > touchSlop) isDragging = true
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = topChild ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && abs(event.x - downX) > touchSlop) isDragging = true
                if (isDragging) {
                    // Example: with revealWidth 200 and startTranslation -200, moving the finger
                    // 50 pixels right gives -150. Moving further left than the start stays clamped
                    // at -200.
                    child.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // The row stays open only when more than half of it is revealed. With
                    // revealWidth 200, a translation of -101 opens and -100 closes.
                    val open = -child.translationX > revealWidth / 2
                    child.animate().translationX(if (open) -revealWidth else 0f).start()
                    isDragging = false
                    return true
                }
            }
        }
        return super.onTouchEvent(event) || isDragging
    }
}
