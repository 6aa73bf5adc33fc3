/*
 * Saves a dialog-picked search as a record, then updates the fragment's search recommendations
 * with the same item.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class RegionClickCallback(private val fragment: PartTimeHomeFragment) : SearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.saveSearchRecord(item)
        fragment.updateSearchRecommend(item)
    }
}
