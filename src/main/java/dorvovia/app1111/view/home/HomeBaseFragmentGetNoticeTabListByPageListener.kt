/*
 * Turns a callback-style ConnectListener into a coroutine result by resuming the suspended caller
 * with the delivered data, even when it is null.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CancellableContinuation

class HomeBaseFragmentGetNoticeTabListByPageListener(
    private val continuation: CancellableContinuation<ResultHttpData?>
) : ConnectListener {

    override fun onResult(data: ResultHttpData?) {
        // A second resume throws IllegalStateException, so this listener must fire at most once.
        continuation.resumeWith(Result.success(data))
    }
}
