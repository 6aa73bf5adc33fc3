package dorvovia.app1111.core_lib.utils.recyclerView_decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.enumeration.Direction

/**
 * Draws [drawable] between list items, [thickness] pixels thick, inset by the given paddings;
 * no divider after the last item.
 */
class DividerItemDecoration(
    private val direction: Direction,
    private val thickness: Int,
    private val paddingStart: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingEnd: Int = 0,
    private val paddingBottom: Int = 0,
    private var drawable: Drawable? = null,
) : RecyclerView.ItemDecoration() {

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position == itemCount - 1) return
        when (direction) {
            Direction.VERTICAL -> outRect.set(0, 0, 0, thickness + paddingTop + paddingBottom)
            Direction.HORIZONTAL -> outRect.set(0, 0, thickness + paddingStart + paddingEnd, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == itemCount - 1) continue
            when (direction) {
                Direction.VERTICAL -> {
                    val top = child.bottom + paddingTop
                    divider.setBounds(parent.paddingLeft + paddingStart, top, parent.width - parent.paddingRight - paddingEnd, top + thickness)
                }
                Direction.HORIZONTAL -> {
                    val left = child.right + paddingStart
                    divider.setBounds(left, parent.paddingTop + paddingTop, left + thickness, parent.height - parent.paddingBottom - paddingBottom)
                }
            }
            divider.draw(c)
        }
    }
}
