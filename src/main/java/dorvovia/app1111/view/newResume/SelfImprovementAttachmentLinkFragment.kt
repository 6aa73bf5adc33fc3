/*
 * Collects a title and a URL for a work link, validates both, and passes them back to the previous
 * screen as a fragment result. The view binding exists only between onCreateView and
 * onDestroyView, and every helper reaches views through the nullable getter, so calls made without
 * a view do nothing. onViewCreated first sets the translated labels and hints, then wires up the
 * back button, the validation rules and the save button. Saving sends a bundle under
 * FRAGMENT_REQUEST_LEY, with keys LINK_TITLE and LINK, only when both fields pass their rules, and
 * then navigates back.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSelfImprovementAttachmentLinkBinding

class SelfImprovementAttachmentLinkFragment : JobBaseFragment() {

    private var _binding: FragmentSelfImprovementAttachmentLinkBinding? = null

    /**
     * Returns null between onDestroyView and the next onCreateView, so each binding?. call in this
     * class is skipped during that time.
     */
    private val binding get() = _binding

    companion object {
        fun newInstance() = SelfImprovementAttachmentLinkFragment()
        private const val LINK_TITLE_MAX_LENGTH: Int = 25

        const val FRAGMENT_REQUEST_LEY = "SELF_IMPROVEMENT_ATTACHMENT_LINK_FRAGMENT_REQUEST_LEY"
        const val LINK_TITLE = "LINK_TITLE"
        const val LINK = "LINK"
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelfImprovementAttachmentLinkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding is dropped here to release
        // the view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
    }

    private fun initView() = binding?.apply {
        ivBack.setOnClickListener { gotoBack() }
        with(etLinkTitle) {
            // With the blank rule below, an accepted title has 1 to 25 characters, and
            // whitespace-only text counts as blank.
            maxLength = LINK_TITLE_MAX_LENGTH
            setValidationRules(
                listOf(
                    ErrorRule(
                        condition = { it.isBlank() },
                        message = getTranslatedText(core_lib.R.string.resume_pleaseFillTitleName1to25)
                    )
                )
            )
        }
        etLink.setValidationRules(
            listOf(
                ErrorRule(
                    condition = { it.isBlank() || !URLUtil.isValidUrl(it) },
                    message = getTranslatedText(core_lib.R.string.resume_portfolioUrlFormat)
                )
            )
        )
        tvSave.setOnClickListener {
            // If either field fails, nothing is sent and the screen stays open, with the field
            // rules reporting the error.
            if (isRequiredFieldsValid()) {
                val resultBundle = bundleOf(
                    LINK_TITLE to binding?.etLinkTitle?.text,
                    LINK to binding?.etLink?.text
                )
                setFragmentResult(
                    FRAGMENT_REQUEST_LEY,
                    resultBundle
                )
                // Going back only after setFragmentResult means the listener registered under this
                // key gets the bundle when its screen resumes.
                gotoBack()
            }
        }
    }

    private fun isRequiredFieldsValid(): Boolean {
        return binding?.run {
            // all stops at the first invalid field, so etLink.isValid is not called when the title
            // fails. A missing binding yields false.
            listOf(etLinkTitle, etLink).all {
                it.isValid()
            }
        } ?: false
    }

    private fun translatedTextOnView() = binding?.apply {
        title.text = getTranslatedText(core_lib.R.string.resume_workLinks)
        tvRequired.text = getTranslatedText(core_lib.R.string.resume_requiredItems)
        with(etLinkTitle) {
            setTitle(getTranslatedText(core_lib.R.string.resume_titleName))
            hint = getTranslatedText(core_lib.R.string.g_pleaseEnter)
        }
        with(etLink) {
            setTitle(getTranslatedText(core_lib.R.string.resume_portfolioUrl))
            hint = getTranslatedText(core_lib.R.string.resume_portfolioUrlFormat)
        }
        tvReminderTitle.text = getTranslatedText(core_lib.R.string.resume_littleReminder)

        with(tvReminder) {
            val tips = listOf(
                getTranslatedText(core_lib.R.string.resume_externalLinkFormatTip),
                getTranslatedText(core_lib.R.string.resume_filePurposeTip)
            )
            text = TextMethod.buildStyledIndentedList(
                items = tips,
                textView = this@with
            )
        }
    }
}
