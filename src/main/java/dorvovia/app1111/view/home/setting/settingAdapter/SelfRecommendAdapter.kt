/*
 * Shows memo entries with title and content, each with an edit icon that passes the tapped
 * MemoData to the optional onEditClick lambda. The list starts empty and is replaced wholesale by
 * setDataList, which redraws every row without any diffing.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.MemoData

import dorvovia.app1111.databinding.SelfRecommendItemBinding

class SelfRecommendAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed into bind per row, so assigning it after rows appear affects them only once they are
     * rebound, for instance after the next setDataList.
     */
    var onEditClick : ((MemoData) -> Unit)? =null
    /**
     * Stores the caller's list reference as given, and it starts empty so getItemCount is 0 before
     * the first setDataList.
     */
    private var dataList: List<MemoData> = emptyList()

    override fun getItemCount(): Int =dataList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is SelfRecommendViewHolder){
            holder.bind(data, onEditClick)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelfRecommendViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<MemoData>){
        this.dataList = dataList
        notifyDataSetChanged()
    }

    private class SelfRecommendViewHolder(private val binding: SelfRecommendItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
            companion object{
                fun from(parent: ViewGroup):SelfRecommendViewHolder{
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = SelfRecommendItemBinding.inflate(layoutInflater, parent, false)
                    return SelfRecommendViewHolder(binding)
                }
            }
            fun bind(item: MemoData, onEditClick: ((MemoData) -> Unit)?) = binding.run{
                valueTitle.text = item.memoTitle
                valueText.text = item.memoContent

                // Only the image responds to taps, and the memo handed out is the one captured at
                // bind time.
                editResumeNameImage.setOnClickListener{
                    onEditClick?.invoke(item)
                }
        }
    }
}
