/*
 * Runs the whole MainActivity against a StubServer with a paused main looper, as a signed-in
 * talent. Setup launches to the main screen, passes the first-run steps in full-time mode and
 * signs in. openHub then goes member tab, career treasure chest, third card, to reach
 * StarMainFragment. After each tap, StartApp.settle advances the app by the given amount, and
 * FragmentSwitchManager.getCurrentFragment is read to find the page now shown. The tests cover the
 * hub's buttons, the first question page, the report list after a test submitted through the API,
 * and the description page.
 */
package dorvovia.app1111.view.CStar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AnswersArray
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.tap
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.Application.tapMenuItem
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.Login.AccountScreens
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The CStar hub, the test page and the report, opened in the running app for a signed-in talent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class StarMainFragmentTest {
    private lateinit var server: StubServer
    private lateinit var main: MainActivity
    /**
     * The talent number from sign-in is used as an int in the direct API calls.
     */
    private lateinit var talentNo: String

    @Before fun start() {
        server = StubServer.start()
        main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        talentNo = ScreenHarness.signIn(server, main)
        // DataManager outlives the test; a token from an earlier test's server would be refused.
        DataManager.getInstance(main).removeData(DataManagerKey.AUTH_DATA)
    }

    /**
     * Koin's global context is stopped so that the next test's app can start its own.
     */
    @After fun stop() { stopKoin(); server.stop() }

    /** Member tab > career treasure chest > its career test card. */
    private fun openHub(): View {
        ScreenHarness.tapTab(main, TabBarType.MEMBER)
        StartApp.settle(main, 500)
        tapMenuItem(FragmentSwitchManager.getCurrentFragment(main) as HomeGridMenuFragment, core_lib.R.string.home_careerTreasureChest)
        StartApp.settle(main, 500)
        // The card list is found on the page that the menu tap opened.
        val cards = FragmentSwitchManager.getCurrentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_treasure_box)
        // Position 2 is the third card. findViewHolderForAdapterPosition gives null if that row is
        // not laid out, and the !! then fails.
        tap(cards.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.treasure_item_main))
        StartApp.settle(main, 1500)
        return (FragmentSwitchManager.getCurrentFragment(main) as StarMainFragment).requireView()
    }

    /** Before any test the hub offers only the start; starting shows the first page of questions. */
    @Test fun firstVisitOffersTheTestAndShowsItsQuestions() {
        val hub = openHub()
        // On a first visit only the start button shows, and the report button is gone.
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.only_start_button).visibility)
        assertEquals(View.GONE, hub.findViewById<View>(R.id.report_button).visibility)

        tap(hub.findViewById<View>(R.id.only_start_button))
        StartApp.settle(main, 1500)
        val test = FragmentSwitchManager.getCurrentFragment(main) as TestFragment
        // The first page of the test shows six questions.
        assertEquals(6, test.requireView().findViewById<RecyclerView>(R.id.test_recyclerview).adapter!!.itemCount)
    }

    /** With a test taken, the hub's report button opens the list of reports with the best career type. */
    @Test fun takenTestIsListedInTheReport() {
        // This polls through StartApp.idle until the listener has run. Unlike the API test's
        // await, it has no deadline.
        fun await(call: (ConnectListener) -> Unit): ResultHttpData {
            var result: ResultHttpData? = null
            call(ConnectListener { result = it })
            while (result == null) StartApp.idle(20)
            return result!!
        }
        val token = (await { ApiManager.getInstance().auth(40000, talentNo.toInt(), it) }.rtnData as AuthData).payload.ichinokata
        // Submits twelve answers, each choosing option 4, under the signed-in talent, so the hub
        // has a taken test to report.
        await { ApiManager.getInstance().submit(40004, talentNo.toInt(), 60, "Amy", AccountScreens.ACCOUNT, (1..12).map { AnswersArray(it, 4) }, token, it) }

        tap(openHub().findViewById<View>(R.id.report_button))
        StartApp.settle(main, 500)
        val result = FragmentSwitchManager.getCurrentFragment(main) as TestResultFragment
        val list = result.requireView().findViewById<RecyclerView>(R.id.result_recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        // The single report row must contain a text starting with Earth that also holds ";Match".
        // All row texts are the failure message.
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).any { it.startsWith("Earth") && ";Match" in it })

        // The report's detail shows each ability with the user's and everyone's points.
        tap(list.getChildAt(0).findViewById<View>(R.id.look_report_layout))
        StartApp.settle(main, 500)
        val detail = FragmentSwitchManager.getCurrentFragment(main) as TestResultDetailFragment
        val abilities = texts(detail.requireView().findViewById<View>(R.id.point_layout))
        assertTrue(abilities.toString(), abilities.containsAll(listOf("Logic", "Care", "Order", "Drive", "Curiosity")))
    }

    /** The hub's "how it works" opens the description of the test; its back arrow returns to the hub. */
    @Test fun howItWorksOpensTheDescription() {
        tap(openHub().findViewById<View>(R.id.description_button))
        StartApp.settle(main, 300)
        val page = FragmentSwitchManager.getCurrentFragment(main) as DescriptionFragment
        // findViewsWithText gathers every view whose text contains the description string.
        // Requiring one that is shown and has height proves it is laid out on screen.
        val words = ArrayList<View>().also { page.requireView().findViewsWithText(it, main.getString(R.string.test_description), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts(page.requireView()).toString(), words.any { it.isShown && it.height > 0 })
        tap(page.requireView().findViewById<View>(R.id.title_back))
        StartApp.settle(main, 300)
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is StarMainFragment)
    }

    /**
     * Collects the text of every TextView under v, depth-first in child order. Other leaf views
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
