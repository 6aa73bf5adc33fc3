/*
 * Shows a row of CommonMessage items in a RecyclerView: an Edit item becomes a pencil icon (view
 * type 0), and a Message item becomes a SelectedOptionView (view type 1). getItemViewType,
 * onCreateViewHolder and onBindViewHolder must keep the same 0/1 mapping, because binding casts
 * the item by holder class. Row identity and content changes for ListAdapter diffing come from
 * CommonMessage's companion compareKey and compareItem. The click lambdas are stored on the
 * adapter and handed to each holder when it is bound.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP

import core.designSystem.R
import core_lib.R as corelibR

import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.widget.textField.SelectedOptionView
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.CommonMessage

@StabilityInferred(parameters = 0)
class IMCommonMessageAdapter: ListAdapter<CommonMessage, RecyclerView.ViewHolder>(diff) {
    companion object {
        private val diff = object : DiffUtil.ItemCallback<CommonMessage>() {
            override fun areItemsTheSame(oldItem: CommonMessage, newItem: CommonMessage): Boolean {
                // compareKey decides whether two entries are the same row; compareItem below only
                // runs on pairs that pass this check.
                return with(CommonMessage) { oldItem.compareKey(newItem) }
            }

            override fun areContentsTheSame(oldItem: CommonMessage, newItem: CommonMessage): Boolean {
                return with(CommonMessage) { oldItem.compareItem(newItem) }
            }
        }
    }

    /**
     * The value is passed to a holder at bind time, so changing it later affects only rows bound
     * after the change.
     */
    var onEditClick: (() -> Unit)? = null
    var onMessageClick: ((CommonMessage.Message) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is CommonMessage.Edit -> 0
            is CommonMessage.Message -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only while each holder type matches the item type at that position; a
        // mismatch throws ClassCastException.
        when(holder) {
            is EditViewHolder -> holder.bind((item as CommonMessage.Edit), onEditClick)
            is MessageViewHolder -> holder.bind((item as CommonMessage.Message), onMessageClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> EditViewHolder.create(parent)
            1 -> MessageViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    private class EditViewHolder(
        private val imageView: ImageView
    ): RecyclerView.ViewHolder(imageView) {
        fun bind(item: CommonMessage.Edit, onEditClick: (() -> Unit)?) = with(imageView) {
            // When the item is disabled, the icon switches to the disabled tint from the color
            // state list below.
            isEnabled = item.enabled
            setOnClickListener { onEditClick?.invoke() }
        }

        companion object {
            fun create(parent: ViewGroup) = EditViewHolder(
                ImageView(parent.context).apply {
                    // The icon is 24 dp wide and as tall as the parent.
                    layoutParams = ViewGroup.LayoutParams(24.getDP(), ViewGroup.LayoutParams.MATCH_PARENT)
                    setImageResource(R.drawable.vector_edit_pen)
                    // Normal, pressed and selected share one gray, so only the disabled state
                    // looks different.
                    imageTintList = ResourceMethod.generateColorStateList(
                        normal = ContextCompat.getColor(context, R.color.general_gray_primary),
                        pressed = ContextCompat.getColor(context, R.color.general_gray_primary),
                        selected = ContextCompat.getColor(context, R.color.general_gray_primary),
                        disabled = ContextCompat.getColor(context, R.color.disable_icon_text)
                    )
                }
            )
        }
    }

    private class MessageViewHolder(
        private val selectedOptionView: SelectedOptionView
    ): RecyclerView.ViewHolder(selectedOptionView) {
        fun bind(item: CommonMessage.Message, onMessageClick: ((CommonMessage.Message) -> Unit)?) = with(selectedOptionView) {
            // Text of more than 12 characters is cut to its first 12 plus "...", so exactly 12
            // characters stays as is, like 11.
            text = if (item.text.length > 12) {
                "${item.text.take(12)}..."
            } else {
                item.text
            }
            isEnabled = item.enabled
            // The listener gets the item from this bind, so a rebound holder reports its new item.
            setOnClickListener { onMessageClick?.invoke(item) }
        }

        companion object {
            fun create(parent: ViewGroup): MessageViewHolder {
                return MessageViewHolder(
                    SelectedOptionView(ContextThemeWrapper(parent.context, corelibR.style.ThemeOverlay_Job1111_FullTime)).apply {
                        isFillBackground = false
                    }
                )
            }
        }
    }
}
