/*
 * Runs the full-time home page. When the view is created it labels the controls, wires the mode
 * switches, search, speech button and notice bar, loads the home data and the ad banner, and then
 * builds the tab pager. fetchHomeData first loads the data versions, then collects jobFlow into
 * JobResultCollector, and only after that builds the tabs. The four cached getters that return
 * ResultHttpData give back a placeholder when the stored version is current; onResult stores only
 * real results. The companion flags, set from other pages, make onResume and onHiddenChanged fetch
 * the tabs again.
 */
package dorvovia.app1111.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.FamousCompanyData
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.PersonalHotKeyData
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UsefullyData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.NewhomeBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.WantedVersion
import dorvovia.app1111.holder.HomeAdBannerDataHolder
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.home.HomeItem.HomeNoticeBarAdapter
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.labelSource.ResumeMatchSourceFragment
import dorvovia.app1111.view.home.homeNotice.HomeNoticeDataModel
import dorvovia.app1111.view.home.homeNotice.HomeNoticeEditBottomSheetDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * 全職首頁：模式切換、搜尋列、通知列與個人化推薦頁籤 (HomeTabNew / HomeSearchFragment)
 */
class HomeFragment : HomeBaseFragment(), BelongsToHomeTab {

    companion object {
        /**
         * The argument key for the tab to open. setHomeTabs removes it after its first use.
         */
        private const val ARG_TARGET_TAB_TYPE = "ARG_TARGET_TAB_TYPE"

        /** 履歷有異動，回首頁時重新取得推薦頁籤 */
        @set:JvmName("updateNeedReFetchResume")
        var needReFetchResume = false

        /** 配對履歷頁籤需重新整理 */
        var refreshResumePage = false

        /** 搜尋紀錄頁籤 (HomeSearchFragment) 使用的搜尋紀錄 */
        var targetSearchRecordData: SearchRecordData? = null

        /** 配對履歷頁籤 (HomeSearchFragment) 使用的履歷 */
        var targetResumeData: ResumeData? = null

        /**
         * This does the same as assigning the property. The JvmName on the property setter keeps
         * its JVM name from clashing with this function.
         */
        fun setNeedReFetchResume(isNeed: Boolean) {
            needReFetchResume = isNeed
        }

        /**
         * @param tabType 開啟後要切換到的頁籤類型 (HomeCustomTabType.type)
         */
        @JvmStatic
        fun newInstance(tabType: String?) = HomeFragment().apply {
            // The tab type goes into the arguments bundle. A null type means no tab is chosen when
            // the pager is built.
            arguments = bundleOf(ARG_TARGET_TAB_TYPE to tabType)
        }
    }

    override val tabBarType: TabBarType = TabBarType.HOME
    override val tabBarVisible: Boolean = true

    private var _binding: NewhomeBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Asynchronous code reads _binding
     * instead and stops when it is null.
     */
    private val binding get() = _binding!!

    val gson: Gson by inject()

    /** 個人化推薦頁籤 */
    var apiHotKeyList: List<PersonalHotKeyData>? = null

    private var noticeBarAdapter: HomeNoticeBarAdapter? = null

    /**
     * This is kept so setHomeTabs can detach the old mediator before attaching a new one to the
     * same pager and TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null

    /*--------------- life cycle start ---------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the fragment's own layoutInflater and handed to the base
        // class through provideMainView. The view returned is whatever the base onCreateView gives
        // back.
        _binding = NewhomeBinding.inflate(layoutInflater)
        provideMainView(binding.root)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setListener()
        setHomeItem()
        setAIAssistantView(binding.aiAssistantView)
        binding.speechSearchButton.isVisible = needToShowSpeechBtn()
        fetchHomeData()
        setHomeAdBanner()
        popupManager.show()
    }

    override fun onResume() {
        super.onResume()
        // The refetch this starts is asynchronous, so the tabs change only after updateNoticeBar
        // has already run.
        refreshTabsIfNeeded()
        updateNoticeBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tab's source page (HomeLabelSourceFragment) hides this page instead of pausing it.
        if (!hidden) refreshTabsIfNeeded()
    }

    /** A resume changed elsewhere, or another source chosen for a tab, changes the personal tabs, so they are fetched again. */
    private fun refreshTabsIfNeeded() {
        // Nothing happens unless a flag is set. Both flags are cleared before the request, so
        // another resume during the fetch does not start a second one.
        if (!needReFetchResume && !refreshResumePage) return
        needReFetchResume = false
        refreshResumePage = false
        lifecycleScope.launch {
            val tabs = getHotKeyTabData()
            // A failed fetch sets needReFetchResume again so the next resume or show retries.
            // refreshResumePage stays cleared.
            if (tabs == null) {
                needReFetchResume = true
                return@launch
            }
            apiHotKeyList = tabs
            // The resume is read before the tabs are rebuilt because the resume-match tab uses
            // targetResumeData.
            targetResumeData = getTargetResume()
            setHomeTabs(apiHotKeyList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and the mediator refer to views, so they are dropped together with the
        // binding. setHomeItem builds a new notice adapter for the next view.
        noticeBarAdapter = null
        tabMediator = null
        _binding = null
    }

    /**
     * Only the top system-bar inset goes to the header, and its bottom padding is set to 0.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding.clHeader.setPadding(binding.clHeader.paddingLeft, systemBars.top, binding.clHeader.paddingRight, 0)
    }
    /*--------------- life cycle end   ---------------*/

    private fun translatedTextOnView() {
        binding.tvFullTimeBtn.text = getTranslatedText(core_lib.R.string.g_fullTime)
        binding.tvPartTimeBtn.text = getTranslatedText(core_lib.R.string.home_partTimeWork)
        binding.tvFastOnJobBtn.text = getTranslatedText(core_lib.R.string.home_doJobNow)
        binding.searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        // The trailing ">" is added in code, not taken from the translated text.
        binding.searchRecordText.text = "${getTranslatedText(core_lib.R.string.home_searchRecord)} >"
    }

    private fun setListener() {
        // 兼職工作
        binding.tvPartTimeBtn.setOnClickListener {
            // The switch is logged and reported before this page is replaced.
            callApiCatchLog(itemName = R.string.event_job_home_switch_part_time)
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_change_to_pt_mode), CatchLogEvent.CLICK)
            replacePage(PartTimeHomeFragment())
            // The mode is set after the page swap. The bottom bar is passed only when the activity
            // is a MainActivity, and null is passed otherwise.
            AppModeHelper.setAppMode(AppMode.PART_TIME, (activity as? MainActivity)?.bottomTabBar)
        }

        // 秒上工
        binding.tvFastOnJobBtn.setOnClickListener {
            replacePage(FastOnJobHomeFragment.newInstance())
            AppModeHelper.setAppMode(AppMode.FAST_ON_JOB, (activity as? MainActivity)?.bottomTabBar)
        }

        binding.searchKeyword.setOnClickListener { clickSearch() }
        // Tapping the text field opens search with focus requested. Tapping the rest of the bar
        // opens it without.
        binding.searchText.setOnClickListener { clickSearch(isNeedFocus = true) }
        binding.speechSearchButton.setOnClickListener(onSpeechBtnClick)

        // 配對履歷頁籤選了另一份履歷 (HomeLabelSourceFragment)：回首頁時重新整理頁籤
        // (the chosen resume is read back from PreferenceHelper.selectedResumeGuid by getTargetResume)
        parentFragmentManager.setFragmentResultListener(ResumeMatchSourceFragment.REQUEST_KEY_RESUME_MATCH, viewLifecycleOwner) { _, _ ->
            refreshResumePage = true
        }

        // 編輯通知列
        binding.editIcon.setOnClickListener {
            HomeNoticeEditBottomSheetDialog.newInstance()
                .setCallback(HomeNoticeDismissCallback(this))
                .show(childFragmentManager, HomeNoticeEditBottomSheetDialog::class.java.name)
        }
    }

    /**
     * 依使用者選擇的項目建立通知列
     */
    fun setHomeItem() {
        // This is public and may run when there is no view, in which case it returns without doing
        // anything.
        val notice = _binding?.noticeBar ?: return
        // The stored selection is copied, so the adapter gets its own list.
        val selected = ArrayList(HomeNoticeDataModel.getHomeNoticeSelection().selected)
        // Login is read once here, so a change in login state shows only after setHomeItem runs
        // again.
        noticeBarAdapter = HomeNoticeBarAdapter(baseActivity, selected, isLogin(), object : ItemLstener {
            override fun ItemListener(type: Int, data: String?) {
                goNoticeMessageFragment(type)
            }

            override fun ItemDelivery(isTrue: Int, data: String?) {}
        })
        notice.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        notice.adapter = noticeBarAdapter
    }

    /**
     * This redraws with the adapter's current item list. A changed selection needs setHomeItem to
     * run again.
     */
    override fun updateNoticeBar() {
        noticeBarAdapter?.notifyDataSetChanged()
    }


    /*--------------- data start ---------------*/

    /**
     * 先取得各項資料的版本，再同時取得四項首頁資料；任一項失敗就取消其餘並顯示錯誤頁
     */
    private fun fetchHomeData() {
        // The shimmer stays on until every step below has finished, including the failure path.
        showLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The versions must be loaded before the requests, because each cached getter checks
            // them to choose between the cache and the network.
            getWantedInfoVision()
            // The Ref holders let the flow and the collector share one job list and one success
            // flag. The flag starts as true, and the error layout shows if it ends as false.
            val jobs = Ref.ObjectRef<List<Deferred<ResultHttpData?>>>()
            jobs.element = emptyList()
            val isAllApiSuccess = Ref.BooleanRef().apply { element = true }
            jobFlow(jobs, this@HomeFragment).collect(JobResultCollector<ResultHttpData>(jobs, isAllApiSuccess, this@HomeFragment))
            // The view may have been destroyed while this was waiting. In that case nothing below
            // runs and the shimmer is left as it was.
            val binding = _binding ?: return@launch
            targetResumeData = getTargetResume()
            showLoading(false)
            binding.homeErrorLayout.root.isVisible = !isAllApiSuccess.element
            // The tabs use apiHotKeyList as it stands at this point. setHomeTabs treats a null
            // list as empty.
            setHomeTabs(apiHotKeyList)
        }
    }

    /**
     * 上方廣告 banner：點擊由 HomeAdBannerItemClickListener 記錄並開啟連結
     */
    private fun setHomeAdBanner() {
        // The banner callback switches to the main thread before touching views, and it checks the
        // binding again because the view may be gone by then.
        HomeAdBannerDataHolder.INSTANCE.getFullJobAdBanners(viewLifecycleOwner.lifecycleScope) { banners ->
            lifecycleScope.launch(Dispatchers.Main) {
                val binding = _binding ?: return@launch
                val adapter = HomeAdBannerAdapter(HomeAdBannerItemClickListener(banners, this@HomeFragment))
                // Null banners and null fields become id 0 and empty strings, so every entry still
                // yields a page.
                adapter.submitList(banners.map { HomeAdBannerViewData(it?.adId ?: 0, it?.imageUrl ?: "", it?.linkUrl ?: "") })
                // The indicator shows only when there are two or more banners.
                binding.homeAdIndicator.isVisible = banners.size > 1
                binding.homeAdViewPager.adapter = adapter
                // The indicator is bound only after the pager has its adapter.
                binding.homeAdIndicator.setViewPager(binding.homeAdViewPager)
            }
        }

    }

    private fun showLoading(isLoading: Boolean) {

        // This does nothing once the view is gone.
        val binding = _binding ?: return
        binding.shimmerHomeTabContainer.isVisible = isLoading
        binding.shimmerHomeListContainer.isVisible = isLoading
        binding.shimmerHomeNoticeContainer.isVisible = isLoading
        if (isLoading) {
            binding.shimmerHomeTabContainer.startShimmer()
            binding.shimmerHomeListContainer.startShimmer()
            binding.shimmerHomeNoticeContainer.startShimmer()
        } else {
            binding.shimmerHomeTabContainer.stopShimmer()
            binding.shimmerHomeListContainer.stopShimmer()
            binding.shimmerHomeNoticeContainer.stopShimmer()
        }
    }

    private fun setHomeTabs(tabs: List<PersonalHotKeyData>?) {
        val binding = _binding ?: return
        // The resume-match and search-record tabs (HomeSearchFragment) that the hot keys hold stay in front of the
        // hot-key tabs; the search-record tab lists jobs for the chosen (else the latest) job search.
        val tabList = (tabs.orEmpty().filter { it.type == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type || it.type == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type }
                + PersonalSearchHelper.getFilterTabsList(tabs.orEmpty()))
        // The record chosen on the tab's source page (SearchHistoricalSourceFragment) is kept while it is still held.
        val records = SearchHistoryManager.getSearchHistory(PreferenceHelper.SearchRecordType.Job)
        // The chosen record is matched by time. For example, with stored times 1, 2 and 3, a
        // chosen time of 2 is kept, while a chosen time of 5 falls back to record 3. With no
        // history the chosen record becomes null.
        targetSearchRecordData = records.firstOrNull { it.time == targetSearchRecordData?.time } ?: records.lastOrNull()
        // The old mediator must be detached before a new adapter is set on the same pager.
        tabMediator?.detach()
        // A new adapter is built on every call, so the tab pages are created again from tabList.
        binding.viewPager.adapter = HomeTabFragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabList)
        tabMediator = TabLayoutMediator(binding.homeTab, binding.viewPager) { tab, position ->
            tab.text = tabList[position].keyName
        }.also { it.attach() }
        // 指定開啟的頁籤 (例如由履歷頁前往配對工作頁籤)
        arguments?.getString(ARG_TARGET_TAB_TYPE)?.let { type ->
            arguments?.remove(ARG_TARGET_TAB_TYPE)
            // A tab matches by type, or by keyName when the requested text is not empty. The
            // argument has just been removed, so later rebuilds keep the user's current tab. An
            // unmatched type leaves the pager on its first tab.
            val index = tabList.indexOfFirst { it.type == type || (type.isNotEmpty() && it.keyName == type) }
            // false switches to the tab without a scroll animation.
            if (index >= 0) binding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * 配對履歷頁籤的履歷：使用者選過的 (PreferenceHelper.selectedResumeGuid)，否則第一份可配對的履歷
     */
    private suspend fun getTargetResume(): ResumeData? {
        // Guests get no resume, so the resume-match tab has none.
        if (!isLogin()) return null
        // The callback must resume exactly once. If it never resumes, this coroutine stays
        // suspended; a second resume throws.
        val data = suspendCoroutine { continuation ->
            ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2) { continuation.resume(it) }
        }
        // Only an Array of ResumeData is accepted, and resumes with an error message are left out.
        // Any other shape gives an empty list, so the method returns null.
        val resumes = (data?.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()?.filter { it.resumeErrMsg.isNullOrEmpty() }.orEmpty()
        // The stored choice wins. If it is no longer present, the first valid resume is used.
        return resumes.firstOrNull { it.resumeGuid == PreferenceHelper.getSelectedResumeGuid() } ?: resumes.firstOrNull()
    }

    private suspend fun getWantedInfoVision() {
        val data = suspendCoroutine { continuation ->
            ApiManager.getInstance().getWantedInfoVision(ApiAction.API_JOB_ACTION_GET_WANTED_INFO_VISION) { continuation.resume(it) }
        }
        (data.rtnData as? WantedInfoVisionData)?.let {
            // This is stored before the cached getters run. onResult reads it to save a version
            // with each fresh list.
            wantedInfoVisionData = it
            mWantedVersionHelper.updateWantedVersionData(it)
        }
    }

    /**
     * 即時活動 (新版熱門推薦)：版本相同時用快取
     */
    suspend fun getNewTopRecommendListWithCache(): ResultHttpData? {
        // If the stored version is current, a placeholder result is returned and the API is not
        // called. onResult recognises the placeholder by its empty rtnData.
        if (!mWantedVersionHelper.isDataOutOfDate(WantedVersion.TOP_RECOMMEND)) return cachedResult(ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST)
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getNewTopRecommendList(ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST, NewTopRecommendListener(continuation))
        }
    }

    /**
     * 知名企業：版本相同時用快取
     */
    suspend fun getFamousCompanyWithCache(): ResultHttpData? {
        // Same cache check as the top-recommend getter, using the famous-company version.
        if (!mWantedVersionHelper.isDataOutOfDate(WantedVersion.FAMOUS_COMPANY)) return cachedResult(ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST)
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getFamousCompanyList(ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST, FamousCompanyListener(continuation))
        }
    }

    /**
     * 職缺補給站：版本相同時用快取
     */
    suspend fun getSupplyListWithCache(): ResultHttpData? {
        // Same cache check, using the job-supply version.
        if (!mWantedVersionHelper.isDataOutOfDate(WantedVersion.JOB_SUPPLY)) return cachedResult(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST)
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getNewSupplyList(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST, SupplyListCacheListener(continuation))
        }
    }

    /**
     * 職涯百寶箱 (JobBoxFragment)：版本相同時用快取
     */
    suspend fun getUsefullyListWithCache(): ResultHttpData? {
        // Same cache check, using the useful-list version.
        if (!mWantedVersionHelper.isDataOutOfDate(WantedVersion.USEFUL)) return cachedResult(ApiAction.API_APP_ACTION_GET_USEFULLY_LIST)
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getUsefullyList(ApiAction.API_APP_ACTION_GET_USEFULLY_LIST) { continuation.resume(it) }
        }
    }

    /**
     * 個人化推薦頁籤：當天取得過的頁籤用快取
     */
    suspend fun getHotKeyTabDataWithCache(): List<PersonalHotKeyData>? {
        // Stored tabs are reused only if they were saved today and are not empty. Otherwise they
        // are fetched and stored again.
        mPersonalSearchHelper.getPersonalHotKeyData()?.let { (time, tabs) ->
            if (android.text.format.DateUtils.isToday(time) && tabs.isNotEmpty()) return tabs
        }
        return getHotKeyTabData()
    }

    private suspend fun getHotKeyTabData(): List<PersonalHotKeyData>? {
        val data = suspendCoroutine { continuation ->
            ApiManager.getInstance().getPersonalHotKeys(ApiAction.API_JOB_ACTION_PERSONAL_HOTKEY, userId, true, TabDataListener(continuation))
        }
        // rtnData may arrive as an Array or as a List, and elements of other types are dropped.
        // Any other shape returns null and stores nothing.
        val tabs = ((data?.rtnData as? Array<*>)?.toList() ?: data?.rtnData as? List<*>)
            ?.filterIsInstance<PersonalHotKeyData>()
            ?: return null
        // An empty list is stored as well, although the today check above never reuses an empty
        // one.
        mPersonalSearchHelper.setPersonalHotKeyData(tabs)
        return tabs
    }

    /**
     * 預先取得第一個個人推薦頁籤的推薦職缺並存入快取，HomeTabNew 開啟時直接讀取
     */
    suspend fun getPersonalSearchWithCache(hotKeyList: List<PersonalHotKeyData>?) {
        // Only the first filtered tab whose type is "1" is prefetched. If there is none, nothing
        // happens.
        val tab = PersonalSearchHelper.getFilterTabsList(hotKeyList.orEmpty()).firstOrNull { it.type == "1" } ?: return
        val param = mPersonalSearchHelper.getPersonalSearchParam(PersonalSearchHelper.getKeyId(tab))
        // The request is skipped when data for this param is already cached.
        if (mPersonalSearchHelper.getPersonalSearchData(param) != null) return
        val data = suspendCoroutine { continuation ->
            ApiManager.getInstance().personalSearch(ApiAction.API_JOB_ACTION_PERSONAL_SEARCH, tab.keyName, param, true, SearchDataListener(continuation))
        }
        val result = data?.rtnData as? HomeRecommedDataNew ?: return
        // An empty recommend list is not cached, so a later call asks again.
        if (!result.recommendlist.isNullOrEmpty()) {
            mPersonalSearchHelper.setPersonalSearchData(param, result)
        }
    }

    /**
     * This is the placeholder for a cache hit: tag names the request, 200 marks success, and an
     * empty rtnData tells onResult to skip saving.
     */
    private fun cachedResult(tag: Int) = ResultHttpData().apply {
        this.tag = tag
        rtnCode = 200
        rtnData = ""
    }

    /**
     * Real 200 results of the four cached requests are converted and saved as JSON, together with
     * the version from wantedInfoVisionData. Each branch returns, so the base class never sees
     * these results.
     */
    override fun onResult(data: ResultHttpData?) {
        if (data == null) return
        // 快取結果 (rtnData 為空字串) 不需再存
        if (data.rtnCode == 200 && data.rtnData != "") {
            // Without version data the list is still saved, but its stored version is not updated.
            val version = wantedInfoVisionData
            when (data.tag) {
                ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST -> {
                    // Both Array and List shapes are accepted. Elements that are not RecommendData
                    // are dropped, and the version helper filters the rest before saving.
                    val list = ArrayList(((data.rtnData as? Array<*>)?.toList() ?: data.rtnData as? List<*>).orEmpty()
                        .filterIsInstance<RecommendData>())
                    mDataManager.setData(DataManagerKey.ACTIVITY_DATA, gson.toJson(mWantedVersionHelper.filterTopRecommendData(list)), true)
                    version?.let { mDataManager.setData(DataManagerKey.ACTIVITY_DATA_VERSION, it.topVision, true) }
                    return
                }

                ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST -> {
                    val list = ArrayList(((data.rtnData as? Array<*>)?.toList() ?: data.rtnData as? List<*>).orEmpty()
                        .filterIsInstance<FamousCompanyData>())
                    mDataManager.setData(DataManagerKey.FAMOUS_COMPANY_LIST, gson.toJson(mWantedVersionHelper.filterFamousCompanyData(list)), true)
                    version?.let { mDataManager.setData(DataManagerKey.FAMOUS_COMPANY_LIST_VERSION, it.famousCompanyListVision, true) }
                    return
                }

                ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST -> {
                    (data.rtnData as? newUnitData)?.let { unitData ->
                        version?.let { unitData.version = it.supplyVision }
                        // The version is written into the object before it is serialised, so the
                        // saved JSON carries it.
                        mDataManager.setData(DataManagerKey.JOB_REPLENISHMENT_DATA, gson.toJson(unitData), true)
                    }
                    return
                }

                ApiAction.API_APP_ACTION_GET_USEFULLY_LIST -> {
                    (data.rtnData as? UsefullyData)?.let { usefully ->
                        version?.let { usefully.version = it.usefullyVision }
                        mDataManager.setData(DataManagerKey.USEFULLY_LIST, gson.toJson(usefully), true)
                    }
                    return
                }
            }
        }
        // Failed results and placeholders of the four cached requests also stop here. Results with
        // any other tag go on to the base onResult.
        if (data.tag in listOf(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST, ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST, ApiAction.API_APP_ACTION_GET_USEFULLY_LIST, ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST)) return
        super.onResult(data)
    }
    /*--------------- data end   ---------------*/
}
