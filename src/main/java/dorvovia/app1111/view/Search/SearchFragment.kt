/*
 * Builds and runs the job-search screen: a ViewPager2 of mode-dependent tabs bound to a TabLayout,
 * plus a map button and an optional back button. onViewCreated sets the titles, builds the pager
 * and then wires the click listeners. dataList is shared by the adapter, the tab titles and the
 * page-change callback, so its order must match pager positions. Child tabs report keyword-layout
 * visibility through callBack, which stores isShowKeyword and hides or restores the bottom bar.
 * Each page selection stores the tab type ordinal in DataManager and sends a screen name and catch
 * log.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Type.SearchTabType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.SearchMainBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Data.SearchTabData
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchFragmentStateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchFragment : SearchBaseFragment(), KeywordSearchCallback,
    BelongsToHomeTab {

    /**
     * Falls back to 0 without arguments; doInitialized clamps it to the tab count, so pageIndex 5
     * with two tabs shows position 1.
     */
    private val pageIndex: Int by lazy { arguments?.getInt(ARG_PAGE_INDEX) ?: 0 }
    private val isShowBottomBar : Boolean by lazy { arguments?.getBoolean(ARG_SHOW_BOTTOM_BAR)
        ?: false }
    /**
     * Comparing with true makes a missing key read as false; it is only passed to a newly created
     * SearchJobFragment.
     */
    private val isNeedFocus: Boolean by lazy { arguments?.getBoolean(ARG_IS_NEED_FOCUS) ==
            true }
    private val appMode: AppMode by lazy {AppModeHelper.getAppMode()}
    private var _binding: SearchMainBinding? = null
    internal val binding get() = _binding
    /**
     * Set only by callBack. It drives tabBarVisible and checkBottomBarMenuVisible, and tells a
     * newly selected tab whether to show its keyword layout.
     */
    internal var isShowKeyword = false
    /**
     * Index equals pager position; setupViewPager clears and refills it, and the adapter and
     * TabLayoutMediator read it by position.
     */
    internal val dataList =  ArrayList<SearchTabData>()
    override val tabBarType: TabBarType = TabBarType.SEARCH
    private val tutorialHelper: TutorialHelper by inject()

    /**
     * Lazy, so setupViewPager registers and onDestroyView unregisters the same instance; a fresh
     * object each time could not be removed.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                runCatching {
                    // Reads currentItem instead of the position argument, and returns quietly once
                    // the view binding has been cleared.
                    val currentItem = binding?.viewpager?.currentItem ?: return
                    // An out-of-range index or any other failure in this block is caught and
                    // recorded to Crashlytics instead of crashing.
                    val data = dataList[currentItem]
                    val tabPosition = data.type
                    // Stores the enum ordinal, overwriting the TAB_JOB value written by
                    // setupViewPager.
                    DataManager.getInstance(getBaseActivity()).setData(
                        DataManagerKey.SEARCH_TABPOSITION, tabPosition.ordinal)
                    when(data.type) {
                        SearchTabType.JOB -> {
                            (data.fragment as? SearchJobFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                getBaseActivity(), getString(R.string.search_job_job))
                            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, CatchLogName.JOB_SEARCH_FULL_JOB, R.string.event_job_search_full_job_screen_view)
                        }
                        SearchTabType.WORK -> {
                            (data.fragment as? SearchWorkFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                getBaseActivity(), getString(R.string.search_job_work))
                            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, CatchLogName.JOB_SEARCH_PART_TIME, R.string.event_job_search_part_time_screen_view)
                        }
                        SearchTabType.COMPANY -> {
                            (data.fragment as? SearchCompanyFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                getBaseActivity(), getString(R.string.search_job_company))
                            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, CatchLogName.JOB_SEARCH_COMPANY, R.string.event_job_search_company_screen_view)
                        }
                        // The FAST_ON_JOB tab sends no screen name or catch log.
                        SearchTabType.FAST_ON_JOB -> {

                        }
                    }
                }.onFailure { exception: Throwable ->
                    Firebase.crashlytics.recordException(exception)
                }
            }
        }
    }

    /**
     * True only when the arguments asked for the bottom bar and no tab's keyword layout is open.
     */
    override val tabBarVisible: Boolean
        get() = isShowBottomBar && !isShowKeyword

    /**
     * Runs on resume, when the fragment is shown again and on each callBack. The keyboard is
     * hidden only when the keyword layout is closed.
     */
    private fun checkBottomBarMenuVisible() {
        if(isShowKeyword) {
            sharedViewModel.updateBottomTabBarVisible(false)
        } else {
            sharedViewModel.updateBottomTabBarVisible(tabBarVisible)
            Utils.hideKeyboard(getBaseActivity(), binding?.root)
        }
    }

    /**
     * Any failure while logging is swallowed; otd is passed through as given, null by default.
     */
    private fun callApiCatchLog(event: CatchLogEvent, logName: CatchLogName, @StringRes itemNameRes: Int, otd: String? = null) {
        runCatching {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(getBaseActivity(), logName, event, getBaseActivity().getString(itemNameRes), otd)
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without a parent; the binding is owned until onDestroyView nulls it.
        _binding = SearchMainBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalyticsManager.sendScreenName(getBaseActivity(), getString(R.string.event_job_search))
        // Order matters: titles first, then the pager and tabs, then the listeners, all on the
        // same binding.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a transition to visible refreshes the bottom bar; hiding leaves it to the screen
        // being shown.
        if (!hidden) checkBottomBarMenuVisible()
    }

    override fun onResume() {
        super.onResume()
        checkBottomBarMenuVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters while the binding still exists; after _binding is null the pager can no
        // longer be reached.
        binding?.viewpager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        _binding = null
    }

    private fun translatedTextOnView() {
        binding?.tvTitle?.text = getTranslatedText(core_lib.R.string.search_jobSearch)
        binding?.tvMap?.text = getTranslatedText(core_lib.R.string.search_map)
    }

    private fun doInitialized(): SearchMainBinding? {
        return binding?.apply {
            // The back button appears only when the bottom bar is not requested.
            noticeMenuButton.visibility = if (isShowBottomBar) View.GONE else View.VISIBLE
            // The map entry needs Google services and is never shown in FAST_ON_JOB mode.
            searchMap.visibility = if(Utils.googleServiceFlag(requireContext()) && appMode != AppMode.FAST_ON_JOB) View.VISIBLE else View.GONE
            setupViewPager()
            val size = viewpager.adapter?.itemCount ?: 0
            if (size > 0) {
                // Clamps to 0..size-1 and jumps without animation; with no tabs nothing is
                // selected.
                val targetPosition = pageIndex.coerceIn(0, size - 1)
                viewpager.setCurrentItem(targetPosition, false)
            }
            displayActivitySheet()
        }
    }

    private fun displayActivitySheet() {
        // Runs on the view's lifecycle scope, so it is cancelled with the view; showTutorial is
        // passed as the callback for after the sheet check.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            ActivitySheetManager.checkAndDisplayActivitySheetDialog(
                fragment = this@SearchFragment,
                viewKey = JobActivityViewKey.TAB_SEARCH
            ) { showTutorial() }
        }
    }

    private fun setListener(): SearchMainBinding? {
        return binding?.apply {
            noticeMenuButton.setOnClickListener {
                gotoBack()
            }
            searchMap.setOnClickListener {
                FirebaseAnalyticsManager.sendScreenName(
                    getBaseActivity(),
                    getString(R.string.search_job_map)
                )
                gotoNextPage(MapJobFragment.newInstance())
            }
        }
    }

    private fun setupViewPager(): SearchMainBinding? {
        return binding?.apply {
            runCatching {
                dataList.clear()
                // Each tab takes the page the pager still holds at its position (FragmentStateAdapter
                // tags it "f" and the position), which a rebuilt view's pager shows again, so the tab
                // list holds that fragment rather than a new one the pager never shows.
                // Each mode gets its own tab set: FULL_TIME gets JOB and COMPANY, PART_TIME gets
                // WORK and COMPANY, and FAST_ON_JOB gets only FAST_ON_JOB.
                if (appMode == AppMode.FULL_TIME) {
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.JOB,
                            title = getTranslatedText(core_lib.R.string.home_findJob),
                            fragment = (childFragmentManager.findFragmentByTag("f${dataList.size}") as? SearchJobFragment ?: SearchJobFragment(isNeedFocus)).apply {
                                // Reused fragments also get the listener again, so callBack
                                // reaches this instance rather than an earlier one.
                                setListener(this@SearchFragment)
                            }
                        )
                    )
                }
                if (appMode == AppMode.PART_TIME) {
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.WORK,
                            title = getTranslatedText(core_lib.R.string.search_searchPartTime),
                            fragment = (childFragmentManager.findFragmentByTag("f${dataList.size}") as? SearchWorkFragment ?: SearchWorkFragment()).apply {
                                setListener(this@SearchFragment)
                            }
                        )
                    )
                }
                if (appMode == AppMode.FULL_TIME || appMode == AppMode.PART_TIME) {
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.COMPANY,
                            title = getTranslatedText(core_lib.R.string.search_findCompany),
                            fragment = (childFragmentManager.findFragmentByTag("f${dataList.size}") as? SearchCompanyFragment ?: SearchCompanyFragment()).apply {
                                setListener(this@SearchFragment)
                            }
                        )
                    )
                }
                if (appMode == AppMode.FAST_ON_JOB) {
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.FAST_ON_JOB,
                            title = getTranslatedText(core_lib.R.string.home_doJobNow),
                            fragment = (childFragmentManager.findFragmentByTag("f${dataList.size}") as? SearchFastOnJobFragment ?: SearchFastOnJobFragment.newInstance()).apply {
                                setListener(this@SearchFragment)
                            }
                        )
                    )
                }
                // The adapter is created only while the fragment is attached and has a view,
                // because it uses viewLifecycleOwner.
                if (isAdded && view != null) {
                    val adapter = SearchFragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, dataList)
                    viewpager.adapter = adapter
                }
                viewpager.registerOnPageChangeCallback(onPageChangeCallback)
                // Tab titles come from dataList at the same position, so the list must be complete
                // before attach.
                TabLayoutMediator(tabs, viewpager) { tab, position ->
                    tab.text = dataList[position].title
                }.attach()
                // Resets the stored tab to TAB_JOB in every mode; the page-change callback later
                // replaces it with the selected type's ordinal.
                DataManager.getInstance(getBaseActivity()).setData(
                    DataManagerKey.SEARCH_TABPOSITION, DataManagerKey.TAB_JOB)
            }.onFailure { exception: Throwable ->
                Firebase.crashlytics.recordException(exception)
                // If building the tabs fails, the error is recorded, any progress view is
                // dismissed and the screen navigates back.
                dismissProgressView()
                gotoBack()
            }
        }
    }

    /**
     * Only FAST_ON_JOB mode shows a tutorial; other modes do nothing.
     */
    private fun showTutorial() {
        when (appMode) {
            AppMode.FAST_ON_JOB -> launchAndRepeatStarted {
               val context = requireContext()
               val drawables =tutorialHelper.getUnwatchedTutorials(context, Page.SEARCH_FAST_ON_JOB)
               // Drawables are saved as watched before being shown, so a later run of this block
               // finds none and returns here.
               if (drawables.isEmpty()) return@launchAndRepeatStarted
               tutorialHelper.saveWatchedDrawableIds(requireContext(), drawables.toDrawableIds())
               tutorialUIUseCase.showTutorial(
                   sections = listOf(TutorialSection.Image(pages = drawables.map {
                       TutorialSection.Page.WithCustomButton(it.drawableResId)
                   }))
               )
           }
            else -> Unit
        }
    }

    /**
     * type is ignored; only the visibility flag is stored before the bottom bar is rechecked.
     */
    override fun callBack(isShow: Boolean, type: Int) {
        isShowKeyword = isShow
        checkBottomBarMenuVisible()
    }

    companion object {
        private const val ARG_PAGE_INDEX = "ARG_PAGE_INDEX"
        private const val ARG_SHOW_BOTTOM_BAR = "ARG_SHOW_BOTTOM_BAR"
        private const val ARG_IS_NEED_FOCUS = "ARG_IS_NEED_FOCUS"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            pageIndex: Int = 0,
            isShowBottomBar: Boolean = false,
            isNeedFocus: Boolean = false
        ) =
            SearchFragment().apply {
                // Values go into the arguments bundle and are read lazily by the fields above, so
                // they persist with the fragment's arguments.
                arguments = bundleOf(
                    ARG_PAGE_INDEX to pageIndex,
                    ARG_SHOW_BOTTOM_BAR to isShowBottomBar,
                    ARG_IS_NEED_FOCUS to isNeedFocus
                )
            }
    }
}
