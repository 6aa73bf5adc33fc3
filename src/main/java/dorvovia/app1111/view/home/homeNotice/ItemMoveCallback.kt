/*
 * Attached to an ItemTouchHelper, this callback starts a drag on long press and allows only up and
 * down movement, with no swipe. Each step of a drag is passed to the contract as a from and to
 * pair of adapter positions.
 */
package dorvovia.app1111.view.home.homeNotice

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 長按拖曳排序：只允許上下拖曳，不可滑動刪除；每次移動交給 contract 調整清單順序。
 */
class ItemMoveCallback(private val contract: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // This can be called several times during one drag. Either position may be
        // RecyclerView.NO_POSITION (-1) if its holder is unbound, and it is passed on unchanged.
        // Returning true reports the move as done.
        contract.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
