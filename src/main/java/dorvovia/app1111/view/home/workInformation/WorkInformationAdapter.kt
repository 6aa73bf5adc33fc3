/*
 * Renders a mixed feed of work-information items in a RecyclerView, picking one of four row
 * layouts from each item's subtype. getItemViewType turns the subtype into an int code,
 * onCreateViewHolder inflates the holder for that code, and onBindViewHolder hands the item's
 * ContentItemNew data and the adapter's click callbacks to that holder's bind. Holders are
 * recycled, so each bind sets every view it uses again, including clearing any earlier image when
 * the new item has none. List updates go through ListAdapter diffing, which uses
 * WorkInformationData's compareKey and compareItem.
 */
package dorvovia.app1111.view.home.workInformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.ContentItemNew
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dorvovia.app1111.Data.WorkInformationData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemWorkInfoNewsBinding
import dorvovia.app1111.databinding.ItemWorkplaceExperienceBinding
import dorvovia.app1111.databinding.ItemWorkplaceLaborPlatformBinding
import dorvovia.app1111.databinding.ItemWorkplaceVideoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorkInformationAdapter :
    ListAdapter<WorkInformationData, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Each code must be distinct and must appear in both getItemViewType and onCreateViewHolder,
     * or a row can get the wrong holder.
     */
    companion object {
        private const val WORK_INFO_NEWS = 0
        private const val WORKPLACE_EXPERIENCE = 1
        private const val WORKPLACE_LABOR_PLATFORM = 2
        private const val WORKPLACE_VIDEO = 3
    }

    // 點擊區域：外層 onItemClick；影片 Holder 額外 onVideoClick
    var onItemClick: ((ContentItemNew) -> Unit)? = null
    /**
     * The current values are captured when a row is bound, so reassigning either property only
     * reaches rows bound after the change.
     */
    var onVideoClick: ((ContentItemNew) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these four branches cover every
        // subtype; a new subtype needs a branch here and a matching case in onCreateViewHolder.
        return when (getItem(position)) {
            is WorkInformationData.WorkInfoNews -> WORK_INFO_NEWS
            is WorkInformationData.WorkplaceExperience -> WORKPLACE_EXPERIENCE
            is WorkInformationData.WorkplaceLaborPlatform -> WORKPLACE_LABOR_PLATFORM
            is WorkInformationData.WorkplaceVideo -> WORKPLACE_VIDEO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every subtype exposes data as ContentItemNew, and the holder class already matches the
        // subtype through its view type, so only the holder needs checking here.
        val item = getItem(position)
        when (holder) {
            is WorkInfoNewsViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceExperienceViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceLaborPlatformViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceVideoViewHolder -> holder.bind(item.data, onItemClick, onVideoClick)
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WORK_INFO_NEWS -> WorkInfoNewsViewHolder.from(parent)
            WORKPLACE_EXPERIENCE -> WorkplaceExperienceViewHolder.from(parent)
            WORKPLACE_LABOR_PLATFORM -> WorkplaceLaborPlatformViewHolder.from(parent)
            WORKPLACE_VIDEO -> WorkplaceVideoViewHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // region ViewHolders
    private class WorkInfoNewsViewHolder(private val binding: ItemWorkInfoNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) = with(binding) {
            // An empty or whitespace-only title or content hides its view, so it takes no space in
            // the row.
            tvNewsTitle.isVisible = !item.title.isNullOrBlank()
            tvNewsContent.isVisible = !item.content.isNullOrBlank()

            tvNewsTitle.text = item.title
            tvNewsContent.text = item.content

            // A blank URL counts as missing, the same as null.
            val imgUrl = item.image?.takeIf { it.isNotBlank() }
            val loaded = imgUrl?.let {
                Glide.with(root.context)
                    .load(it)
                    .into(imgNews)
            }
            // loaded is null only when there was no usable URL. Clearing first cancels any request
            // still pending from this holder's earlier item, so a late image cannot replace the
            // gray background.
            if (loaded == null) {
                Glide.with(root.context).clear(imgNews)
                imgNews.setImageResource(R.drawable.background_gray)
            }

            root.setOnClickListener { onItemClick?.invoke(item) }
        }

        companion object {
            /**
             * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
             */
            fun from(parent: ViewGroup): WorkInfoNewsViewHolder {
                val binding = ItemWorkInfoNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WorkInfoNewsViewHolder(binding)
            }
        }
    }

    private class WorkplaceExperienceViewHolder(private val binding: ItemWorkplaceExperienceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) = with(binding) {
            tvTitle.text = item.title
            // Negative counts are shown as 0, for example -1 becomes "0". The two lines below do
            // the same for discussCount and viewedCount.
            tvGoodCount.text = (item.pressCount.takeIf { it >= 0 } ?: 0).toString()
            tvChatCount.text = (item.discussCount.takeIf { it >= 0 } ?: 0).toString()
            tvWatchCunt.text = (item.viewedCount.takeIf { it >= 0 } ?: 0).toString()

            root.setOnClickListener { onItemClick?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceExperienceViewHolder {
                val binding = ItemWorkplaceExperienceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WorkplaceExperienceViewHolder(binding)
            }
        }
    }

    private class WorkplaceLaborPlatformViewHolder(private val binding: ItemWorkplaceLaborPlatformBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is set on each bind, so nothing from the recycled row's earlier item stays
         * visible.
         */
        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) = with(binding) {
            tvTitle.text = item.title

            // dateChangeLast 為秒，轉成毫秒
            val date = Date(item.dateChangeLast * 1000)
            // Uses the device's default locale and time zone. For example, 86400 seconds becomes
            // 1970.01.02-00.00 when the zone is UTC.
            tvDate.text = SimpleDateFormat("yyyy.MM.dd-HH.mm", Locale.getDefault()).format(date)

            val imgUrl = item.image?.takeIf { it.isNotBlank() }
            val loaded = imgUrl?.let {
                // The image is center-cropped first, then its corners are rounded with a radius of
                // 12 converted by getDP. The cover below does the same with 16.
                Glide.with(root.context)
                    .load(it)
                    .transform(CenterCrop(), RoundedCorners(12.getDP()))
                    .into(imgLabor)
            }
            // Same reset as in the news holder, so a recycled row never keeps an earlier item's
            // picture.
            if (loaded == null) {
                Glide.with(root.context).clear(imgLabor)
                imgLabor.setImageResource(R.drawable.background_gray)
            }

            root.setOnClickListener { onItemClick?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceLaborPlatformViewHolder {
                val binding = ItemWorkplaceLaborPlatformBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WorkplaceLaborPlatformViewHolder(binding)
            }
        }
    }

    private class WorkplaceVideoViewHolder(private val binding: ItemWorkplaceVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ContentItemNew,
            onItemClick: ((ContentItemNew) -> Unit)?,
            onVideoClick: ((ContentItemNew) -> Unit)?,
        ) = with(binding) {
            // Only the title is shown as text; the image and video fields drive the rest of the
            // row.
            tvInfo.text = item.title

            val imgUrl = item.image?.takeIf { it.isNotBlank() }
            val loaded = imgUrl?.let {
                Glide.with(root.context)
                    .load(it)
                    .transform(CenterCrop(), RoundedCorners(16.getDP()))
                    .into(imgCover)
            }
            if (loaded == null) {
                Glide.with(root.context).clear(imgCover)
                imgCover.setImageResource(R.drawable.background_gray)
            }

            // The play icon is visible only when the item has a non-blank video value, which is
            // the same check the click handler uses.
            imgPlayIcon.isVisible = !item.video.isNullOrBlank()

            // A tap goes to onVideoClick when there is a video and to onItemClick otherwise, never
            // to both. If the chosen callback is null, the tap does nothing.
            root.setOnClickListener {
                if (!item.video.isNullOrBlank()) {
                    onVideoClick?.invoke(item)
                } else {
                    onItemClick?.invoke(item)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceVideoViewHolder {
                val binding = ItemWorkplaceVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WorkplaceVideoViewHolder(binding)
            }
        }
    }
    // endregion

    // region Diff
    private class DiffCallback : DiffUtil.ItemCallback<WorkInformationData>() {
        /**
         * Decides whether two entries are the same item, so a change in position is animated as a
         * move and not as a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: WorkInformationData, newItem: WorkInformationData): Boolean {
            return with(WorkInformationData) { oldItem.compareKey(newItem) }
        }

        override fun areContentsTheSame(oldItem: WorkInformationData, newItem: WorkInformationData): Boolean {
            // Called only when areItemsTheSame is true. A false result rebinds that row through
            // onBindViewHolder.
            return with(WorkInformationData) { oldItem.compareItem(newItem) }
        }
    }
    // endregion
}
