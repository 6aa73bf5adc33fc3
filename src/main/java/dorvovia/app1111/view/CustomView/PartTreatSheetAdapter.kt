/*
 * Shows a list of sheet options in a RecyclerView, one inflated row per list entry. Each row is
 * coloured as a title, a selected option or a plain option, and passes taps to the entry's own
 * callback. The adapter only reads the list it was given, so the row count follows that list's
 * current size.
 */
package dorvovia.app1111.view.CustomView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R

class PartTreatSheetAdapter(private val dataList: List<PartTreatItemData>) :
    RecyclerView.Adapter<PartTreatSheetAdapter.PartTreatSheetViewHolder>() {
    override fun onBindViewHolder(holder: PartTreatSheetViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartTreatSheetViewHolder {
        return PartTreatSheetViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.part_treat_sheet_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class PartTreatSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentTV = itemView.findViewById<TextView>(R.id.options_item_text)
        private val optionLayout = itemView.findViewById<RelativeLayout>(R.id.options_item_layout)
        private val selectedIcon = itemView.findViewById<View>(R.id.options_item_checked)
        fun bind(item: PartTreatItemData) {
            // Title rows get the title colour whatever isSelected says. Otherwise a selected row
            // gets the selected colour and any other row gets white.
            optionLayout.setBackgroundColor(
                if (item.isTitle) {
                    // is title
                    ContextCompat.getColor(itemView.context, R.color.part_treat_sheet_title_bg)
                } else {
                    // is item
                    if (item.isSelected) {
                        // is selected
                        ContextCompat.getColor(itemView.context, R.color.part_treat_sheet_selected)
                    } else {
                        // is not selected
                        ContextCompat.getColor(itemView.context, R.color.white)
                    }
                }
            )
            // The check mark follows isSelected alone, so a title entry with isSelected true still
            // shows it.
            selectedIcon.visibility = if (item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }

            contentTV.text = item.content
            // The listener is replaced on every bind, so a recycled row calls the callback of the
            // entry it now shows. A null onClick makes the tap do nothing.
            itemView.setOnClickListener {
                item.onClick?.invoke()
            }
        }
    }
}
