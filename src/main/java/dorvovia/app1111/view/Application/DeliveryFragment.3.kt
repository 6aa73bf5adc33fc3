package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomResumeEditText

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {
    /**
     * The binding is nullable, so any access outside the view lifecycle yields null instead of
     * throwing.
     */
    private var _binding: DeliveryFragmentBinding? = null
    private val binding: DeliveryFragmentBinding?
        get() = _binding

    private var alreadyDelivery = false
    private var titleText: TextView? = null
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList()
    private var deliveryDataList: List<DeliveryData> = ArrayList()

    private val apiRepository: ApiRepository by lazy { ApiRepository() }

    private var mSelectedResumeData: ResumeData? = null
    private var mSelectedMemoEditString: String? = null
    private var mSelectedMemoTitle: String? = null
    /**
     * Checks the form in this order: a selected resume, a non-blank cover letter, then every job
     * question answered. It stops at the first failure and shows a toast or dialog for it.
     */
    private fun checkResumeEditIsOk(): Boolean {
        if (this.mSelectedResumeData == null) {
            Toast.makeText(this.context, getTranslatedText(CoreR.string.apply_pleaseSelectResume), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        this.mSelectedMemoTitle = memoTitle!!.editText.text.toString().trim()
        this.mSelectedMemoEditString = memoContent!!.editText.text.toString().trim()
        if (this.mSelectedMemoEditString!!.isEmpty()) {
            Toast.makeText(this.context, getTranslatedText(CoreR.string.apply_fillCoverLetter), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        // The letter is URL-encoded only after the emptiness check, so the check runs on the
        // trimmed plain text.
        this.mSelectedMemoEditString = Utils.stringToUrlCode(this.mSelectedMemoEditString)
        // Only the first unanswered question raises a dialog. Answers to kind 3 questions are
        // URL-encoded in place on the list items.
        for (data in this.mDeliverQuestionList) {
            if (data.answer == null || data.answer.trim().isEmpty()) {
                this.showSingleCustomDialog(getTranslatedText(CoreR.string.g_remind), getTranslatedText(CoreR.string.apply_completeJobQuestionsToSubmitResume),
                    object : CustomDialogCallBack {
                        override fun dataCallBack() {
                            // After the reminder is dismissed, the view scrolls to the top of the
                            // question block. If either view is null, nothing scrolls.
                            if (scrollView != null && mQuestionLayout != null) {
                                scrollView!!.scrollTo(0, mQuestionLayout!!.y.toInt())
                            }
                        }

                        override fun dataCallBack(editstr: String) {}
                    }, true)
                return false
            } else if (data.kind == 3) {
                data.answer = Utils.stringToUrlCode(data.answer)
            }
        }
        return true
    }

    private fun convertToSimilarJobViewData(similarJobData: ArrayList<SimilarJobData>): ArrayList<SimilarJobViewData> {
        val savedJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readList = getLocalSQLiteManager().loadReadData("DBJob")
        val readIds = readList.map { it.readId }

        val list = similarJobData.map {
            val isSavedJob = savedJobIds.contains(it.job_id)
            val isReadJob = readIds.contains(it.job_id)
            // A job_id that is not numeric becomes null before the lookup.
            val isAppliedJob = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.job_id.toIntOrNull())
            SimilarJobViewData(isSavedJob, isReadJob, isAppliedJob, it)
        }
        return ArrayList(list)
    }

    private var withoutListLayout: RelativeLayout? = null
    private var backgroundLayout: RelativeLayout? = null
    private var mQuestionLayout: LinearLayout? = null
    private var deliveryCount = 0
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var scrollView: NestedScrollView? = null
    private var memoContent: CustomResumeEditText? = null
    private var memoTitle: CustomResumeEditText? = null
    private var popMorePage = false

    /**
     * Runs after a submit succeeds. It marks the delivery as done, sends the analytics events, and
     * picks which result layout to show.
     */
    private fun deliverySuccess() {
        this.alreadyDelivery = true
        if (fromSimilarTotalCount > 0) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(
                    R.string.multi_similar_delivery_success,
                    deliveryDataList.size,
                    fromSimilarTotalCount
                ),
                CatchLogEvent.CLICK
            )
        }
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        this.titleText!!.text = getTranslatedText(CoreR.string.apply_successfulApplication)
        this.popMorePage = true
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_full_success),
                    CatchLogEvent.CLICK
                )
            }

            AppMode.PART_TIME -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_part_success),
                    CatchLogEvent.CLICK
                )
            }

            AppMode.FAST_ON_JOB -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_fast_on_job_success),
                    CatchLogEvent.CLICK
                )
            }
        }
        // A resume_type of 1 counts as a simple resume. Any other type counts as a complete one.
        if (mSelectedResumeData != null) {
            if (mSelectedResumeData!!.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_simple_resume_success),
                    CatchLogEvent.CLICK
                )
            } else {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_complete_resume_success),
                    CatchLogEvent.CLICK
                )
            }
        }
        this.startDownCount()

        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_INTERVIEW, true)
        // More than one delivery counts as a batch apply. The loop sends one identical event per
        // item, so the event count equals deliveryDataList.size.
        if (deliveryDataList.size > 1) {
            FirebaseEventHelper.applyForWorkEvent(
                baseActivity,
                deliveryDataList.size
            )
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_collection_many_applying_success),
                null,
                "observation"
            )

            for (data in deliveryDataList) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_collection_many_applying_success_more),
                    null,
                    baseActivity.getString(R.string.event_resume_send_finish)
                )
            }
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)

        } else {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_description_success),
                null,
                baseActivity.getString(R.string.event_resume_send_finish)
            )
            facebookLogEvent("fb_mobile_level_achieved", Bundle())

            FirebaseEventHelper.applyForWorkEvent(
                baseActivity
            )

            // The delivery tutorial appears only after a single-job apply. Its pages are saved as
            // watched before they are shown, so the same tutorial is not offered again.
            launchAndRepeatStarted {
                val unwatchedTutorials = getTutorialHelper().getUnwatchedTutorials(
                    requireContext(),
                    Page.DELIVERY_JOB
                )
                if (unwatchedTutorials.isNotEmpty()) {
                    getTutorialHelper().saveWatchedDrawableIds(
                        requireContext(),
                        unwatchedTutorials.toDrawableIds()
                    )
                    tutorialUIUseCase.showTutorial(
                        listOf(
                            TutorialSection.Image(
                                unwatchedTutorials.map {
                                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                                }
                            )
                        )
                    )
                }
            }
        }
        setJobSend(true)
        sendSubmitLog(deliveryDataList)
        // Similar jobs are offered only while deliveryCount is below 3 and the list is non-empty.
        // A null list, an empty list, or a count of 3 or more shows the no-list layout and sends
        // its screen event.
        if (deliveryCount < 3 && sameJobData != null) {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity,
                    getString(R.string.event_deliver_success)
                )
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        } else {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                getString(R.string.event_deliver_success)
            )
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        }

        showInAppReview()
        sendAIAssistantDeliveryEvent()
    }

    /**
     * Picks the resumes allowed for the delivery types in deliveryTypeSet. A 0 in the set means no
     * resume may be offered, so the result is empty. Resumes with resume_type 0 are always left
     * out.
     */
    private fun filterResumeDataListByDeliveryType(resumeDataList: List<ResumeData>, deliveryTypeSet: Set<Int>): List<ResumeData> {
        return if (0 in deliveryTypeSet) {
            emptyList()
        } else {
            val noPrivateResumeDataList = resumeDataList.filter { resumeData -> resumeData.resume_type != 0 }
            // The set is ANDed into one mask. A resume is kept when its type has no bits outside
            // that mask. With set {3}, type 1 is kept (3 and 1 = 1) and type 4 is dropped (3 and 4
            // = 0). An empty set keeps every remaining resume. The isEmpty check comes first
            // because reduce throws on an empty set.
            noPrivateResumeDataList.filter { resumeData ->
                deliveryTypeSet.isEmpty() || resumeData.resume_type == deliveryTypeSet.reduce { acc, i ->
                    acc and i
                } and resumeData.resume_type
            }
        }
    }

    /**
     * This is -1 when there are no arguments. If the key is missing, Bundle.getInt returns 0.
     * Either way the multi-similar event in deliverySuccess is only sent when the count is above
     * 0.
     */
    private val fromSimilarTotalCount: Int by lazy {
        arguments?.getInt("FROM_SIMILAR_TOTAL_COUNT") ?: -1
    }

    private val deliveryFrom: DeliveryFrom by lazy {
        // A missing DELIVERY_FROM argument is passed to find as an empty string.
        DeliveryFrom.find(arguments?.getString("DELIVERY_FROM") ?: "")
    }
}
