/*
 * Suspends for search data, passing false to getSearchData where FetchSearch passes true.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * FetchNextSearch
 *
 * @return
 */
private suspend fun PartTimeHomeFragment.fetchNextSearch(): ResultHttpData? {
    return getSearchData(false)
}
