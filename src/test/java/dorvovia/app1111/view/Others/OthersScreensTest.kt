package dorvovia.app1111.view.Others

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core_lib.databinding.DialogBottomSheetDatePickerViewBinding
import core_lib.databinding.DialogBottomSheetNationalityPickerBinding
import core_lib.databinding.WidgetCalendarPickerViewBinding
import core_lib.databinding.WidgetCustomToastBinding
import core_lib.databinding.WidgetTipsViewBinding
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.dialog.nationalityPicker.NationalityPickerBottomSheetDialog
import dorvovia.app1111.core_lib.dialog.timePicker.DatePickerBottomSheetDialog
import dorvovia.app1111.core_lib.widget.alert.CustomToast
import dorvovia.app1111.databinding.FragmentTestAlertViewBinding
import dorvovia.app1111.databinding.FragmentTestAvatarViewBinding
import dorvovia.app1111.databinding.FragmentTestCarouselViewBinding
import dorvovia.app1111.databinding.FragmentTestCascaderViewBinding
import dorvovia.app1111.databinding.FragmentTestCheckboxViewBinding
import dorvovia.app1111.databinding.FragmentTestLoadingViewBinding
import dorvovia.app1111.databinding.FragmentTestNewWidgetBinding
import dorvovia.app1111.databinding.FragmentTestPickerViewBinding
import dorvovia.app1111.databinding.FragmentTestPopupViewBinding
import dorvovia.app1111.databinding.FragmentTestTextFieldViewBinding
import dorvovia.app1111.databinding.FragmentTestTipsViewBinding
import dorvovia.app1111.settleLayout
import dorvovia.app1111.tap
import dorvovia.app1111.view.testPage.TestOption
import dorvovia.app1111.view.testPage.TestOptionFragment
import dorvovia.app1111.view.testPage.widgetTest.TestNewWidgetFragment
import dorvovia.app1111.view.Login.AccountScreens
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The member menu's information pages (app information, feedback, in-app web pages, tutorials). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OthersScreensTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun appInformation(): AppInformationFragmentK {
        screens.clickMenuItem(screens.memberTab(), CoreR.string.home_appInfo)
        return screens.reach()
    }

    /** The version check answered by the server says this version needs no update. */
    @Test
    fun appInformationShowsTheVersionCheck() {
        val info = appInformation()
        val update = info.requireView().findViewById<TextView>(R.id.btn_update)

        assertTrue(screens.until { update.text.toString() == info.getString(R.string.app_do_not_need_update) })
        assertEquals("v5.9.27.29", info.requireView().findViewById<TextView>(R.id.txt_version).text.toString())
    }

    /** The privacy terms open inside the app, in the web page screen. */
    @Test
    fun privacyTermsOpenInTheAppsWebPage() {
        tap(appInformation().requireView().findViewById<View>(R.id.layout_privacy))

        val web = screens.reach<WebViewFragment>()
        val loaded = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("https://www.jobbank.example/help/privacy.asp", loaded)
    }

    /** An issue of the report list opens its page, whose service line dials customer service. */
    @Test
    fun feedbackItemOpensItsPageAndCallsService() {
        screens.clickMenuItem(screens.memberTab(), CoreR.string.home_issueReport)
        val main = screens.reach<FeedbackMainFragment>()
        val list = main.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val first = list.getChildAt(0).findViewById<TextView>(R.id.item_title).text.toString()
        tap(list.getChildAt(0).findViewById<View>(R.id.item_layout))

        val page = screens.reach<FeedbackFragment>()
        assertEquals(first, page.requireView().findViewById<TextView>(R.id.feedbackTitle).text.toString())
        tap(page.requireView().findViewById<View>(R.id.feedbackCallPhone))
        val started = generateSequence { shadowOf(screens.activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_DIAL && it.data?.scheme == "tel" })
    }

    /**
     * The test account the server's app setting names opens the test options from the member menu, and from them
     * the widget gallery, whose 19 rows each read their widget's name. The gallery and the pages its rows open read
     * their top bar first, then their content: the buttons, options and fields their words, the avatars with a size,
     * the tips their title, words, then confirm; the bar's back icon goes back to the gallery. The alert page's buttons
     * show a toast with its icon, a toast with words only and a snackbar; the carousel's Next step moves its step
     * indicators on; the loading page's Add progress fills the ring further. On the picker page, the
     * date and time sheet reads its header (the close icon beside its title), the date field, the calendar (the month
     * between its arrows, Sunday to Saturday in one row, then the grid, a week to a row), then its button; the date
     * range sheet its header, the start field, an arrow and the end field in a row, the calendar, then its button; the
     * nationality sheet its header, the search field, then the list; the close icon closes each sheet.
     */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun testAccountOpensTheTestOptions() {
        // Through the start, which stores the option lists (the nationalities).
        screens = AccountScreens(server, throughStart = true)
        server.store.list("users").add(com.google.gson.JsonObject().apply {
            addProperty("userId", "tester@example.com"); addProperty("password", "tester1"); addProperty("talentNo", "1999"); addProperty("name", "Tester")
        })
        screens.submit(screens.openLogin(), "tester@example.com", "tester1")
        assertTrue(screens.until { dorvovia.app1111.core_lib.helper.PreferenceHelper.isLogin() && screens.current.let { it !is dorvovia.app1111.view.Login.LoginFragment && it !is dorvovia.app1111.view.Login.Register.AuthSuccessFragment } })
        // The home page asks for the app's test accounts when it opens.
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(screens.activity, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.HOME)
        assertTrue(screens.until { dorvovia.app1111.helper.TestHelper.isTestAccount() })
        val area = screens.memberTab().requireView().findViewById<View>(R.id.tvTestArea)
        assertTrue(area.isShown)

        tap(area)
        val rows = screens.reach<TestOptionFragment>().requireView().findViewById<RecyclerView>(R.id.rvOptions)
        assertTrue(screens.until { rows.childCount > TestOption.TEST_NEW_WIDGET.ordinal })
        tap(rows.getChildAt(TestOption.TEST_NEW_WIDGET.ordinal))
        // The gallery's view is made anew each time its page comes back.
        fun gallery() = FragmentTestNewWidgetBinding.bind(screens.reach<TestNewWidgetFragment>().requireView())
        // A row's, button's or field's word, which must not be empty.
        fun word(v: View): TextView = (v as? TextView ?: v.findViewById<TextView>(CoreR.id.tvText)).also { assertTrue("$v reads no word", it.text.isNotBlank()) }
        gallery().run {
            val rows = (covAlert.parent as android.view.ViewGroup).let { g -> (0 until g.childCount).map { word(g.getChildAt(it)) } }
            assertEquals(19, rows.size)
            assertReadsInOrder(navTopBar, *rows.take(12).toTypedArray())
        }
        fun page(row: View): View {
            tap(row)
            assertTrue(screens.until { screens.current !is TestNewWidgetFragment && screens.current?.isResumed == true })
            return screens.current!!.requireView()
        }
        // The bar's back icon goes back to the gallery.
        fun back() {
            tap(screens.current!!.requireView().findViewById(CoreR.id.imgLeadingIcon))
            assertTrue(screens.until { screens.current is TestNewWidgetFragment && screens.current?.isResumed == true })
        }
        page(gallery().covAlert).let { FragmentTestAlertViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, word(btnShowIconToast), word(btnShowMessageToast), word(btnShowSnackbar))
            val host = screens.current!!
            // Each toast reads its words (the first after its icon), then closes itself.
            fun toast(button: View, words: String): WidgetCustomToastBinding {
                tap(button)
                assertTrue(screens.until { host.childFragmentManager.fragments.any { it is CustomToast && it.isResumed } })
                return WidgetCustomToastBinding.bind(host.childFragmentManager.fragments.single { it is CustomToast }.requireView()).also {
                    assertEquals(words, it.tvText.text.toString())
                }
            }
            fun closes() = assertTrue(screens.until { host.childFragmentManager.fragments.none { it is CustomToast } })
            toast(btnShowIconToast, "Icon toast").run { assertTrue(imgIcon.drawable != null); assertReadsInOrder(imgIcon, tvText) }
            closes()
            toast(btnShowMessageToast, "Message toast").run { assertFalse(imgIcon.isShown); assertReadsInOrder(tvText) }
            closes()
            tap(btnShowSnackbar)
            val snackbar = ArrayList<View>()
            assertTrue(screens.until {
                snackbar.clear(); root.rootView.findViewsWithText(snackbar, "Snackbar message", View.FIND_VIEWS_WITH_TEXT); snackbar.any { it.isShown }
            })
            assertReadsInOrder(snackbar.single())
        }
        back()
        page(gallery().covAvatar).let { FragmentTestAvatarViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, avatar1, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7, avatar8)
        }
        back()
        page(gallery().covCarousel).let { FragmentTestCarouselViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, word(btnControlCsvStep), civStepRv, civStepVp)
            // Next step moves both step indicators to the second dot.
            tap(btnControlCsvStep)
            assertEquals(listOf(1, 1), listOf(civStepRv.currentIndicator, civStepVp.currentIndicator))
        }
        back()
        page(gallery().covCascader).let { FragmentTestCascaderViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, word(categoryOvTest), word(classOvTest), word(groupOvTestGroup), word(groupOvTestItem))
        }
        back()
        page(gallery().covCheckbox).let { FragmentTestCheckboxViewBinding.bind(it) }.run { assertReadsInOrder(navTopBar, cbTest) }
        back()
        page(gallery().covLoading).let { FragmentTestLoadingViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, word(btnAdd), rpvFill)
            // Add progress fills the ring from 30 a step further.
            tap(btnAdd)
            assertEquals(40f, rpvFill.getProgress())
        }
        back()
        page(gallery().covPopup).let { FragmentTestPopupViewBinding.bind(it) }.run { assertReadsInOrder(navTopBar, word(btnTestModalPopup)) }
        back()
        page(gallery().covTextField).let { FragmentTestTextFieldViewBinding.bind(it) }.run {
            assertReadsInOrder(navTopBar, word(sovFastOnJob), word(sovFastOnJobNoFilled), word(sovFullTime), word(sovFullTimeNoFilled),
                word(sovPartTime), word(sovPartTimeNoFilled), word(svList), word(test.findViewById(CoreR.id.tvTitle)))
        }
        back()
        page(gallery().covTips).let { FragmentTestTipsViewBinding.bind(it) }.run {
            val tips = WidgetTipsViewBinding.bind(tipsView.getChildAt(0))
            assertReadsInOrder(navTopBar, word(tips.tvText), word(tips.tvTips), word(tips.btnConfirm))
        }
        back()

        val picker = FragmentTestPickerViewBinding.bind(page(gallery().covPickerView))
        picker.run {
            assertReadsInOrder(navTopBar, *listOf(btnTestCalendarRangePicker, btnTestCalendarSinglePicker, btnTestDatePicker, btnTestJobCategoryPicker,
                btnTestNationalityPicker, btnTestRegionPicker, btnTestSchedulePicker, btnTestTimePicker).map(::word).toTypedArray())
        }
        val host = screens.current!!
        fun <T : androidx.fragment.app.DialogFragment> sheet(kind: Class<T>): View {
            assertTrue(screens.until { host.childFragmentManager.fragments.any { kind.isInstance(it) && it.isResumed } })
            return host.childFragmentManager.fragments.single { kind.isInstance(it) }.requireView().also { settleLayout(it) }
        }
        fun close(header: View, kind: Class<*>) {
            tap(header.findViewById(CoreR.id.imgTrailingIcon))
            assertTrue(screens.until { host.childFragmentManager.fragments.none { kind.isInstance(it) } })
        }

        tap(picker.btnTestCalendarSinglePicker)
        val date = DialogBottomSheetDatePickerViewBinding.bind(sheet(DatePickerBottomSheetDialog::class.java))
        val calendar = WidgetCalendarPickerViewBinding.bind(date.calendarSinglePicker.getChildAt(0))
        assertEquals(listOf(CoreR.string.g_sunday, CoreR.string.g_monday, CoreR.string.g_tuesday, CoreR.string.g_wednesday,
            CoreR.string.g_thursday, CoreR.string.g_friday, CoreR.string.g_saturday).map { host.getString(it) },
            (0 until calendar.llWeekRow.childCount).map { (calendar.llWeekRow.getChildAt(it) as TextView).text.toString() })
        assertReadsInOrder(date.sheetHeader.findViewById(CoreR.id.tvTitle), date.sheetHeader.findViewById(CoreR.id.imgTrailingIcon),
            date.tfDateInput, calendar.imgPrevMonth, calendar.tvCurrentMonth, calendar.imgNextMonth,
            *(0 until 7).map { calendar.llWeekRow.getChildAt(it) }.toTypedArray(), calendar.rvCalendar, date.btnConfirm)
        // The grid's first week in one row, the next under it.
        assertReadsInOrder(*(0..7).map { calendar.rvCalendar.getChildAt(it) }.toTypedArray())
        close(date.sheetHeader, DatePickerBottomSheetDialog::class.java)

        tap(picker.btnTestCalendarRangePicker)
        val range = DialogBottomSheetDatePickerViewBinding.bind(sheet(DatePickerBottomSheetDialog::class.java))
        assertReadsInOrder(range.sheetHeader.findViewById(CoreR.id.tvTitle), range.sheetHeader.findViewById(CoreR.id.imgTrailingIcon),
            range.tfStartInput, range.imgDateArrow, range.tfEndInput, range.calendarRangePicker, range.btnConfirm)
        close(range.sheetHeader, DatePickerBottomSheetDialog::class.java)

        tap(picker.btnTestNationalityPicker)
        val nationality = DialogBottomSheetNationalityPickerBinding.bind(sheet(NationalityPickerBottomSheetDialog::class.java))
        assertReadsInOrder(nationality.sheetHeader.findViewById(CoreR.id.tvTitle), nationality.sheetHeader.findViewById(CoreR.id.imgTrailingIcon),
            nationality.tfSearch, nationality.rvNationality)
        close(nationality.sheetHeader, NationalityPickerBottomSheetDialog::class.java)
    }

    /** The interviews page shows its tutorial on the first visit only. */
    @Test
    fun interviewTutorialShownOnce() {
        screens.signIn()
        fun visit(): MyInterviewFragment {
            screens.clickMenuItem(screens.memberTab(), CoreR.string.home_myInterviews)
            return screens.reach<MyInterviewFragment>().also { screens.settle(500) }
        }

        val first = visit()
        assertTrue(first.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) is TutorialFragment)
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.settle(300)

        assertNull(visit().childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG))
    }
}
