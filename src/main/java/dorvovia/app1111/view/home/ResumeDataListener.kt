/*
 * Completes a suspended call with the resume list. On rtnCode 200 with data, it keeps the
 * ResumeData entries of the returned array whose resumeErrMsg is empty. Any other result resumes
 * with an empty list.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//續接suspendCoroutine 多包一層class
class ResumeDataListener(private val continuation: Continuation<List<ResumeData>>) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        if (data.rtnCode == 200 && data.rtnData != null) {
            // rtnData that is not an array also yields an empty list.
            val resultList = ((data.rtnData as? Array<*>)
                ?.filterIsInstance<ResumeData>()
                ?.filter { it.resumeErrMsg.isNullOrEmpty() })
                ?: emptyList()
            continuation.resume(resultList)
        } else {
            continuation.resume(emptyList())
        }
    }
}
