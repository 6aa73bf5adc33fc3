/*
 * Decides who handles a drag through the parent chain's requestDisallowInterceptTouchEvent: on
 * touch down it claims the gesture, once movement passes the touch slop it keeps it for mostly
 * horizontal drags and hands it back otherwise, and up or cancel releases it. Its own scrolling
 * still goes through RecyclerView's interception.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 放在可垂直捲動的列表中的橫向 RecyclerView：橫向拖曳時要求父層不攔截，垂直拖曳時交還父層。
 */
class NestedHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - startX)
                val dy = abs(e.y - startY)
                if (dx > touchSlop || dy > touchSlop) {
                    // Ties go to the parent: a drag with dx equal to dy lets the parent intercept.
                    parent?.requestDisallowInterceptTouchEvent(dx > dy)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
