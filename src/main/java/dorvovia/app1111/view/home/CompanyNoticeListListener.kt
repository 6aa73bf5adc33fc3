/*
 * Bridges a callback-style connection request to a coroutine: the data passed to onResult resumes
 * the suspended caller that built this listener.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CompanyNoticeListListener(
    private val continuation: CancellableContinuation<ResultHttpData>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // A continuation can be resumed only once; a second callback on the same listener would
        // throw.
        continuation.resume(data)
    }
}
