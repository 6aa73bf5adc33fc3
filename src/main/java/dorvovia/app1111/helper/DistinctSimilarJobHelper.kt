/*
 * Fetches jobs similar to a given position through ApiManager's getSimilarJob and keeps only those
 * whose isMultiApply equals Apply.MultiValid.value. The two methods send the same request and
 * filter the same way. One suspends the caller until the listener answers; the other passes the
 * result to a callback. Both yield null on a non-200 code, on missing rtnData, on a payload that
 * is not a SimilarJobListData, or when no job passes the filter. Only the last two cases also send
 * the multi_apply_no_similar analytics event.
 */
package dorvovia.app1111.helper

import android.content.Context

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.Apply
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * userData is sent with every request either method makes.
 */
class DistinctSimilarJobHelper(val userData: UserData) {

    /** 取得各別投遞的相似職缺 */
    suspend fun getDistinctSimilarJobApi(positionId: String, context: Context): List<SimilarJobData>? = suspendCoroutine {

        // The listener turns the callback into the coroutine's result, and every path through
        // onResult resumes exactly once.
        ApiManager.getInstance().getSimilarJob(ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, true, positionId, userData, true, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                if (data.rtnCode != 200) {
                    it.resume(null)
                    return
                }

                // resume returns Unit, so this resumes with null and leaves onResult in one step.
                val rtnData = data.rtnData ?: return it.resume(null)
                val similarJobListData = rtnData as? SimilarJobListData
                val similarJobs = similarJobListData
                    ?.similar_job_list
                    ?.filter { it.isMultiApply == Apply.MultiValid.value }

                // similarJobs is null when the cast fails or the list field is null, and empty
                // when nothing matched. Both count as having no similar job and fire the event.
                if (similarJobs.isNullOrEmpty()) {
                    val eventName = context.getString(R.string.multi_apply_no_similar)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                }

                // takeIf turns an empty list into null so callers need only a null check. For
                // example, three returned jobs with none marked MultiValid filter down to an empty
                // list, and the call resumes with null.
                it.resume(similarJobs.takeIf { !it.isNullOrEmpty() })
            }
        })
    }

    /** 取得各別投遞的相似職缺 */
    fun getDistinctSimilarJobApi(positionId: String, context: Context, onResult: (List<SimilarJobData>?) -> Unit) {
        ApiManager.getInstance().getSimilarJob(ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, true, positionId, userData, true, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                if (data.rtnCode != 200) {
                    onResult(null)
                    return
                }

                // Missing data ends the call with null and sends no analytics event, as a non-200
                // code does.
                val rtnData = data.rtnData ?: return onResult(null)
                val similarJobListData = rtnData as? SimilarJobListData
                val similarJobs = similarJobListData
                    ?.similar_job_list
                    ?.filter { it.isMultiApply == Apply.MultiValid.value }

                if (similarJobs.isNullOrEmpty()) {
                    val eventName = context.getString(R.string.multi_apply_no_similar)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                }

                // The same empty-to-null rule as the suspending version applies, so onResult never
                // receives an empty list.
                onResult(similarJobs.takeIf { !it.isNullOrEmpty() })
            }
        })
    }
}
