/*
 * Resumes the held continuation with the search request result, null included, so a callback
 * request can be awaited from a coroutine.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * SearchDataListener
 *
 * @property continuation Continuation
 * @constructor
 */
internal class SearchDataListener(private val continuation: Continuation<ResultHttpData?>) : ConnectListener {
    /**
     * On result
     *
     * @param resultHttpData result
     */
    override fun onResult(resultHttpData: ResultHttpData?) {
        // Only one result may arrive per listener, because a continuation resumes once.
        continuation.resume(resultHttpData)
    }
}
