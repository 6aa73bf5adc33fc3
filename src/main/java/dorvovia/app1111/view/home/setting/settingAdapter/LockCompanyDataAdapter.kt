/*
 * Lists hidden-company keywords from a list fixed at construction, showing each row's companyKey.
 * Taps on the text report an edit, and taps on the delete icon report a delete, both to a
 * LockCompanyDeleteAndEdit callback with the row position and key. The adapter itself offers no
 * method to swap or refresh its list.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CorpHideData

import dorvovia.app1111.InterViewCallback.LockCompanyDeleteAndEdit
import dorvovia.app1111.databinding.ItemLockCompanyDataBinding

class LockCompanyDataAdapter (
    private val mDataList: List<CorpHideData>,
    private val mCallback: LockCompanyDeleteAndEdit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Count comes straight from the constructor list, so the list's contents at layout time decide
     * how many rows are bound.
     */
    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDataList[position]
        // Only LockCompanyViewHolder is ever created, so this check only narrows the type.
        if (holder is LockCompanyViewHolder) holder.bind(data, mCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LockCompanyViewHolder.from(parent)
    }

    private class LockCompanyViewHolder (private val binding: ItemLockCompanyDataBinding)
        : RecyclerView.ViewHolder(binding.root){

            companion object{
                fun from(parent: ViewGroup): LockCompanyViewHolder{
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = ItemLockCompanyDataBinding.inflate(layoutInflater,parent,false)
                    return LockCompanyViewHolder(binding)
                }
            }

            /**
             * The position is read from bindingAdapterPosition when the click happens rather than
             * captured here, so it follows moves made after binding. The key still comes from the
             * item captured at bind time.
             */
            fun bind(item:CorpHideData, mCallback: LockCompanyDeleteAndEdit) = binding.run {
                tvTradeLockTitle.text = item.companyKey
                tvTradeLockTitle.setOnClickListener {
                    mCallback.OnEdit(bindingAdapterPosition, item.companyKey)
                }
                imgTradeLockDelete.setOnClickListener {
                    mCallback.OnDelete(bindingAdapterPosition, item.companyKey)
                }
            }
    }
}
