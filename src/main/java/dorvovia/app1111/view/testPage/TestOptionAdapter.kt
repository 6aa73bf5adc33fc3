package dorvovia.app1111.view.testPage

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.inflateBinding
import dorvovia.app1111.databinding.ItemTestOptionBinding

class TestOptionAdapter(
    private val onOptionClick: ((TestOption) -> Unit)?,
    private val onSwitchChange: ((TestOption, Boolean) -> Unit)?
) : ListAdapter<TestOptionItem, RecyclerView.ViewHolder>(diff) {
    companion object {
        private const val TYPE_BASIC = 0
        private const val TYPE_SWITCH = 1
        /**
         * Sent from getChangePayload and checked in the payload bind; both must use this same
         * value.
         */
        private const val PAYLOAD_SWITCH_STATE = "payload_switch_state"

        private val diff = object : DiffUtil.ItemCallback<TestOptionItem>() {
            override fun areItemsTheSame(
                oldItem: TestOptionItem,
                newItem: TestOptionItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TestOptionItem,
                newItem: TestOptionItem
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: TestOptionItem,
                newItem: TestOptionItem
            ): Any? {
                // 開關狀態變化，使用 payload 進行局部更新
                if (oldItem is TestOptionItem.Switch && newItem is TestOptionItem.Switch) {
                    // Only a checked-state change gets a payload; title or subtitle changes return
                    // null and get a full rebind.
                    if (oldItem.isChecked != newItem.isChecked) {
                        return PAYLOAD_SWITCH_STATE
                    }
                }
                return null
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a new or fully changed item, so every field and listener must be
        // set.
        if (payloads.isEmpty()) {
            // 無 payload，執行完整綁定
            onBindViewHolder(holder, position)
        } else {
            // 有 payload，只更新開關狀態
            val item = getItem(position)
            // Several payloads may be merged into one list, so check membership rather than the
            // first entry.
            if (payloads.contains(PAYLOAD_SWITCH_STATE) &&
                holder is SwitchItemViewHolder &&
                item is TestOptionItem.Switch
            ) {
                // Keeps the existing listener, which still holds the option from the last full
                // bind; ids are unchanged here.
                holder.updateCheckedState(item.isChecked)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BasicItemViewHolder -> holder.bind(item as TestOptionItem.Basic) {
                onOptionClick?.invoke(item.option)
            }
            is SwitchItemViewHolder -> holder.bind(item as TestOptionItem.Switch) { checked ->
                onSwitchChange?.invoke(item.option, checked)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TestOptionItem.Basic -> TYPE_BASIC
            is TestOptionItem.Switch -> TYPE_SWITCH
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Must stay in step with getItemViewType; an unmapped type throws instead of showing a
        // wrong row.
        return when (viewType) {
            TYPE_BASIC -> BasicItemViewHolder.from(parent)
            TYPE_SWITCH -> SwitchItemViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    private class BasicItemViewHolder(
        private val binding: ItemTestOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TestOptionItem.Basic, onItemClick: () -> Unit) {
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            binding.tvSubtitle.isVisible = item.subtitle.isNotBlank()

            // 基本款：隱藏 tvTrailingText 和 switchView
            binding.tvTrailingText.isVisible = false
            binding.switchView.isVisible = false

            binding.root.setOnClickListener { onItemClick() }
        }

        companion object {
            fun from(parent: ViewGroup): BasicItemViewHolder {
                val binding = parent.inflateBinding(ItemTestOptionBinding::inflate)
                return BasicItemViewHolder(binding)
            }
        }
    }

    private class SwitchItemViewHolder(
        private val binding: ItemTestOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TestOptionItem.Switch, onCheckedChange: (Boolean) -> Unit) {
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            binding.tvSubtitle.isVisible = item.subtitle.isNotBlank()

            // 開關款：隱藏 tvTrailingText，顯示 switchView
            binding.tvTrailingText.isVisible = false
            binding.switchView.isVisible = true
            // Set before the new listener, so a recycled holder's old listener still sees this
            // change; fromUser filters it out.
            binding.switchView.setChecked(item.isChecked)

            // 使用 setOnCheckedChangeListener 確保只在使用者手動切換時觸發
            binding.switchView.setOnCheckedChangeListener { isChecked, fromUser ->
                // 過濾掉程式設定引起的切換，只處理使用者手動切換
                if (fromUser) {
                    onCheckedChange(isChecked)
                }
            }
        }

        fun updateCheckedState(isChecked: Boolean) {
            // Programmatic change with fromUser false, so onCheckedChange does not fire again and
            // loop back into the list.
            binding.switchView.setChecked(isChecked)
        }

        companion object {
            fun from(parent: ViewGroup): SwitchItemViewHolder {
                val binding = parent.inflateBinding(ItemTestOptionBinding::inflate)
                return SwitchItemViewHolder(binding)
            }
        }
    }
}
