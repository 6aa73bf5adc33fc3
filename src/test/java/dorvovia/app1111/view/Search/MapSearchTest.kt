package dorvovia.app1111.view.Search

import android.view.View
import android.widget.TextView
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.Search.Map.MapJobFragment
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

/**
 * The map search (SR-14) as far as it runs here: without Google Play services (none under Robolectric) the
 * GoogleMap never becomes ready, so the search around the map's centre, which its camera starts, is never sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MapSearchTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The map link opens the map page with its keyword bar and job count. */
    @Test fun mapPageOpensFromItsLink() {
        val tab = SearchTabHarness(server)
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A01_03")

        val map = tab.awaitPage<MapJobFragment>()
        assertTrue(map.requireView().findViewById<View>(R.id.map_filter_keyword_layout).visibility == View.VISIBLE)
        assertTrue(map.requireView().findViewById<View>(R.id.map_search_count) is TextView)
    }
}
