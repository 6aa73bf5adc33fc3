package dorvovia.app1111.view.Search

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The keyword page (SR-03) and the search results (SR-10), each opened in the
 * page container the way the search tabs open it, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchScreensTest {
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }

    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** Opens [page] as the app's next page and waits until its texts hold [shown]; returns its texts. */
    private fun open(page: JobBaseFragment, shown: String): List<String> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        FragmentSwitchManager.gotoNextPage(activity, page)
        val deadline = System.currentTimeMillis() + 10_000
        while (page.view?.let { shown in texts(it) } != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return page.view?.let { texts(it) }.orEmpty()
    }

    private fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, view.measuredHeight)
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    /** SR-10: the keyword's jobs come back from the server and are listed; the others are not. */
    @Test fun resultListShowsTheKeywordsJobs() {
        val texts = open(JobSearchResultFragment.newInstance(SearchData().apply { keyword = "Cafe" }), "Barista")

        assertTrue(texts.toString(), "Barista" in texts && "Cafe Shift Supervisor" in texts)
        assertFalse("Nurse" in texts)
    }

    /** SR-03: text handed to the keyword page is looked up at once and the held jobs' matching keywords are offered. */
    @Test fun keywordPageSuggestsMatchingKeywords() {
        val texts = open(JobKeyWordSearchFragment().apply { setData("Cafe", null, 0) }, "Cafe Shift Supervisor")

        assertTrue(texts.toString(), "Cafe Shift Supervisor" in texts)
    }
}
