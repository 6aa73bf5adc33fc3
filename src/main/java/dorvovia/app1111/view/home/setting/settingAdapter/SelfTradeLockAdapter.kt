/*
 * Lists custom trade locks by name. Tapping a row calls onItemClick with no arguments, and tapping
 * its cancel control calls onCheckClick with the position, trade no, name and false. The public
 * ArrayList is indexed directly both at bind time and at click time.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.TradeListData

import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.databinding.ItemSelflockBinding

import java.util.ArrayList

class SelfTradeLockAdapter(val tradeList: ArrayList<TradeListData.Custom>, val callBack: SettingItemCallBack): RecyclerView.Adapter<SelfTradeLockAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemSelflockBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) = binding.run {
            tradeLockTitle.text = tradeList[position].name
            tradeLockLayout.setOnClickListener {
                callBack.onItemClick()
            }
            tradeLockCancel.setOnClickListener {
                // The position is fixed at bind time, while no and name are looked up in tradeList
                // at that same index only when the button is tapped.
                callBack.onCheckClick(position, tradeList[position].no, tradeList[position].name, false)
            }

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelflockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Reads the live ArrayList size, so the row count tracks whatever the list holds at layout
     * time.
     */
    override fun getItemCount(): Int =tradeList.size
}
