/*
 * Drives the fast-apply job home screen through two flows: one UiState for the job list and search
 * conditions, and one KeywordUiState for keyword search mode. Every network result is also
 * re-broadcast on resultHttpData. Construction seeds the search conditions from the saved filter
 * setting, and the init collector overwrites the recommendation part on each emission of stored
 * recommendation data, opening initGate on the first one. fetchJobList waits for that gate and
 * runs one page at a time under pageMutex, paging first through default results and then through a
 * related-condition search looked up on each first-page load. Updating search data or
 * recommendations resets paging and the list but does not fetch.
 */
package dorvovia.app1111.view.home

import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.search.JobVacanciesType
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.convertToSearchMap
import com.lorderel.newapi.model.findMatchCondition
import com.google.gson.Gson
import core_lib.Repository.SearchRecommendRepository
import dorvovia.app1111.Data.ChangeConditionData
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.PartTimeSearchHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCustomAddressData
import dorvovia.app1111.helper.toGpsLocation
import dorvovia.app1111.helper.toSearchRecommendLocationsCity
import dorvovia.app1111.helper.toWorkLocationData
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.prefs.UserPreference
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * FastOnJobHomeViewModel（快應徵首頁 VM）
 *
 * 負責：
 * - 維護可觀察的 UI 狀態
 * - 初始化載入 Recommend 資料
 * - 關鍵字列表的查詢與模式狀態管理
 */
class FastOnJobHomeViewModel(
    private val gson: Gson,
    private val userPreference: UserPreference,
    private val apiManager: ApiManager,
    private val apiRepository: ApiRepository,
    private val searchRecommendRepository: SearchRecommendRepository,
) : BaseViewModel() {
    // 初始化完成閘門，首次取得本地推薦資料後才放行列表載入
    private val initGate = CompletableDeferred<Unit>()

    // 以 Mutex 保證同一時間只進行一次分頁請求
    private val pageMutex = Mutex()

    // 以 lazy 提供有效初始搜尋條件（取自已儲存的篩選設定）
    private val validSearchData: SearchData by lazy(LazyThreadSafetyMode.NONE) {
        // Only workTimeTypeList, fastOnJobSalaryType and salaryItem are taken from the saved JSON;
        // everything else comes from a fresh SearchData. Unsynchronized lazy is enough because
        // _state reads this once while the object is being constructed.
        val fastOnJobHomeFilterSetting = PreferenceHelper.getFastOnJobHomeFilterSetting()
        val defaultSearchData = SearchData()
        // A parse failure becomes null through runCatching, and Gson also returns null for null or
        // empty input, so bad stored JSON falls back to defaults instead of failing construction.
        val savedSearchData = runCatching {
            gson.fromJson(fastOnJobHomeFilterSetting, SearchData::class.java)
        }.getOrNull()
        val searchData = savedSearchData?.let { saved ->
            defaultSearchData.copy(
                _advancedData = defaultSearchData.advancedData.copy(
                    workTimeTypeList = saved.advancedData.workTimeTypeList,
                ),
                _fastOnJobSalaryType = saved.fastOnJobSalaryType,
                _salaryItem = saved.salaryItem,
            )
        } ?: defaultSearchData
        // The type is forced to FAST_ON_JOB whichever branch produced searchData, so a saved
        // setting cannot change the vacancy type.
        searchData.copy(
            _type = JobVacanciesType.FAST_ON_JOB.code,
        )
    }

    // 以單一 StateFlow 作為唯一資料來源
    private val _state = MutableStateFlow(
        UiState(
            jobListState = JobListState(),
            isLoadedLocalData = false,
            localSearchRecommend = null,
            searchData = validSearchData,
            relatedSearchParams = ChangeConditionData(
                title = "",
                searchParams = emptyMap(),
                count = 0,
            ),
            jobList = emptyList(),
        )
    )

    /**
     * Read-only view; all writes go through _state.update so each change is applied atomically to
     * the latest value.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    // 網路呼叫結果僅作為事件廣播，不進 UI 狀態
    private val _resultHttpData = MutableSharedFlow<ResultHttpData?>(
        extraBufferCapacity = 1,
    )
    /**
     * Replay is zero, so collectors see only results emitted after they subscribe. With
     * extraBufferCapacity 1, tryEmit never suspends, so a result is dropped rather than blocking
     * the callback when a slow collector leaves the buffer full.
     */
    val resultHttpData: SharedFlow<ResultHttpData?> = _resultHttpData.asSharedFlow()

    // 關鍵字搜尋模式狀態，集中於單一 StateFlow
    private val _keywordState = MutableStateFlow(
        KeywordUiState(
            isKeywordMode = false,
            relatedKeyword = "",
            relatedKeywordList = emptyList(),
            searchRecordList = getSearchKeywordRecord(),
        )
    )
    val keywordState: StateFlow<KeywordUiState> = _keywordState.asStateFlow()

    companion object {
        // Page size sent with every default and related page request through JobListState.
        private const val DEFAULT_PAGE_SIZE: Int = 20
    }

    init {
        // 初始化時訂閱 SearchRecommend 資料流，並以其重設搜尋條件與列表狀態
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission, not just the first, discards the loaded list and paging and rebuilds
            // the recommendation hotkeys and locations, while keeping the rest of the current
            // searchData. A null model yields empty hotkey and location lists.
            searchRecommendRepository.getSearchRecommendDataFlow().collect { model ->
                _state.update { current ->
                    current.copy(
                        jobListState = JobListState(),
                        isLoadedLocalData = true,
                        localSearchRecommend = model,
                        searchData = current.searchData.copy(
                            _searchRecommendHotkeyList = MarketingListDataHolder.INSTANCE.getGigListData(
                                model?.gigKeys ?: emptyList()
                            ),
                            _searchRecommendLocations = buildList {
                                // Custom addresses come first as GPS locations, then the whole
                                // cities object is appended as one city entry, so the list holds
                                // at most addresses.size + 1 items.
                                model?.customAddresses?.let { addresses ->
                                    addAll(addresses.map { it.toGpsLocation() })
                                }
                                model?.cities?.let { cities ->
                                    add(cities.toSearchRecommendLocationsCity())
                                }
                            },
                        ),
                        relatedSearchParams = ChangeConditionData(
                            title = "",
                            searchParams = emptyMap(),
                            count = 0,
                        ),
                        jobList = emptyList(),
                    )
                }
                // 首次取得持久化資料後放行 init 流程
                if (!initGate.isCompleted) initGate.complete(Unit)
            }
        }
    }

    // --- 網路請求 ---

    private suspend fun fetchCorpAndJobCollectFromRemote(userId: String): ResultHttpData? =
        suspendCancellableCoroutine { continuation ->
            apiManager.getCropAndJobStatusData(ApiAction.API_JOB_ACTION_CORP_AND_JOB, userId, true, object : ConnectListener {
                // The result is emitted before the continuation resumes, so observers get it even
                // though fetchJobList ignores this function's return value.
                override fun onResult(data: ResultHttpData?) {
                    _resultHttpData.tryEmit(data)
                    continuation.resume(data)
                }
            })
        }

    /**
     * Requests the default page using the page and pageSize captured in current. The type is
     * re-forced to FAST_ON_JOB on a copy, so the stored searchData is not altered.
     */
    private suspend fun fetchDefaultJobListFromRemote(
        userData: UserData?,
        current: UiState,
    ): ResultHttpData? =
        suspendCancellableCoroutine { continuation ->
            apiManager.getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                current.searchData.copy(_type = JobVacanciesType.FAST_ON_JOB.code),
                current.jobListState.page,
                current.jobListState.pageSize,
                userData,
                true,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        _resultHttpData.tryEmit(data)
                        continuation.resume(data)
                    }
                }
            )
        }

    /**
     * Bridges the callback API into a suspend call; the raw result is broadcast as well as
     * returned.
     */
    private suspend fun fetchKeywordList(userId: String, keyword: String): ResultHttpData? =
        suspendCancellableCoroutine { continuation ->
            apiManager.getKeywordsList(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, keyword, userId, object : ConnectListener {
                override fun onResult(data: ResultHttpData?) {
                    _resultHttpData.tryEmit(data)
                    continuation.resume(data)
                }
            })
        }

    /**
     * Related pages send the server-provided search map instead of searchData, and read the user
     * from UserPreference instead of taking a parameter. toMutableMap hands the API a separate map
     * from the one held in state.
     */
    private suspend fun fetchRelatedJobListFromRemote(current: UiState): ResultHttpData? =
        suspendCancellableCoroutine { continuation ->
            apiManager.getJobDataListNew(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                UserPreference.getUserData(),
                current.relatedSearchParams.searchParams.toMutableMap(),
                current.jobListState.page,
                current.jobListState.pageSize,
                true,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        _resultHttpData.tryEmit(data)
                        continuation.resume(data)
                    }
                }
            )
        }

    // 依目前搜尋條件向伺服器取得關聯搜尋條件
    private suspend fun fetchRelatedSearchParams(current: UiState): ResultHttpData {
        // SearchHelper puts convertToChangeConditionBody in scope, which turns the current filters
        // into the change-condition request body.
        val body = with(SearchHelper) { current.searchData.convertToChangeConditionBody() }
        // Unlike the other fetches this is a direct suspend call, so it needs no callback bridge.
        val data = apiRepository.changeCondition(body)
        _resultHttpData.tryEmit(data)
        return data
    }

    // --- 結果處理 ---

    private fun handleDefaultJobListResult(
        userData: UserData?,
        current: UiState,
        isNextPage: Boolean,
        result: ResultHttpData?,
        convert: (JobListData) -> List<JobData>,
    ) {
        // A null result, or a payload that is not JobListData, takes the else branch and leaves
        // the list unchanged.
        val jobListData = result?.rtnData as? JobListData
        if (jobListData != null) {
            val totalCount = jobListData.totalCount()
            val relatedCount = current.relatedSearchParams.count
            val newJobList = convert(jobListData).map { job ->
                HomeJobViewData.FastOnJob(job)
            }
            _state.update { state ->
                val mergedList = buildList<HomeJobViewData> {
                    if (isNextPage) {
                        // Next pages append to the list as it is at update time, while first pages
                        // replace it.
                        addAll(state.jobList + newJobList)
                    } else {
                        addAll(newJobList)
                    }
                    // An empty first page becomes a single Empty placeholder, which counts toward
                    // size in the checks below.
                    if (isEmpty()) {
                        add(HomeJobViewData.Empty)
                    }
                    // 預設結果已全部載入且有關聯結果時，加入關聯結果的標題
                    if (size >= totalCount && relatedCount > 0) {
                        add(HomeJobViewData.Subtitle(current.relatedSearchParams.title))
                    }
                }
                // The overall total includes the related count, 35 in the example. Since 26 < 35,
                // the state stays IS_SEARCHED_RESULT, searchType flips to RELATED and page is set
                // to 0, so the next fetchJobList call increments it to 1 and requests the related
                // endpoint's first page.
                val totalCountWithRelated = totalCount + relatedCount
                state.copy(
                    jobListState = state.jobListState.copy(
                        totalCount = totalCountWithRelated,
                        searchState = if (mergedList.size >= totalCountWithRelated)
                            SearchState.IS_FINISHED else SearchState.IS_SEARCHED_RESULT,
                        searchType = if (mergedList.size >= totalCount && relatedCount > 0)
                            SearchType.RELATED else SearchType.DEFAULT,
                        page = if (mergedList.size >= totalCount && relatedCount > 0)
                            0 else state.jobListState.page,
                    ),
                    jobList = mergedList,
                )
            }
            // 首頁無預設結果時直接載入下一頁（關聯結果）
            if (totalCount <= 0 && !isNextPage) {
                // This launches a new coroutine that waits on pageMutex, which the current call
                // holds until its block ends, so the follow-up page starts only after this one
                // finishes. It runs whenever a first page reports zero or fewer results, whatever
                // relatedCount is.
                fetchJobList(userData, true, convert)
                return
            }
        } else {
            // Only searchState changes here: first-page failures get IS_FIRST_NO_SEARCH_RESULT and
            // next-page failures get IS_NO_SEARCH_RESULT.
            _state.update { state ->
                state.copy(
                    jobListState = state.jobListState.copy(
                        searchState = if (isNextPage)
                            SearchState.IS_NO_SEARCH_RESULT else SearchState.IS_FIRST_NO_SEARCH_RESULT
                    ),
                )
            }
        }
    }

    /**
     * Appends a related-endpoint page to the existing list, which already holds the default
     * results and possibly the Empty and Subtitle rows. The search finishes once the list size
     * reaches the combined total stored by the default handler.
     */
    private fun handleRelatedJobListResult(
        current: UiState,
        result: ResultHttpData?,
        convert: (JobListData) -> List<JobData>,
    ) {
        val jobListData = result?.rtnData as? JobListData
        if (jobListData != null) {
            // This total is already default plus related, set by handleDefaultJobListResult.
            // Continuing the example, 26 + 10 = 36 >= 35 gives IS_FINISHED.
            val totalCount = current.jobListState.totalCount
            val newJobList = convert(jobListData).map { job ->
                HomeJobViewData.FastOnJob(job)
            }
            _state.update { state ->
                val mergedList = state.jobList + newJobList
                state.copy(
                    jobListState = state.jobListState.copy(
                        searchState = if (mergedList.size >= totalCount)
                            SearchState.IS_FINISHED else SearchState.IS_SEARCHED_RESULT,
                        searchType = SearchType.RELATED,
                    ),
                    jobList = mergedList,
                )
            }
        } else {
            // The list and page number are kept; only the state switches to IS_NO_SEARCH_RESULT.
            _state.update { state ->
                state.copy(
                    jobListState = state.jobListState.copy(
                        searchState = SearchState.IS_NO_SEARCH_RESULT
                    ),
                )
            }
        }
    }

    // 以本地已儲存的推薦資料（無則用傳入資料）同步至伺服器
    private suspend fun updateSearchRecommendDataToServer(
        userData: UserData?,
        searchRecommendModel: SearchRecommendModel,
    ) {
        // Prefers the model the repository returns, falling back to the one just built when it
        // returns null. With no user, nothing is sent.
        val model = searchRecommendRepository.getSearchRecommendData() ?: searchRecommendModel
        userData?.let {
            PartTimeSearchHelper.callApiSetPartTimeUserInfo(it, model)
        }
    }

    /**
     * 載入工作列表。
     *
     * @param isNextPage 是否為下一頁；非下一頁時會先更新收藏狀態與關聯搜尋條件
     * @param convert 將 [JobListData] 轉為工作列表
     */
    fun fetchJobList(
        userData: UserData?,
        isNextPage: Boolean,
        convert: (JobListData) -> List<JobData>,
    ) {
        // viewModelScope runs on the main dispatcher; the callback-based fetches suspend rather
        // than block it.
        viewModelScope.launch {
            // No page is requested until the first stored recommendation arrives, so the first
            // query already carries its hotkeys and locations.
            initGate.await()
            // Holding the mutex across fetch and result handling keeps page numbers and list
            // merges from interleaving when calls overlap.
            pageMutex.withLock {
                val userId = userData?.userID ?: ""
                // A blank or missing user ID skips the collection-status refresh. Its result
                // reaches observers only through resultHttpData.
                if (!isNextPage && userId.isNotBlank()) {
                    fetchCorpAndJobCollectFromRemote(userId)
                }
                if (isNextPage) {
                    // Next pages bump the page before the request, so the snapshot taken below
                    // already has the new page number.
                    _state.update { state ->
                        state.copy(
                            jobListState = state.jobListState.copy(
                                page = state.jobListState.page + 1,
                                searchState = SearchState.IS_LOADING_MORE,
                            ),
                        )
                    }
                } else {
                    // This fetch always runs with the state as it stands right now; if nothing
                    // matches, paging and relatedSearchParams are reset and its count is zero,
                    // so no related section is added.
                    val response = fetchRelatedSearchParams(_state.value).rtnData as? ChangeConditionResponse
                    // Only the first data entry of a successful response is examined. A null
                    // anywhere in the chain, including from findMatchCondition, selects the reset
                    // branch after the elvis.
                    val matchedCondition = response
                        ?.takeIf { it.isSuccess == true }
                        ?.data
                        ?.getOrNull(0)
                        ?.findMatchCondition()
                    // Both branches set page to 1, totalCount to 0 and searchType to DEFAULT, so a
                    // first-page load always starts from the default results. They differ only in
                    // the related title, map and count.
                    matchedCondition?.item?.convertToSearchMap()?.let { searchMap ->
                        _state.update { state ->
                            state.copy(
                                jobListState = state.jobListState.copy(
                                    totalCount = 0,
                                    page = 1,
                                    searchType = SearchType.DEFAULT,
                                ),
                                relatedSearchParams = ChangeConditionData(
                                    title = matchedCondition.topicMessage ?: "",
                                    searchParams = searchMap as Map<String, Any>,

                                    count = matchedCondition.count ?: 0,
                                ),
                            )
                        }
                    } ?: _state.update { state ->
                        state.copy(
                            jobListState = state.jobListState.copy(
                                totalCount = 0,
                                page = 1,
                                searchType = SearchType.DEFAULT,
                            ),
                            relatedSearchParams = ChangeConditionData(
                                title = "",
                                searchParams = emptyMap(),
                                count = 0,
                            ),
                        )
                    }
                }

                // This snapshot, taken after the page or condition update, goes to both the
                // request and the handler. The handler therefore compares against the same related
                // count and page this request used.
                val current = _state.value
                // searchType turns into RELATED only when the default results are used up, so
                // later next-page calls move on to the related endpoint, whose page count starts
                // again from its first page.
                when (current.jobListState.searchType) {
                    SearchType.DEFAULT -> {
                        val result = fetchDefaultJobListFromRemote(userData, current)
                        handleDefaultJobListResult(userData, current, isNextPage, result, convert)
                    }
                    SearchType.RELATED -> {
                        val result = fetchRelatedJobListFromRemote(current)
                        handleRelatedJobListResult(current, result, convert)
                    }
                }
            }
        }
    }

    /**
     * Not guarded by pageMutex. The keyword state stores the keyword together with its
     * suggestions, and a result that is not an array yields an empty list.
     */
    fun searchRelatedKeywordList(userId: String, keyword: String) {
        viewModelScope.launch {
            val data = fetchKeywordList(userId, keyword)
            // filterIsInstance drops any element that is not KeywordData, including nulls.
            val relatedKeywordList = (data?.rtnData as? Array<*>)
                ?.filterIsInstance<KeywordData>()
                ?: emptyList()
            _keywordState.update {
                it.copy(
                    relatedKeyword = keyword,
                    relatedKeywordList = relatedKeywordList,
                )
            }
        }
    }

    /**
     * Switching in either direction clears the suggestions and reloads the stored history, so
     * entering keyword mode shows current records.
     */
    fun switchKeywordMode(isKeywordMode: Boolean) {
        _keywordState.update {
            it.copy(
                isKeywordMode = isKeywordMode,
                relatedKeyword = "",
                relatedKeywordList = emptyList(),
                searchRecordList = getSearchKeywordRecord(),
            )
        }
    }

    /**
     * Reads the FastOnJob keyword history. It is also called from the _keywordState initializer
     * during construction.
     */
    private fun getSearchKeywordRecord(): List<String> {
        return SearchKeywordManager.getKeywordHistory(PreferenceHelper.KeywordRecordType.FastOnJob)
    }

    /**
     * Replaces the search data and clears list, paging and related params without fetching. Unlike
     * the init collector, it leaves isLoadedLocalData and localSearchRecommend alone.
     */
    fun updateSearchData(searchData: SearchData) {
        _state.update {
            it.copy(
                jobListState = JobListState(),
                searchData = searchData,
                relatedSearchParams = ChangeConditionData(
                    title = "",
                    searchParams = emptyMap(),
                    count = 0,
                ),
                jobList = emptyList(),
            )
        }
    }

    /**
     * Refreshes only the history list, leaving keyword mode and suggestions as they are.
     */
    fun updateSearchKeywordRecord() {
        _keywordState.update {
            it.copy(
                searchRecordList = getSearchKeywordRecord(),
            )
        }
    }

    /**
     * Applies searchData to the state at once on the caller's thread, then persists it as a
     * recommendation model on Dispatchers.IO.
     */
    fun updateSearchRecommendData(
        userData: UserData?,
        searchData: SearchData,
    ) {
        _state.update {
            it.copy(
                jobListState = JobListState(),
                searchData = searchData,
                relatedSearchParams = ChangeConditionData(
                    title = "",
                    searchParams = emptyMap(),
                    count = 0,
                ),
                jobList = emptyList(),
            )
        }
        // Saving and the server sync run in this order in one coroutine, so the sync can read back
        // the model just saved.
        viewModelScope.launch(Dispatchers.IO) {
            // Only hotkey IDs are stored; a null hotkey list becomes an empty one.
            val searchKeys = searchData.searchRecommendHotkeyList?.map { hotKey ->
                hotKey.id
            } ?: emptyList()
            // Custom addresses that fail conversion are dropped by mapNotNull. With no locations,
            // the model gets an empty address list and a WorkLocationData(false, emptyList()) city
            // entry.
            val searchCustomAddressData = searchData.searchRecommendLocations
                ?.filterToSearchRecommendLocations()
                ?.mapNotNull { customAddress ->
                    customAddress.toCustomAddressData()
                } ?: emptyList()
            val searchCitiesData = searchData.searchRecommendLocations
                ?.filterToSearchRecommendCity()
                ?.toWorkLocationData()
                ?: WorkLocationData(false, emptyList())

            val searchRecommendModel = SearchRecommendModel(
                emptyList(),
                gigKeys = searchKeys,
                customAddresses = searchCustomAddressData,
                cities = searchCitiesData,
            )
            searchRecommendRepository.saveSearchRecommendData(
                SearchRecommendRepository.SaveType.FAST_ON_JOB,
                searchRecommendModel,
            )
            updateSearchRecommendDataToServer(userData, searchRecommendModel)
        }
    }

    /**
     * Defaults start on page 1 in DEFAULT mode with IS_REFRESH; every reset above clears paging by
     * creating a fresh instance.
     */
    data class JobListState(
        val totalCount: Int = 0,
        val page: Int = 1,
        val pageSize: Int = DEFAULT_PAGE_SIZE,
        val searchState: SearchState = SearchState.IS_REFRESH,
        val searchType: SearchType = SearchType.DEFAULT,
    )

    data class KeywordUiState(
        val isKeywordMode: Boolean,
        val relatedKeyword: String,
        val relatedKeywordList: List<KeywordData>,
        val searchRecordList: List<String>,
    )

    /**
     * IS_FIRST_NO_SEARCH_RESULT marks a failed first page and IS_NO_SEARCH_RESULT a failed next
     * page. IS_FINISHED is set once the list size reaches the combined total.
     */
    enum class SearchState {
        IS_REFRESH,
        IS_SEARCHED_RESULT,
        IS_LOADING_MORE,
        IS_FIRST_NO_SEARCH_RESULT,
        IS_NO_SEARCH_RESULT,
        IS_FINISHED,
    }

    /**
     * DEFAULT pages go to getJobDataList with searchData; RELATED pages go to getJobDataListNew
     * with the related search map.
     */
    enum class SearchType {
        DEFAULT,
        RELATED,
    }

    /**
     * isLoadedLocalData and localSearchRecommend are set only by the repository collector in init.
     */
    data class UiState(
        val jobListState: JobListState,
        val isLoadedLocalData: Boolean,
        val localSearchRecommend: SearchRecommendModel?,
        val searchData: SearchData,
        val relatedSearchParams: ChangeConditionData,
        val jobList: List<HomeJobViewData>,
    )
}
