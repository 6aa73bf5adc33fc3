/*
 * Shows a list of LanguageItem rows in a RecyclerView, each row a plain TextView built in code
 * rather than inflated. setItems replaces the list, the highlighted item and the tap handler
 * together, then redraws every row. onBindViewHolder checks each item against the highlighted one
 * with equals and passes that flag and the handler on to the holder's bind. There is only one view
 * type, so every holder is a LanguageViewHolder.
 */
package dorvovia.app1111.UtilsView.dialog.languageModifyDialog

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.model.LanguageListResponse.LanguageItem
import dorvovia.app1111.R

/**
 * Adapter to show Language List
 */
@StabilityInferred(parameters = 0)
internal class LanguageModifyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, which setItems clears and refills, so later changes to the
     * caller's list are not shown here.
     */
    private val items = mutableListOf<LanguageItem>()

    private var onItemClick: ((LanguageItem) -> Unit)? = null
    /**
     * Compared with == (equals), not by reference; null means no row is highlighted.
     */
    private var defaultItem: LanguageItem? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is LanguageViewHolder -> {
                // The when has a single branch, so any other holder type would be left unbound.
                holder.bind(item, item == defaultItem, onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LanguageViewHolder.create(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        items: List<LanguageItem>,
        defaultItem: LanguageItem? = null,
        onItemClick: ((LanguageItem) -> Unit)?
    ) {
        this.items.clear()
        this.items += items
        this.defaultItem = defaultItem
        this.onItemClick = onItemClick
        // A full refresh is used because the whole list, the highlight and the handler may all
        // change at once.
        notifyDataSetChanged()
    }

    private class LanguageViewHolder(private val textView: TextView) :
        RecyclerView.ViewHolder(textView) {

        fun bind(
            item: LanguageItem,
            isSelected: Boolean,
            onItemClick: ((LanguageItem) -> Unit)?
        ) {
            textView.text = item.showText
            // A recycled view may have been the selected row before, so each bind must set a
            // background in both branches.
            if (isSelected) {
                textView.background = null
                textView.setBackgroundColor(
                    ContextCompat.getColor(textView.context, R.color.bottom_sheet_select_color)
                )
            } else {
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    R.drawable.item_selector_background
                )
            }
            // The listener is set on every bind so that a recycled view invokes the handler with
            // its current item.
            textView.setOnClickListener { onItemClick?.invoke(item) }
        }

        companion object {
            fun create(parent: ViewGroup): LanguageViewHolder {
                val context = parent.context
                val textView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(24.getDP(), 16.getDP(), 24.getDP(), 16.getDP())
                    setTextColor(ContextCompat.getColor(context, R.color.black_text_color))
                    textSize = 18f
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.item_selector_background
                    )
                }
                return LanguageViewHolder(textView)
            }
        }
    }
}
