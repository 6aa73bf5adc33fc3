/*
 * Builds a bottom sheet in code: a vertical list with one text row per DataFromFilter, followed by
 * a clear row. newInstance puts the filters and the condition data into fields, not into the
 * arguments bundle, so they exist only on the instance it returns. Each tap is reported to the
 * listener set through addOnButtonClickListener, and then the sheet is dismissed. If no listener
 * was set, a tap only closes the sheet.
 */
package dorvovia.app1111.view.Search.SearchList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import dorvovia.app1111.R

/**
 * The sheet of a job list's filters: a row per filter, a tap on a row removes that filter, and
 * the last row removes them all. The list reloads through the listener.
 */
class SearchFilterFragment : BottomSheetDialogFragment() {

    interface OnButtonClickListener {
        fun onRemove(itemTypeData: SearchConditionTypeData.DataFromFilter)
        fun onRemoveAll()
    }

    private var filters: List<SearchConditionTypeData.DataFromFilter> = emptyList()
    private var conditionTypeData: AllSearchConditionTypeData? = null
    private var listener: OnButtonClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance(
            allSearchConditionTypeData: AllSearchConditionTypeData?,
            filters: List<SearchConditionTypeData.DataFromFilter>
        ): SearchFilterFragment {
            return SearchFilterFragment().apply {
                conditionTypeData = allSearchConditionTypeData
                this.filters = filters
            }
        }
    }

    fun addOnButtonClickListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Rows follow the order of filters. Each label is the filter's numeric kind (an
            // M07ModelTag value), not a readable name.
            filters.forEach { filter ->
                addView(TextView(context).apply {
                    text = filter.type.toString()
                    setOnClickListener {
                        // The row's own DataFromFilter, including its languageType, goes back to
                        // the caller, which decides what to remove and reloads.
                        listener?.onRemove(filter)
                        dismiss()
                    }
                })
            }
            // The clear row is always added, so an empty filters list still shows a sheet
            // containing only this row.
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
