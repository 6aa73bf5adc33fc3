/*
 * Turns a ConnectListener callback into a coroutine resume: a null result or any return code other
 * than HTTP 200 resumes with null, otherwise rtnData is cast to JobDetailData and resumed, so
 * onResult must fire once per continuation.
 */
package dorvovia.app1111.view.Application

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class JobDetailListener(private val continuation: Continuation<JobDetailData?>) : ConnectListener {
    override fun onResult(result: ResultHttpData?) {
        if (
            result == null ||
            result.rtnCode != HttpURLConnection.HTTP_OK
        ) {
            continuation.resume(null)
            return
        }

        val data = result.rtnData as JobDetailData
        continuation.resume(data)
    }
}
