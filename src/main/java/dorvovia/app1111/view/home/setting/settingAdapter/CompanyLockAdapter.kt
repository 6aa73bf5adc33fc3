/*
 * Renders company search results as rows with logo, name, district and trade, and reports a tapped
 * row's CompanyData through the optional onItemClick lambda. Data reaches the rows through
 * ListAdapter's diffing, which pairs rows by companyId and rebinds only when a displayed field
 * changes. There is a single view type, built by the holder's from factory.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CompanyData

import dorvovia.app1111.databinding.ItemLockCompanySearchBinding

class CompanyLockAdapter : ListAdapter<CompanyData, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Read each time a row is bound, so a lambda assigned after rows are on screen reaches those
     * rows only once they are rebound. While it is null, taps do nothing.
     */
    var onItemClick: ((CompanyData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompanyLockViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only returns CompanyLockViewHolder, so this check always passes and
        // just narrows the type for bind.
        if (holder is CompanyLockViewHolder){
            holder.bind(item, onItemClick)
        }
    }

    private class CompanyLockViewHolder(private val binding: ItemLockCompanySearchBinding)
        :RecyclerView.ViewHolder(binding.root){

        companion object {
            fun from(parent: ViewGroup): CompanyLockViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemLockCompanySearchBinding.inflate(layoutInflater, parent, false)
                return CompanyLockViewHolder(binding)
            }
        }

        fun bind(item: CompanyData, onItemClick: ((CompanyData) -> Unit)?) = binding.run {
            logoView.setContent(item.companyName, item.companyLogoURL)
            tvCompanyName.text = item.companyName
            tvAreaText.text = item.district
            tvWorkType.text = item.companyTrade
            // The whole row is the tap target, and the lambda receives the item captured at bind
            // time.
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CompanyData> (){
        override fun areItemsTheSame(oldItem: CompanyData, newItem: CompanyData): Boolean {
            return oldItem.companyId == newItem.companyId   //id是唯一值，用唯一值來判斷
        }

        /**
         * Only the four fields shown in the row are compared, so a change to any other CompanyData
         * field leaves the row untouched. For example, the same companyId with a new district
         * rebinds that row in place.
         */
        override fun areContentsTheSame(oldItem: CompanyData, newItem: CompanyData): Boolean {
            return oldItem.companyName == newItem.companyName
                    && oldItem.companyLogoURL == newItem.companyLogoURL
                    && oldItem.companyTrade == newItem.companyTrade
                    && oldItem.district == newItem.district
        }
    }
}
