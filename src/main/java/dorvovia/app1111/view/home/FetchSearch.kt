/*
 * Suspends for search data, passing true to getSearchData where FetchNextSearch passes false.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * FetchSearch
 *
 * @return
 */
private suspend fun PartTimeHomeFragment.fetchSearch(): ResultHttpData? {
    return getSearchData(true)
}
