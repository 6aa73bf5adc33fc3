/*
 * Fetches collect data, and returns null without any request when the fragment has no user data.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * FetchCollect
 *
 * @return
 */
private suspend fun PartTimeHomeFragment.fetchCollect(): ResultHttpData? {
    return if (getUserData() == null) {
        null
    } else {
        getCollectData()
    }
}
