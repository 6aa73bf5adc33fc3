/*
 * Shows the ways to start a new resume as rows in a RecyclerView, each with an icon, a translated
 * name, an optional beta/new tag and, for the voice entry only, a description. setMethods replaces
 * the backing list, and isAiImporting switches the image and PDF entries on or off and then
 * redraws every row. onBindViewHolder passes each entry and the current onItemClick to
 * ItemViewHolder.bind. bind styles the row as enabled or disabled and forwards a click only while
 * the entry is enabled.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.R as CoreLibR
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ItemAddResumeMethodBinding
import kotlinx.parcelize.Parcelize

class AddResumeMethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; its contents change only through setMethods and isAiImporting.
     */
    private val lists: MutableList<MethodData> = mutableListOf()
    /**
     * Read when a row is bound, so rows already bound keep the callback they were given (possibly
     * null) until they are bound again.
     */
    var onItemClick: ((MethodData) -> Unit)? = null

    enum class FeatureStatus {
        BETA,
        NEW,
        STABLE
    }

    /**
     * isEnabled is a var, so an entry can be switched on or off in place; CopyResume and
     * VoiceResume start disabled. Each default name is fetched from LanguageHelper when the entry
     * is built with defaults, so it reflects the language at that moment.
     */
    sealed class MethodData(
        @DrawableRes open val icon: Int = 0,
        open val name: String = "",
        open val featureStatus: FeatureStatus = FeatureStatus.STABLE,
        open var isEnabled: Boolean = true
    ) : Parcelable {

        // 新增空白履歷
        @Parcelize
        data class NewResume(
            @DrawableRes override val icon: Int = R.drawable.vector_add_new_resume,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(CoreLibR.string.resume_emptyResume)
        ) : Parcelable, MethodData()

        // 複製我的履歷新增
        @Parcelize
        data class CopyResume(
            @DrawableRes override val icon: Int = R.drawable.vector_copy_resume,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(CoreLibR.string.resume_copyExistingResume),
            override var isEnabled: Boolean = false
        ) : Parcelable, MethodData()

        // AI 圖片辨識
        @Parcelize
        data class ImageImportResume(
            @DrawableRes override val icon: Int = R.drawable.vector_image_import,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(CoreLibR.string.resume_aIImportImageResume),
            override val featureStatus: FeatureStatus = FeatureStatus.BETA
        ) : Parcelable, MethodData()

        // AI pdf 圖片辨識
        @Parcelize
        data class PdfImportResume(
            @DrawableRes override val icon: Int = R.drawable.vector_pdf_import,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(CoreLibR.string.resume_aIImportPdfResume),
            override val featureStatus: FeatureStatus = FeatureStatus.BETA
        ) : Parcelable, MethodData()

        /**
         * The only entry with a description; it starts disabled and tagged NEW.
         */
        @Parcelize
        data class VoiceResume(
            @DrawableRes override val icon: Int = R.drawable.vector_voice_microphone,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(CoreLibR.string.resume_aiVoiceImport),
            override val featureStatus: FeatureStatus = FeatureStatus.NEW,
            override var isEnabled: Boolean = false,
            val description: CharSequence? = null
        ) : Parcelable, MethodData()
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun isAiImporting(isAiImporting: Boolean) {
        lists.toMutableList().apply {
            forEach { data ->
                if (data is MethodData.PdfImportResume || data is MethodData.ImageImportResume) {
                    data.isEnabled = !isAiImporting
                }
            }
            lists.clear()
            lists.addAll(this)
            // A full rebind is needed so every row picks up the new enabled styling.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = lists[position]
        // ItemViewHolder is the only holder type created, so every row is bound.
        when (holder) {
            is ItemViewHolder -> holder.bind(data, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type, so viewType is ignored.
        return ItemViewHolder.from(parent)
    }

    /**
     * Copies the references into lists, so later changes to the passed list are not seen, but
     * changes to its entries are.
     */
    fun setMethods(list: List<MethodData>) {
        lists.clear()
        lists.addAll(list)
        notifyDataSetChanged()
    }

    private class ItemViewHolder(private val binding: ItemAddResumeMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MethodData, onItemClick: ((MethodData) -> Unit)?) {
            with(binding) {
                val context = root.context

                // Relies on each subclass giving a real drawable id; the base default of 0 is
                // always overridden.
                imgIcon.setImageDrawable(ContextCompat.getDrawable(context, item.icon))
                tvName.text = item.name

                if (item is MethodData.VoiceResume) {
                    // Only a VoiceResume can show the description view; for other types it is
                    // hidden, since holders are recycled.
                    item.description.takeUnless { it.isNullOrEmpty() }?.let {
                        tvDescription.isVisible = true
                        tvDescription.text = item.description
                    } ?: run {
                        tvDescription.isVisible = false
                    }
                } else {
                    tvDescription.isVisible = false
                }

                // Both calls set every styled property in both states, so a recycled row never
                // keeps the look of its previous entry.
                setFeatureStatusView(item.featureStatus, item.isEnabled)
                enabledItem(context, item.isEnabled)

                // The listener is replaced on every bind and checks isEnabled at click time, so an
                // entry disabled by isAiImporting ignores clicks even before its row is bound
                // again.
                clRoot.setOnClickListener {
                    if (item.isEnabled) {
                        onItemClick?.invoke(item)
                    }
                }
            }
        }

        /**
         * Enabled rows get the selector background, an untinted icon and the primary text colour.
         * Disabled rows get no background, an icon recoloured in the disabled colour, and disabled
         * text.
         */
        private fun ItemAddResumeMethodBinding.enabledItem(
            context: Context,
            isEnabled: Boolean
        ) {
            if (isEnabled) {
                clRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.item_selector_background)
                imgIcon.clearColorFilter()
                tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.core_text_primary
                    )
                )
            } else {
                clRoot.background = null
                // SRC_IN paints the disabled colour over the icon's opaque pixels and keeps its
                // transparent areas.
                imgIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.core_icon_disabled
                    ), PorterDuff.Mode.SRC_IN
                )
                tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.core_text_disabled
                    )
                )
            }
        }

        /**
         * Draws the tag label: hidden for STABLE, otherwise a rounded badge whose colour depends
         * on both status and enabled state.
         */
        private fun setFeatureStatusView(
            status: FeatureStatus,
            isEnabled: Boolean
        ) {
            with(binding.tvFeatureStatus) textView@{
                // Makes the context the receiver, so getString and the colour lookups use the
                // row's context.
                with(binding.root.context) {
                    when (status) {
                        FeatureStatus.STABLE -> {
                            // Invisible rather than gone, so the row keeps its layout whether or
                            // not a tag is shown.
                            isInvisible = true
                        }

                        FeatureStatus.BETA, FeatureStatus.NEW -> {
                            this@textView.isVisible = true
                            // An enabled NEW entry gets the error-label colour and an enabled BETA
                            // entry gets the beta tag colour; a disabled entry of either kind gets
                            // the shared disabled colour.
                            this@textView.background = ResourceMethod.createRoundedRectangleDrawable(
                                ContextCompat.getColor(
                                    this,
                                    if (status == FeatureStatus.NEW) {
                                        if (isEnabled) R.color.core_label_error_background
                                        else R.color.core_label_disabled_background
                                    } else {
                                        if (isEnabled) R.color.core_tag_background_beta
                                        else R.color.core_label_disabled_background
                                    }
                                )
                            )

                            this@textView.text = getString(
                                when (status) {
                                    FeatureStatus.NEW -> {
                                        R.string.feature_new
                                    }

                                    FeatureStatus.BETA -> {
                                        R.string.feature_beta
                                    }

                                    else -> {
                                        return
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself; the parent
             * is passed only so the layout params are resolved.
             */
            fun from(parent: ViewGroup): ItemViewHolder {
                val binding = ItemAddResumeMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ItemViewHolder(binding)
            }
        }
    }
}
