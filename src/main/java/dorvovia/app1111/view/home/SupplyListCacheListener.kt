/*
 * Completes a suspended call with the raw ResultHttpData whatever its return code, leaving every
 * check to the caller.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SupplyListCacheListener(
    private val continuation: Continuation<ResultHttpData>
) : ConnectListener {

    override fun onResult(data: ResultHttpData) {
        continuation.resume(data)
    }
}
