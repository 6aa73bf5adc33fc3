/*
 * Shows the member-center grid menu and sends each tapped entry to its page, checking login first
 * where an entry needs it. onCreateView inflates the binding. onViewCreated then runs
 * doInitialized, which logs the screen view, labels the login/logout button, builds the menu list,
 * loads cached notices and attaches the list to the RecyclerView, and then runs setListener to
 * wire the clicks. Logout goes from a confirmation dialog to startLogout, then to the logout API,
 * and finishes in onResult, which wipes local user data. The FromPage argument changes how the
 * close button restores the window and what data the task page receives.
 */
package dorvovia.app1111.view.home.GridMenu

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.SystemActData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.Others.AppInformationFragmentK
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import dorvovia.app1111.view.home.JobBox.JobBoxFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.testPage.TestOptionFragment

class HomeGridMenuFragment : JobBaseFragment() {
    /**
     * The constant is kept in the arguments by its ordinal, so reordering these constants changes
     * which page an existing bundle maps to.
     */
    enum class FromPage{
        UnKnown,
        HomePage,
        ResumeMainPage;

        companion object {
            /**
             * An ordinal outside the range falls back to UnKnown; for example, 3 or -1 both give
             * UnKnown.
             */
            fun findPage(ordinal: Int): FromPage {
                return values().getOrNull(ordinal) ?: UnKnown
            }

        }
    }
    /**
     * Non-null only between onCreateView and onDestroyView; the helpers that use it through ?. do
     * nothing when it is null.
     */
    private var _binding: FragmentHomeGridMenuBinding? = null
    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated;
     * setListener assigns its item-click handler.
     */
    private val gridSwitchAdapter by lazy { GridSwitchAdapter() }
    /**
     * Rebuilt in full by setGridMenuList, which clears it first so a recreated view does not show
     * duplicate entries.
     */
    private val gridMenuList = arrayListOf<GridMenuData>()
    /**
     * Filled from the cached notice tab data. Both notice entries pass it to NoticeActFragment,
     * and only the boolean flag tells them apart.
     */
    private val declareList = arrayListOf<SystemActData?>()
    private val dataManager by lazy { DataManager.getInstance(baseActivity) }
    /**
     * Missing arguments or a missing key both resolve to ordinal 0, which is UnKnown.
     */
    private val fromPage by lazy { FromPage.findPage(arguments?.getInt(ARG_FROM_PAGE) ?: 0)}
    /**
     * Resolves the string resource to text and logs it under MEMBER_CENTER; nothing is logged
     * while baseActivity is null.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent,
        @StringRes itemNameRes: Int,
        otd: String? = null
    ) {
        baseActivity?.let { act ->
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                act,
                CatchLogName.MEMBER_CENTER,
                event,
                act.getString(itemNameRes),
                otd
            )
        }
    }
    /**
     * Runs work only for a logged-in user; otherwise it opens the login page and drops the work.
     */
    private fun checkLoginDoSomething(work: () -> Unit) {
        if (isLogin()) work() else gotoNextPage(LoginFragment())
    }
    /**
     * setGridMenuList must run before setupGridData, because setupGridData hands gridMenuList to
     * the adapter.
     */
    private fun doInitialized() = _binding?.apply {
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_member_center_screen_view)

        tvTestArea.isVisible = TestHelper.isTestAccount()

        // The label and icon follow the login state: logged in shows logout with its icon, and
        // logged out shows login with resource 0, which means no drawable.
        tvLoginOrLogoutBtn.text = getTranslatedText(if(isLogin()) CoreR.string.setting_logout else CoreR.string.home_login)
        tvLoginOrLogoutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(if(isLogin()) R.drawable.icon_control_logout else 0,0, 0,0)
        tvCloseBtn.text = getTranslatedText(CoreR.string.g_close)

        setGridMenuList()
        setNoticeList()
        setupGridData()
    }
    /**
     * Dispatch keys on titleRes, so each menu entry needs a distinct title resource; a title with
     * no branch makes the tap do nothing.
     */
    private fun handleItemClick(item: GridMenuData) {
        when (item.titleRes) {
            CoreR.string.home_appInfo -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_app_information), CatchLogEvent.CLICK)
                gotoNextPage(AppInformationFragmentK())
            }

            CoreR.string.home_issueReport -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_feedback), CatchLogEvent.CLICK)
                gotoNextPage(FeedbackMainFragment())
            }

            CoreR.string.home_eventNotifications -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_activity_notice), CatchLogEvent.CLICK)
                // true selects the event-notification view of the shared declareList.
                gotoNextPage(NoticeActFragment().apply { setData(null, declareList, true) })
            }

            CoreR.string.home_systemAnnouncements -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_system_notice), CatchLogEvent.CLICK)
                // false selects the system-announcement view of the same list.
                gotoNextPage(NoticeActFragment().apply { setData(null, declareList, false) })
            }

            CoreR.string.home_quickMatch -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_quickly_pair), CatchLogEvent.CLICK)
                // Clears the quick-search first-time flag before opening the page.
                dataManager.setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
                gotoNextPage(QuicklySearchMain().apply { setData(true) })
            }

            CoreR.string.home_myFavorites -> {
                checkLoginDoSomething {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_collect), CatchLogEvent.CLICK)
                    gotoNextPage(MyCollectionFragment().apply { setData(true) })
                }
            }

            CoreR.string.home_myTasks -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_my_task), CatchLogEvent.CLICK)
                gotoNextPage(TaskFragmentK()
                    .apply {
                        // Only a menu opened from the home page passes fromGridList; the other
                        // origins open the task page without data.
                        if (fromPage == FromPage.HomePage) {
                            setData(TaskFragmentK.fromGridList)
                        }
                    }
                )
            }

            CoreR.string.home_mySettings -> {
                checkLoginDoSomething {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_setting), CatchLogEvent.CLICK)
                    gotoNextPage(SettingHostFragment.newInstance(SettingHostFragment.ToPage.NotificationSetting))
                }
            }

            CoreR.string.home_mapJobSearch -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_map), CatchLogEvent.CLICK)
                gotoNextPage(MapJobFragment.newInstance())
            }

            CoreR.string.home_jobAlert -> {
                checkLoginDoSomething {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_my_match), CatchLogEvent.CLICK)
                    // Navigation happens only in the adult callback; for an underage user the tap
                    // has no further effect.
                    checkUnderageState(object : OnCheckAgeStateListener {
                        override fun adultState() {
                            gotoNextPage(ResumePairFragmentNew().apply { isFromMatch(true) })
                        }

                        override fun underageState() {}
                    })
                }
            }

            CoreR.string.home_myInterviews -> {
                checkLoginDoSomething {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_interview), CatchLogEvent.CLICK)
                    // Clears the new-interview notification flag before navigating.
                    PreferenceHelper.setNewInterviewNotify(false)
                    gotoNextPage(MyInterviewFragment())
                }
            }

            // This entry sends no analytics event and does not require login.
            CoreR.string.home_careerTreasureChest -> {
                gotoNextPage(JobBoxFragment())
            }

            CoreR.string.home_applicationHistory -> {
                checkLoginDoSomething {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_record), CatchLogEvent.CLICK)
                    // Sets the back-from-delivery flag before opening the application history.
                    dataManager.setData(DataManagerKey.IS_BACK_FROM_DELIVERY, true)
                    gotoNextPage(NoticeApplicationFragment())
                }
            }
        }
    }
    /**
     * Returns early when logged out. A confirmation dialog's no-argument callback starts the
     * actual logout, and the string callback does nothing.
     */
    private fun logoutEvent() {
        if (!isLogin()) return
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_logout), CatchLogEvent.CLICK)
        showCustomDialog(
            title = getTranslatedText(CoreR.string.setting_logout),
            message = getTranslatedText(CoreR.string.setting_confirmLogout1111Job),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String?) {}

                override fun dataCallBack() {
                    startLogout()
                }
            }
        )
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only successful responses are handled: null data, a code other than 200, or null rtnData
        // are ignored.
        if (data == null || data.rtnCode != 200 || data.rtnData == null) return
        when (data.tag) {
            ApiAction.API_JOB_ACTION_LOGOUT -> {
                dismissProgressView()
                // copyAppSetting runs before removeAllData and reSetAppSetting runs after it, so
                // this order must stay around the wipe.
                Utils.copyAppSetting()
                dataManager.removeAllData()
                Utils.reSetAppSetting()
                Utils.getUtils(requireContext().applicationContext).removeSaveData(baseActivity)
                showBaseSnackBar(getString(R.string.tips_logout_success), SnackBarType.SUCCESS)
                UserPreference.setUserData(requireContext(), null)
                Utils.stopIMService(baseActivity, false)
            }
            else -> {}
        }
    }

    /**
     * Display order follows the list order, not the numeric ids. The map entry, if added, always
     * comes last.
     */
    private fun setGridMenuList() {
        val gsMenuData = GridMenuData(0, CoreR.string.home_mapJobSearch, R.drawable.icon_42_menu_map)
        val menuList = mutableListOf(
            GridMenuData(1, CoreR.string.home_jobAlert, R.drawable.icon_42_menu_paired),
            GridMenuData(9, CoreR.string.home_quickMatch, R.drawable.icon_42_menu_clock),
            GridMenuData(4, CoreR.string.home_myFavorites, R.drawable.icon_42_menu_like),
            GridMenuData(2, CoreR.string.home_applicationHistory, R.drawable.icon_42_menu_record),
            GridMenuData(5, CoreR.string.home_careerTreasureChest, R.drawable.icon_42_menu_trbox),
            GridMenuData(3, CoreR.string.home_myInterviews, R.drawable.icon_42_work_part_time),
            GridMenuData(6, CoreR.string.home_myTasks, R.drawable.icon_42_menu_member),
            GridMenuData(7, CoreR.string.home_eventNotifications, R.drawable.icon_42_menu_ad),
            GridMenuData(8, CoreR.string.home_systemAnnouncements, R.drawable.icon_menu_appnotice),
            GridMenuData(11, CoreR.string.home_mySettings, R.drawable.icon_42_menu_setting),
            GridMenuData(10, CoreR.string.home_issueReport, R.drawable.icon_42_menu_mess),
            GridMenuData(12, CoreR.string.home_appInfo, R.drawable.icon_42_menu_info)
        )
        gridMenuList.clear()
        gridMenuList.addAll(menuList)
        // map job search is only offered when Google services are available
        if (Utils.googleServiceFlag(requireContext()))
            gridMenuList.add(gsMenuData)
    }
    /**
     * declareList is replaced only when the cached data is a NoticeTabListData with a non-empty
     * list; otherwise it keeps its previous contents.
     */
    private fun setNoticeList() {
        val data: Any? = dataManager.getData(DataManagerKey.NOTICE_TAB_LIST)

        val noticeTabListData = data as? NoticeTabListData
        if (noticeTabListData != null && !noticeTabListData.declareList.isNullOrEmpty()) {
            declareList.clear()
            declareList.addAll(noticeTabListData.declareList)
        }
        setBADGE()
    }
    /**
     * Runs after doInitialized. The adapter's click handler is set here, after setupGridData has
     * already attached the adapter.
     */
    private fun setListener() = _binding?.apply {
        tvCloseBtn.setOnClickListener {
            // onResume set a white_gray window background, so a menu opened from the resume page
            // puts its gradient back before going back.
            if (fromPage == FromPage.ResumeMainPage) {
                baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.layout_gradient))
            }
            baseActivity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The button only logs out; when logged out, checkLoginDoSomething opens the login page
        // instead.
        tvLoginOrLogoutBtn.setOnClickListener {
            checkLoginDoSomething {
                logoutEvent()
            }
        }
        tvTestArea.setOnClickListener {
            // Both conditions are checked again at tap time, even though the area's visibility
            // already depends on the test account.
            if (isLogin() && TestHelper.isTestAccount()) {
                gotoNextPage(TestOptionFragment.newInstance())
            }
        }
        gridSwitchAdapter.apply {
            onItemClick = { handleItemClick(it) }
        }
    }
    /**
     * Adds a 1dp vertical divider in the line color. Each recreated view gets a new RecyclerView,
     * so the decorations do not stack up.
     */
    private fun setupGridData() = _binding?.rvMenu?.apply {
        addItemDecoration(
            DividerItemDecoration(
                direction = Direction.VERTICAL,
                thickness = getDP(1),
                drawable = ResourceMethod.createDividerDrawable(ContextCompat.getColor(requireContext(), R.color.line))

            )
        )
        itemAnimator = DefaultItemAnimator()
        adapter = gridSwitchAdapter
        gridSwitchAdapter.setDataList(gridMenuList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container.
        _binding = FragmentHomeGridMenuBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained and later ?. calls do nothing.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, including a return from any page opened from this menu.
        baseActivity.window.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(baseActivity, R.color.white_gray))
        )
        dismissProgressView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }

    private fun startLogout() {
        try {
            // With an empty device ID, no request is made and no progress view is shown.
            if (PreferenceHelper.getDeviceId().isEmpty()) return
            val uuid: String = Utils.getDeviceUUID(baseActivity)
            showProgressView()
            // Passing this fragment as the callback routes the response to onResult under the
            // API_JOB_ACTION_LOGOUT tag.
            ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, uuid, this)
        } catch (ignore: Throwable) {

        }
    }

    companion object {
        /**
         * Key under which newInstance stores the FromPage ordinal and fromPage reads it back.
         */
        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"
        @JvmStatic
        fun newInstance(fromPage: FromPage) = HomeGridMenuFragment().apply {
            arguments = bundleOf(ARG_FROM_PAGE to fromPage.ordinal)
        }

    }
}
