/*
 * Lets the apply-record request suspend its caller until the connection layer reports a result,
 * which is then returned through the continuation.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserApplyRecordListListener(
    private val continuation: CancellableContinuation<ResultHttpData>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // If the coroutine was already cancelled, this resume does not deliver the data to the
        // caller.
        continuation.resume(data)
    }
}
