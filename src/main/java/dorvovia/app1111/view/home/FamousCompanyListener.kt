/*
 * Resumes the suspended coroutine with the HTTP callback's result, adapting ConnectListener to
 * suspend code.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FamousCompanyListener(private val continuation: Continuation<ResultHttpData?>)
    : ConnectListener {
    override fun onResult(data: ResultHttpData?) {
        // Null data is passed through unchanged.
        continuation.resume(data)
    }
}
