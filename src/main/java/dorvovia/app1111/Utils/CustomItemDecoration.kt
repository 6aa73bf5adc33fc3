/*
 * Draws solid-color horizontal dividers around and between RecyclerView rows, picked by a bit mask
 * of SHOW_DIVIDER flags. getItemOffsets reserves dividerHeight pixels above the first item or
 * below the others. onDraw paints a ColorDrawable into that reserved strip, just outside each
 * child's margins. Both methods must use the same flag tests, or dividers will overlap content or
 * leave blank gaps.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView

class CustomItemDecoration(
    context: Context,
    @ColorInt color: Int,
    heightInDp: Int,
    private val showDividers: Int = SHOW_DIVIDER_MIDDLE,
) : RecyclerView.ItemDecoration() {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SHOW_DIVIDER_NONE, SHOW_DIVIDER_BEGINNING, SHOW_DIVIDER_MIDDLE, SHOW_DIVIDER_END)
    annotation class ShowDividers

    /**
     * Each flag is a separate bit tested with and, so flags combine with or: SHOW_DIVIDER_MIDDLE
     * or SHOW_DIVIDER_END is 6.
     */
    companion object {
        const val SHOW_DIVIDER_NONE = 0
        const val SHOW_DIVIDER_BEGINNING = 1
        const val SHOW_DIVIDER_MIDDLE = 1 shl 1
        const val SHOW_DIVIDER_END = 1 shl 2
    }

    /**
     * Converted from dp to pixels and truncated, so 1 dp at density 2.75 gives 2 px.
     */
    private val dividerHeight: Int = (heightInDp * context.resources.displayMetrics.density).toInt()

    private val dividerColor: ColorDrawable = ColorDrawable(color)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val childPosition = parent.getChildAdapterPosition(child)
            // itemCount comes from the state, so the last-item test uses the adapter total and not
            // only the attached children.
            val itemCount = state.itemCount

            var dividerTop: Int
            var dividerBottom: Int

            /* beginning item */
            if (childPosition == 0 && showDividers and SHOW_DIVIDER_BEGINNING != 0) {
                // Placed directly above the top margin, inside the top offset reserved for
                // position 0.
                dividerTop = child.top - params.topMargin - dividerHeight
                dividerBottom = dividerTop + dividerHeight
                dividerColor.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                dividerColor.draw(c)
            }
            /* middle items */
            if (childPosition != itemCount - 1 && showDividers and SHOW_DIVIDER_MIDDLE != 0) {
                // Middle and end dividers start at the same spot below the bottom margin. Their
                // conditions exclude each other, so at most one of them draws per child.
                dividerTop = child.bottom + params.bottomMargin
                dividerBottom = dividerTop + dividerHeight
                dividerColor.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                dividerColor.draw(c)
            }
            /* end item */
            if (childPosition == itemCount - 1 && showDividers and SHOW_DIVIDER_END != 0) {
                dividerTop = child.bottom + params.bottomMargin
                dividerBottom = dividerTop + dividerHeight
                dividerColor.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                dividerColor.draw(c)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // only beginning/end have top/bottom property
        if (position == 0 && showDividers and SHOW_DIVIDER_BEGINNING != 0) {
            outRect.top = dividerHeight
        }
        if (position == itemCount - 1 && showDividers and SHOW_DIVIDER_END != 0) {
            outRect.bottom = dividerHeight
        }
        // every item except the last has bottom property
        if (position != itemCount - 1 && showDividers and SHOW_DIVIDER_MIDDLE != 0) {
            outRect.bottom = dividerHeight
        }

    }
}
