/*
 * Every row uses one button layout and one view holder, filled either as the notification button
 * or as a question section. Each Model carries its own enabled flag. A change of enabled state
 * therefore reaches the buttons only through a new list, which copyEnabled helps build.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.inflateBinding
import com.lorderel.newapi.model.AIAssistantQuestions

import core_lib.R

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemAiAssistantQuestionButtonBinding

/**
 * The row of buttons above the AI assistant's input: the personal-notification button (with its
 * unread count) first, then one button per question section.
 */
class AIAssistantQuestionAdapter : ListAdapter<AIAssistantQuestionAdapter.Model, RecyclerView.ViewHolder>(diff) {
    companion object {
        private val diff = object : DiffUtil.ItemCallback<Model>() {
            // Contents are compared with data-class equality, so a change in enabled or in the
            // unread count rebinds the row.
            override fun areContentsTheSame(oldItem: Model, newItem: Model) = oldItem == newItem

            // Any two notification buttons count as the same item, and questions match on their
            // section title, so two sections with the same title are treated as one item.
            override fun areItemsTheSame(oldItem: Model, newItem: Model) = when {
                oldItem is Model.SystemMessage && newItem is Model.SystemMessage -> true
                oldItem is Model.Question && newItem is Model.Question ->
                    oldItem.question.questionSectionTitle == newItem.question.questionSectionTitle
                else -> false
            }
        }
    }

    var onItemClick: ((Model) -> Unit)? = null

    /**
     * There is a single view type, so every holder is a QuestionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionViewHolder).bind(getItem(position), onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        QuestionViewHolder(parent.inflateBinding(ItemAiAssistantQuestionButtonBinding::inflate))

    private class QuestionViewHolder(
        private val binding: ItemAiAssistantQuestionButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // The click listener is the one passed at bind time, so replacing onItemClick takes effect
        // on a row only after it is bound again.
        fun bind(item: Model, onItemClick: ((Model) -> Unit)?) = with(binding) {
            when (item) {
                is Model.SystemMessage -> {
                    sovQuestion.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_personalNotification)
                    // The badge shows only for a positive unread count.
                    qvNotify.isVisible = item.unreadCount > 0
                    qvNotify.quantity = item.unreadCount
                }

                is Model.Question -> {
                    sovQuestion.text = item.question.questionSectionTitle
                    qvNotify.isVisible = false
                }
            }
            // The enabled flag is applied after the when, so both kinds of button honour it.
            sovQuestion.isEnabled = item.enabled
            sovQuestion.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    sealed class Model {
        abstract val enabled: Boolean

        /** The same row with the buttons enabled or disabled (while the assistant is answering). */
        fun copyEnabled(enabled: Boolean): Model = when (this) {
            is SystemMessage -> copy(enabled = enabled)
            is Question -> copy(enabled = enabled)
        }

        data class SystemMessage(override val enabled: Boolean, val unreadCount: Int) : Model()

        data class Question(override val enabled: Boolean, val question: AIAssistantQuestions.QuestionSection) : Model()
    }
}
