/*
 * Shows a list of Improvement records as read-only preview cards, each with a course name, date
 * range, organisation, an optional result and a stack of attachment cards. Section titles are
 * translated once when a holder is created, and bind fills the data fields. setupAttachments
 * clears attachmentLayout and inflates one card per attachment on every bind, styling each card
 * first and then filling its content. Clicking an attachment card passes that attachment to the
 * constructor callback. DiffItemCallback treats rows as the same record when their no matches and
 * redraws them when the records are unequal.
 */
package dorvovia.app1111.view.newResume.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.element.ImprovementAttachmentType
import com.lorderel.newapi.model.ImproveAttachment
import com.lorderel.newapi.model.Improvement
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewResumePreviewSelfImprovementBinding
import dorvovia.app1111.databinding.ViewSelfImprovementAttachmentItemBinding
import dorvovia.app1111.helper.ResumeHelper

class ResumePreviewSelfImprovementAdapter(
    private val onAttachmentItemClick: (ImproveAttachment) -> Unit,
) : ListAdapter<Improvement, ResumePreviewSelfImprovementAdapter.ViewHolder>(DiffItemCallback()) {

    /**
     * ViewHolder
     */
    inner class ViewHolder(private val binding: ViewResumePreviewSelfImprovementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The titles do not depend on the bound item, so they are set once per holder here and not
         * on every bind.
         */
        init {
            with(binding) {
                organNameTitle.text =
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_trainingOrganizationOrInstitution)
                resultTitle.text =
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_trainingResult)
                attachmentTitle.text =
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_attachment)

                // With SHOW_DIVIDER_MIDDLE the drawable is drawn only between children, so a
                // single attachment gets no spacing and three attachments get two gaps.
                attachmentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                attachmentLayout.dividerDrawable = ResourceMethod.createSpaceDrawable(
                    0,
                    getDP(0),
                    getDP(8),
                )
            }
        }

        /**
         * 創建單個附件項目視圖
         */
        private fun createAttachmentView(attachment: ImproveAttachment): View {
            // Inside this initializer, binding still means the holder's binding, so the context
            // and parent come from the preview card; from the next line on, binding is the new
            // item binding. Passing false leaves adding the view to setupAttachments.
            val binding = ViewSelfImprovementAttachmentItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.attachmentLayout,
                false
            )

            // 上色
            setupCardStyle(binding, binding.root.context)
            // 資料填入
            setupAttachmentContent(binding, attachment)

            // The listener captures this exact attachment, and every bind builds fresh views, so a
            // recycled holder never reports an attachment from an earlier item.
            binding.root.setOnClickListener {
                onAttachmentItemClick.invoke(attachment)
            }

            return binding.root
        }

        /**
         * 設置訓練結果內容
         */
        private fun setupResult(resultText: String) {
            with(binding) {
                // An empty result hides both the title and the body, while the text is still
                // assigned so the view never keeps a previous item's result.
                val hasContent = resultText.isNotEmpty()
                resultTitle.visibility = if (hasContent) View.VISIBLE else View.GONE
                result.visibility = if (hasContent) View.VISIBLE else View.GONE
                result.text = resultText
            }
        }

        /**
         * 設置附件內容
         */
        private fun setupAttachments(attachmentList: List<ImproveAttachment>) {
            with(binding) {
                // Holders are recycled, so the old cards must be removed first; without this, a
                // rebound row would show the previous item's attachments plus the new ones.
                attachmentLayout.removeAllViews()
                if (attachmentList.isEmpty()) {
                    attachmentTitle.visibility = View.GONE
                    return
                }

                attachmentTitle.visibility = View.VISIBLE

                attachmentList.forEach { attachment ->
                    val attachmentView = createAttachmentView(attachment)
                    attachmentLayout.addView(attachmentView)
                }
            }
        }

        /**
         * 設置附件項目內容
         */
        private fun setupAttachmentContent(
            binding: ViewSelfImprovementAttachmentItemBinding,
            attachment: ImproveAttachment
        ) {
            binding.tvTitle.text = attachment.title

            // Only types that compare equal to FILE get a file icon; every other type takes the
            // link branch and shows attachment.data as visible text.
            if (ImprovementAttachmentType.fromCode(attachment.type) == ImprovementAttachmentType.FILE) {
                binding.ivIcon.setImageResource(
                    ResumeHelper.getFileIconResIdByExtension(attachment.fileExtension.orEmpty())
                )
                binding.tvLink.visibility = View.GONE
            } else {
                binding.ivIcon.setImageResource(dorvovia.app1111.R.drawable.icon_16_link)
                binding.tvLink.apply {
                    visibility = View.VISIBLE
                    text = attachment.data
                }
            }
        }

        /**
         * 設置卡片樣式
         */
        private fun setupCardStyle(
            binding: ViewSelfImprovementAttachmentItemBinding,
            context: Context
        ) {
            binding.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    dorvovia.app1111.R.color.core_self_improvement_preview_attachment_background
                )
            )

            binding.tvLink.setTextColor(
                ContextCompat.getColor(
                    context,
                    dorvovia.app1111.R.color.core_text_on_primary
                )
            )

            // The delete icon is always hidden, so on these cards the only action is the click
            // that goes to onAttachmentItemClick.
            binding.ivDelete.visibility = View.GONE
        }

        /**
         * 綁定數據到視圖
         */
        fun bind(data: Improvement) {
            with(binding) {
                courseName.text = data.name
                dateRange.text =
                    ResumeHelper.getSelfImprovementDateRangeText(data.startDate, data.endDate)
                organName.text = data.organ
                // The result and attachment sections toggle their own visibility, so bind needs no
                // branching of its own.
                setupResult(data.result)
                setupAttachments(data.attachmentList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewResumePreviewSelfImprovementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffItemCallback : DiffUtil.ItemCallback<Improvement>() {
        /**
         * Rows whose no matches count as the same record, so a changed field leads to a rebind in
         * place and not to a remove and insert.
         */
        override fun areItemsTheSame(oldItem: Improvement, newItem: Improvement): Boolean {
            // 目前只需要比對 No 即可
            return oldItem.no == newItem.no
        }

        override fun areContentsTheSame(oldItem: Improvement, newItem: Improvement): Boolean {
            // Uses Improvement's own equals, so what counts as changed is decided by that class.
            return oldItem == newItem
        }
    }
}
