/*
 * Collects the notice-bar flow and hands each non-null result to the fragment's onResult. Null
 * results are skipped without error.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.flow.FlowCollector

class HomeBaseFragmentFetchAndUpdateNoticeBarCollector<T>(
    private val fragment: HomeBaseFragment
) : FlowCollector<ResultHttpData?> {

    override suspend fun emit(data: ResultHttpData?) {
        data?.let {
            fragment.onResult(it)
        }
    }
}
