/*
 * Shows suggested AI assistant questions as outlined rounded chips that can be enabled or disabled
 * per item, and reports the tapped item's Model through onItemClick. Submitted lists are diffed by
 * text. onCreateViewHolder builds each chip's text color, fill and stroke once from color state
 * lists, and bind sets the text, the enabled flag and a click listener on every rebind. Each row
 * keeps the callback value it had at bind time, so onItemClick should be set before the list is
 * submitted.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP
import com.android.designsystem.extension.inflateBinding

import core.designSystem.R

import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ItemAiAssistantSuggestionQuestionBinding

@StabilityInferred(parameters = 0)
class AIAssistantSuggestionQuestionAdapter :
    ListAdapter<AIAssistantSuggestionQuestionAdapter.Model, RecyclerView.ViewHolder>(diff) {

    companion object {

        private val diff = object : DiffUtil.ItemCallback<Model>() {

            override fun areContentsTheSame(
                oldItem: Model,
                newItem: Model
            ) = oldItem == newItem

            // Items are keyed by text only. Toggling enabled for the same text keeps the row and
            // triggers a rebind, since contents compare every field.
            override fun areItemsTheSame(
                oldItem: Model,
                newItem: Model
            ) = oldItem.text == newItem.text
        }
    }

    /**
     * Read at bind time and passed into the holder. Replacing it later leaves already bound rows
     * calling the old value until they are rebound.
     */
    var onItemClick: ((Model) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is SuggestionQuestionViewHolder -> {
                holder.bind(data, onItemClick)
            }
        }
    }

    /**
     * viewType is ignored because every row is a SuggestionQuestionViewHolder, which is why the
     * when in onBindViewHolder matches all rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionQuestionViewHolder.from(parent)
    }

    private class SuggestionQuestionViewHolder(
        private val binding: ItemAiAssistantSuggestionQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup): SuggestionQuestionViewHolder {
                val binding = parent.inflateBinding(ItemAiAssistantSuggestionQuestionBinding::inflate)
                // The context is taken from the inflated root, which carries the parent's context,
                // so all colors resolve against the same theme.
                val context = binding.root.context

                val textColorPrimary = ContextCompat.getColor(context, R.color.general_gray_primary)
                val textColorDisable = ContextCompat.getColor(context, R.color.disable_icon_text)

                val typeBackgroundPrimary = ContextCompat.getColor(context, R.color.background_component)
                val typeBackgroundSecondary = ContextCompat.getColor(context, R.color.general_full_time_bright_secondary)
                val typeDisableBackground: Int = ContextCompat.getColor(context, R.color.disable_filled)

                val typeStrokePrimary = ContextCompat.getColor(context, R.color.border_full_time_primary)
                val typeStrokeDisable = ContextCompat.getColor(context, R.color.disable_border)

                // The first three text colors are identical, so only the fourth, the one named for
                // the disabled look, can change the label's color.
                binding.tvText.setTextColor(
                    ResourceMethod.generateColorStateList(
                        textColorPrimary,
                        textColorPrimary,
                        textColorPrimary,
                        textColorDisable
                    )
                )

                // The fill uses one color for both the second and third states, and the stroke
                // uses the same color for the first three. The values 14f and 1f are converted
                // with getDP before they are passed.
                binding.root.background = ResourceMethod.generateStatefulRoundedBackground(
                    ResourceMethod.generateColorStateList(
                        typeBackgroundPrimary,
                        typeBackgroundSecondary,
                        typeBackgroundSecondary,
                        typeDisableBackground
                    ),
                    14f.getDP(),
                    1f.getDP(),
                    ResourceMethod.generateColorStateList(
                        typeStrokePrimary,
                        typeStrokePrimary,
                        typeStrokePrimary,
                        typeStrokeDisable
                    )
                )

                return SuggestionQuestionViewHolder(binding)
            }
        }

        fun bind(item: Model, onItemClick: ((Model) -> Unit)?) {
            binding.tvText.text = item.text
            // The enabled flag is set on every bind so a recycled chip does not keep the previous
            // item's state. The background built from color state lists can follow it, and Android
            // does not turn taps on a disabled view into clicks.
            binding.root.isEnabled = item.enabled
            // The listener is replaced on each bind, so the chip reports the item it currently
            // shows.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    data class Model(
        val enabled: Boolean,
        val text: String
    )
}
