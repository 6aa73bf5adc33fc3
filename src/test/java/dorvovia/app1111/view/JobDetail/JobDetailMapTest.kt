package dorvovia.app1111.view.JobDetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import dorvovia.app1111.R
import dorvovia.app1111.ShadowGoogleApiAvailability
import dorvovia.app1111.databinding.SearchMainBinding
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchTabHarness
import dorvovia.app1111.view.Search.deviceAt
import dorvovia.app1111.view.Search.mapPins
import dorvovia.app1111.view.Search.mapPng
import dorvovia.app1111.view.Search.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The job page's map, on the stand-in of Google Maps. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class JobDetailMapTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin(); ShadowGoogleApiAvailability.installed = false }

    /**
     * A job's work address (the job opened from the map search's marker) opens the map with the company's
     * marker on the job's place, in the middle of it; tapping the marker asks for the route there.
     */
    @Test fun workAddressShowsThePlaceOnTheMap() {
        deviceAt(25.0478, 121.5171)
        val tab = SearchTabHarness(server)
        tab.tap(SearchMainBinding.bind(tab.openSearch().requireView()).searchMap)
        val search = tab.awaitPage<MapJobFragment>()
        // Northwind's two jobs stand on one place: a touch there takes the pin drawn on top.
        assertTrue(tab.idleUntil { mapPins(search).count { it.contentDescription != null } == 2 })
        val pinOnTop = mapPins(search).last { it.contentDescription != null }
        val title = pinOnTop.contentDescription.toString()
        tab.tap(pinOnTop)
        tab.tap(tab.rowWith(search.requireView().findViewById(R.id.bottomlayout), title))
        val job = tab.awaitPage<JobDetailPageFragment>()
        assertTrue(tab.idleUntil { job.jobDetailData?.position == title })

        tab.tap(tab.shown(job.requireView(), job.jobDetailData!!.workAddress))
        val mapLayout = job.requireView().findViewById<View>(R.id.mapLayout)
        assertTrue(tab.idleUntil { mapLayout.isShown && mapPins(job).size == 1 })
        val pin = mapPins(job).single()
        assertEquals("Northwind Software", pin.contentDescription)
        assertEquals(tab.activity.getString(R.string.title_company_detail_map), job.requireView().findViewById<TextView>(R.id.title_name).text.toString())
        // The marker's pin stands on the place: the middle of the map, where the camera looks.
        val area = pin.parent as View
        assertEquals(area.width / 2f, pin.left + pin.width / 2f, 1f)
        assertEquals(area.height / 2f, pin.bottom.toFloat(), 1f)
        mapPng(job.requireView().rootView, "job-map")

        tab.tap(pin)
        val route = shadowOf(tab.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("25.0330,121.5654", route.data?.getQueryParameter("destination"))
    }
}
