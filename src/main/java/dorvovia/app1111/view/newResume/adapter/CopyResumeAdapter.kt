/*
 * Lists resume names, one per row, where each row is a plain `TextView` built in code rather than
 * inflated from a layout. `setItems` replaces the contents and redraws everything. Tapping a row
 * passes its `ResumeData` to `onItemClick`.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.R

class CopyResumeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * `setItems` copies the caller's elements into this list. Later changes to the caller's list
     * therefore do not change the rows until `setItems` is called again.
     */
    private val items = ArrayList<ResumeData>()

    private class TextViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        // The lambda captures the `onItemClick` value passed in at bind time. If `onItemClick` is
        // replaced later, rows already on screen keep the old callback until they are rebound.
        fun bind(item: ResumeData, onItemClick: ((ResumeData) -> Unit)?) {
            textView.text = item.resumeName
            textView.setOnClickListener { onItemClick?.invoke(item) }
        }

        companion object {
            fun create(parent: ViewGroup): TextViewHolder {
                val context = parent.context
                val textView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Horizontal padding is 36 and vertical padding is 20, each passed through
                    // `getDP`. `textSize` 14f is in sp.
                    setPadding(getDP(36), getDP(20), getDP(36), getDP(20))
                    setTextColor(ContextCompat.getColor(context, R.color.core_text_primary))
                    textSize = 14f
                    background = ContextCompat.getDrawable(context, R.drawable.item_selector_background)
                }
                return TextViewHolder(textView)
            }
        }
    }

    var onItemClick: ((ResumeData) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ResumeData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = items[position]
        // `onCreateViewHolder` only ever creates `TextViewHolder`, so this check always passes.
        if (holder is TextViewHolder) {
            holder.bind(item, onItemClick)
        }
    }
}
