/*
 * Takes the recommend dialog's result and copies only its recommended locations into the
 * fragment's mSearchData. It stores the whole mSearchData under SEARCH_DATA_WORK unless
 * isFromPartTimeHomePage is set. It then refreshes the area count from mSearchData.workAreaCount
 * through toggleWorkAreaCount.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class SearchWorkMoreLocationCallback(
    private val fragment: SearchWorkMoreFragment
) : SearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.mSearchData.searchRecommendLocations = item.searchRecommendLocations
        if (!fragment.isFromPartTimeHomePage) {
            DataManager.getInstance(fragment.baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_WORK, fragment.mSearchData)
        }
        fragment.toggleWorkAreaCount(fragment.mSearchData.workAreaCount)
    }
}
