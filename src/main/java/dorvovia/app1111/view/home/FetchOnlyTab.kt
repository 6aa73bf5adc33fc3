/*
 * Suspends for the fragment's tab data and returns it unchanged, possibly null.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * FetchOnlyTab
 *
 * @return
 */
private suspend fun PartTimeHomeFragment.fetchOnlyTab(): ResultHttpData? {
    return getTabData()
}
