/*
 * Shows a resume preview. When the view is created, two requests run at the same time on
 * lifecycleScope: one for the user's resume list, used only for the page title, and one for the
 * whole resume. The progress view stays until both have returned. Each reply goes through the
 * handler extension, and the full resume is drawn by setResume, which rebuilds the education, work
 * and autobiography sections from scratch. The print icon passes a ResumePreviewAgeStateListener
 * to checkUnderageState.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ToOrgan
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.ResumeReviewedFragmentBinding
import dorvovia.app1111.extension.handler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 履歷預覽：讀取履歷清單與整份履歷 (RStepAll) 後顯示，列印前先做成人驗證。
 */
class ResumePreviewFragment : JobBaseFragment() {

    private var _binding: ResumeReviewedFragmentBinding? = null

    @Suppress("UNCHECKED_CAST")
    private val v5ApiRepository: V5ApiRepository by lazy(ResumePreviewV5ApiRepositoryProvider(this, null, null) as () -> V5ApiRepository)

    /**
     * Empty when the argument is missing, and then no list entry matches it.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID).orEmpty() }

    companion object {
        private const val RESUME_GUID = "RESUME_GUID"

        @JvmStatic
        fun newInstance(resumeGuid: String) = ResumePreviewFragment().apply {
            arguments = bundleOf(RESUME_GUID to resumeGuid)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ResumeReviewedFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.titleBack?.setOnClickListener { gotoBack() }
        _binding?.iconPrint?.setOnClickListener { checkUnderageState(ResumePreviewAgeStateListener(this)) }

        showProgressView()
        lifecycleScope.launch {
            // Both async blocks start before either await, so the two calls overlap; each helper
            // object is invoked with this coroutine's scope.
            val resumeList = async { ResumePreviewGetResumeList(this@ResumePreviewFragment)(this) }
            val rStepAll = async { ResumePreviewRStepAll(this@ResumePreviewFragment)(this) }
            val listData = resumeList.await()
            val previewData = rStepAll.await()
            // Dismissed only after both awaits have returned.
            dismissProgressView()
            // A null result skips this block entirely.
            listData?.let { data ->
                data.handler(baseActivity, {
                    (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
                        ?.find { it.resumeGuid == resumeGuid }
                        ?.let { _binding?.pageTitle?.text = it.resumeName }
                })
            }
            previewData?.let { data ->
                data.handler(baseActivity, {
                    (data.rtnData as? ResumePreviewData)?.let { setResume(it) }
                })
            }
        }
    }

    private fun setResume(resume: ResumePreviewData) {
        // The coroutine runs in the fragment's lifecycleScope, not the view's, so this re-reads
        // _binding and does nothing once onDestroyView has cleared it.
        val binding = _binding ?: return
        binding.memberName.text = resume.restep1?.name.orEmpty()
        binding.memberSex.text = resume.restep1?.sexN.orEmpty()
        binding.memberAddress.text = resume.restep1?.addressPreview.orEmpty()
        // Each section is cleared first, so a second call replaces its rows instead of appending
        // to them.
        binding.layoutEducationLayout.removeAllViews()
        val educations = resume.restep2?.detailEducation.orEmpty()
        // The no-data view shows when restep2 or its detailEducation is null or empty.
        binding.layoutEducationNodata.visibility = if (educations.isEmpty()) View.VISIBLE else View.GONE
        educations.forEach { education ->
            binding.layoutEducationLayout.addView(android.widget.TextView(requireContext()).apply {
                // Null or blank parts are dropped: school "A" with majorN null gives "A", and with
                // both present the result is "A B", joined by one space.
                text = listOf(education.school, education.majorN).filter { !it.isNullOrBlank() }.joinToString(" ")
            })
        }
        binding.memberWorkYear.text = resume.restep4?.experienceN.orEmpty()
        binding.layoutWorkExperienceLayout.removeAllViews()
        resume.restep4?.detailCorpList.orEmpty().forEach { work ->
            binding.layoutWorkExperienceLayout.addView(android.widget.TextView(requireContext()).apply {
                text = listOf(work.corp_organ, work.corp_position).filter { !it.isNullOrBlank() }.joinToString(" ")
            })
        }
        binding.layoutAutobiography.removeAllViews()
        // The autobiography view is added only for non-blank text; otherwise the section stays
        // empty after the clear above.
        resume.restep6?.autobiography?.takeIf { it.isNotBlank() }?.let { autobiography ->
            binding.layoutAutobiography.addView(android.widget.TextView(requireContext()).apply { text = autobiography })
        }
    }

    internal suspend fun callApiGetResumeList(): ResultHttpData? {
        // Returns null without sending anything when there is no user data or no userID.
        val userId = getUserData()?.userID ?: return null
        return v5ApiRepository.getResumeList(userId, ToOrgan.INCLUDE_HUNTER)
    }

    internal suspend fun callApiRStepAll(): ResultHttpData? {
        // Returns null without user data; resumeGuid may be empty here.
        val userData = getUserData() ?: return null
        return v5ApiRepository.getResumePreviewData(userData, resumeGuid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
