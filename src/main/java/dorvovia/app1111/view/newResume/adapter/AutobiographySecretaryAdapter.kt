/*
 * Shows a fixed list of AutobiographySecretaryItemData entries with a title, a description and an
 * icon, and passes the id of a tapped entry to an optional listener. The list is set at
 * construction and never replaced here, so the item count and positions come straight from
 * dataList.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.databinding.ItemAutobiographySecretaryBinding
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData

class AutobiographySecretaryAdapter(
    val dataList: List<AutobiographySecretaryItemData>,
) : RecyclerView.Adapter<AutobiographySecretaryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(id: String)
    }

    /**
     * Null until setOnItemClickListener is called, and taps before then are ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAutobiographySecretaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    inner class ViewHolder(private val binding: ItemAutobiographySecretaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = with(binding) {
            title.setText(dataList[position].title)
            description.setText(dataList[position].description)

            rightIcon.setImageResource(dataList[position].rightIcon)

            // The listener is read at tap time, so one set after binding still receives taps. The
            // captured position indexes dataList at that moment.
            root.setOnClickListener {
                onItemClickListener?.onItemClick(dataList[position].id)
            }
        }
    }
}
