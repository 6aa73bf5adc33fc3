package com.android.presentation.dialog.activitySheet

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.data.enumeration.activity.ActivityTypeId
import com.android.data.memoryDataSource.models.ActivityModel
import com.bumptech.glide.Glide
import core.presentation.databinding.ItemActivityBinding

/**
 * Pages of the activity sheet. With more than one item the list loops: the adapter reports
 * Int.MAX_VALUE positions and [getActualPosition] maps a position back into the list.
 *
 * @param username Put in place of a "%s" in an item's title or content.
 */
class ActivityAdapter(
    private val username: String,
) : RecyclerView.Adapter<ActivityAdapter.ViewHolder>() {

    private var items: List<ActivityModel.ActivityItem> = emptyList()

    private var onCloseClick: (() -> Unit)? = null
    private var onLeftArrowClick: (() -> Unit)? = null
    private var onRightArrowClick: (() -> Unit)? = null
    private var onLeftButtonClick: (() -> Unit)? = null
    private var onRightButtonClick: ((ActivityModel.ActivityItem) -> Unit)? = null
    private var onBlankAreaTouchListener: ((MotionEvent) -> Unit)? = null

    fun setOnCloseClick(listener: () -> Unit) { onCloseClick = listener }
    fun setOnLeftArrowClick(listener: () -> Unit) { onLeftArrowClick = listener }
    fun setOnRightArrowClick(listener: () -> Unit) { onRightArrowClick = listener }
    fun setOnLeftButtonClick(listener: () -> Unit) { onLeftButtonClick = listener }
    fun setOnRightButtonClick(listener: (ActivityModel.ActivityItem) -> Unit) { onRightButtonClick = listener }
    fun setOnBlankAreaTouchListener(listener: (MotionEvent) -> Unit) { onBlankAreaTouchListener = listener }

    fun submitList(list: List<ActivityModel.ActivityItem>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    /**
     * The index in the list shown at a (looping) adapter position; 0 for an empty list.
     */
    fun getActualPosition(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    override fun getItemCount(): Int = if (items.size > 1) Int.MAX_VALUE else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[getActualPosition(position)])
    }

    inner class ViewHolder(private val binding: ItemActivityBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActivityModel.ActivityItem) = with(binding) {
            // Which parts a page shows follows its type: title, content, banner and buttons.
            val type = item.typeId
            val showTitle = type in listOf(ActivityTypeId.ALL, ActivityTypeId.TITLE_CONTENT, ActivityTypeId.TITLE_BANNER)
            val showContent = type in listOf(ActivityTypeId.ALL, ActivityTypeId.TITLE_CONTENT, ActivityTypeId.CONTENT_BANNER)
            val showBanner = type != ActivityTypeId.TITLE_CONTENT && item.image.url.isNotEmpty()
            val showButtons = type == ActivityTypeId.ALL || type == ActivityTypeId.BANNER_BUTTON

            tvTitle.text = item.title.replace("%s", username)
            tvTitle.visibility = if (showTitle && item.title.isNotEmpty()) View.VISIBLE else View.GONE
            tvContent.text = item.content.replace("%s", username)
            tvContent.visibility = if (showContent && item.content.isNotEmpty()) View.VISIBLE else View.GONE

            imgBanner.visibility = if (showBanner) View.VISIBLE else View.GONE
            if (showBanner) {
                Glide.with(imgBanner).load(item.image.url).into(imgBanner)
            }

            val hasLeft = showButtons && item.leftButton.isNotEmpty()
            val hasRight = showButtons && item.rightButton.isNotEmpty()
            tvLeftButton.text = item.leftButton
            tvLeftButton.visibility = if (hasLeft) View.VISIBLE else View.GONE
            tvRightButton.text = item.rightButton
            tvRightButton.visibility = if (hasRight) View.VISIBLE else View.GONE
            spaceButton.visibility = if (hasLeft && hasRight) View.VISIBLE else View.GONE
            clButton.visibility = if (hasLeft || hasRight) View.VISIBLE else View.GONE

            // Arrows only make sense when there is another page to go to.
            val arrows = if (items.size > 1) View.VISIBLE else View.GONE
            imgLeftArrow.visibility = arrows
            imgRightArrow.visibility = arrows

            imgClose.setOnClickListener { onCloseClick?.invoke() }
            imgLeftArrow.setOnClickListener { onLeftArrowClick?.invoke() }
            imgRightArrow.setOnClickListener { onRightArrowClick?.invoke() }
            tvLeftButton.setOnClickListener { onLeftButtonClick?.invoke() }
            tvRightButton.setOnClickListener { onRightButtonClick?.invoke(item) }
            root.onBlankAreaTouchListener = { event -> onBlankAreaTouchListener?.invoke(event) }
        }
    }
}
