/*
 * Runs the app against a stub server, opens the search tab and polls until the activity sheet
 * appears with a filled list, then closes it from the visible page and checks the activity
 * repository. The loop finds the sheet again on each pass because it turns up asynchronously among
 * SearchFragment's child fragments. The final asserts read the repository from the global Koin
 * context after the close.
 */
package com.android.presentation.dialog.activitySheet

import androidx.recyclerview.widget.RecyclerView
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.repository.ActivityRepository
import dorvovia.app1111.StartApp
import dorvovia.app1111.tap
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Search.SearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/**
 * The marketing activity sheet as a tab page shows it: the start fetches the held activities, the search tab
 * shows its sheet, and the sheet is not offered again that day. The app's own Koin (TestMainApplication) serves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class ActivitySheetTest {
    /**
     * Started before the test and stopped after it, so each test gets its own stub server.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    @Test fun searchTabShowsTheFetchedSheetOncePerDay() {
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(main, TabBarType.SEARCH)

        var sheet: ActivitySheetDialogFragment? = null
        val deadline = System.currentTimeMillis() + 20_000
        // The safe-call chain counts a missing sheet, dialog, list or adapter as zero items, so
        // the loop waits until the list has content or 20 seconds have passed.
        while ((sheet?.dialog?.findViewById<RecyclerView>(core.presentation.R.id.rvActivities)?.adapter?.itemCount ?: 0) == 0 &&
            System.currentTimeMillis() < deadline) {
            // Each pass advances the app by 200 ms before looking for the sheet again.
            StartApp.settle(main, 200)
            sheet = (FragmentSwitchManager.getCurrentFragment(main) as? SearchFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<ActivitySheetDialogFragment>()?.firstOrNull()
        }
        // On timeout, the message reports the stub's served and missed counts to show which
        // requests went unanswered.
        val dialog = sheet?.dialog ?: error("no sheet; served ${server.served}, missed ${server.misses}")
        val list = dialog.findViewById<RecyclerView>(core.presentation.R.id.rvActivities)!!
        // The search page's two items, looping.
        assertEquals(Int.MAX_VALUE, list.adapter!!.itemCount)
        val shown = StartApp.texts(dialog.window!!.decorView)
        assertTrue("$shown", shown.any { it.contains("See what cooks earn in your city.") || it.contains("new jobs this week") })
        // The shown page's close icon closes the sheet.
        val page = (0 until list.childCount).map { list.getChildAt(it) }.first { it.left >= 0 && it.left < list.width }
        // The page tapped is the first child whose left edge lies inside the list's width, which
        // is the one in view.
        tap(page.findViewById(core.presentation.R.id.imgClose))
        StartApp.settle(main, 300)
        assertFalse(sheet.isAdded)

        val repository = GlobalContext.get().get<ActivityRepository>()
        // After the close, the repository holds nothing for the search key but still holds the
        // resume tab's entry, so only the search tab's sheet is withheld.
        assertFalse(runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_SEARCH) })
        assertTrue(runBlocking { repository.hasActivityByViewKey(JobActivityViewKey.TAB_RESUME) })
    }
}
