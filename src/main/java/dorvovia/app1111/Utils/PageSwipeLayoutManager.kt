package dorvovia.app1111.Utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.floor

/**
 * Horizontal paging: every page spans the list's width and the following page peeks in by the peek
 * size (drawn moved in, laid out in its place), so the previous page leaves the list and the settled
 * page is the first child (JobDetailPageFragment reads the shown page as child 0); pages shrink from
 * [centerScale] to [sideScale] as they leave the settled slot. ScrollLeftAndRightSnapHelper asks it
 * for the page to settle on.
 */
class PageSwipeLayoutManager : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

    private var centerScale = 1f
    private var sideScale = 1f
    private var childPeekSize = 0

    /**
     * @param centerScale scale of the centred page
     * @param sideScale scale of a page one page away from the centre
     * @param prefetchCount pages laid out ahead while scrolling
     * @param orientation 0 horizontal, 1 vertical
     */
    fun setData(centerScale: Float, sideScale: Float, prefetchCount: Int, orientation: Int) {
        this.centerScale = centerScale
        this.sideScale = sideScale
        initialPrefetchItemCount = prefetchCount
        setOrientation(if (orientation == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL)
    }

    fun setChildPeekSize(size: Int) {
        childPeekSize = size
        requestLayout()
    }

    private val pageSize: Int
        get() = if (orientation == RecyclerView.HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        if (pageSize > 0) {
            if (orientation == RecyclerView.HORIZONTAL) lp.width = pageSize else lp.height = pageSize
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyScale()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyScale()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        applyScale()
        return scrolled
    }

    private fun parentCenter(): Float = if (orientation == RecyclerView.HORIZONTAL) {
        paddingLeft + (width - paddingLeft - paddingRight) / 2f
    } else {
        paddingTop + (height - paddingTop - paddingBottom) / 2f
    }

    private fun childCenter(child: View): Float = if (orientation == RecyclerView.HORIZONTAL) {
        (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
    } else {
        (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
    }

    private fun applyScale() {
        if (pageSize <= 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = childCenter(child) - parentCenter()
            val fraction = (abs(offset) / pageSize).coerceAtMost(1f)
            val scale = centerScale + (sideScale - centerScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
            // A following page moves in by what the scale took off its near edge, plus the peek.
            val peekIn = if (offset > 0) -fraction * ((1 - scale) * pageSize / 2 + childPeekSize) else 0f
            if (orientation == RecyclerView.HORIZONTAL) child.translationX = peekIn else child.translationY = peekIn
        }
    }

    /** 把 [position] 的頁面移到正中間所需的捲動距離 */
    fun calculateDistanceToPosition(position: Int): Int {
        val child = findViewByPosition(position) ?: return (position - currentPagePosition()).let {
            (it * pageSize).toInt()
        }
        return (childCenter(child) - parentCenter()).toInt()
    }

    /**
     * 要停靠的頁面：[direction] 為滑動方向(0 為沒有甩動)，頁面超過 [fixValue] 的比例時才換頁。
     */
    fun getFixedScrollPosition(direction: Int, fixValue: Float): Int {
        if (childCount == 0 || itemCount == 0) return RecyclerView.NO_POSITION
        val position = currentPagePosition()
        val page = floor(position).toInt()
        val fraction = position - page
        val target = when {
            direction > 0 -> if (fraction >= 1 - fixValue) page + 1 else page
            direction < 0 -> if (fraction <= fixValue) page else page + 1
            else -> if (fraction >= fixValue) page + 1 else page
        }
        return target.coerceIn(0, itemCount - 1)
    }

    /** 目前停在第幾頁(含小數：0.5 表示滑到一半) */
    private fun currentPagePosition(): Float {
        if (pageSize <= 0) return 0f
        var best = 0f
        var bestDistance = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = (parentCenter() - childCenter(child)) / pageSize
            if (abs(offset) < bestDistance) {
                bestDistance = abs(offset)
                best = getPosition(child) + offset
            }
        }
        return best
    }
}
