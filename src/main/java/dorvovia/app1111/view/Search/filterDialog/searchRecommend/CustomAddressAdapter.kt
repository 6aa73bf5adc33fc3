/*
 * A plain RecyclerView adapter that keeps its own list of locations. setData replaces that list
 * and redraws every row. Each row takes its label from the location's first data entry according
 * to its type, tints its check box by mode, and sends check and edit taps, with position and item,
 * to two separate callbacks. The check box always shows item.selected, so the shown selection
 * changes only when the caller passes a new list through setData.
 */
package dorvovia.app1111.view.Search.filterDialog.searchRecommend

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * The recommend dialog's saved custom addresses (a label, a school or the current location): each
 * row shows the address with a check box in the mode's colour and an edit button. A school shows
 * its translated name from schoolList when its code is found there.
 */
class CustomAddressAdapter(
    private val colorMode: AppMode,
    private val schoolList: List<BaseOptionType>,
) : RecyclerView.Adapter<CustomAddressAdapter.ViewHolder>() {

    /**
     * This holds a copy of the list given to setData. Later changes to the caller's list do not
     * reach the adapter until setData runs again.
     */
    private val items = ArrayList<SearchRecommendLocation>()
    private var onItemCheckClick: ((Int, SearchRecommendLocation) -> Unit)? = null
    private var onItemEditClick: ((Int, SearchRecommendLocation) -> Unit)? = null

    fun setData(list: List<SearchRecommendLocation>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound because no diffing is done.
        notifyDataSetChanged()
    }

    fun setOnItemCheckClick(listener: (Int, SearchRecommendLocation) -> Unit) {
        onItemCheckClick = listener
    }

    fun setOnItemEditClick(listener: (Int, SearchRecommendLocation) -> Unit) {
        onItemEditClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_recommend_custom_address, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.cb_custom_address)
        private val editButton: View = view.findViewById(R.id.iv_custom_address_edit)

        fun bind(item: SearchRecommendLocation) {
            // Only the first data entry is used. With empty data every branch below yields null,
            // and orEmpty turns the label into an empty string.
            val address = item.data.firstOrNull()
            checkBox.text = when (SearchRecommendLocationType.fromCode(item.type)) {
                // For a school, the code is parsed as an Int and looked up by no in schoolList.
                // For example, code "123" with a school of no 123 shows that school's translated
                // nameA. The label falls back to the entry's name if the code is not a number, no
                // school has that no, or that school's nameA is null.
                SearchRecommendLocationType.School ->
                    address?.code?.toIntOrNull()?.let { id ->
                        schoolList.firstOrNull { it.no == id }?.nameA?.let { LanguageHelper.INSTANCE.getTranslatedText(it) }
                    } ?: address?.name
                // The current location shows the entry's code, not its name.
                SearchRecommendLocationType.CurrentLocation -> address?.code
                else -> address?.name
            }.orEmpty()
            checkBox.isChecked = item.selected
            // Only PART_TIME gets the part-time tint. Every other mode, FAST_ON_JOB included, gets
            // the full-time colour.
            checkBox.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    checkBox.context,
                    if (colorMode == AppMode.PART_TIME) core.designSystem.R.color.old_part_time_primary
                    else core.designSystem.R.color.old_full_time_primary
                )
            )
            // The box shows the old state until the view model's update comes back through setData.
            checkBox.setOnClickListener {
                // A CheckBox toggles itself before its click listener runs, so this line puts the
                // box back to the bound state.
                checkBox.isChecked = item.selected
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemCheckClick?.invoke(bindingAdapterPosition, item)
            }
            editButton.setOnClickListener {
                // Edit taps use the same position check, made at click time, as the check box.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemEditClick?.invoke(bindingAdapterPosition, item)
            }
        }
    }
}
