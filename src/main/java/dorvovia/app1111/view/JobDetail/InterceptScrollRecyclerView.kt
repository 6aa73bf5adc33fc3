/*
 * A RecyclerView that refuses to intercept a move gesture when MathUtils.angleBetweenTwoPoint
 * gives an angle above 30. The angle is measured from the touch-down point to the current point.
 * Returning false leaves such gestures with child views, and every other event falls through to
 * RecyclerView's normal interception.
 */
package dorvovia.app1111.view.JobDetail

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Utils.MathUtils

class InterceptScrollRecyclerView : RecyclerView {
    private var startPoint: Point = Point(0, 0)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used, so the start point stays comparable even while this
            // list scrolls underneath the finger.
            startPoint = Point(e.rawX.toInt(), e.rawY.toInt())
        }else if (e.action == MotionEvent.ACTION_MOVE) {
            val endPoint = Point(e.rawX.toInt(), e.rawY.toInt())
            val angle = MathUtils.angleBetweenTwoPoint(startPoint, endPoint)
            // The comparison is strict, so an angle of exactly 30 still goes to the default
            // interception.
            if (angle > MOVE_ANGLE_THRESHOLD) {
                return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    companion object {
        const val MOVE_ANGLE_THRESHOLD = 30
    }
}
