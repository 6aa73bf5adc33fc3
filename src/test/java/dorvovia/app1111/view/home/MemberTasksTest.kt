/*
 * Checks the member centre's task page end to end: a stored special activity is edited so its
 * first task has type 0 and an action ending in "_", then the app is launched, taken past first
 * run in full-time mode, signed in and led to the task page through the member menu. The test then
 * polls with one shared deadline for the activity's sign-up button, signs up, waits for the button
 * to change and for the server to store the sign-up, and finally taps that task's button and
 * expects a web page.
 */
package dorvovia.app1111.view.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import dorvovia.app1111.tap

/**
 * The member centre's "my tasks" lists the held special activities; signing up is kept by the server. A task
 * (type 0) whose action code ends in "_" is no valid action: its button opens the task's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MemberTasksTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    @Test fun myTasksListsActivitiesAndSignsUp() {
        // This is the first mission of the first activity, so it becomes the first task button
        // inside the list's first row, the one tapped below.
        server.store.list("specialActivities")[0].asJsonObject.getAsJsonArray("mission")[0].asJsonObject.apply {
            addProperty("type", 0); addProperty("action", "A01_05_"); addProperty("url", "https://www.careers.example/tasks")
        }
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        val talentNo = ScreenHarness.signIn(server, main)
        ScreenHarness.tapTab(main, TabBarType.MEMBER)
        StartApp.settle(main, 500)
        val menu = FragmentSwitchManager.getCurrentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        tap(menu.findViewHolderForAdapterPosition(6)!!.itemView) // "my tasks"
        StartApp.settle(main, 500)

        val page = FragmentSwitchManager.getCurrentFragment(main) as TaskFragmentK
        // Each call settles the main looper for 300 ms first, so the polling loops below also
        // drive the UI. It returns null until the page's view and its first row are bound.
        fun firstJoinButton(): TextView? {
            StartApp.settle(main, 300)
            val list = page.view?.findViewById<RecyclerView>(R.id.task_activity_recyclerview) ?: return null
            return list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.join_activity_btn)
        }
        var join: TextView? = null
        // All three waits count from this one moment: 20 s for the button, 30 s for "Signed up"
        // and 40 s for the task button. If the button takes 5 s to appear, the sign-up wait still
        // has up to 25 s left.
        val deadline = System.currentTimeMillis() + 20_000
        while (join == null && System.currentTimeMillis() < deadline) join = firstJoinButton()
        val list = page.requireView().findViewById<RecyclerView>(R.id.task_activity_recyclerview)
        // One row per stored activity is expected; the server's missed requests go into the
        // failure message.
        assertEquals("missed ${server.misses}", server.store.list("specialActivities").size(), list.adapter!!.itemCount)
        assertEquals("Sign up", join!!.text.toString())

        tap(join)
        var after: String? = null
        // The button is looked up again on every pass because the row can be rebound once the
        // server answers.
        while (after != "Signed up" && System.currentTimeMillis() < deadline + 10_000) after = firstJoinButton()?.text?.toString()
        assertEquals("Signed up", after)
        // The sign-up must carry the talentNo that signIn returned for this account.
        assertEquals(talentNo, server.store.list("activitySignups")[0].asJsonObject.get("talentNo").asString)

        var task: TextView? = null
        // The task button sits in a second RecyclerView nested in the first activity row, so it is
        // polled until that inner list binds too.
        while (task == null && System.currentTimeMillis() < deadline + 20_000) {
            StartApp.settle(main, 300)
            task = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.task_recyclerview)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.task_btn)
        }
        tap(task!!)
        StartApp.settle(main, 500)
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is WebViewFragment)
    }
}
