/*
 * Builds the other-filters bottom sheet in code from a mixed list. Only SearchFilter elements
 * become rows, one per Filter in their filterList, and every other element is skipped. newInstance
 * stores the sections in a field, not in the arguments bundle. Each tap is reported to the
 * OnSearchMoreFilterClick set through addListener, and then the sheet is dismissed.
 */
package dorvovia.app1111.view.Search.SearchList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvovia.app1111.R

/**
 * The sheet of a job list's other filters, by section: a tap on a filter removes it (reported as
 * its section's kind and its position in the section), the last row removes them all.
 */
class SearchMoreFilterFragment : BottomSheetDialogFragment() {

    interface OnSearchMoreFilterClick {
        fun onMoreFilterClick(index: Int, position: Int)
        fun onRemoveAll()
    }

    private var sections: List<Any> = emptyList()
    private var listener: OnSearchMoreFilterClick? = null

    companion object {
        @JvmStatic
        fun newInstance(sections: MutableList<Any>): SearchMoreFilterFragment {
            return SearchMoreFilterFragment().apply { this.sections = sections }
        }
    }

    fun addListener(listener: OnSearchMoreFilterClick) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Example: sections holding a SearchFilter(BENEFIT) with two filters, a String, and a
            // SearchFilter(SKILL) with one filter give three rows and then the clear row. Sections
            // with an empty filterList add no rows.
            sections.filterIsInstance<SearchConditionTypeData.SearchFilter>().forEach { section ->
                section.filterList.forEachIndexed { position, filter ->
                    addView(TextView(context).apply {
                        text = filter.name
                        setOnClickListener {
                            // index is the section's M07ModelTag kind, not its place in sections.
                            // position counts only within that section, so the third skill row
                            // reports (14, 2).
                            listener?.onMoreFilterClick(section.type, position)
                            dismiss()
                        }
                    })
                }
            }
            addView(TextView(context).apply {
                text = getString(R.string.clear)
                setOnClickListener {
                    listener?.onRemoveAll()
                    dismiss()
                }
            })
        }
    }
}
