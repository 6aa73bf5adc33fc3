/*
 * The menu, type and selected ID are set as plain fields by newInstance, and the listener by
 * setListener. onCreateView then builds one TextView per menu entry in a vertical layout. A tap
 * reports that entry and closes the sheet.
 */
package dorvovia.app1111.view.Search.SearchList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.InterViewCallback.SearchCallback

/**
 * A sheet of menu choices (a job list's sort options): the choice whose no is the selected id is
 * marked; a tap reports the chosen one to the listener as searchPosition(type, [choice]).
 */
class BottomSheetMenuFragment : BottomSheetDialogFragment() {

    private var menuList: List<BaseMenuType> = emptyList()
    private var type = 0
    private var selectedId = 0
    private var listener: SearchCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(menuList: ArrayList<BaseMenuType>, type: Int, selectedId: Int): BottomSheetMenuFragment {
            return BottomSheetMenuFragment().apply {
                // The list is copied, so later changes to the caller's list do not reach the
                // sheet.
                this.menuList = ArrayList(menuList)
                this.type = type
                this.selectedId = selectedId
            }
        }
    }

    fun setListener(listener: SearchCallback) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            menuList.forEach { menu ->
                addView(TextView(context).apply {
                    text = menu.toString()
                    // An entry is marked selected when its no equals selectedId; if none matches
                    // nothing is marked, and duplicates are each marked.
                    isSelected = menu.no == selectedId
                    setOnClickListener {
                        // The report carries the menu type and a one-item list whose name is the
                        // entry's text; without a listener the sheet just closes.
                        listener?.searchPosition(type, arrayListOf(BaseOptionType(no = menu.no, nameA = menu.toString())))
                        dismiss()
                    }
                })
            }
        }
    }
}
