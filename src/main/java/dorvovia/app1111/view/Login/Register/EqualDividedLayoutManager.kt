/*
 * Lays out items linearly and rewrites each item's width so that `size` items, margins included,
 * exactly fill the list's padded width.
 */
package dorvovia.app1111.view.Login.Register

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//间距判断
class EqualDividedLayoutManager(val size: Int, context: Context, orientation: Int,reverseLayout: Boolean) : LinearLayoutManager(context,orientation,reverseLayout) {

    /**
     * For example, width 1000, padding 20+20, size 3 and margins 8+8 give (1000-40)/3-16 = 304.
     * Returning true accepts the changed params.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        val parentSpace = paddingStart + paddingEnd
        val itemSpace = lp.marginStart + lp.marginEnd


        //根据总宽度，分割份数来赋值单个item的宽度
        lp.width = (width - parentSpace) / size - itemSpace
        return true
    }


}
