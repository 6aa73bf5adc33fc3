/*
 * Shows a RecyclerView list of time entries, each as a centered text row 32dp tall whose text
 * style marks whether it is selected. Callers replace the whole list through submitList, which
 * copies the models, requests a redraw of every row and then runs an optional callback. Binding
 * restyles each recycled row from its model.
 */
package dorvovia.app1111.core_lib.widget.timePicker.timePicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.android.designsystem.extension.getDP
import core.designSystem.R

class TimePickerAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Only label and selected affect display here; value is carried for callers reading
     * currentList.
     */
    data class Model(
        val label: String,
        val value: Int,
        val selected: Boolean,
    )

    private val items = mutableListOf<Model>()

    /**
     * Returns a new list, so callers cannot change items except through submitList.
     */
    val currentList: List<Model>
        get() = items.toList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TimeViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = TimeViewHolder.create(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(
        list: List<Model>,
        callback: (() -> Unit)? = null,
    ) {
        items.clear()
        items += list
        // The whole list is replaced, so every row is refreshed. The callback runs right after the
        // request, so the new rows may not be laid out yet.
        notifyDataSetChanged()
        callback?.invoke()
    }

    private class TimeViewHolder(
        private val textView: TextView,
    ) : ViewHolder(textView) {

        companion object {
            fun create(parent: ViewGroup): TimeViewHolder {
                val context: Context = parent.context
                val textView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDP(32))
                    gravity = Gravity.CENTER
                    setTextAppearance(R.style.Text_App_Body16)
                    setTextColor(ContextCompat.getColor(context, R.color.general_gray_primary))
                }
                return TimeViewHolder(textView)
            }
        }

        fun bind(item: Model) {
            textView.run {
                text = item.label
                // Both branches set style and color because a recycled holder keeps the styling
                // from its last bind. The selected style matches the one set in create.
                if (item.selected) {
                    setTextAppearance(R.style.Text_App_Body16)
                    setTextColor(ContextCompat.getColor(context, R.color.general_gray_primary))
                } else {
                    setTextAppearance(R.style.Text_App_Body14)
                    setTextColor(ContextCompat.getColor(context, R.color.general_gray_tertiary))
                }
            }
        }
    }
}
