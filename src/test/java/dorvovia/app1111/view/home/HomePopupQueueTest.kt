/*
 * Replays a later app start to watch the full-time home's popup queue and an announcement's video
 * action, against a fresh StubServer per test. Each test launches and passes the first run,
 * changes stored preferences and server data, then launches again so the new start sees those
 * changes. A loop polls the home's child dialog fragments for a showing dialog tagged popup_, then
 * closes or records it. It stops on a target tag or after 40,000 ms. Assertions check the order of
 * tags seen, the texts captured from each dialog, and which page became current.
 */
package dorvovia.app1111.view.home

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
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

/**
 * The full-time home's popup queue, against the API replacement: an offered update, the home's cover ad, an
 * announcement and "return to the last viewed job", in the queue's order, each closed the way a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomePopupQueueTest {
    /**
     * Both tests edit its store between the first launch and the second.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    @Test fun queueShowsUpdateCoverAdAnnouncementThenReturnsToLastJob() {
        // An earlier session: the first run, then a job viewed.
        StartApp.passFirstRun(StartApp.launchToMain(server), AppMode.FULL_TIME)
        val job = server.store.list("jobs")[0].asJsonObject
        // Stores the first job as the last viewed job detail, as JSON built from the stub job's
        // jobNo, title and company name.
        PreferenceHelper.jobDetailFragmentData =
            """{"PositionID":"${job.get("jobNo").asString}","Position":"${job.get("title").asString}","CompanyName":"${job.get("companyName").asString}"}"""
        // Since then the server holds a newer version, an announcement and a cover ad for the full-time home.
        server.store.obj("appVersion").addProperty("latest", "99.0")
        server.store.list("declarations").add(JsonObject().apply {
            addProperty("uniqueID", "d1"); addProperty("title", "Holiday service hours"); addProperty("content", "We answer calls until noon.")
            addProperty("expiryDate", 0); addProperty("effectDate", 0); add("action", JsonArray())
        })
        // Adds a cover ad: an activity keyed to the full-time home whose single item has left and
        // right buttons. Its left button closes it in the loop below.
        server.store.list("activities").add(JsonObject().apply {
            addProperty("type", "talent"); addProperty("category_id", 9); addProperty("category_title", "Home week"); addProperty("view_key", "tab_home_fulltime")
            add("items", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", 91); addProperty("type_id", 1); addProperty("title", "Fair this Friday"); addProperty("content", "Meet forty employers.")
                addProperty("url", "https://www.careers.example/fair"); addProperty("left_button", "Later"); addProperty("right_button", "Go")
            }) })
        })

        // The next start opens the home page, which shows its popup queue.
        val main = StartApp.launchToMain(server)
        // seen keeps the order in which tags were handled; texts keeps each dialog's texts, keyed
        // by tag.
        val seen = mutableListOf<String>()
        val texts = mutableMapOf<String, List<String>>()
        // Stops after 40,000 ms or once the return-to-job popup has been handled.
        val deadline = System.currentTimeMillis() + 40_000
        while ("popup_return_detail" !in seen && System.currentTimeMillis() < deadline) {
            StartApp.settle(main, 200)
            // Passes with no action until the home is current and one of its popup_ dialogs is
            // showing.
            val home = FragmentSwitchManager.getCurrentFragment(main) as? HomeFragment ?: continue
            val popup = home.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.tag.orEmpty().startsWith("popup_") && it.dialog?.isShowing == true } ?: continue
            val tag = popup.tag!!
            val root = popup.dialog!!.window!!.decorView
            // Maps each expected popup to the button a user closes it with; the cover ad's left
            // button comes from another module's R class.
            val close = when (tag) {
                "popup_update_announcement" -> R.id.tvCancel
                "popup_cover_ad" -> core.presentation.R.id.tvLeftButton
                "popup_admin_announcement" -> R.id.llCloseBtn
                "popup_return_detail" -> R.id.tvConfirm
                else -> null
            }
            // Any other popup is dismissed and not recorded.
            if (close == null) { popup.dismiss(); continue }
            val button = root.findViewById<View>(close) ?: continue // not bound yet
            // Tag and texts are recorded before the tap, while the dialog's views are still there.
            seen += tag
            texts[tag] = StartApp.texts(root)
            tap(button)
        }
        // The four expected popups must have come in exactly this order; a failure reports the
        // stub's served and missed requests.
        assertEquals("served ${server.served}, missed ${server.misses}",
            listOf("popup_update_announcement", "popup_cover_ad", "popup_admin_announcement", "popup_return_detail"),
            seen.filter { it != "popup_feature_page" })
        assertTrue("${texts["popup_update_announcement"]}", texts["popup_update_announcement"]!!.any { it.contains("A new version is ready") })
        assertTrue("${texts["popup_cover_ad"]}", texts["popup_cover_ad"]!!.any { it.contains("Meet forty employers.") })
        assertTrue("${texts["popup_admin_announcement"]}", texts["popup_admin_announcement"]!!.any { it.contains("Holiday service hours") })
        assertTrue("${texts["popup_return_detail"]}", texts["popup_return_detail"]!!.any { it.contains(job.get("title").asString) })

        StartApp.settle(main, 500)
        // Confirming the return prompt must leave the job detail page current.
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is JobDetailPageFragment)
    }

    /** An announcement's video action plays the video its link names, the id being the link's first parameter. */
    @Test fun announcementVideoActionPlaysItsVideo() {
        // Uses the same first run and second launch as the queue test, with one announcement whose
        // single action is a video link.
        StartApp.passFirstRun(StartApp.launchToMain(server), AppMode.FULL_TIME)
        server.store.list("declarations").add(JsonObject().apply {
            addProperty("uniqueID", "d2"); addProperty("title", "Meet the team"); addProperty("content", "A short film.")
            addProperty("expiryDate", 0); addProperty("effectDate", 0)
            add("action", JsonArray().apply { add(JsonObject().apply {
                addProperty("form", 5); addProperty("type", 1); addProperty("name", "Watch")
                addProperty("data", "https://www.youtube.com/watch?v=nw2026")
            }) })
        })
        val main = StartApp.launchToMain(server)
        var popup: DialogFragment? = null
        val deadline = System.currentTimeMillis() + 40_000
        // Dismisses any other popup until the admin announcement shows; popup stays null if that
        // never happens.
        while (popup == null && System.currentTimeMillis() < deadline) {
            StartApp.settle(main, 200)
            val home = FragmentSwitchManager.getCurrentFragment(main) as? HomeFragment ?: continue
            val shown = home.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.tag.orEmpty().startsWith("popup_") && it.dialog?.isShowing == true } ?: continue
            if (shown.tag == "popup_admin_announcement") popup = shown else shown.dismiss()
        }
        tap(popup!!.dialog!!.window!!.decorView.findViewById(R.id.tvSingleAction))
        StartApp.settle(main, 500)
        val player = FragmentSwitchManager.getCurrentFragment(main) as YoutubeFragment
        // The player loads HTML directly, so the page is read from the shadow's last loaded data
        // rather than from a URL.
        val page = shadowOf(player.requireView().findViewById<WebView>(R.id.webView)).lastLoadData.data
        // The embed URL must carry the id taken from the link's v parameter.
        assertTrue(page, page.contains("https://www.youtube.com/embed/nw2026?"))
    }
}
