/*
 * Shows one header row with fixed text, and hides the text while the related data is flagged as
 * empty. The host calls `updateDataEmpty` whenever that state changes, which rebinds the single
 * row.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.databinding.ItemCollectionHeaderBinding

/**
 * `isDataEmpty` is public, but assigning it directly does not redraw. `updateDataEmpty` sets it
 * and also requests a redraw.
 */
class CollectionHeaderAdapter(
    private val headerS: String,
    var isDataEmpty: Boolean
) : RecyclerView.Adapter<CollectionHeaderAdapter.HeaderViewHolder>() {

    inner class HeaderViewHolder(binding: ItemCollectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvCollectionHeader: TextView = binding.tvCollectionHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemCollectionHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.tvCollectionHeader.text = headerS
        // `GONE` collapses the text view, but the row itself still counts as an item.
        if (isDataEmpty) {
            holder.tvCollectionHeader.visibility = View.GONE
        } else {
            holder.tvCollectionHeader.visibility = View.VISIBLE
        }
    }

    /**
     * There is always exactly one row, whether the header is visible or not.
     */
    override fun getItemCount(): Int {
        return 1
    }

    fun updateDataEmpty(isDataEmpty: Boolean) {
        this.isDataEmpty = isDataEmpty
        notifyDataSetChanged()
    }
}
