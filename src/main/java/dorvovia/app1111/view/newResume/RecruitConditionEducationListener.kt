/*
 * Bridges a callback-style ConnectListener to a coroutine: onResult resumes the waiting
 * continuation with the HTTP result it receives.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

private class RecruitConditionEducationListener(
    private val continuation: CancellableContinuation<ResultHttpData>,
) : ConnectListener {

    override fun onResult(value: ResultHttpData) {
        continuation.resume(value)
    }
}
