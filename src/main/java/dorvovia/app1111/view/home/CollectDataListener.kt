/*
 * Resumes the held continuation with the connect result, null included, turning a callback request
 * into a suspending one.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * CollectDataListener
 *
 * @property continuation Continuation
 * @constructor
 */
internal class CollectDataListener(private val continuation: Continuation<ResultHttpData?>) : ConnectListener {
    /**
     * On result
     *
     * @param resultHttpData result
     */
    override fun onResult(resultHttpData: ResultHttpData?) {
        // A continuation resumes only once, so each listener must get at most one result.
        continuation.resume(resultHttpData)
    }
}
