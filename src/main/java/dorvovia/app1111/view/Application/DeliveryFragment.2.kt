package dorvovia.app1111.view.Application

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.ApplyStatusResponse
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.isMoreThanDaysAway
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.foreignersVerify.ForeignersVerifyFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {

    // region Variables
    lateinit var deliveryDataList: List<DeliveryData>
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var alreadyDelivery = false
    private var countDownTimer: CountDownTimer? = null
    var cancelDelivery: LinearLayout? = null
    var mCancelDelivery: LinearLayout? = null
    var canCancel = false
    private var deliveryCount = 0
    private var popMorePage = false
    private var adBannerData: OtherAdBannerResponse.Data.Data_2? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null
    private var backgroundLayout: RelativeLayout? = null
    private var withoutListLayout: RelativeLayout? = null
    private var titleText: TextView? = null
    private var mSelectedResumeData: ResumeData? = null


    private fun applyMultipleSuccess() {
        alreadyDelivery = true
        titleText!!.setText(getTranslatedText(core_lib.R.string.apply_successfulApplication))
        popMorePage = true
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME,
            AppMode.NONE,
            -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_full_success,
                ),
                CatchLogEvent.CLICK,
            )
            AppMode.PART_TIME -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_part_success,
                ),
                CatchLogEvent.CLICK,
            )
            AppMode.FAST_ON_JOB -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_fast_on_job_success,
                ),
                CatchLogEvent.CLICK,
            )
        }
        // resume_type 1 is reported as a simple resume and any other value as a complete resume.
        // Nothing is sent when no resume is selected.
        if (mSelectedResumeData != null) {
            if (mSelectedResumeData!!.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(baseActivity!!.getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(baseActivity!!.getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }

        FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)
        FirebaseAnalyticsManager.sendEvent(
            baseActivity!!.getString(
                R.string.event_collection_many_applying_success,
            ),
            null,
            "observation",
        )
        // One "more" event is sent per delivered item, so the event count equals
        // deliveryDataList.size. For example, 4 items send 4 events.
        for (i in deliveryDataList.indices) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.event_collection_many_applying_success_more,
                ),
                null,
                baseActivity!!.getString(
                    R.string.event_resume_send_finish,
                ),
            )
        }
        // The flag is stored before the timer starts, so other screens reading IS_DELIVERY see the
        // completed delivery.
        DataManager.getInstance(baseActivity!!).setData(
            DataManagerKey.IS_DELIVERY,
            true,
        )

        setJobSend(true)
        // 判斷倒數計時
        startDownCount()

        // At three or more deliveries, or when similar jobs were never loaded, the plain success
        // layout is shown. A loaded but empty similar list falls back to the same layout.
        if (deliveryCount >= 3 || sameJobData == null) {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                getString(R.string.event_deliver_success),
            )
            FirebaseAnalyticsManager.sendGAEvent(
                getString(R.string.event_deliver_success),
            )
            withoutListLayout!!.visibility = View.VISIBLE
        } else {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity,
                    getString(R.string.event_deliver_success),
                )
                FirebaseAnalyticsManager.sendGAEvent(
                    getString(R.string.event_deliver_success),
                )
                withoutListLayout!!.visibility = View.VISIBLE
            }
        }
        // 決定要不要跳評論
        showInAppReview()
    }

    private fun callApiGetAdBanner() {
        lifecycleScope.launch {
            getApiRepository().adBanner(
                AdBannerKind.DELIVERED,
                ConnectListener {
                    // The response is handled only for code 200 with data present, and any other
                    // result is ignored silently.
                    if (it.rtnCode == 200 && it.rtnData != null) {
                        it.handler(baseActivity, {
                            val response = it.rtnData as? OtherAdBannerResponse
                            // Only the first banner of the first data group is used. If either
                            // list is empty, adBannerData becomes null and Glide is given a null
                            // URL.
                            adBannerData = response?.data?.getOrNull(0)?.dataList?.getOrNull(0)
                            // Both ad views get the same image because only one of the two layouts
                            // is made visible after applying.
                            imageAd?.let {
                                Glide.with(baseActivity!!).load(adBannerData?.imageUrl).into(it)
                            }
                            imageAdWithoutList?.let {
                                Glide.with(baseActivity!!).load(adBannerData?.imageUrl).into(it)
                            }
                        })
                    }
                },
            )
        }
    }

    private fun checkCloseCancelTimer() {
        // The listener is registered on every call, and the timer restarts only when a cancel is
        // still allowed, so a countdown that was already closed is not revived.
        setFragmentResultListener("request_key_cancel_flog") { _, bundle ->
            if (bundle.containsKey(
                    "request_key_cancel_job_detail_data",
                )
            ) {
                val requestKey =
                    bundle.getString("request_key_cancel_job_detail_data")
                // Only the first delivery item's job id is compared, so a cancel result for any
                // other job in the list leaves the timer and cancel buttons untouched.
                if (requestKey == deliveryDataList.firstOrNull()?.jobId?.toString()) {
                    cancelDelivery?.visibility = View.GONE
                    mCancelDelivery?.visibility = View.GONE
                    countDownTimer?.cancel()
                    canCancel = false
                }
            }
        }
        if (canCancel) {
            startDownCount()
        }
    }

    private fun checkIsForeigners(onFinished: () -> Unit) {
        // Main.immediate runs the progress view and the handler on the main thread without an
        // extra dispatch when already there.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            val ncAccessToken = userData?.getNcAccessToken() ?: ""
            showProgressView()
            val data = getApiRepository().getApplyStatus(ncAccessToken)
            data.handler(
                baseActivity,
                {
                    dismissProgressView()
                    val data = data.rtnData as? ApplyStatusResponse
                    // A missing body or missing data skips both navigation and onFinished, so the
                    // caller's continuation never runs in that case.
                    if (data?.data == null || data == null) return@handler
                    // The current instant is taken in the Asia/Taipei zone, but toEpochMilli gives
                    // the same absolute time in any zone. Only the instant feeds the comparison.
                    val localDateTime = ZonedDateTime.now(ZoneId.of("Asia/Taipei"))
                    val now = localDateTime.toInstant().toEpochMilli()
                    if (data.data!!.isForeign) {
                        // A validDate of 0 means no resident date is on record: forwarding is off,
                        // but the user is still treated as not having updated residency.
                        val isMoreThanWeeks = if (data.data!!.validDate == 0L) {
                            false
                        } else {
                            // validDate is in seconds and is scaled to milliseconds before
                            // comparison. The threshold is 60 days, or 1 day when the test file
                            // exists, so the flow can be checked quickly.
                            now.isMoreThanDaysAway(
                                data.data!!.validDate * 1000,
                                if (Utils.isTestFileExist()) 1 else 60,
                            )
                        }
                        val noUpdateResident = if (data.data!!.validDate == 0L) {
                            true
                        } else {
                            isMoreThanWeeks
                        }
                        gotoNextPage(
                            ForeignersVerifyFragment.newInstance(
                                isForward = isMoreThanWeeks,
                                isNoUpdateResident = noUpdateResident,
                            ),
                            isAddBackStack = true,
                        )
                    } else {
                        // Non-foreign users continue straight to the caller's next step. Foreign
                        // users are sent to verification instead and onFinished is not called.
                        onFinished.invoke()
                    }
                },
                {
                    // On failure only the progress view is closed and onFinished is not invoked.
                    dismissProgressView()
                },
            )
        }
    }


}
