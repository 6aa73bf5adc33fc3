/*
 * Turns the callback of an extra search request into a suspending result by resuming the held
 * continuation, null included.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * SearchMoreDataListener
 *
 * @property continuation Continuation
 * @constructor
 */
internal class SearchMoreDataListener(private val continuation: Continuation<ResultHttpData?>) : ConnectListener {
    /**
     * On result
     *
     * @param resultHttpData result
     */
    override fun onResult(resultHttpData: ResultHttpData?) {
        // Resuming twice is not allowed, so this listener must be used for a single request.
        continuation.resume(resultHttpData)
    }
}
