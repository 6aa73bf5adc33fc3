/*
 * Keeps a separate sticky header view, laid over a RecyclerView, in step with the list as it
 * scrolls. On each draw pass it takes the group name of the first visible row and writes it into
 * stickyText, asking stickyViewAdapter first and diffAdapter second. When the next row starts a
 * new group, the header's height and top text padding shrink, so the old header looks pushed away.
 * Sizes start from dp defaults and are replaced by measured values while the list sits at its
 * first row.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewDiffAdapter
import kotlin.math.min

class StickHeaderDecoration(
    context: Context,
    var stickView: RelativeLayout,
    var stickyText: TextView,
    var stickyViewAdapter: StickyViewAdapter? = null,
    var diffAdapter: StickyViewDiffAdapter? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * These three values are defaults; onDrawOver replaces them with the measured title view
     * height and title text paddings.
     */
    private var mItemHeaderHeight = dp2px(context, 30f)
    private var mTextPaddingLeft = dp2px(context, 6f)
    private var mTextPaddingTop = 0
    var linearParams: RelativeLayout.LayoutParams =
        (stickView.layoutParams as RelativeLayout.LayoutParams)

    init {
        linearParams.height = mItemHeaderHeight
        stickView.layoutParams = linearParams
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // The top offset is set only when the answer is explicitly false, so a null from both
        // adapters leaves outRect unchanged.
        val isHeaderView = stickyViewAdapter?.isItemHeader(position)
            ?: diffAdapter?.isItemHeader(parent.context, position)
        if (isHeaderView == false) {
            outRect.top = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager
            val findFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            // Throws when no holder is bound at that position, such as NO_POSITION on an empty
            // list; the catch below then skips this frame.
            val firstView = parent.findViewHolderForAdapterPosition(findFirstVisibleItem)!!.itemView
            val isHeader = stickyViewAdapter?.isItemHeader(findFirstVisibleItem + 1)
                ?: diffAdapter?.isItemHeader(parent.context, findFirstVisibleItem + 1)
            val paddingLeft = parent.paddingLeft

            // Only the top row is measured, because its layout holds title_view and title_text;
            // other rows keep the stored values.
            if (findFirstVisibleItem == 0) {
                val titleView = firstView.findViewById<RelativeLayout>(R.id.title_view)
                val titleTextView = firstView.findViewById<TextView>(R.id.title_text)
                if (titleView != null && titleTextView != null) {
                    mItemHeaderHeight = titleView.height
                    mTextPaddingLeft = titleTextView.paddingLeft
                    mTextPaddingTop = titleTextView.paddingTop
                }
            }

            // When the next item starts a new group, shrink the sticky header so it is pushed up
            if (isHeader == true) {
                val mCurrentItemViewBottom = firstView.bottom
                // The header is capped by how much of the first row is still visible: a 90px
                // header with the row's bottom at 40px gives a height of 40.
                val targetHeight = min(mItemHeaderHeight, mCurrentItemViewBottom)

                linearParams.height = targetHeight

                // Top padding drops by as much as the header shrank, 50px in that example, so the
                // text slides up with the header's bottom edge.
                stickyText.setPadding(
                    paddingLeft + mTextPaddingLeft,
                    mTextPaddingTop - (mItemHeaderHeight - targetHeight),
                    0,
                    0
                )
                               
            } else {
                linearParams.height = mItemHeaderHeight

                stickyText.setPadding(paddingLeft + mTextPaddingLeft, mTextPaddingTop, 0, 0)
            }

            stickView.layoutParams = linearParams

            val stickyViewItem =
                stickyViewAdapter?.getGroupName(findFirstVisibleItem)
            // An empty group name hides the sticky view; a null name from stickyViewAdapter falls
            // through to the diffAdapter check.
            if ((stickyViewAdapter != null && stickyViewItem != null && stickyViewItem.isEmpty()) ||
                (diffAdapter?.getGroupName(parent.context, findFirstVisibleItem)?.isEmpty() ?: false)
            ) {
                stickView.visibility = View.GONE
            } else {
                stickView.visibility = View.VISIBLE
                stickyText.text = stickyViewAdapter?.getGroupName(findFirstVisibleItem)
                    ?: diffAdapter?.getGroupName(
                        parent.context,
                        findFirstVisibleItem
                    )
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    private fun dp2px(context: Context, dpValue: Float): Int {
        val dm = context.resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 2.75 gives
        // 82.5 + 0.5, which becomes 83.
        return (dpValue * dm.density + 0.5f).toInt()
    }
}
