/*
 * Shows a list of RecommendData items as cards with a title, content and an optional rounded
 * image, and reports taps to a callback the caller supplies. setData replaces the whole backing
 * list and redraws every row. onCreateViewHolder always builds the single ActivityViewHolder type,
 * and onBindViewHolder hands it the item plus the onItemClick value current at bind time, so a
 * later reassignment reaches only rows bound afterwards.
 */
package dorvovia.app1111.view.home.timelyActivity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.RecommendData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemTimelyActivityBinding

class TimelyActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 哪一個item、哪一個資料
    var onItemClick: ((Int,RecommendData)-> Unit)? = null
    /**
     * Only setData changes this list, and it copies the entries in, so later edits to the caller's
     * list do not reach the adapter until setData is called again.
     */
    private val dataList = ArrayList<RecommendData>()

    override fun getItemCount(): Int = dataList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is ActivityViewHolder -> {
                // Every holder comes from ActivityViewHolder.from, so this branch always matches.
                holder.bind(data ,onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivityViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RecommendData>) {
        dataList.clear()
        dataList.addAll(data)
        // The list is replaced without diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }


    private class ActivityViewHolder(private val binding: ItemTimelyActivityBinding):  RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecommendData, onItemClick: ((Int, RecommendData) -> Unit)?) {
            binding.tvActivityTitle.text = item.title
            binding.tvActivityContent.text = item.content

            if (item.imageS.isNullOrBlank()) {
                // Cancels any Glide load still pending for a recycled row, so it cannot overwrite
                // the gray placeholder set next.
                Glide.with(binding.root.context).clear(binding.imgActivity)
                binding.imgActivity.setImageResource(R.drawable.background_gray)
            }else {
                Glide
                    .with(binding.root.context)
                    .load(item.imageS)
                    .transform(RoundedCorners(getDP(18)))
                    .into(binding.imgActivity)
            }

            binding.root.setOnClickListener {
                // The position is read at click time rather than bind time, so it matches the
                // row's current place in the adapter.
                onItemClick?.invoke(bindingAdapterPosition, item)
            }
        }


        companion object {
            fun from(parent: ViewGroup): ActivityViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = ItemTimelyActivityBinding.inflate(layoutInflater, parent, false)
                return ActivityViewHolder(binding)
            }
        }
    }

}
