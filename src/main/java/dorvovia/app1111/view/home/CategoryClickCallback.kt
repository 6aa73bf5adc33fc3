/*
 * Handles a pick from the recommend dialog by saving it as a search record, then refreshing the
 * fragment's recommendations with it.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class CategoryClickCallback(private val fragment: PartTimeHomeFragment) : SearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.saveSearchRecord(item)
        fragment.updateSearchRecommend(item)
    }
}
