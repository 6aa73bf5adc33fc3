/*
 * Builds a workplace-information screen of up to six sections, each filled from one entry of a
 * supply list that comes either from a cached JSON string or from the API. onViewCreated runs
 * doInitialized first, which sets default texts, the news pager with its dot tabs and the recycler
 * views, then calls checkCacheData. setListener runs after that to wire item clicks and the "more"
 * buttons. checkCacheData calls the API only when the cached version differs from the wanted
 * supply version or no wanted version exists. Fetched data is stamped with that version, cached,
 * then rendered by setupInfoData, which also keeps it in mUnitData for the "more" buttons.
 */
package dorvovia.app1111.view.home.workInformation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ContentItemNew
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.lorderel.api.data.JobData.newUnitItem
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import dorvovia.app1111.Data.WorkInformationData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentWorkInformationBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class WorkInformationFragment: JobBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every helper works through
     * `_binding?.run`, so a call with no view renders nothing and, in setupInfoData, also leaves
     * mUnitData unchanged.
     */
    private var _binding: FragmentWorkInformationBinding? = null


    companion object {
        @JvmStatic
        fun newInstance() = WorkInformationFragment().apply {
            arguments = bundleOf()
        }
    }

    private val dataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }
    /**
     * Being lazy, this is read once on first access, so the wanted version stays fixed for the
     * life of this fragment instance.
     */
    private val wantedVersionData by lazy { getWantedVersionHelper().getWantedVersionData() }
    private val gson: Gson by lazy { Gson() }

    /**
     * Each adapter backs one section and is paired with a fixed list index in setupInfoData: news
     * 0, experience 1, info 2, labor platform 3, English 4, company video 5.
     */
    private val workInfoNewsAdapter by lazy { WorkInformationAdapter() }
    private val workplaceExperienceAdapter by lazy { WorkInformationAdapter() }
    private val workplaceInfoAdapter by lazy { WorkInformationAdapter() }
    private val laborPlatformAdapter by lazy { WorkInformationAdapter() }
    private val workplaceEnglishAdapter by lazy { WorkInformationAdapter() }
    private val companyInfoVideoAdapter by lazy { WorkInformationAdapter() }

    /**
     * Last rendered data, read by the "more" listeners at click time; while it is null those
     * buttons do nothing.
     */
    private var mUnitData: newUnitData? = null

    /**
     * Kept so onDestroyView can detach it from the pager and tab layout of the view being
     * destroyed.
     */
    private var infoNewsMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWorkInformationBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }

    override fun onDestroyView() {
        // Detached before the binding is cleared, so the mediator no longer holds the old pager
        // and tab layout.
        infoNewsMediator?.detach()
        infoNewsMediator = null
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Assigned before super.onResume() so the value is already set when the base class's
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_workplace)
        super.onResume()
    }

    private fun doInitialized() = _binding?.run {
        setupDefaultText()

        workplaceExperience.root.background = ColorDrawable(ContextCompat.getColor(baseActivity, R.color.sub_line))

        vpInfoNews.adapter = workInfoNewsAdapter
        // The configure callback is empty, so tabs get no text or icon; the tab layout only tracks
        // one tab per pager page.
        infoNewsMediator = TabLayoutMediator(tabInfoNewsDots, vpInfoNews) { tab, position -> }.also { it.attach() }


        setupRecyclerView()

        // Runs last, after every section has its adapter, because rendering submits lists to those
        // adapters.
        checkCacheData()
    }

    // Uses the cached data only when its version matches the current supply version; otherwise reloads it.
    private fun checkCacheData() {
        // A value that is not a String becomes null through `as?`, and any exception from reading
        // or parsing is turned into null by runCatching; a null here forces a fetch unless the
        // wanted supply version is also null.
        val cacheData = runCatching {
            (dataManager.getData(DataManagerKey.JOB_REPLENISHMENT_DATA, true) as? String)
                ?.let { gson.fromJson(it, newUnitData::class.java) }
        }.getOrNull()

        // Example: cached version "3" with supplyVision "3" renders the cache; supplyVision "4",
        // or no wanted version at all, triggers a fetch.
        if (wantedVersionData == null || cacheData?.version != wantedVersionData?.supplyVision) {
            // If rtnData is not a newUnitData, nothing is cached or shown. Stamping the result
            // with supplyVision makes the next check match and reuse the cache.
            ApiManager.getInstance().getNewSupplyList(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST) { apiData ->
                (apiData.rtnData as? newUnitData)?.let { unitData ->
                    wantedVersionData?.let { unitData.version = it.supplyVision }
                    // Cached before rendering, so the data is stored even when no view is left to
                    // show it.
                    dataManager.setData(DataManagerKey.JOB_REPLENISHMENT_DATA, gson.toJson(unitData), true)
                    setupInfoData(unitData)
                }
            }
        } else {
            cacheData?.let { setupInfoData(it) }
        }
    }

    private fun setupDefaultText() = _binding?.run {
        tvTitle.text = getString(R.string.workplace_info)
        workplaceExperience.tvInfoMoreBtn.text = getString(R.string.more)
        workplaceInfo.tvInfoMoreBtn.text = getString(R.string.more)
        laborPlatform.tvInfoMoreBtn.text = getString(R.string.more)
        workplaceEnglish.tvInfoMoreBtn.text = getString(R.string.more)
        companyInfoVideo.tvInfoMoreBtn.text = getString(R.string.more)
    }

    private fun setupRecyclerView() = _binding?.run {
        workplaceExperience.rvInfo.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        workplaceExperience.rvInfo.isNestedScrollingEnabled = false
        workplaceExperience.rvInfo.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, 10.getDP(), bottom = 22.getDP()))
        workplaceExperience.rvInfo.adapter = workplaceExperienceAdapter

        workplaceInfo.rvInfo.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        workplaceInfo.rvInfo.clipToPadding = false
        workplaceInfo.rvInfo.addItemDecoration(SpacesItemDecoration(Direction.HORIZONTAL, 10.getDP()))
        workplaceInfo.rvInfo.adapter = workplaceInfoAdapter

        laborPlatform.rvInfo.layoutManager = LinearLayoutManager(baseActivity)
        laborPlatform.rvInfo.isNestedScrollingEnabled = false
        laborPlatform.rvInfo.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, 10.getDP(), bottom = 22.getDP()))
        laborPlatform.rvInfo.adapter = laborPlatformAdapter

        workplaceEnglish.rvInfo.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        workplaceEnglish.rvInfo.clipToPadding = false
        workplaceEnglish.rvInfo.addItemDecoration(SpacesItemDecoration(Direction.HORIZONTAL, 10.getDP()))
        workplaceEnglish.rvInfo.adapter = workplaceEnglishAdapter

        companyInfoVideo.rvInfo.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        companyInfoVideo.rvInfo.clipToPadding = false
        companyInfoVideo.rvInfo.addItemDecoration(SpacesItemDecoration(Direction.HORIZONTAL, 10.getDP()))
        companyInfoVideo.rvInfo.adapter = companyInfoVideoAdapter
    }

    private fun setupInfoData(unitData: newUnitData) = _binding?.run {
        mUnitData = unitData
        // A null list is treated as empty. A section is filled only when its index exists, and
        // each section caps its items: news 5, experience 3, info 5, labor platform 3, English 5,
        // company video 5. A list of 3 entries fills only news, experience and info.
        val list = unitData.list ?: listOf()

        list.getOrNull(0)?.let {
            workInfoNewsAdapter.submitList(
                it.jobSupplySub?.take(5)?.map { data -> WorkInformationData.WorkInfoNews(data) }
            )
        }

        list.getOrNull(1)?.let {
            workplaceExperience.tvInfoTitle.text = it.name
            workplaceExperienceAdapter.submitList(
                it.jobSupplySub?.take(3)?.map { data -> WorkInformationData.WorkplaceExperience(data) }
            )
        }

        list.getOrNull(2)?.let {
            workplaceInfo.tvInfoTitle.text = it.name
            // Sections 2, 4 and 5 all use WorkplaceVideo items, and their adapters are the ones
            // given onVideoClick in setListener.
            workplaceInfoAdapter.submitList(
                it.jobSupplySub?.take(5)?.map { data -> WorkInformationData.WorkplaceVideo(data) }
            )
        }

        list.getOrNull(3)?.let {
            laborPlatform.tvInfoTitle.text = it.name
            laborPlatformAdapter.submitList(
                it.jobSupplySub?.take(3)?.map { data -> WorkInformationData.WorkplaceLaborPlatform(data) }
            )
        }

        list.getOrNull(4)?.let {
            workplaceEnglish.tvInfoTitle.text = it.name
            workplaceEnglishAdapter.submitList(
                it.jobSupplySub?.take(5)?.map { data -> WorkInformationData.WorkplaceVideo(data) }
            )
        }

        list.getOrNull(5)?.let {
            companyInfoVideo.tvInfoTitle.text = it.name
            companyInfoVideoAdapter.submitList(
                it.jobSupplySub?.take(5)?.map { data -> WorkInformationData.WorkplaceVideo(data) }
            )
        }
    }

    private fun setListener() = _binding?.run {
        workInfoNewsAdapter.onItemClick = ::handleItemClick
        workplaceExperienceAdapter.onItemClick = ::handleItemClick
        workplaceInfoAdapter.onItemClick = ::handleItemClick
        workplaceInfoAdapter.onVideoClick = ::handleItemVideoClick
        laborPlatformAdapter.onItemClick = ::handleItemClick

        workplaceEnglishAdapter.onItemClick = ::handleItemClick
        workplaceEnglishAdapter.onVideoClick = ::handleItemVideoClick

        companyInfoVideoAdapter.onItemClick = ::handleItemClick
        companyInfoVideoAdapter.onVideoClick = ::handleItemVideoClick

        // The index passed matches the list index that setupInfoData used for this section, so
        // "more" opens the link of the same entry whose items are shown.
        workplaceExperience.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 1) }
        workplaceInfo.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 2) }
        laborPlatform.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 3) }
        workplaceEnglish.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 4) }
        companyInfoVideo.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 5) }
    }

    private fun handleMoreClick(data: newUnitData?,  index: Int) {
        data?.list?.getOrNull(index)?.let { item ->
            val stringRes = when (index) {
                1 -> R.string.event_workplace_exp
                2 -> R.string.event_workplace_quick
                3 -> R.string.event_workplace_place
                4 -> R.string.event_workplace_english
                5 -> R.string.event_workplace_video
                else -> 0
            }

            // The event is sent only when a resource id was chosen and its string is not empty;
            // the link below opens either way.
            takeIf {stringRes > 0}?.run{ getString(stringRes) }?.takeIf {it.isNotEmpty()}?.let {
                FirebaseAnalyticsManager.sendEvent(
                    it,
                    CatchLogEvent.CLICK
                )
            }

            // Section links use the entry's web and name, each falling back to an empty string.
            DeepLinkHelper.INSTANCE.openWebLink(
                this,
                item.web.orEmpty(),
                item.name.orEmpty()
            )
        }
    }

    /**
     * Item links use the item's title, not a name, with empty-string fallbacks.
     */
    private fun handleItemClick(data: ContentItemNew) {
        DeepLinkHelper.INSTANCE.openWebLink(
            this,
            data.web.orEmpty(),
            data.title.orEmpty()
        )
    }

    private fun handleItemVideoClick(data: ContentItemNew) {
        // A null or blank video URL falls back to opening the item's web link instead.
        if (!data.video.isNullOrBlank()) {
            // For "v/xyz" the id is "xyz". A URL without "/" gives lastIndexOf -1, so the whole
            // string is used as the id.
            data.video?.let { url ->
                // The video id is the last path segment of the video URL
                val videoId = url.substring(url.lastIndexOf("/") + 1)
                gotoNextPage(YoutubeFragment.newInstance(videoId), null, true)
            }
        } else {
            handleItemClick(data)
        }
    }
}
