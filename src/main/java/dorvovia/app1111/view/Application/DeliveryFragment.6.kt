package dorvovia.app1111.view.Application

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.OtherAdBannerResponse
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

class DeliveryFragment : JobBaseFragment() , DeliveryItemPositionCallback {
    private var isClick = false
    private var positionView: RecyclerView? = null
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var adBannerData: OtherAdBannerResponse.Data.Data? = null
    private var resumeRemind: RelativeLayout? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var watchText: TextView? = null
    private var watchArrow: ImageView? = null
    private var isWatchMore = false
    private var reset: TextView? = null
    private var remindLayout: RelativeLayout? = null
    private var resetPos = 0
    private var popMorePage = false
    private var dataManager: DataManager? = null
    private var similarJobAdapter: SimilarJobAdapter? = null

    private var mMemoList: ArrayList<MemoData> = ArrayList()




    /**
     * Fetches the resume list, keeps only the ResumeData entries and opens the first one whose
     * resume_type is 1. Nothing happens if rtnCode is not 200, rtnData is not an array, or no such
     * resume exists.
     */
    private fun navigationToFillInFirstSimplifiedResume() {
        showProgressView()
        ApiManager.getInstance()
            .getResumeList(20044, getUserId(), 2, ApiManager.ApiCallback { data ->
                dismissProgressView()
                super.onResult(data)
                if (data.rtnCode == 200) {
                    val responseArray = data.rtnData as? Array<*>
                    if (responseArray != null) {
                        val result = ArrayList<ResumeData>()
                        for (obj in responseArray) {
                            if (obj is ResumeData) {
                                result.add(obj)
                            }
                        }
                        // Only the first matching resume is used, even if several have resume_type
                        // 1.
                        val resumeData: ResumeData? =
                            result.firstOrNull { it.resume_type == 1 }
                        if (resumeData != null) {
                            // The resume is stored in the DataManager before navigating, so the
                            // detail page can read it under RESUME_DATA.
                            dataManager?.setData(DataManagerKey.RESUME_DATA, resumeData)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(
                                    resumeData.convertToResumeDetailDefaultViewData()
                                )
                            )
                        }
                    }
                }
            })
    }
    /**
     * Adds or removes the job in the application box, depending on whether it is already added.
     * Nothing is sent when the user has no access token.
     */
    private fun onApplicationBoxButtonClick(similarJobViewData: SimilarJobViewData, jobData: ArrayList<SimilarJobData>) {
        val jobId =  similarJobViewData.similarJobData.job_id.toInt()

        val user = UserPreference.getUserData()
        if (user?.getNcAccessToken() != null) {
            // The first callback handles the add result and the second handles the remove result.
            // Each one updates the holder only when the status is true.
            ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(baseActivity, jobId,similarJobViewData.isAddToApplicationBox, { status, message ->
                if (status) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    // The holder must change before the list is rebuilt, because the rebuilt view
                    // data reads the box state from it.
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId) // 先把jobId 更新到懶加載實例中
                    // The similar-jobs list always shows at most 6 items, the same cap used after
                    // a collect or uncollect.
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6)) // 更新 list

                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }

            }, { status, message ->
                if (status) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)// 先把jobId 更新到懶加載實例中
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6)) // 更新 list

                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)

                }

            })
        }
    }


    /**
     * Handles clicks for every view in this page, matched by view id. Views reached with !! must
     * already be bound when the click arrives.
     */
    private fun onClickListenerAction(deliveryFragment: DeliveryFragment, v: View) {
        if (v.id == R.id.no_resume_layout) {
            val event = getString(R.string.event_no_resume)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            val fragment = ResumeMainFragment()
            fragment.setData(false)
            deliveryFragment.gotoNextPage(fragment)
        } else if (v.id == R.id.reset) {
            // Reset puts the memo at resetPos back into both fields. It does nothing when there
            // are no memos.
            if (deliveryFragment.mMemoList.size > 0) {
                deliveryFragment.memoTitle!!.editText
                    .setText(deliveryFragment.mMemoList[deliveryFragment.resetPos].memoTitle)
                deliveryFragment.memoContent!!.editText
                    .setText(deliveryFragment.mMemoList[deliveryFragment.resetPos].memoContent)
            }
        } else if (v.id == R.id.close) {
            deliveryFragment.remindLayout!!.visibility = View.GONE
        } else if (v.id == R.id.resume_close) {
            deliveryFragment.resumeRemind!!.visibility = View.GONE
        } else if (v.id == R.id.bt_resume) {
            if (deliveryFragment.checkResumeEditIsOk()) {
                deliveryFragment.checkIsForeigners({ deliveryFragment.processingBeforeSendingResume() })
            }
        } else if (v.id == R.id.ic_back || v.id == R.id.first_go_back) {
            deliveryFragment.popBack()
        } else if (v.id == R.id.click_layout) {
            // Flips the remind state, then redraws the notice so it matches.
            deliveryFragment.isClick = !deliveryFragment.isClick
            deliveryFragment.showResumeNotify()
        } else if (v.id == R.id.watch_more) {
            // The label and arrow switch to the opposite state and the adapter is toggled, so the
            // text, the icon and the list stay in step.
            if (deliveryFragment.isWatchMore) {
                deliveryFragment.watchText!!.setText(R.string.delivery_expand)
                deliveryFragment.watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_down)
                deliveryFragment.isWatchMore = !deliveryFragment.isWatchMore
                (deliveryFragment.positionView?.adapter as PositionAdapter).toggleExpand()
            } else {
                deliveryFragment.watchText!!.setText(R.string.delivery_collapse)
                deliveryFragment.watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_up)
                deliveryFragment.isWatchMore = !deliveryFragment.isWatchMore
                (deliveryFragment.positionView?.adapter as PositionAdapter).toggleExpand()
            }
        } else if (v.id == R.id.look_record) {
            val event = getString(R.string.event_resume_success_commit_list)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            deliveryFragment.gotoNextPage(NoticeApplicationFragment.newInstance(false))
        } else if (v.id == R.id.cancel_deliver) {
            val event = getString(R.string.event_resume_success_cancel_commit)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            deliveryFragment.showCustomDialog(
                deliveryFragment.getTranslatedText(core_lib.R.string.g_remind),
                deliveryFragment.getTranslatedText(core_lib.R.string.apply_confirmCancelApplication),
                deliveryFragment.getTranslatedText(core_lib.R.string.g_sure),
                cancelDeliverAction(deliveryFragment),
                deliveryFragment.getTranslatedText(core_lib.R.string.g_cancel),
                null)
        } else if (v.id == R.id.custom_activity_layout) {
            // Both banner containers are shown only while banner data exists.
            deliveryFragment.customLayoutView?.visibility = if (deliveryFragment.adBannerData != null) View.VISIBLE else View.GONE
            deliveryFragment.customLayoutWithoutList?.visibility = if (deliveryFragment.adBannerData == null) View.GONE else View.VISIBLE

            deliveryFragment.adBannerData?.let {
                val event = deliveryFragment.baseActivity.getString(R.string.event_resume_success_commit_ad, it.title)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                // When target is true, the link opens outside the app as an auto-login URL.
                // Otherwise it opens through the in-app web link handler. A null link becomes an
                // empty string in both cases.
                if (it.target == true) {
                    val myIntent = Intent()
                    myIntent.action = Intent.ACTION_VIEW

                    myIntent.data = Uri.parse(
                        Utils.getUtils(
                            deliveryFragment.baseActivity
                        ).getAutoLoginUrl(
                            it.linkUrl ?: "",
                            deliveryFragment.userData,
                            deliveryFragment.baseActivity
                        )
                    )
                    deliveryFragment.startActivity(myIntent)
                } else {
                    DeepLinkHelper.INSTANCE.openWebLink(deliveryFragment, it.linkUrl ?: "", it.title)
                }
            }
        }


    }

    /**
     * Collects or uncollects the job, depending on its current state. The list is rebuilt only
     * after a successful result, so the icon matches the server.
     */
    private fun onJobCollectIconClick(similarJobViewData: SimilarJobViewData, jobData: ArrayList<SimilarJobData>) {
        // job_id must not be null here, or this line throws.
        val jobId = similarJobViewData.similarJobData.job_id!!
        if (similarJobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId) { isSucceeded ->
                if (isSucceeded) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    // A failed uncollect shows no message. A failed collect shows an error snack
                    // bar.
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId) { isSucceeded, message ->
                if (isSucceeded) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    showFavoriteSnackbar(message)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    /**
     * Leaves this page. When popMorePage is set and the similar-job count is not negative, it goes
     * back one more page.
     */
    private fun popBack() {
        gotoBack()
        if (popMorePage && getFromSimilarTotalCount() >= 0) {
            gotoBack()
        }
    }

    /**
     * Logs the analytics event for the entry path first, then sends the resume. Submissions from
     * the application box use their own send call.
     */
    private fun processingBeforeSendingResume() {
        when (getDeliveryFrom()) {
            // 從常用語投遞履歷
            DeliveryFrom.TYPE_FROM_COMMON_LANGUAGE -> {
                val event =
                    getString(R.string.event_voice_search_job_i_want_send)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            }

            DeliveryFrom.TYPE_FROM_APPLICATION_BOX,
                DeliveryFrom.TYPE_DEFAULT-> {
                //是否從推播進來
                if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null
                    && dataManager?.getData(DataManagerKey.NOTICE_SEND_RESUME_FLAG) != null
                ) {
                    val noticeTitle =
                        dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                    val event =
                        getString(R.string.event_activity_push) + "_" + noticeTitle +
                            "_" + getString(R.string.event_resume_send_success)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    // Both push keys are cleared after logging, so a later submission in this
                    // session is logged as a plain submit.
                    dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                    dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                } else {
                    val event =
                        getString(R.string.event_submit)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
            }

            else -> {
                //是否從推播進來
                if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null
                    && dataManager?.getData(DataManagerKey.NOTICE_SEND_RESUME_FLAG) != null
                ) {
                    val noticeTitle =
                        dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                    val event =
                        getString(R.string.event_activity_push) + "_" + noticeTitle +
                                "_" + getString(R.string.event_resume_send_success)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                    dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                } else {
                    val event =
                        getString(R.string.event_submit)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
            }
        }
        // Only the application box source uses the application box send. Every other source,
        // including the common-language path, uses sendResume.
        when (getDeliveryFrom()) {
            DeliveryFrom.TYPE_FROM_APPLICATION_BOX -> {
                sendResumeFromApplicationBox()
            }

            else -> {
                sendResume()
            }
        }
    }

}
