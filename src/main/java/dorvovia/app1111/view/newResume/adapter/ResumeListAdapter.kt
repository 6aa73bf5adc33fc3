/*
 * Shows a mixed list of finished resumes and resume-import cards (in progress, succeeded, failed,
 * including the voice variants) in a RecyclerView. Each ResumeItemData carries a viewType whose
 * ordinal becomes the RecyclerView view type: onCreateViewHolder turns that int into one of six
 * holder classes, and onBindViewHolder casts the item to the matching subtype before binding.
 * Clicks are forwarded to one of three listener interfaces passed to the constructor. Every
 * visible string goes through LanguageHelper, and ListAdapter with DiffCallback works out the row
 * changes whenever a new list is submitted.
 */
package dorvovia.app1111.view.newResume.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import core_lib.R
import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeImportSuccessItemData
import dorvovia.app1111.Data.ResumeImportingItemData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeItemViewType
import dorvovia.app1111.Data.VoiceImportFailureItemData
import dorvovia.app1111.Data.VoiceImportSuccessItemData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ResumeViewItemBinding
import dorvovia.app1111.databinding.ViewResumeImportFailureItemBinding
import dorvovia.app1111.databinding.ViewResumeImportSuccessItemBinding
import dorvovia.app1111.databinding.ViewResumeImportingItemBinding

/**
 * The resume listener serves Resume rows and both kinds of success row. The PDF failure listener
 * serves every ImportFailure row, whatever its creation method. The voice failure listener serves
 * only VoiceImportFailure rows.
 */
class ResumeListAdapter(
    private val onResumeItemClickListener: OnResumeItemClickListener,
    private val onPdfImportFailureItemClickListener: OnPdfImportFailureItemClickListener,
    private val onVoiceImportFailureItemClickListener: OnVoiceImportFailureItemClickListener
) : ListAdapter<ResumeItemData, RecyclerView.ViewHolder>(DiffCallback()) {

    private inner class ResumeViewHolder(
        private val binding: ResumeViewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view state is set explicitly on each call because the holder is recycled, so a
         * branch that set only some fields would leave values from the previous row on screen.
         */
        fun bind(itemData: ResumeItemData.Resume) {
            val data: ResumeData = itemData.data

            with(binding) {
                watchMore.text = getTranslatedText(R.string.resume_viewResume)

                watchMore.setOnClickListener {
                    // The whole itemData is passed rather than its ResumeData, since the success
                    // holders call the same method with their own item subtypes.
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }

                // Clearing the listener first keeps the isChecked assignments below from firing
                // onSwitchButtonCheckedChanged, either on a recycled holder's old listener or as a
                // fake user toggle.
                resumeSwitch.setOnCheckedChangeListener(null)
                // There are three states: opened shows the switch on; not opened with an error
                // message shows the failure row and hides the switch; not opened with no message
                // shows the switch off.
                if (data.isResumeOpened) {
                    resumeSwitch.isChecked = true
                    itemResumefailed.visibility = View.GONE
                    resumeSwitch.visibility = View.VISIBLE
                } else { //沒開放
                    if (data.resumeErrMsg.isNotEmpty()) {
                        itemResumefailed.visibility = View.VISIBLE
                        resumeText.text = data.resumeErrMsg
                        resumeSwitch.visibility =  View.GONE //關閉開放showFailed
                    } else {
                        resumeSwitch.isChecked = false
                        itemResumefailed.visibility = View.GONE
                        resumeSwitch.visibility = View.VISIBLE
                    }
                }

                // The open/closed label is only rewritten while the switch is shown; in the error
                // state switchText is left as it was.
                if (resumeSwitch.visibility == View.VISIBLE) {
                    if (resumeSwitch.isChecked) {
                        switchText.text = getTranslatedText(R.string.resume_isOpen)
                    } else {
                        switchText.text = getTranslatedText(R.string.resume_isClose)
                    }
                }

                // The listener detaches itself after the first change until the item is bound again
                resumeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    onResumeItemClickListener.onSwitchButtonCheckedChanged(data, isChecked)
                    resumeSwitch.setOnCheckedChangeListener(null)
                }

                cardResumeName.text = data.resumeName

                // A null change date is passed on as an empty string; the label prefix is added in
                // getDisplayedDate.
                resumeChangeday.text = getDisplayedDate(data.dateChange ?: "")

                txtInspect.setOnClickListener {
                    onResumeItemClickListener.onInspectButtonClick()
                }

                resumeClock.setOnClickListener {
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                txtPreviewed.setOnClickListener {
                    onResumeItemClickListener.onPreviewButtonClick(data)
                }

                txtDownload.setOnClickListener {
                    onResumeItemClickListener.onDownloadButtonClick(data)
                }

                txtMyPair.setOnClickListener {
                    onResumeItemClickListener.onJobPairButtonClick(data)
                }

                // Only resume_type 1 shows the simple-resume tag; any other value hides it.
                if (data.resume_type == 1) {
                    simpleResumeTag.visibility = View.VISIBLE
                } else {
                    simpleResumeTag.visibility = View.GONE
                }

                val resumeTip = data.resumeTipMsg
                // TextUtils.isEmpty treats null and "" alike, so both hide the tip. The text is
                // also cleared so a hidden tip cannot hold a previous row's message.
                if (!TextUtils.isEmpty(resumeTip)) {
                    resumeTipLayout.root.visibility = View.VISIBLE
                    resumeTipLayout.resumeTip.text = resumeTip
                } else {
                    resumeTipLayout.root.visibility = View.GONE
                    resumeTipLayout.resumeTip.text = ""
                }

                resumeOpenStatus.text = getTranslatedText(R.string.resume_resumeIsOpenedStatus)
                txtMyPair.text = getTranslatedText(R.string.resume_jobMatch)
                txtPreviewed.text = getTranslatedText(R.string.resume_previewPrint)
                txtDownload.text = getTranslatedText(R.string.resume_download)
                txtInspect.text = getTranslatedText(R.string.resume_resumeHealthCheckup)
            }
        }
    }

    /**
     * This holder only displays data and sets no click listeners, so an importing row does not
     * react to taps.
     */
    private inner class ImportingViewHolder(
        private val binding: ViewResumeImportingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.Importing) {
            val data: ResumeImportingItemData = itemData.data

            with(binding) {
                setImportFromStyle(root.context, data.resumeCreationMethod, resumeImportTag)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)

                importingText.setText(data.statusText)
                resumeName.setText(data.resumeName)
                // The importing message comes from the item data as a string, so it goes through
                // the String overload of getTranslatedText rather than a resource id.
                importingMessage.setText(getTranslatedText(data.importingMessage))
            }
        }
    }

    /**
     * This holder is laid out like VoiceImportSuccessViewHolder, but it takes the tag style and
     * text from the item's own creation method instead of fixing them to voice.
     */
    private inner class ImportSuccessViewHolder(
        private val binding: ViewResumeImportSuccessItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.ImportSuccess) {
            val data: ResumeImportSuccessItemData = itemData.data

            with(binding) {
                setImportFromStyle(root.context, data.resumeCreationMethod, resumeImportTag)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)

                resumeName.setText(data.resumeName)
                // The date is read from the ResumeData stored inside the success item; a null date
                // becomes an empty string as in the resume row.
                updateDateText.text = getDisplayedDate(data.resumeData.dateChange ?: "")
                message.text = getTranslatedText(data.message)
                viewResumeButton.text = getTranslatedText(R.string.resume_checkResume)

                updateDateTipIcon.setOnClickListener {
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                viewResumeButton.setOnClickListener {
                    // This uses the same callback as the resume row's view button, so the listener
                    // must be able to handle an ImportSuccess item as well as a Resume item.
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }
            }
        }
    }

    /**
     * This holder serves failures for every creation method; its buttons always report to
     * onPdfImportFailureItemClickListener, even for image and voice items.
     */
    private inner class ImportFailureViewHolder(
        private val binding: ViewResumeImportFailureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.ImportFailure) {
            val data: ResumeImportFailureItemData = itemData.data

            with(binding) {
                setImportFromStyle(root.context, data.resumeCreationMethod, resumeImportTag)
                resumeImportTag.text = getImportFromText(data.resumeCreationMethod)

                resumeName.setText(data.resumeName)
                message.setText(getTranslatedText(data.importFailureMessage))
                discardButton.setText(getTranslatedText(R.string.resume_discard))
                // This is a when expression with no else branch, so it covers every
                // ResumeCreationMethod value. For example, IMAGE_IMPORT gets the reimport label
                // and VOICE gets the re-record label. A new enum value must be given a branch here
                // before the code compiles.
                reimportButton.text = when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> getTranslatedText(R.string.resume_reimport)
                    ResumeCreationMethod.VOICE -> getTranslatedText(R.string.resume_reRecord)
                }

                discardButton.setOnClickListener {
                    onPdfImportFailureItemClickListener.onDiscardButtonClick(data)
                }

                reimportButton.setOnClickListener {
                    onPdfImportFailureItemClickListener.onReimportButtonClick(data)
                }
            }
        }
    }

    /**
     * It reuses the import-failure layout, but the tag is always styled as voice, the second
     * button always reads re-record, and both buttons report to the voice failure listener.
     */
    private inner class VoiceImportFailureViewHolder(
        private val binding: ViewResumeImportFailureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.VoiceImportFailure) {
            val data: VoiceImportFailureItemData = itemData.data

            with(binding) {
                setImportFromStyle(root.context, ResumeCreationMethod.VOICE, resumeImportTag)
                resumeImportTag.text = getImportFromText(ResumeCreationMethod.VOICE)

                resumeName.setText(data.resumeName)
                message.setText(getTranslatedText(data.errorMessage))
                discardButton.setText(getTranslatedText(R.string.resume_discard))
                reimportButton.setText(getTranslatedText(R.string.resume_reRecord))

                discardButton.setOnClickListener {
                    onVoiceImportFailureItemClickListener.onDiscardButtonClick(data)
                }

                reimportButton.setOnClickListener {
                    onVoiceImportFailureItemClickListener.onRerecordButtonClick(data)
                }
            }
        }
    }

    /**
     * It reuses the import-success layout with the tag fixed to voice; its buttons use the resume
     * listener, like ImportSuccessViewHolder.
     */
    private inner class VoiceImportSuccessViewHolder(
        private val binding: ViewResumeImportSuccessItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ResumeItemData.VoiceImportSuccess) {
            val data: VoiceImportSuccessItemData = itemData.data

            with(binding) {
                setImportFromStyle(root.context, ResumeCreationMethod.VOICE, resumeImportTag)
                resumeImportTag.text = getImportFromText(ResumeCreationMethod.VOICE)

                resumeName.setText(data.resumeName)
                updateDateText.text = getDisplayedDate(data.resumeData.dateChange ?: "")
                message.text = getTranslatedText(data.message)
                viewResumeButton.text = getTranslatedText(R.string.resume_checkResume)

                updateDateTipIcon.setOnClickListener {
                    onResumeItemClickListener.onUpdateDateTipButtonClick()
                }

                viewResumeButton.setOnClickListener {
                    onResumeItemClickListener.onViewResumeButtonClick(itemData)
                }
            }
        }
    }

    /**
     * The viewType int here is the ResumeItemViewType ordinal returned by getItemViewType. Both
     * sides use ordinal, so reordering the enum keeps them in step within a run.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ResumeItemViewType.IMPORTING.ordinal -> {
                ImportingViewHolder(
                    ViewResumeImportingItemBinding.inflate(inflater, parent, false)
                )
            }
            ResumeItemViewType.IMPORT_FAILURE.ordinal -> {
                ImportFailureViewHolder(
                    ViewResumeImportFailureItemBinding.inflate(inflater, parent, false)
                )
            }
            ResumeItemViewType.IMPORT_SUCCESS.ordinal -> {
                ImportSuccessViewHolder(
                    ViewResumeImportSuccessItemBinding.inflate(inflater, parent, false)
                )
            }
            ResumeItemViewType.VOICE_IMPORT_FAILURE.ordinal -> {
                VoiceImportFailureViewHolder(
                    ViewResumeImportFailureItemBinding.inflate(inflater, parent, false)
                )
            }
            ResumeItemViewType.VOICE_IMPORT_SUCCESS.ordinal -> {
                VoiceImportSuccessViewHolder(
                    ViewResumeImportSuccessItemBinding.inflate(inflater, parent, false)
                )
            }
            // An explicit RESUME match and the fallback below create the same holder.
            ResumeItemViewType.RESUME.ordinal -> {
                ResumeViewHolder(
                    ResumeViewItemBinding.inflate(inflater, parent, false)
                )
            }
            else -> {
                ResumeViewHolder(
                    ResumeViewItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * Translates a string resource through the shared LanguageHelper instance; this overload is
     * used for fixed labels.
     */
    private fun getTranslatedText(@StringRes resId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    /**
     * The String overload translates messages carried inside item data, such as importing, success
     * and failure messages.
     */
    private fun getTranslatedText(str: String): String {
        return LanguageHelper.INSTANCE.getTranslatedText(str)
    }

    /**
     * Maps each creation method to its translated source label. As an exhaustive when expression,
     * it needs a branch for every enum value.
     */
    private fun getImportFromText(method: ResumeCreationMethod) = when (method) {
        ResumeCreationMethod.PDF_IMPORT -> getTranslatedText(R.string.resume_PDFimport)
        ResumeCreationMethod.IMAGE_IMPORT -> getTranslatedText(R.string.resume_photoImport)
        ResumeCreationMethod.VOICE -> getTranslatedText(R.string.resume_aiVoice)
    }

    private fun setImportFromStyle(
        context: Context,
        resumeFrom: ResumeCreationMethod,
        textView: TextView
    ) {
        // PDF and voice imports share tag color 1 and background 1, while image imports use color
        // 2 and background 2. Both the text color and the background are set on every call, so a
        // recycled tag cannot keep the other style.
        when (resumeFrom) {
            ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.VOICE -> {
                textView.setTextColor(
                    ContextCompat.getColor(context, dorvovia.app1111.R.color.core_tag_border_1)
                )
                textView.setBackgroundResource(dorvovia.app1111.R.drawable.resume_import_tag_background_1)
            }
            ResumeCreationMethod.IMAGE_IMPORT -> {
                textView.setTextColor(
                    ContextCompat.getColor(context, dorvovia.app1111.R.color.core_tag_border_2)
                )
                textView.setBackgroundResource(dorvovia.app1111.R.drawable.resume_import_tag_background_2)
            }
        }
    }

    /**
     * Builds the label, then a full-width colon, then the date reformatted from "yyyy-MM-dd
     * HH:mm:ss" to "yyyy-MM-dd HH:mm", so the seconds field is dropped. What an empty or
     * non-matching input produces depends on TextMethod.formatDateString.
     */
    private fun getDisplayedDate(dateString: String) = getTranslatedText(R.string.resume_lastUpdateDate) + "：" +
            TextMethod.formatDateString(
                dateString,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"
            )

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType decides which holder class onCreateViewHolder builds, so it must
        // agree with the item's subtype for the cast in onBindViewHolder to succeed.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatch is by holder class, not by viewType. Each branch relies on getItemViewType
        // having made a holder that matches the item's subtype, otherwise the cast throws
        // ClassCastException.
        when (holder) {
            is ImportingViewHolder -> {
                holder.bind(item as ResumeItemData.Importing)
            }

            is ImportFailureViewHolder -> {
                holder.bind(item as ResumeItemData.ImportFailure)
            }

            is ImportSuccessViewHolder -> {
                holder.bind(item as ResumeItemData.ImportSuccess)
            }

            is VoiceImportFailureViewHolder -> {
                holder.bind(item as ResumeItemData.VoiceImportFailure)
            }

            is VoiceImportSuccessViewHolder -> {
                holder.bind(item as ResumeItemData.VoiceImportSuccess)
            }

            is ResumeViewHolder -> {
                holder.bind(item as ResumeItemData.Resume)
            }
        }
    }

    /**
     * The callback is stateless and is passed to ListAdapter in the constructor, so the diff of
     * each submitted list runs through these two checks.
     */
    class DiffCallback : DiffUtil.ItemCallback<ResumeItemData>() {
        override fun areItemsTheSame(
            oldItem: ResumeItemData,
            newItem: ResumeItemData
        ): Boolean {
            // Any two items with the same view type count as the same entry. For example, two
            // Resume rows at the same position are matched, and then areContentsTheSame decides
            // whether the row is rebound.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: ResumeItemData,
            newItem: ResumeItemData
        ): Boolean {
            // This uses the item's equals, so any field that equals compares being different
            // causes a rebind of that row.
            return oldItem == newItem
        }
    }
}
