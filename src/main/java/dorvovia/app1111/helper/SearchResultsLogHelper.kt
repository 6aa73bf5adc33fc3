/*
 * Sends search-result logs to the backend through the Koin-injected ApiRepository. Each call
 * launches a coroutine in the activity's lifecycleScope, so the request is tied to that activity's
 * lifecycle and the caller never waits for it. Both entry points build a SearchResultsLogBody with
 * the position IDs joined by commas and page and count as strings. The empty callback means the
 * response is ignored.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.SearchResultsLogBody
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SearchResultsLogHelper : KoinComponent {

    /**
     * Resolved from Koin lazily, on first access, not when the object is created.
     */
    private val apiRepository by inject<ApiRepository>()

    /**
     * 紀錄找工作的搜尋結果列表
     *
     * @param totalPositionCount 搜尋結果的職缺總數
     */
    fun callApiSearchResultsLogForFindJob(
        activity: BaseActivity,
        searData: SearchData?,
        positionIdList: List<String>,
        page: Int,
        totalPositionCount: Int
    ) {
        activity.lifecycleScope.launch {
            val searchJson = searData.toJSONObject()
            // Each JSON key becomes "key=value", joined with "&" and without URL-encoding; for
            // example {a:1, b:"x"} gives "a=1&b=x".
            val parameters =
                searchJson.keys().asSequence().joinToString("&") { "$it=${searchJson.get(it)}" }
            val positionIdString = positionIdList.joinToString(separator = ",")
            val searchResultsLogBody = SearchResultsLogBody(
                searchUrl = parameters,
                empList = positionIdString,
                page = page.toString(),
                empCount = totalPositionCount.toString()
            )
            // The empty lambda discards whatever the repository reports back, including failures.
            apiRepository.searchResultsLog(body = searchResultsLogBody) {}
        }
    }

    /**
     * 以 personalId 紀錄職缺列表，頁數固定為 1
     */
    fun callApiSearchResultsLogForPersonalSearch(
        activity: BaseActivity,
        personalId: String,
        positionIdList: List<String>
    ) {
        activity.lifecycleScope.launch {
            val positionIdString = positionIdList.joinToString(separator = ",")
            // The personalId goes in the searchUrl slot, and empCount is the list size, so three
            // IDs give "3".
            val searchResultsLogBody = SearchResultsLogBody(
                searchUrl = personalId,
                empList = positionIdString,
                page = "1",
                empCount = positionIdList.size.toString()
            )
            apiRepository.searchResultsLog(body = searchResultsLogBody) {}
        }
    }
}
