package dorvovia.app1111.view.newResume

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.HomeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ResumeDetailFragment : ResumeBaseFragment() {

    companion object {

        const val COLLECTION_DATA = "COLLECTION_DATA"

        private const val VIEW_DATA = "RESUME_DATA"

        const val BASIC_INFO_DATA = "BASIC_INFO_DATA"

        const val COMPUTER_SKILL_DATA = "COMPUTER_SKILL_DATA"

        const val EDUCATION_DATA = "EDUCATION_DATA"

        const val LANGUAGE_SKILL_DATA = "LANGUAGE_SKILL_DATA"

        const val RECOMMEND_DATA = "RECOMMEND_DATA"

        const val RESULT_HTTP_DATA = "RESULT_HTTP_DATA"

        const val SCHOOL_EXPERIENCE_DATA = "SCHOOL_EXPERIENCE_DATA"

        const val SELF_IMPROVEMENT_DATA = "SELF_IMPROVEMENT_DATA"

        const val UPDATE_DATA = "UPDATE_DATA"

        const val WORK_EXPERIENCE_DATA = "WORK_EXPERIENCE_DATA"

        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment {
            return ResumeDetailFragment().apply {
                // The view data is stored in arguments rather than a field, so it survives
                // fragment recreation.
                arguments = bundleOf(VIEW_DATA to data)
            }
        }

    }

    private var userData: UserData? = null

    private val apiRepository by inject<ApiRepository>()

    private val v5ApiRepository by inject<V5ApiRepository>()

    private var _binding: FragmentResumeDetailBinding? = null

    private var selfImprovementData: SelfImprovement?= null
    private var basicInfoData: BasicInfoData?= null
    /**
     * This requires the arguments set by newInstance. Creating the fragment any other way throws
     * when viewData is first read.
     */
    private val viewData: ResumeDetailViewData by lazy { requireArguments().get(VIEW_DATA) as ResumeDetailViewData }

    private var mCollectionsFileList: List<FileAttachmentData>? = null
    private var mCollectionsLinkList: List<LinkAttachmentItem>? = null

    /**
     * This holds three entries, all null until filled.
     */
    private var needStepArray = arrayOfNulls<String>(3)
    private var educationData = EducationData()
    private var conditionsData = JobConditionsData()
    private var experienceData = WorkExperienceData()
    private var mLangSkillData = TalentData()
    private var mAutobiographyData = AutobiographyData()
    private val resumeStepArrayList = ArrayList<ResumeStep>()

    private val autobiographyListener = object : AutobiographyListener {
        override fun autobiograplyCallback(data: ResultHttpData?, autobiographyData: AutobiographyData) {
            mAutobiographyData = autobiographyData
            setBonusItemLayoutVisible()
            setAutobiography()
            // The bonus items and autobiography views are refreshed before the result is checked,
            // so the page reflects the returned data even when saving failed. Code 200 counts as a
            // successful update.
            if (data?.rtnCode == 200) {
                recordResumeUpdated()
                return
            }
            // The failure dialog appears only when there is response data and the code is not -2.
            // A null result, or a -2 result, fails silently.
            if (data?.rtnData != null && data.rtnCode != -2) {
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.g_systemMessage),
                    baseActivity.getString(R.string.error_failed_to_save),
                    null
                )
            }
        }
    }

    private fun adjustPageTitleLayout() = binding?.let {
        // Posting defers the check until the title has been laid out. Before layout, right and
        // left are still zero and the overlap test would not be meaningful.
        it.pageTitle.post {
            var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)

            // If the centered title runs into the review button, it is confined between the back
            // button and the review button. Otherwise it stays centered.
            if (it.pageTitle.right > it.tvResumeReview.left) {
                params.addRule(RelativeLayout.END_OF, R.id.title_back )
                params.addRule(RelativeLayout.START_OF, R.id.tvResumeReview)
            } else {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            it.pageTitle.layoutParams = params
         }

         // Returns the binding, or null when there is no view.
         it
    }

    private fun callApiCheckIsPoint(resumeGuid: String)  {
        // With no user loaded, nothing is requested and no progress view is shown.
        val myUserData = userData ?: return

        lifecycleScope.launch {
            showProgressView()
            //以下進入簡歷更新回報

            val data = v5ApiRepository.checkIsPoint(myUserData, resumeGuid)

            // The progress view is dismissed before the result is handled, so any dialog raised by
            // the handler is not hidden behind it.
            dismissProgressView()

            data.handler(baseActivity, {

                ((data.rtnData) as? CheckIsPointData)?.let { checkIsPointData ->
                    setResumeUpdateReminderView(checkIsPointData)
                }
            })
        }
    }

    private fun callApiDeleteResume() {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.deleteResume(userData?.ncAccessToken ?: "", viewData.resumeGuid, listener = ConnectListener { resultHttpData ->
                dismissProgressView()
                resultHttpData.handler(baseActivity, {
                    val responseData = resultHttpData.rtnData as? ResumeDeletedResponse
                    // Only a status of 1 counts as deleted. The home screen is flagged to refetch
                    // resumes before navigating back, so the deleted resume disappears from the
                    // list there.
                    if(responseData?.status == 1) {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_resume_delete_send), CatchLogEvent.CLICK)
                        sendImportedResumeDeleteSuccessEvent()
                        HomeFragment.setNeedReFetchResume(true)
                        Toast.makeText(activity, responseData.message, Toast.LENGTH_SHORT).show()
                        gotoBack()
                    } else {
                        // A missing message falls back to an empty snackbar text rather than
                        // skipping the error.
                        showBaseSnackBar(responseData?.message ?: "", SnackBarType.ERROR)
                    }
                })
            })
        }
    }

    /**
     * The server message is passed to onSuccess only when the response status is 1. Every other
     * outcome shows an error snackbar.
     */
    private fun callApiHideResumeUploaded(importResumeGuid: String, onSuccess: (String) -> Unit) {
        showProgressView()
        lifecycleScope.launch {
            // Without an access token, no request is sent.
            userData?.ncAccessToken?.let { token ->
                apiRepository.hideResumeUploaded(
                    token,
                    importResumeGuid,
                    listener = ConnectListener { resultHttpData ->
                        dismissProgressView()
                        resultHttpData.handler(
                            baseActivity,
                            {
                                val responseData = resultHttpData.rtnData as? HideResumeUploadedResponse
                                if (responseData != null && responseData.status == 1) {
                                    onSuccess(responseData.message)
                                } else {
                                    showBaseSnackBar(
                                        responseData?.message ?: "",
                                        SnackBarType.ERROR
                                    )
                                }
                            },
                            {
                                // This failure branch reads the same response type, so a server
                                // message is still shown when the handler reports an error.
                                val responseData = resultHttpData.rtnData as? HideResumeUploadedResponse
                                showBaseSnackBar(
                                    responseData?.message ?: "",
                                    SnackBarType.ERROR
                                )
                            }
                        )
                    })
            }
        }
    }
}
