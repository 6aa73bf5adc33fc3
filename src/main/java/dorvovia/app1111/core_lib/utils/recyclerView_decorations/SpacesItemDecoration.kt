package dorvovia.app1111.core_lib.utils.recyclerView_decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.enumeration.Direction

/**
 * Spaces list items along [direction]: [spaceSize] between items, [startSpace] before the first
 * and [endSpace] after the last, [sideSpace] on both sides across the list, and [top]/[bottom]
 * around every item. All values are pixels.
 */
class SpacesItemDecoration(
    private val direction: Direction,
    private val spaceSize: Int = 0,
    private val sideSpace: Int = 0,
    private val startSpace: Int = 0,
    private val endSpace: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) startSpace else 0
        val after = if (position == itemCount - 1) endSpace else spaceSize
        when (direction) {
            Direction.VERTICAL -> outRect.set(sideSpace, before + top, sideSpace, after + bottom)
            Direction.HORIZONTAL -> outRect.set(before, top + sideSpace, after, bottom + sideSpace)
        }
    }
}
