/*
 * Bridges the callback-based ConnectListener into a coroutine by resuming the stored continuation
 * with the autobiography section of the response.
 */
package dorvovia.app1111.view.newResume.ai_import

import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AutobiographyResultListener(
    private val continuation: Continuation<AutobiographyData>,
) : ConnectListener {
    /**
     * A continuation may be resumed only once, so a second onResult on the same listener would
     * throw.
     */
    override fun onResult(data: ResultHttpData) {
        // Falls back to an empty autobiography when the response has none
        val item = (data.rtnData as? ResumePreviewData)?.restep6
            ?: AutobiographyData().apply {
                autobiography = ""
                autobiographyENG = ""
                detail1Propose = ArrayList()
            }
        continuation.resume(item)
    }
}
