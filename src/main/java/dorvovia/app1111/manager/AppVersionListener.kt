/*
 * Bridges a callback-style HTTP request into a coroutine by resuming the waiting continuation with
 * the app-version response data.
 */
package dorvovia.app1111.manager

import com.lorderel.api.data.JobData.ChkAppVerData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * 應用程式版本檢查監聽器，將 HTTP 回應結果回傳為 [ChkAppVerData?]。
 *
 * 用於與 [kotlinx.coroutines.suspendCancellableCoroutine] 搭配使用。
 *
 * @param continuation 用來繼續協程的 continuation 物件。
 */
internal class AppVersionListener(
    private val continuation: CancellableContinuation<ChkAppVerData?>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // Data whose rtnData is not ChkAppVerData resumes the coroutine with null rather than
        // throwing.
        continuation.resumeWith(Result.success(data.rtnData as? ChkAppVerData))
    }
}
