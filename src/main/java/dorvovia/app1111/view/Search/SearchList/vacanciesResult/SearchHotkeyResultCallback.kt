/*
 * Applies a choice from the search recommend dialog. Only its hotkey list is copied onto the
 * fragment's current search data, which is saved to search history when a record key exists before
 * the search reruns.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class SearchHotkeyResultCallback(private val fragment: JobSearchResultFragment) : SearchRecommendDialog.Callback {

    override fun onResult(item: SearchData) {
        fragment.searchJobData?.searchRecommendHotkeyList = item.searchRecommendHotkeyList

        fragment.searchRecordKey?.let { SearchHistoryManager.saveSearchRecord(it, fragment.searchJobData) }

        fragment.resetSearchCallApi()
    }

}
