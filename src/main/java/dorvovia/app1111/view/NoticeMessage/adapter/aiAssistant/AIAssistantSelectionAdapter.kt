/*
 * Shows a list of AI assistant questions as tappable rounded rows and reports the tapped row's
 * Model through a callback. ListAdapter diffs each submitted list with the companion's callback.
 * onCreateViewHolder builds each row and its background once, and onBindViewHolder hands the item
 * and the current onItemClick to the holder's bind. Each row keeps the callback value it received
 * when it was bound, so onItemClick should be assigned before rows are bound.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.inflateBinding
import com.lorderel.newapi.model.AIAssistantQuestions

import core.designSystem.R

import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ItemAiAssistantQuestionBinding

@StabilityInferred(parameters = 0)
class AIAssistantSelectionAdapter : ListAdapter<AIAssistantSelectionAdapter.Model, RecyclerView.ViewHolder>(diff) {
    companion object {

        private val diff = object : DiffUtil.ItemCallback<Model>() {

            override fun areContentsTheSame(
                oldItem: Model,
                newItem: Model
            ) = oldItem == newItem

            // Rows are matched by question text alone, so two entries with the same text count as
            // one item. A change to needLogin or title keeps the row and only rebinds it, because
            // contents use full data-class equality.
            override fun areItemsTheSame(
                oldItem: Model,
                newItem: Model
            ) = oldItem.selection.questionText == newItem.selection.questionText
        }
    }

    var onItemClick: ((Model) -> Unit)? = null

    /**
     * The when binds only SelectionViewHolder, which is the only type onCreateViewHolder returns,
     * so every row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is SelectionViewHolder -> {
                holder.bind(data, onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectionViewHolder.from(parent)
    }

    private class SelectionViewHolder(
        private val binding: ItemAiAssistantQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup): SelectionViewHolder {
                val binding = parent.inflateBinding(ItemAiAssistantQuestionBinding::inflate)

                // Colors are resolved from the parent's context once per created holder. Recycled
                // rows keep this background, since bind never rebuilds it.
                val typeBackgroundPrimary = ContextCompat.getColor(parent.context, R.color.background_component)
                val typeBackgroundSecondary = ContextCompat.getColor(parent.context, R.color.background_secondary)
                val typeDisableBackground: Int = ContextCompat.getColor(parent.context, R.color.disable_filled)

                binding.root.background = ResourceMethod.generateStatefulRoundedBackground(
                    ResourceMethod.generateColorStateList(
                        typeBackgroundPrimary,
                        typeBackgroundSecondary,
                        typeBackgroundSecondary,
                        typeDisableBackground
                    )
                )

                return SelectionViewHolder(binding)
            }
        }

        fun bind(item: Model, onItemClick: ((Model) -> Unit)?) {
            binding.tvText.text = item.selection.questionText
            // The listener is replaced on every bind, so a recycled row reports its current item
            // and not the one it first showed.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    @StabilityInferred(parameters = 0)
    data class Model(
        val needLogin: Boolean,
        val title: String,
        val selection: AIAssistantQuestions.QuestionList,
    )
}
