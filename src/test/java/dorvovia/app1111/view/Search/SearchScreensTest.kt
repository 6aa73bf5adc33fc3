package dorvovia.app1111.view.Search

import android.view.View
import dorvovia.app1111.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The search results of a keyword typed on the search tab, and the keyword page that the results'
 * keyword bar opens, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchScreensTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The keyword's jobs come back from the server and are listed; the others are not. */
    @Test fun resultListShowsTheKeywordsJobs() {
        val tab = SearchTabHarness(server)
        val texts = tab.texts(tab.searchJobs("Cafe", "Barista").view)

        assertTrue(texts.toString(), "Barista" in texts && "Cafe Shift Supervisor" in texts)
        assertFalse("Nurse" in texts)
    }

    /** The keyword handed to the keyword page is looked up at once and the held jobs' matching keywords are offered. */
    @Test fun keywordPageSuggestsMatchingKeywords() {
        val tab = SearchTabHarness(server)
        tab.tap(tab.searchJobs("Cafe", "Barista").requireView().findViewById<View>(R.id.search_keyword))
        val texts = tab.textsWhen(tab.awaitPage<JobKeyWordSearchFragment>(), "Cafe Shift Supervisor")

        assertTrue(texts.toString(), "Cafe Shift Supervisor" in texts)
    }
}
