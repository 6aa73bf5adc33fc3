package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.convertToSearchMap
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobSearchResultFragment :
    SearchBaseFragment(),
    OnJobListHandle {

    companion object

    private var _binding: ResultSearchJobListLayoutBinding? = null
    private val binding get() = _binding

    private lateinit var apiRepositoryLazy: Lazy<ApiRepository>
    private val apiRepository get() = apiRepositoryLazy.value

    private var itemJobList = arrayListOf<JobData>()
    private var adapter: SearchResultAdapter? = null
    private var itemTypeFlag = 0
    private var moreItemPage = 0

    /**
     * 搜尋資訊
     */
    var searchJobData: SearchData? = null

    private var conditionsData: SearchResultViewData.HeaderResultData? = null

    private lateinit var tutorialHelperLazy: Lazy<TutorialHelper>
    private val tutorialHelper get() = tutorialHelperLazy.value

    private lateinit var gsonLazy: Lazy<Gson>
    private val gson get() = gsonLazy.value

    private val dataHelper by lazy { SearchResultListHelper.init(baseActivity = baseActivity) }

    private lateinit var searchWorkTreatmentHelperLazy: Lazy<SearchWorkTreatmentHelper>
    private val searchWorkTreatmentHelper get() = searchWorkTreatmentHelperLazy.value

    private lateinit var searchRecordKeyLazy: Lazy<PreferenceHelper.SearchRecordType>
    internal val searchRecordKey get() = searchRecordKeyLazy.value

    /**
     * View
     */
    private val tvKeyword get() = binding?.searchKeywordText
    private val refreshLayout get() = binding?.refreshLayout
    private val searchNullLayout get() = binding?.searchNullLayout
    private val textAreaOption get() = binding?.textAreaOption
    private val imageAreaOption get() = binding?.imageAreaOption
    private val imageWorkType get() = binding?.imageWorkType
    private val textWorkType get() = binding?.textWorkType
    private val chipCommendButton get() = binding?.chipCommendButton
    private val chipUpToDateButton get() = binding?.chipUpToDateButton
    private val customStickyRecyclerView get() = binding?.customStickyRecyclerView


    /**
     * Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. Any failure,
     * including a missing search body or a failed request, is caught below and only reported to
     * Crashlytics, so the user never sees an error from this path.
     */
    private fun changeConditionToSendEvent(): Job = lifecycleScope.launch {
        try {
            val searchJobData = this@JobSearchResultFragment.searchJobData ?: return@launch
            val response = apiRepository.changeCondition(
                changeConditionBody = SearchHelper
                    .convertToChangeConditionBody(searchJobData)
            )
            val data = (response.rtnData as? ChangeConditionResponse)
            // Nothing is sent unless the response parses as ChangeConditionResponse and reports
            // success. A null or failed result stops here quietly.
            val itemObj = if (data?.isSuccess == true) data.data else return@launch
            val dataList = itemObj?.getOrNull(0)?.dataList
            // Only the first group's dataList is looked at. A null count is treated as 0, so an
            // entry with no count can never beat one with a positive count.
            val mostPopularItem = dataList?.maxByOrNull { it.count ?: 0 }

            // If every suggestion has a count of 0 or less, no event is sent, even when a top item
            // exists.
            if (mostPopularItem != null && (mostPopularItem.count ?: 0) > 0) {
                val item = mostPopularItem.item ?: return@launch
                val map = item.convertToSearchMap() ?: return@launch
                // Null or blank values are dropped before joining, so the query never holds an
                // empty "key=" pair. For example, {a=1, b=" ", c=null} becomes "a=1".
                val filteredMap = map.filterValues {
                    it != null && it.toString().isNotBlank()
                }

                // 組成以 & 串接的 key=value 查詢字串
                val result = filteredMap.entries.joinToString("&") { "${it.key}=${it.value}" }
                sendAIAssistantEventMessage(
                    AIAssistantDataHolder.TriggerEvent.USER_SEARCH_KEYWORDS_INSUFFICIENT.message
                        .replace("{KEY}", result)
                )
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("changeConditionToSendEvent 記錄錯誤\n${e.message}\n${e.cause}"))
        }
    }

    /**
     * 檢查是否需要呼叫 API 更新資料
     */
    private fun checkIsCallSearchApi() {
        // A moreItemPage of -1 means a new search request and a saved search record. Any other
        // value redraws the cached itemJobList without calling the API.
        if (moreItemPage == -1) {
            performSearchCallApi()

            // 儲存紀錄用
            saveNowSearchData(searchJobData)
        } else {

            // Delivery-folder flags are refreshed from ApplicationBoxDataHolder before redrawing,
            // because the application box may have changed while the cached list was shown. A
            // positionID that is not a number is passed as null.
            itemJobList.forEach { data ->
                data.setDeliverFolder(ApplicationBoxDataHolder.INSTANCE.containsJobId(data.positionID.toIntOrNull()))
            }

            // 更新列表 UI
            customStickyRecyclerView?.setStickyViewDiffAdapter(adapter)

            // 顯示或隱藏空白 UI
            setListViewVisible(itemJobList.size != 0)

            // 統計
            conditionsData?.let { setupConditionsCount(it) }

            // 設置項目顯示類型
            setupItemViewType(itemTypeFlag)
        }
    }

    private fun checkTutorial() {
        // launchAndRepeatStarted can run this again each time the lifecycle reaches STARTED. The
        // tutorials are saved as watched before they are shown, so a later run finds them gone and
        // returns early.
        launchAndRepeatStarted {
            val contents = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.SEARCH_CHAT)
            if (contents.isEmpty()) {
                return@launchAndRepeatStarted
            }
            tutorialHelper.saveWatchedDrawableIds(requireContext(), contents.toDrawableIds())
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.BottomControl(
                        contents.map { content ->
                            TutorialSection.Page.WithText(
                                drawable = content.drawableResId,
                                text = content.stringResId ?: throw IllegalStateException("stringResId cannot be null for this tutorial type")
                            )
                        }
                    )
                )
            )
        }
    }
}
