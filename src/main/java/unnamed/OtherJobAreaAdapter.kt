/*
 * Shows each AreaNode as a checkbox row. Each toggle builds a new list with updated checked flags
 * from currentList and passes it to onAreaChanged. The adapter does not submit that list itself,
 * so rows only refresh once the caller submits it. Three handlers keep the selection rules: the
 * select-all node clears every other node, a city sets all of its districts, and a district
 * updates its city to match whether all of its siblings are checked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.AreaNode
import dorvovia.app1111.databinding.BottomSheetItemOneBinding

class OtherJobAreaAdapter(
    private val onAreaChanged: (List<AreaNode>) -> Unit
) : ListAdapter<AreaNode, OtherJobAreaAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        // 「全選」節點的 no
        private const val SELECT_ALL_NODE_NO = 0

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AreaNode>() {
            override fun areItemsTheSame(oldItem: AreaNode, newItem: AreaNode): Boolean {
                // Rows are matched by no alone, so the select-all node must not share no 0 with
                // any area.
                return oldItem.no == newItem.no
            }

            override fun areContentsTheSame(oldItem: AreaNode, newItem: AreaNode): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder(
        val binding: BottomSheetItemOneBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BottomSheetItemOneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.itemText.text = item.name

        // 避免事件重複觸發，先移除舊 listener
        holder.binding.itemDone.setOnCheckedChangeListener(null)
        holder.binding.itemDone.isChecked = item.checked

        holder.binding.itemDone.setOnCheckedChangeListener { _, isChecked ->
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener

            // Each branch reads currentList when the click happens, so the result reflects the
            // latest submitted list, not the list at bind time.
            val newList = when {
                item.no == SELECT_ALL_NODE_NO -> {
                    // 點「全選」節點：只設定它自己，其餘全部取消
                    onSelectAllCheckedChanged(isChecked)
                }
                // Nodes that are neither select-all nor type 2 or 3 fall to else and trigger no
                // callback.
                item.type == 2 -> {
                    // 點「縣市」：同步縣市 + 底下所有區域
                    onCityCheckedChanged(item.no, isChecked)
                }
                item.type == 3 -> {
                    // 點「區域」：更新區域狀態，並同步縣市狀態
                    onDistrictCheckedChanged(item, isChecked)
                }
                else -> return@setOnCheckedChangeListener
            }

            onAreaChanged(newList)
        }

        // 讓整行也可點擊切換
        holder.binding.itemLayout.setOnClickListener {
            // Setting isChecked fires the listener above, so a row tap takes the same path as a
            // checkbox tap.
            holder.binding.itemDone.isChecked = !holder.binding.itemDone.isChecked
        }
    }

    // 處理「全選」節點：設定它自己的狀態，其餘節點全部取消
    private fun onSelectAllCheckedChanged(isChecked: Boolean): List<AreaNode> {
        // For example, with nodes 0 (unchecked), 100 and 101 (checked), checking node 0 gives 0
        // checked and both others unchecked.
        return currentList.map { node ->
            when {
                node.no == SELECT_ALL_NODE_NO -> node.copy(checked = isChecked)
                else -> node.copy(checked = false)
            }
        }
    }

    // 處理「縣市」勾選變化：同步縣市與底下區域
    private fun onCityCheckedChanged(cityCode: Int, isChecked: Boolean): List<AreaNode> {
        return currentList.map { node ->
            when {
                node.no == SELECT_ALL_NODE_NO -> node.copy(checked = false)
                node.no == cityCode -> node.copy(checked = isChecked)
                // Districts are linked to a city only through parentCode equal to the city's no.
                node.parentCode != null && node.parentCode == cityCode -> node.copy(checked = isChecked)
                else -> node
            }
        }
    }

    // 處理「區域」勾選變化：更新區域與對應縣市狀態
    private fun onDistrictCheckedChanged(district: AreaNode, isChecked: Boolean): List<AreaNode> {
        var list = currentList.map { node ->
            when {
                node.no == SELECT_ALL_NODE_NO -> node.copy(checked = false)
                node.no == district.no -> node.copy(checked = isChecked)
                else -> node
            }
        }

        // A district with no parentCode changes only itself and the select-all node.
        val parentCode = district.parentCode ?: return list

        val districts = list.filter { it.parentCode == parentCode }
        // With city 100 and districts 101 (unchecked) and 102, checking 102 leaves 100 unchecked.
        // Once 101 is also checked, 100 becomes checked.
        val allSelected = districts.all { it.checked }

        list = list.map { node ->
            if (node.no == parentCode) node.copy(checked = allSelected) else node
        }

        return list
    }
}
