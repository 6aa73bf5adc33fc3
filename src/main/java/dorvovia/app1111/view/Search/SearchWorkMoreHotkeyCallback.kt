/*
 * Takes the recommend dialog's result and copies only its hotkey list into the fragment's shared
 * mSearchData, leaving the other fields untouched. It stores the whole mSearchData under
 * SEARCH_DATA_WORK unless the fragment came from the part-time home page. Finally it passes the
 * hotkey count, or 0 when the list is null, to toggleSearchWorkCount.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class SearchWorkMoreHotkeyCallback(
    private val fragment: SearchWorkMoreFragment
) : SearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.mSearchData.searchRecommendHotkeyList = item.searchRecommendHotkeyList
        if (!fragment.isFromPartTimeHomePage) {
            DataManager.getInstance(fragment.baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_WORK, fragment.mSearchData)
        }
        fragment.toggleSearchWorkCount(fragment.mSearchData.searchRecommendHotkeyList?.size ?: 0)
    }
}
