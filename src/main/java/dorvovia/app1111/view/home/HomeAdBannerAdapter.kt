/*
 * Shows home ad banners in a RecyclerView list adapter. Each row inflates the banner item layout,
 * loads the banner image from its URL with Glide and reports taps to the listener passed in. List
 * updates are diffed by ad id, and items with equal data count as unchanged.
 */
package dorvovia.app1111.view.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.databinding.ViewHomeAdBannerItemBinding

@StabilityInferred(parameters = 0)
class HomeAdBannerAdapter(
    private val itemClickListener: OnItemClickListener,
) : ListAdapter<HomeAdBannerViewData, HomeAdBannerAdapter.ViewHolder>(DiffItemCallback()) {
    interface OnItemClickListener {
        fun onItemClick(data: HomeAdBannerViewData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewHomeAdBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, itemClickListener)
    }

    /**
     * Declared inner so that bind can read the adapter's current list through getItem.
     */
    inner class ViewHolder(val binding: ViewHomeAdBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, itemClickListener: OnItemClickListener) {
            val data = getItem(position)
            // Glide loads the image into the row's image view asynchronously, tied to the row's
            // context.
            Glide.with(binding.root.context)
                .load(data.imageUrl)
                .into(binding.image)
            // The listener captures the data bound at this moment, so a recycled row reports the
            // item it was most recently bound to.
            binding.root.setOnClickListener {
                itemClickListener.onItemClick(data)
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class DiffItemCallback : DiffUtil.ItemCallback<HomeAdBannerViewData>() {
        /**
         * Rows with the same adId count as the same banner, even when their image or link differ.
         */
        override fun areItemsTheSame(oldItem: HomeAdBannerViewData, newItem: HomeAdBannerViewData): Boolean = oldItem.adId == newItem.adId
        /**
         * Uses the equals of HomeAdBannerViewData, and when it returns true the row is not
         * rebound.
         */
        override fun areContentsTheSame(oldItem: HomeAdBannerViewData, newItem: HomeAdBannerViewData): Boolean = oldItem == newItem
    }
}
