/*
 * Shows application tracking steps in a RecyclerView, one row per TrackDetail, with its
 * predicament as the title and its predate as the time. Callers hand the whole list to setData,
 * which replaces the held copy and redraws every row. Each row's holder is built by its own
 * factory and filled in bind.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ApplyRecordData
import dorvovia.app1111.databinding.NoticeDeliverDetailItemBinding

class NoticeDeliverDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ApplyRecordData.TrackDetail>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ApplyRecordData.TrackDetail>) {
        dataList.clear()
        dataList.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoticeDeliverDetailViewHolder.from(parent)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeDeliverDetailViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    private class NoticeDeliverDetailViewHolder(private val binding: NoticeDeliverDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ApplyRecordData.TrackDetail) {
            binding.noticeMessageTitle.text = item.predicament
            binding.noticeMessageTime.text = item.predate
        }

        companion object {
            fun from(parent: ViewGroup): NoticeDeliverDetailViewHolder {
                return NoticeDeliverDetailViewHolder(
                    NoticeDeliverDetailItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
