/*
 * Shows one round TextView for each day in a submitted list of Model. The rows are built in code
 * rather than inflated, each a fixed square with a background drawable. Binding sets the text and
 * the selected state, which the background can react to, and picks white or dark text. Clicks hand
 * the bound Model to a single listener. DiffUtil matches rows by dayOfWeek and compares whole
 * Models, so toggling one day rebinds only that row.
 */
package dorvovia.app1111.view.home.setting.voipSetting

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP

import dorvovia.app1111.R

import java.time.DayOfWeek

/**
 * 語音通話可接聽日的星期選擇列：每個星期一顆圓形按鈕，選取狀態由 [Model.selected] 決定。
 *
 * A tap only reports the day; the view model toggles it and the new selection comes back through
 * submitList.
 */
class VoipDaysAdapter : ListAdapter<VoipDaysAdapter.Model, VoipDaysAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Data-class equality drives areContentsTheSame: the same day and text with selected changed
     * from false to true counts as changed.
     */
    data class Model(
        val dayOfWeek: DayOfWeek,
        val text: String,
        val selected: Boolean = false,
    )

    private var onItemClick: ((Model) -> Unit)? = null

    fun setOnItemClick(listener: (Model) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The same getDP result is used for width and height, so every cell is square.
        val size = 36.getDP()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_voip_setting_item)
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        fun bind(item: Model) = textView.run {
            text = item.text
            isSelected = item.selected
            setTextColor(
                ContextCompat.getColor(context, if (item.selected) R.color.white else R.color.black_text_color)
            )
            // The listener gets the Model as bound, so its selected is the value from before the
            // tap.
            setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Model>() {
        /**
         * Identity is dayOfWeek alone, so two models for the same day would be treated as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean =
            oldItem.dayOfWeek == newItem.dayOfWeek

        override fun areContentsTheSame(oldItem: Model, newItem: Model): Boolean = oldItem == newItem
    }
}
