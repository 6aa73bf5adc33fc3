/*
 * Draws a rounded highlight beneath the RecyclerView item at adapter position 0, first the outline
 * and then the fill. It spans from leftOffset to rightOffset, which callers set, and from that
 * item's current top to its bottom, so it moves with the item while scrolling.
 */
package dorvovia.app1111.view.Login.Register

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

//第一个 VH 绘制边框
class QuickJobRecyclerViewDecoration : RecyclerView.ItemDecoration() {

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor(SELECTED_COLOR_BG)
        style = Paint.Style.FILL
    }

    private val selectionBorderPaint = Paint().apply {
        color = Color.parseColor(SELECTED_COLOR_OUTLINE)
        style = Paint.Style.STROKE
        strokeWidth = 10f
    }

    //8 个圆角半径，可以分布为四个角 2 个值
    private val corners = floatArrayOf(
        10f, 10f,
        10f, 10f,
        10f, 10f,
        10f, 10f )

    /**
     * Both offsets start at 0, so until the setters run the box has no width.
     */
    private var rightOffset = 0f
    private var leftOffset = 0f

    //先画框框，再画背景
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {


        val vh = parent.findViewHolderForAdapterPosition(0)
        vh?.itemView?.let { firstChild->
            val rectF = RectF(leftOffset, firstChild.top.toFloat()
                , rightOffset, firstChild.bottom.toFloat())

            val path =
                Path().apply {
                    addRoundRect(rectF, corners, Path.Direction.CW)
                }

            c.drawPath(path, selectionBorderPaint)
            // The fill covers the inner half of the 10px stroke, so only the outer half of the
            // outline stays visible.
            c.drawPath(path, backgroundPaint)

        }
    }

    fun setLeftOffset(left: Float) {
        leftOffset = left
    }

    fun setRightOffset(right: Float) {
        rightOffset = right
    }

}
