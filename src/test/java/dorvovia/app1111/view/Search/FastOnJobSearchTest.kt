/*
 * Drives the fast-on-job mode's search tab. The harness is built with AppMode.FAST_ON_JOB, and the
 * date and hours bottom sheets are confirmed through their checkButton. One pick is changed on a
 * NumberPicker found by the pickers helper. The test then searches and checks the results page.
 */
package dorvovia.app1111.view.Search

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The fast-on-job search by work date and hours, the search tab of the fast-on-job mode. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class FastOnJobSearchTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * This walks the view tree depth-first in child order, so the pickers come back in layout
     * order. For example, a sheet holding a start picker and then an end picker gives [start,
     * end]. Any view that is neither a picker nor a group adds nothing.
     */
    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Today and the hours 08:30 to 14:00 find just the gig that works then; both date rows show the day picked. */
    @Test fun pickedDateAndHoursNarrowTheGigs() {
        val tab = SearchTabHarness(server, AppMode.FAST_ON_JOB)
        val page = tab.tabPage<SearchFastOnJobFragment>(tab.openSearch())
        val view = page.requireView()

        tab.tap(view.findViewById<View>(R.id.startDateLayout))
        val dates = tab.latestDialog() as CustomBottomSheet
        tab.tap(dates.checkButton)  // start: today
        tab.tap(dates.checkButton)  // end: the start
        // Today is formatted in the same yyyy/MM/dd pattern, and with the same default locale,
        // that the date rows show.
        val today = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(java.util.Date())
        for (row in listOf(R.id.tvStartDateContent, R.id.tvEndDateContent))
            assertEquals(today, view.findViewById<android.widget.TextView>(row).text.toString())
        tab.tap(view.findViewById<View>(R.id.workTimeLayout))
        val hours = tab.latestDialog() as CustomBottomSheet
        tab.tap(hours.checkButton)  // start: 08:30
        // The last picker in layout order is taken as the end hour.
        val end = pickers(hours.addViewLayout).last()
        // The picker's value is set to the position of "14:00" among its displayed labels.
        end.value = end.displayedValues.indexOf("14:00")
        tab.tap(hours.checkButton)
        tab.tap(view.findViewById<View>(R.id.tvSearch))

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        // The other two part-time gigs fall outside the date and hours picked, so neither may
        // appear.
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts || "Clinic Receptionist (part-time)" in texts)
    }
}
