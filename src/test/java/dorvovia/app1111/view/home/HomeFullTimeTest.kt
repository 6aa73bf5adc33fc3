/*
 * Drives the full-time home page through Robolectric against a StubServer that is started fresh
 * for each test. Each test reaches the page through home(), which launches MainActivity and passes
 * the first run in full-time mode. It then acts on views as a user would and polls with await()
 * until the expected view or value appears. On every missed pass, await() dismisses the home's
 * popup_ dialogs so queued popups do not hide what a test waits for. Expected values are read back
 * from the server's store, so the assertions follow whatever data the stub holds.
 */
package dorvovia.app1111.view.home

import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CustomView.WebBottomSheet
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.home.HomeTab.HomeSearchFragment
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.view.home.homeNotice.HomeNoticeDataModel
import dorvovia.app1111.manager.SearchHistoryManager
import com.lorderel.api.data.JobData.SearchData
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.view.home.homeNotice.HomeNoticeEditBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import dorvovia.app1111.tap

/** The full-time home's banner, notice bar and exit prompt, against the API replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFullTimeTest {
    /**
     * Assigned in start() before each test and stopped in stop() after it, so store edits made by
     * one test do not carry into the next.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    /**
     * Polls until found returns non-null, for at most 20,000 ms of wall-clock time. Each pass
     * calls StartApp.settle, checks found, and closes popups before the next pass. Timing out
     * throws IllegalStateException naming what was awaited and listing the stub's served and
     * missed requests. Because found runs inside the loop, an assertion placed in it fails at once
     * rather than being retried.
     */
    private fun <T : Any> await(main: MainActivity, what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            StartApp.settle(main, 200)
            found()?.let { return it }
            // Only dialogs whose tag starts with popup_ are dismissed; any other dialog stays
            // open.
            closePopups(main)
        }
        error("no $what; served ${server.served}, missed ${server.misses}")
    }

    /** Closes the home popup queue's dialogs, as a user would. */
    private fun closePopups(main: MainActivity) {
        (FragmentSwitchManager.getCurrentFragment(main) as? HomeFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.filter { it.tag.orEmpty().startsWith("popup_") }?.forEach { it.dismissAllowingStateLoss() }
    }

    /**
     * Throws ClassCastException if the page current after the first run is not a HomeFragment.
     */
    private fun home(): Pair<MainActivity, HomeFragment> {
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        return main to FragmentSwitchManager.getCurrentFragment(main) as HomeFragment
    }

    /** The in-app web page: a home banner opens its link (with the signed-out agent) in the web sheet. */
    @Test fun bannerOpensItsLinkInTheWebPage() {
        val (main, page) = home()
        // The adapter can exist before any banner arrives, so the pager counts only once it holds
        // at least one item.
        val pager = await(main, "banners") {
            page.view?.findViewById<ViewPager2>(R.id.home_ad_view_pager)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // A ViewPager2's first child is its internal RecyclerView. The holder for position 0 stays
        // null until that page is laid out, which keeps await polling.
        val row = await(main, "the first banner") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) }
        tap(row.itemView)

        // The web view sits two levels down: the WebViewFragment inside the WebBottomSheet held by
        // the activity's fragment manager.
        val web = await(main, "the web page") {
            main.supportFragmentManager.fragments.filterIsInstance<WebBottomSheet>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WebViewFragment>()?.firstOrNull()?.view?.findViewById<WebView>(R.id.webView)
        }
        val link = server.store.list("banners")[0].asJsonObject.get("link_url").asString
        // Expected: the first stored banner's link_url with the agent query appended, compared
        // with the last URL the shadow web view was asked to load.
        assertEquals("$link?agent=mobile_1111_14sp_android", shadowOf(web).lastLoadedUrl)
    }

    /** The notice bar's edit sheet reorders the items; saving changes the bar's order. */
    @Test fun editSheetReordersTheNoticeBar() {
        val (main, page) = home()
        // The selected notice ids in bar order, read before the edit so the swap can be checked
        // against them.
        val before = HomeNoticeDataModel.getHomeNoticeSelection().selected.map { it.id }
        tap(page.requireView().findViewById<android.view.View>(R.id.edit_icon))
        val sheet = await(main, "the edit sheet") {
            page.childFragmentManager.fragments.filterIsInstance<HomeNoticeEditBottomSheetDialog>().firstOrNull()?.takeIf { it.dialog != null }
        }
        sheet.onRowMoved(0, 1) // what the sheet's drag helper reports for a drag of the first row down one place
        // Settling lets the sheet apply the move before Save is tapped.
        StartApp.settle(main, 300)
        tap(sheet.dialog!!.findViewById<TextView>(R.id.tvSaveBtn))
        StartApp.settle(main, 300)

        val after = HomeNoticeDataModel.getHomeNoticeSelection().selected.map { it.id }
        // Moving row 0 to position 1 swaps only the first two ids; for before = [a, b, c, d], the
        // saved order must be [b, a, c, d].
        assertEquals(listOf(before[1], before[0]) + before.drop(2), after)
        val bar = page.requireView().findViewById<RecyclerView>(R.id.notice_bar)
        val firstTitle = StartApp.texts(bar.findViewHolderForAdapterPosition(0)!!.itemView).first()
        // before[1] is an id, used here as the index into getHomeNoticeList() to find the title
        // resource now expected in the bar's first row.
        val expected = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE
            .getTranslatedText(HomeNoticeDataModel.getHomeNoticeList()[before[1]].titleRes)
        assertEquals(expected, firstTitle)
    }

    /** With an unsaved reorder, back on the edit sheet asks before discarding it, and the sheet stays open. */
    @Test fun editSheetAsksBeforeDiscardingUnsavedEdits() {
        val (main, page) = home()
        tap(page.requireView().findViewById<android.view.View>(R.id.edit_icon))
        val sheet = await(main, "the edit sheet") {
            page.childFragmentManager.fragments.filterIsInstance<HomeNoticeEditBottomSheetDialog>().firstOrNull()?.takeIf { it.dialog != null }
        }
        sheet.onRowMoved(0, 1) // what the sheet's drag helper reports for a drag of the first row down one place
        StartApp.settle(main, 300)
        // Key events go to the dialog's decor view, since the sheet's window has focus while it
        // shows.
        val window = sheet.dialog!!.window!!.decorView
        // Both halves are sent, because a dialog treats back as pressed on the up event that
        // follows a tracked down event.
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        StartApp.settle(main, 300)

        assertTrue("the sheet closed", sheet.dialog?.isShowing == true)
        // The discard prompt is a child of the sheet, not of the home; await returns once its
        // dialog exists.
        await(main, "the discard prompt") { sheet.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().firstOrNull()?.dialog }
    }

    /** Signed in with a saved job alert, the notice bar's job-alert item counts the jobs it finds. */
    @Test fun noticeBarCountsNewMatchedJobs() {
        val (main, _) = home()
        // The match uses the first stored job's city, so at least one job matches.
        val city = server.store.list("jobs")[0].asJsonObject.get("city").asString
        server.store.list("customMatches").add(JsonObject().apply {
            addProperty("matchGuid", "m-badge"); addProperty("userId", "amy@example.com"); addProperty("name", "Near home")
            add("matchData", JsonObject().apply { addProperty("city", city) }); addProperty("resumeMatch", 1)
        })
        // Expected count: the number of stored jobs in that city. If three jobs share it, the item
        // must read 3.
        val found = server.store.list("jobs").count { it.asJsonObject.get("city").asString == city }
        ScreenHarness.signIn(server, main)
        // Back to home: the page checks the counts as it opens.
        ScreenHarness.tapTab(main, TabBarType.MEMBER)
        // Settling between the two taps lets the member page switch in before home is chosen
        // again.
        StartApp.settle(main, 300)
        ScreenHarness.tapTab(main, TabBarType.HOME)

        // The item's place in the selection is used as its adapter position in the bar.
        val alertIndex = HomeNoticeDataModel.getHomeNoticeSelection().selected.indexOfFirst { it.titleRes == core_lib.R.string.home_jobAlert }
        await(main, "the job-alert count") {
            val bar = (FragmentSwitchManager.getCurrentFragment(main) as? HomeFragment)?.view?.findViewById<RecyclerView>(R.id.notice_bar)
            // Off-screen rows have no view holder, so the bar is scrolled to the item before its
            // holder is read.
            bar?.scrollToPosition(alertIndex)
            // Passes only when the count view is shown and reads exactly the expected number.
            bar?.findViewHolderForAdapterPosition(alertIndex)?.itemView?.findViewById<TextView>(R.id.home_item_count)
                ?.takeIf { it.isShown && it.text.toString() == found.toString() }
        }
    }

    /** Signed out, the home's first tab is fed by the latest job search record and lists what it finds. */
    @Test fun firstTabListsJobsOfTheLatestSearchRecord() {
        val job = server.store.list("jobs")[0].asJsonObject
        val keyword = job.get("title").asString
        // Saved before home() so the record exists when the home first builds its tabs.
        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, SearchData().apply { this.keyword = keyword })
        val (main, page) = home()
        val tabs = await(main, "home tabs") { page.view?.findViewById<TabLayout>(R.id.home_tab)?.takeIf { it.tabCount > 1 } }
        assertEquals("Jobs you may like", tabs.getTabAt(0)!!.text.toString())

        // The tab lists the jobs the search finds (the job rows as the tab's list holds them).
        val expected = stubserver.Jobs.search(server.store, keyword).map { it.get("jobNo").asString }
        // The search must narrow the list; if the keyword matched every stored job, a tab listing
        // all jobs would go unnoticed.
        assertTrue(expected.size < server.store.list("jobs").size())
        // Rows that are not FullJob entries are skipped, and each positionID is compared in order
        // with the stub's jobNo. Once the list is non-empty, a mismatch fails at once instead of
        // being retried.
        await(main, "the tab's jobs") {
            val list = page.childFragmentManager.fragments.filterIsInstance<HomeSearchFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.job_recyclerview)
            (list?.adapter as? HomeJobAdapter)?.currentList?.mapNotNull { (it as? HomeJobViewData.FullJob)?.jobData?.positionID }
                ?.takeIf { it.isNotEmpty() }?.also { assertEquals(expected, it) }
        }
    }

    /** A hot-keyword tab of the home lists the jobs its keyword finds. */
    @Test fun hotKeywordTabListsTheJobsItsKeywordFinds() {
        val (main, page) = home()
        val tabs = await(main, "home tabs") { page.view?.findViewById<TabLayout>(R.id.home_tab)?.takeIf { it.tabCount > 2 } }
        // The third tab's label is itself the keyword the stub search is run with.
        val keyword = tabs.getTabAt(2)!!.text.toString()
        tap(tabs.getTabAt(2)!!.view)

        val expected = stubserver.Jobs.search(server.store, keyword).map { it.get("jobNo").asString }
        assertTrue(expected.size < server.store.list("jobs").size())
        await(main, "the tab's jobs") {
            // ViewPager2's FragmentStateAdapter tags each page "f" + its position.
            val list = page.childFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.new_recycler_view_1)
            (list?.adapter as? HomeJobAdapter)?.currentList?.mapNotNull { (it as? HomeJobViewData.FullJob)?.jobData?.positionID }
                ?.takeIf { it.isNotEmpty() }?.also { assertEquals(expected, it) }
        }
    }

    /** Back on the home page asks first; confirming leaves the app. */
    @Test fun backOnHomeAsksThenLeaves() {
        val (main, page) = home()
        // Settled and cleared first, so back reaches the home page and not a queued popup.
        StartApp.settle(main, 500)
        closePopups(main)
        main.onBackPressedDispatcher.onBackPressed()
        val prompt = await(main, "the exit prompt") {
            // Skipping popup_-tagged dialogs keeps a late queue popup from being taken for the
            // exit prompt.
            page.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().firstOrNull { it.tag?.startsWith("popup_") != true }
                ?.dialog
        }
        // The activity must still be running while the prompt shows; only confirming finishes it.
        assertTrue(main.isFinishing.not())
        tap(prompt.findViewById<TextView>(R.id.tvConfirm))
        StartApp.settle(main, 300)
        assertTrue(main.isFinishing)
    }
}
