/*
 * Shows a list of numbers in a RecyclerView as fixed-height, centered text rows, with the selected
 * number in a larger and darker style than the rest. The adapter keeps its own copy of the items.
 * submitList replaces them all, redraws every row and then runs an optional callback. Rows are
 * built by DateViewHolder.create and restyled on every bind.
 */
package dorvovia.app1111.core_lib.widget.timePicker.datePicker

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import core.designSystem.R

class DatePickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Model>()

    /**
     * Returns a snapshot copy, so callers cannot change the adapter's items through it.
     */
    val currentList get() = items.toList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // onCreateViewHolder only creates DateViewHolder, so this branch handles every row.
        when (holder) {
            is DateViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Model>, callback: (() -> Unit)? = null) {
        // The callback runs right after notifyDataSetChanged, which only schedules the redraw, so
        // the rows may not be laid out yet when it runs.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        callback?.invoke()
    }

    private class DateViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        companion object {
            fun create(parent: ViewGroup): DateViewHolder {
                val context = parent.context
                val tv = TextView(context)
                // The width fills the list, and the height is 32 converted by getDP.
                tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32.getDP())
                tv.gravity = Gravity.CENTER
                tv.setTextAppearance(R.style.Text_App_Body16)
                tv.setTextColor(ContextCompat.getColor(context, R.color.general_gray_primary))
                return DateViewHolder(tv)
            }
        }

        fun bind(item: Model) {
            textView.text = item.number.toString()

            // Both branches set the style and colour because holders are recycled, so a row that
            // was shown as selected must be reset.
            if (item.selected) {
                textView.setTextAppearance(R.style.Text_App_Body16)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.general_gray_primary))
            } else {
                textView.setTextAppearance(R.style.Text_App_Body14)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.general_gray_tertiary))
            }
        }
    }

    data class Model(val number: Int, val selected: Boolean)
}
