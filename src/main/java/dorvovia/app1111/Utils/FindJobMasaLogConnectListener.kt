/*
 * Wraps another ConnectListener and sends each HTTP result on to it. For the first page of a job
 * search result, it also logs the total job count through I18nApiLogHelper. Any failure while
 * logging is caught and reported to Timber and Crashlytics, so the delegate still receives the
 * data.
 */
package dorvovia.app1111.Utils

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.R
import dorvovia.app1111.helper.I18nApiLogHelper
import timber.log.Timber

class FindJobMasaLogConnectListener(
    private val activity: BaseActivity,
    private val requestBody: String?,
    private val isFirstPage: Boolean,
    private val delegate: ConnectListener,
) : ConnectListener {

    override fun onResult(data: ResultHttpData?) {

        try {
            // 50018: job list result
            if (data?.action == ApiAction.API_JOB_ACTION_SEARCH_JOB_NEW && isFirstPage) {
                (data.rtnData as? JobListData)?.let {
                    // The message comes from a string resource formatted with totalCount.
                    // requestBody is passed unchanged and may be null.
                    I18nApiLogHelper.INSTANCE.callApiCatchLog(
                        activity,
                        CatchLogName.JOB_SEARCH_RESULT_JOBS,
                        CatchLogEvent.API,
                        activity.getString(R.string.event_job_search_result_jobs, it.totalCount()),
                        requestBody
                    )
                }
            }

        } catch (e: Throwable) {
            Timber.e(e)
            Firebase.crashlytics.recordException(e)
        }


        // This call sits outside the try, so the delegate is called even when data is null or
        // logging throws.
        delegate.onResult(data)
    }
}
