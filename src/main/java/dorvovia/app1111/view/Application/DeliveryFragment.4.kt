package dorvovia.app1111.view.Application

import android.view.View
import android.widget.LinearLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.GetPositionDetailBody
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import java.util.ArrayList

/**
 * DeliveryFragment handles the job application (delivery) flow
 */
class DeliveryFragment :
    JobBaseFragment(),
    DeliveryItemPositionCallback {



    // Dependencies
    private var dataManager: DataManager? = null
    /**
     * Both delegates must be assigned before the matching getter is read, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tutorialHelperDelegate: Lazy<TutorialHelper>
    private lateinit var typeStringDelegate: Lazy<String>

    // UI components
    private var mQuestionLayout: LinearLayout? = null

    // Data collections
    private lateinit var mMemoList: ArrayList<MemoData>
    private lateinit var mDeliverQuestionList: ArrayList<DeliverQuestionData>

    // Delivery data
    private var deliveryCount = 0
    private var mEventString: String? = null

    // region ========== Application Logic ==========

    /**
     * Gets JobDetailData from API and starts delivery flow
     *
     *
     * Fetches job details, checks recruitment status, and refreshes the token
     * before continuing the application
     *
     * @param positionID Job position ID to fetch details for
     */
    private fun getJobDetailAndDeliver(positionID: String) {
        // An empty ID is sent when the user is logged out or has no stored ID, so details are
        // requested anonymously.
        val iUID: String = if (isLogin && PreferenceHelper.getUserId().length > 0) {
            PreferenceHelper.getUserId()
        } else {
            ""
        }

        showProgressView()
        ApiManager.getInstance().getJobDetail(20014, positionID, iUID) { data ->
            ApiLogHelper.callApi(baseActivity)
            if (data.rtnCode == 200 && data.rtnData != null) {
                // The success prefix is prepended each time a fetch succeeds, so repeated calls
                // stack it, e.g. "success_success_x" after two calls.
                mEventString = getString(R.string.event_success) + "_" + mEventString
                FirebaseAnalyticsManager.sendEvent(mEventString ?: "", CatchLogEvent.CLICK)
                val data = data.rtnData as JobDetailData
                // Check recruitment status
                if (data.isRecruitFlag) {
                    // Refresh token, then continue the delivery
                    showProgressView()
                    // The delivery continues only through JobDetailTokenCallback, which carries
                    // the fetched job and position ID past the token refresh.
                    checkToken(
                        userId,
                        userPwd,
                        JobDetailTokenCallback(this, data, positionID)
                    )
                    // Ends the callback here once the token check has taken over; any job that is
                    // not recruiting, or any response other than code 200 with data, falls through
                    // with no further step in this callback.
                    return@getJobDetail
                }
            }
        }

        // Runs right after the request is issued, not inside the callback, so it records the
        // request body whether or not the fetch succeeds.
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionID))
    }

    /**
     * Handles successful resume list fetch
     *
     *
     * Shows appropriate dialog and displays questions if available
     */
    private fun getResumeListSuccessHandle() {
        // With no cover letters the user can only acknowledge the dialog and is sent back, so the
        // questions are never shown.
        if (mMemoList.isEmpty()) {
            PromptMessageDialog
                .newInstanceWithDefaultStyle(
                    requireContext(),
                    getTranslatedText(core_lib.R.string.g_systemMessage),
                    getTranslatedText(core_lib.R.string.apply_noCoverLetterFound),
                    null,
                    null,
                    getTranslatedText(core_lib.R.string.g_sure),
                    true,
                    false
                )
                .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton(checked: Boolean) {
                        this@DeliveryFragment.popBack()
                    }
                }).show(childFragmentManager)
        } else {
            // Show no suitable resume dialog first
            showNoSuitableResumeDialog()

            // Then display questions if any
            if (!mDeliverQuestionList.isEmpty()) {
                // Assumes the question layout was bound before resumes are handled; a null layout
                // throws here.
                mQuestionLayout!!.visibility = View.VISIBLE

                val questionCount = mDeliverQuestionList.size

                for (index in 0..<questionCount) {
                    val item = mDeliverQuestionList[index]

                    // Null entries are skipped, but their index still counts, so the numbering
                    // keeps gaps, e.g. a null second item leaves 1 and 3.
                    item?.let {
                        val questionNumber = index + 1

                        // Kind 3 gets a text field, 2 a check view, 1 and 4 a radio view; any
                        // other kind adds no view but still uses its number.
                        when (item.kind) {
                            3 -> addQuizEditView(questionNumber, item)
                            2 -> addQuizCheckView(questionNumber, item)
                            1, 4 -> addQuizRadioView(questionNumber, item)
                            else -> {}
                        }
                    }
                }
            } else {
                mQuestionLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Gets tutorial helper with lazy initialization
     */
    private val tutorialHelper: TutorialHelper
        get() = tutorialHelperDelegate.value

    /**
     * Gets type string with lazy initialization
     */
    private val typeString: String
        get() = typeStringDelegate.value
    // endregion

    // region ========== Similar Jobs ==========

    /**
     * Handles similar job item click
     *
     *
     * Opens the clicked job's detail page while fewer than 3 similar jobs have been opened
     */
    private fun handleSimilarJobItemClick(jobId: String) {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_success),
            CatchLogEvent.CLICK
        )

        // Caps similar-job openings at 3; later clicks still send the analytics event but open
        // nothing.
        if (deliveryCount < 3) {
            // The updated count is stored in DataManager so it outlives this fragment.
            deliveryCount++
            dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)

            val mJobDetailPageFragment = JobDetailPageFragment()
            mJobDetailPageFragment.setId(jobId)
            gotoNextPage(mJobDetailPageFragment, null, true)
        }
    }
    // endregion

}
