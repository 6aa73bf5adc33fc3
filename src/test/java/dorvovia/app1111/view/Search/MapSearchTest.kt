package dorvovia.app1111.view.Search

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.api.data.JobData.MapKeywordItemData
import android.widget.TextView
import dorvovia.app1111.R
import dorvovia.app1111.ShadowGoogleApiAvailability
import dorvovia.app1111.StartApp
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.SearchMainBinding
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.Map.MapFilterFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.Map.MapKeywordSearchFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.Hosts
import stubserver.Reply
import stubserver.StubServer
import stubserver.V5Routes

/** A device with Google Play services, the location permission granted, GPS on and its fix at [lat], [lng]. */
fun deviceAt(lat: Double, lng: Double) {
    ShadowGoogleApiAvailability.installed = true
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
}

/** The markers' pictures shown by the map (the stand-in's SupportMapFragment) in [host]. */
fun mapPins(host: Fragment): List<View> {
    val area = host.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single().requireView() as ViewGroup
    return (0 until area.childCount).map { area.getChildAt(it) }.filter { it.isShown && it.width > 0 }
}

/** The shown view under [root] with [text], or its nearest clickable parent. */
fun SearchTabHarness.shown(root: View, text: String): View {
    texts(root)
    fun find(v: View): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = checkNotNull(find(root)) { "no '$text' in ${texts(root)}" }
    while (!v.isClickable && v.parent is View) v = v.parent as View
    return v
}

/** Writes [root] drawn as the screen shows it to /tmp/maps/[name].png. */
fun mapPng(root: View, name: String) {
    File("/tmp/maps").mkdirs()
    File("/tmp/maps/$name.png").outputStream().use { StartApp.screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The map search from the search tab's map button, on the stand-in of Google Maps: the device stands at
 * Taipei Main Station, as its location service reports it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MapSearchTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin(); ShadowGoogleApiAvailability.installed = false }

    private fun titles(map: MapJobFragment) = mapPins(map).mapNotNull { it.contentDescription?.toString() }.sorted()

    private fun SearchTabHarness.sheet(): View = checkNotNull(latestDialog()?.takeIf { it.isShowing }) { "no sheet" }.window!!.decorView

    /**
     * The jobs near the device come back as markers (four at Banqiao as one cluster); tapping the cluster lists
     * its jobs and one opens its page; a railway station picked on the keyword page moves the camera there and the
     * map shows the jobs near it instead; the filter's second job kind (role 2, which the server takes as part time) narrows them to the part-time job there.
     */
    @Test fun nearbyJobsShowAsMarkersAndFollowAStationAndTheFilter() {
        deviceAt(25.0478, 121.5171)
        val tab = SearchTabHarness(server)
        tab.tap(SearchMainBinding.bind(tab.openSearch().requireView()).searchMap)
        val map = tab.awaitPage<MapJobFragment>()
        val count = map.requireView().findViewById<TextView>(R.id.map_search_count)
        val pinsShown = { titles(map) == listOf("Android Developer", "Backend Engineer (Java)") && mapPins(map).size == 4 }
        assertTrue("count ${count.text}, pins ${titles(map)}; served ${server.served}", tab.idleUntil { count.text == "6" && pinsShown() })
        mapPng(map.requireView().rootView, "map-search")

        // The untitled pins: the device's dot and the cluster's pin (the larger).
        tab.tap(mapPins(map).filter { it.contentDescription == null }.maxBy { it.width })
        val sheet = map.requireView().findViewById<View>(R.id.bottomlayout)
        val near = listOf("Warehouse Assistant", "Delivery Driver (part-time)", "Barista", "Cafe Shift Supervisor")
        assertTrue(tab.texts(sheet).toString(), tab.idleUntil { tab.texts(sheet).containsAll(near) })
        assertTrue("Android Developer" !in tab.texts(sheet))
        mapPng(map.requireView().rootView, "map-cluster")

        val first = tab.row(sheet, 0)
        val title = tab.texts(first).first { it in near }
        tab.tap(first)
        val job = tab.awaitPage<JobDetailPageFragment>()
        assertTrue(tab.idleUntil { job.jobDetailData?.position == title })
        // The page, added over the map, hides the map's list: the screen shows the page alone where it stands.
        val page = job.requireView()
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        val screen = StartApp.screenshot(page.rootView)
        assertTrue(Bitmap.createBitmap(screen, at[0], at[1], page.width, page.height).sameAs(StartApp.screenshot(page)))
        mapPng(page.rootView, "map-job")
        tab.tap(job.requireView().findViewById(R.id.ic_back))
        tab.awaitPage<MapJobFragment>()

        tab.tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val keywords = tab.awaitPage<MapKeywordSearchFragment>()
        tab.tap(tab.shown(keywords.requireView(), tab.activity.getString(R.string.train_station)))
        val picker = tab.awaitPage<SearchJobPositionFragment>()
        tab.tap(tab.shown(picker.requireView(), "Central line"))
        tab.tap(tab.shown(tab.sheet(), "Taichung"))
        tab.tap(picker.requireView().findViewById(R.id.confirm))
        tab.awaitPage<MapJobFragment>()
        assertTrue("count ${count.text}, pins ${titles(map)}", tab.idleUntil { count.text == "2" && titles(map) == listOf("Clinic Receptionist (part-time)", "Nurse") })
        assertEquals("Taichung", map.requireView().findViewById<TextView>(R.id.map_filter_keyword).text.toString())
        tab.tap(mapPins(map).first { it.contentDescription == "Nurse" })
        assertTrue(tab.idleUntil { tab.texts(sheet).contains("Nurse") })

        tab.tap(map.requireView().findViewById(R.id.map_filter_btn))
        val filter = tab.awaitPage<MapFilterFragment>()
        tab.tap(filter.requireView().findViewById(R.id.jobNature_btn))
        tab.tap(tab.shown(tab.sheet(), "Contract staff"))
        assertEquals("Contract staff", filter.requireView().findViewById<TextView>(R.id.nature_text).text.toString())
        mapPng(filter.requireView().rootView, "map-filter")
        tab.tap(filter.requireView().findViewById(R.id.filter_search))
        tab.awaitPage<MapJobFragment>()
        assertTrue("count ${count.text}, pins ${titles(map)}", tab.idleUntil { count.text == "1" && titles(map) == listOf("Clinic Receptionist (part-time)") })
        mapPng(map.requireView().rootView, "map-search-filtered")
    }

    /**
     * By resume: a signed-in user's filter page names each row beside its value and lists the user's resumes side
     * by side; the resume tapped there shows the jobs its job conditions want.
     */
    @Test fun aResumePickedInTheFilterShowsTheJobsItWants() {
        deviceAt(25.0478, 121.5171)
        val tab = SearchTabHarness(server)
        tab.signIn()
        val owner = UserPreference.getUserData()!!.talentNo
        mapOf("r-dev" to ("Developer resume" to "140100"), "r-cafe" to ("Cafe resume" to "140200")).forEach { (guid, resume) ->
            server.store.list("resumes").add(JsonObject().apply {
                addProperty("owner", owner); addProperty("resumeGuid", guid); addProperty("resumeName", resume.first); addProperty("resumeOpened", true)
            })
            server.store.obj("resumeSteps").add(guid, JsonObject().apply { add("restep3", JsonObject().apply { addProperty("duty", resume.second) }) })
        }
        tab.tap(SearchMainBinding.bind(tab.openSearch().requireView()).searchMap)
        val map = tab.awaitPage<MapJobFragment>()
        val count = map.requireView().findViewById<TextView>(R.id.map_search_count)
        assertTrue("count ${count.text}", tab.idleUntil { count.text == "6" })

        tab.tap(map.requireView().findViewById(R.id.map_filter_btn))
        val filter = tab.awaitPage<MapFilterFragment>().requireView()
        val words = listOf(R.string.g_jobCategoryType, R.string.resume_jobCategory, R.string.g_industryType, R.string.clear, R.string.g_selectResume)
            .map { tab.activity.getString(it) } + "Distance"
        assertTrue(tab.texts(filter).toString(), tab.idleUntil { tab.texts(filter).containsAll(words + "Cafe resume") })
        mapPng(filter.rootView, "map-filter-resumes")
        tab.tap(tab.shown(filter, "Cafe resume"))
        tab.awaitPage<MapJobFragment>()
        assertTrue("count ${count.text}, pins ${titles(map)}", tab.idleUntil { count.text == "2" && titles(map) == listOf("Barista", "Cafe Shift Supervisor") })
    }

    /** Two places deleted one after the other from the keyword page's history are both gone when the page opens again. */
    @Test fun placesDeletedFromTheHistoryStayDeleted() {
        deviceAt(25.0478, 121.5171)
        val tab = SearchTabHarness(server)
        // The history the keyword page keeps of three earlier searches.
        PreferenceHelper.keywordSearchMap = Gson().toJson(listOf("Banqiao", "Taichung", "Hsinchu").mapIndexed { i, place ->
            MapKeywordItemData().apply { setKeyword(place); setLat("25.0"); setLng("121.5"); setTime(1_765_000_000_000L + i) }
        })
        tab.tap(SearchMainBinding.bind(tab.openSearch().requireView()).searchMap)
        val map = tab.awaitPage<MapJobFragment>()
        tab.tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val keywords = tab.awaitPage<MapKeywordSearchFragment>()
        val records = keywords.requireView().findViewById<View>(R.id.map_record_recycler)
        assertTrue(tab.texts(records).toString(), tab.texts(records).containsAll(listOf("Banqiao", "Taichung", "Hsinchu")))
        tab.tap(tab.rowWith(records, "Banqiao").findViewById(R.id.delete_button))
        tab.tap(tab.rowWith(records, "Taichung").findViewById(R.id.delete_button))
        tab.tap(keywords.requireView().findViewById(R.id.back_press_icon))

        tab.awaitPage<MapJobFragment>()
        tab.tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val again = tab.awaitPage<MapKeywordSearchFragment>()
        val shown = tab.texts(again.requireView().findViewById(R.id.map_record_recycler))
        assertTrue(shown.toString(), "Hsinchu" in shown)
        assertFalse(shown.toString(), "Banqiao" in shown || "Taichung" in shown)
    }

    /** With the server out of service for the resume list, the signed-in user's filter page still loses its spinner. */
    @Test fun aFailedResumeListLeavesNoSpinnerOverTheFilter() {
        deviceAt(25.0478, 121.5171)
        val tab = SearchTabHarness(server)
        tab.signIn()
        tab.tap(SearchMainBinding.bind(tab.openSearch().requireView()).searchMap)
        val map = tab.awaitPage<MapJobFragment>()
        val count = map.requireView().findViewById<TextView>(R.id.map_search_count)
        assertTrue("count ${count.text}", tab.idleUntil { count.text == "6" })

        val actions = checkNotNull(server.routes.find("POST", Hosts.V5[0], "/mobile/mobileService2024.ashx")).first
        var refused = false
        server.routes.any(Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            if (V5Routes.params(req)["action"] == "getResumeList") Reply.status(503, "").also { refused = true } else actions.handler(req)
        }
        tab.tap(map.requireView().findViewById(R.id.map_filter_btn))
        tab.awaitPage<MapFilterFragment>()
        assertTrue(tab.idleUntil { refused })
        assertTrue("the spinner stays over the filter", tab.idleUntil { !tab.activity.binding.clProgressLayout.isShown })
    }
}
