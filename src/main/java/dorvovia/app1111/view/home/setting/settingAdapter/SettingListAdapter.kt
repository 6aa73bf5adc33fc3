/*
 * Adapter over a caller-owned ArrayList of fixed trades. Each row shows a title and a checkbox
 * that mirrors the item's status. Checkbox changes and row taps go to the SettingItemCallBack. The
 * adapter never writes status back into the list, so a rebound row shows whatever the list holds.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.TradeListData

import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.R

import java.util.ArrayList

/**
 * 固定產業的鎖定清單：每列一個標題與勾選框，勾選變更交給 callBack
 */
class SettingListAdapter(val tradeList: ArrayList<TradeListData.Fixed>, val callBack: SettingItemCallBack) :
    RecyclerView.Adapter<SettingListAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.requireViewById(R.id.settingListTitle)
        private val check: CheckBox = view.requireViewById(R.id.settingListCheck)

        fun bind(position: Int) {
            val item = tradeList[position]
            title.text = item.title
            // Removing the listener before setting isChecked stops a recycled holder's old
            // listener from reporting this bind as a change for another row.
            check.setOnCheckedChangeListener(null)
            check.isChecked = item.status
            // Reports the bound position along with item.no and item.title, so the callback can
            // find the row either way.
            check.setOnCheckedChangeListener { _, isChecked ->
                callBack.onCheckClick(position, item.no, item.title, isChecked)
            }
            itemView.setOnClickListener {
                callBack.onItemClick()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting_list, parent, false))
    }

    /**
     * The count is read live from tradeList, so the caller must notify the adapter after changing
     * the list.
     */
    override fun getItemCount(): Int = tradeList.size
}
