package dorvovia.app1111.view.Search

import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import org.junit.After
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

/** The legacy job list (JobSearchListFragment), as the app's links open it (SR-11). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class JobSearchListTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    private fun openByLink(tab: SearchTabHarness, keyword: String): JobSearchListFragment {
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A02_P02-$keyword")
        return tab.awaitPage()
    }

    /** A keyword link opens the list with the replacement's jobs for that keyword. */
    @Test fun keywordLinkListsTheKeywordsJobs() {
        val tab = SearchTabHarness(server)
        val list = openByLink(tab, "Barista")

        val texts = tab.textsWhen(list, "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        assertFalse("Nurse" in texts)
    }
}
