/*
 * Turns the interview-invitation request's callback into a coroutine result by resuming the
 * waiting caller with the received data.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InterviewInvitationListListener(
    private val continuation: CancellableContinuation<ResultHttpData>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // Calling resume again after the first result throws, so each listener instance serves
        // exactly one request.
        continuation.resume(data)
    }
}
