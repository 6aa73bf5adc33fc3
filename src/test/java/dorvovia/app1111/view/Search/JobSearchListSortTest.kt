/*
 * Opens the job list through a deep link whose part after "A02_P02-" is the keyword. The first
 * sort row is opened and its dialog dismissed, which loads the sort options. The second sort row's
 * bottom sheet is then opened, and its "Latest" row is tapped. The test then waits for the list to
 * reorder.
 */
package dorvovia.app1111.view.Search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.Search.SearchList.BottomSheetMenuFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The legacy job list's sort rows: the sort sheet's choice orders the list the replacement returns. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class JobSearchListSortTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The sort row's sheet (searchPosition 5) re-sorts the keyword's jobs newest first. */
    @Test fun sortSheetChoiceReordersTheList() {
        val tab = SearchTabHarness(server)
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A02_P02-Taipei")
        val list = tab.awaitPage<JobSearchListFragment>()
        val before = tab.textsWhen(list, "Android Developer")
        // The starting order, with Android Developer first, is checked so that the later reversal
        // proves the sort took effect.
        assertTrue(before.toString(), before.indexOf("Android Developer") < before.indexOf("Delivery Driver (part-time)"))

        // the sort options are read in when the list's first sort row is opened
        tab.tap(list.requireView().findViewById<View>(R.id.item_sorting_layout))
        // Only the loading of the options is needed, so the dialog is closed, and ?. accepts the
        // case where none showed.
        tab.latestDialog()?.dismiss()
        tab.tap(list.requireView().findViewById<View>(R.id.sorting_layout))
        // single() fails if there is no sort sheet, or more than one, in the list's fragment
        // manager.
        val sheet = list.parentFragmentManager.fragments.filterIsInstance<BottomSheetMenuFragment>().single()
        // This collects every TextView under the sheet depth-first, so the "Latest" row can be
        // found by its text.
        fun rows(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        tab.tap(rows(sheet.requireView()).first { it.text == "Latest" })

        // indexOf gives -1 for a missing title, so the range check fails when Delivery Driver is
        // missing or placed after Android Developer. For example, Delivery at 3 and Android at 7
        // gives 3 in 0 until 7, which is true.
        assertTrue(tab.idleUntil { tab.texts(list.view).let { it.indexOf("Delivery Driver (part-time)") in 0 until it.indexOf("Android Developer") } })
    }
}
