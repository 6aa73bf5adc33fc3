/*
 * Collects a link title and a URL and checks both through the ErrorRule lists on the inputs. On
 * Save it sends them to ApiManager with the resume GUID from the arguments, tagged TAG_SET_LINK
 * and with this fragment as the callback. The reply arrives in onResult, which acts only on that
 * tag: success posts the refresh flag and calls gotoBack, and anything else shows an error
 * snackbar. The binding exists only from onCreateView to onDestroyView.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.databinding.FragmentSelfImprovementAttachmentLinkBinding

/**
 * 作品集：新增一筆連結（標題與網址）。存檔成功後以 "fragment_request_key"/"refresh_data" 通知
 * ResumeCollectionFragment 重新讀取連結清單，並返回。
 */
class ResumeCollectionLinkEditFragment : JobBaseFragment() {

    companion object {
        private const val ARG_RESUME_GUID = "ARG_RESUME_GUID"
        private const val ARG_LINK_COUNT = "ARG_LINK_COUNT"
        /**
         * Tag sent with the save request and checked in onResult, so replies to other requests are
         * ignored there.
         */
        private const val TAG_SET_LINK = 20202

        fun newInstance(resumeGuid: String?, links: List<LinkAttachmentItem>?) = ResumeCollectionLinkEditFragment().apply {
            // Stores the resume GUID and the link count, which is 0 when links is null.
            arguments = bundleOf(ARG_RESUME_GUID to resumeGuid, ARG_LINK_COUNT to (links?.size ?: 0))
        }
    }

    private var _binding: FragmentSelfImprovementAttachmentLinkBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSelfImprovementAttachmentLinkBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.title.text = getTranslatedText(core_lib.R.string.resume_workLinks)
        binding.etLinkTitle.title = getTranslatedText(core_lib.R.string.resume_titleName)
        binding.etLink.title = getTranslatedText(core_lib.R.string.resume_portfolioUrl)
        // Each ErrorRule pairs a predicate with its message; this title predicate matches only
        // blank text.
        binding.etLinkTitle.setValidationRules(listOf(ErrorRule({ it.isBlank() }, getTranslatedText(core_lib.R.string.resume_pleaseFillTitleName1to25))))
        binding.etLink.setValidationRules(listOf(ErrorRule({ it.isBlank() || !URLUtil.isValidUrl(it) }, getTranslatedText(core_lib.R.string.resume_portfolioUrlFormat))))
        binding.ivBack.setOnClickListener { gotoBack() }
        binding.tvSave.setOnClickListener {
            // The && stops at the title, so while the title fails, etLink.isValid() is not called
            // at all and no request is sent.
            if (binding.etLinkTitle.isValid() && binding.etLink.isValid()) {
                showProgressView()
                ApiManager.getInstance().setResumeLinkAttachmentData(
                    TAG_SET_LINK, getUserData(), arguments?.getString(ARG_RESUME_GUID),
                    binding.etLinkTitle.text, binding.etLink.text, this
                )
            }
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Progress is dismissed for every result before this filter, including null data and other
        // tags; null data also returns here.
        if (data?.tag != TAG_SET_LINK) return
        val result = (data.rtnData as? ExhibitEditResponse)?.result
        // Success needs both rtnCode 200 and status true in the parsed ExhibitEditResponse.
        if (data.rtnCode == 200 && result?.status == true) {
            setFragmentResult("fragment_request_key", bundleOf("refresh_data" to true))
            gotoBack()
        } else {
            // When rtnData is not an ExhibitEditResponse, the message falls back to an empty
            // string.
            showBaseSnackBar(result?.message.orEmpty(), SnackBarType.ERROR)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after destruction; the click listeners use the
        // local binding captured in onViewCreated.
        _binding = null
    }
}
