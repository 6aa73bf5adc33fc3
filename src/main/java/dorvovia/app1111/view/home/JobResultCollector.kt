/*
 * Collects results from the parallel home-page requests, handing each non-null one to the fragment
 * and cancelling every request in the shared jobs list at the first null or non-200 result.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class JobResultCollector<T>(
    private val jobs: Ref.ObjectRef<List<Deferred<ResultHttpData?>>>,
    private val isAllApiSuccess: Ref.BooleanRef,
    private val homeFragment: HomeFragment
) : FlowCollector<ResultHttpData?> {
    override suspend fun emit(value: ResultHttpData?) {
        if (value != null) {
            // A non-200 result still reaches the fragment before the cancellation below.
            homeFragment.onResult(value)
        }
        // A missing or failed result cancels the remaining requests
        if (value == null || value.rtnCode != 200) {
            for (job in jobs.element) {
                job.cancel()
            }
            // Once false, nothing here sets it back to true.
            isAllApiSuccess.element = false
        }
    }

}
