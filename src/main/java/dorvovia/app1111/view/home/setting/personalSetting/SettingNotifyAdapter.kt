package dorvovia.app1111.view.home.setting.personalSetting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.GetPushFlagResponse.PushSetting

import dorvovia.app1111.databinding.ItemSettingNotifyBinding

/**
 * 通知管理列表：每列一個推播類別（名稱與開關）。
 *
 * A switch flipped by the user hands the row's PushSetting as bound, with its value from before
 * the flip; the view model flips it by key and submits the new list, which rebinds the row.
 */
class SettingNotifyAdapter : ListAdapter<PushSetting, SettingNotifyAdapter.ViewHolder>(DiffCallback()) {

    private var onSwitchChanged: ((PushSetting) -> Unit)? = null

    fun setOnSwitchChanged(listener: (PushSetting) -> Unit) {
        onSwitchChanged = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingNotifyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemSettingNotifyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PushSetting) = binding.run {
            tvNotify.text = item.name
            swNotify.setChecked(item.value)
            swNotify.setOnCheckedChangeListener { _, isUser ->
                if (isUser) onSwitchChanged?.invoke(item)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<PushSetting>() {
        override fun areItemsTheSame(oldItem: PushSetting, newItem: PushSetting): Boolean =
            oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: PushSetting, newItem: PushSetting): Boolean =
            oldItem == newItem
    }
}
