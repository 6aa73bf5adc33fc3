package dorvovia.app1111.helper

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.StartApp
import dorvovia.app1111.tap
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.FragmentTestDeeplinkBinding
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.databinding.FragmentTestOptionBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.testPage.TestOption
import dorvovia.app1111.view.testPage.deepLinkTest.TestDeeplinkFragment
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Deep links routed by DeepLinkHelper from the running app, and the developer deep-link page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkHelperTest {
    private lateinit var server: StubServer
    private lateinit var main: MainActivity

    @Before fun start() {
        server = StubServer.start()
        main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
    }

    @After fun stop() { stopKoin(); server.stop() }

    private val current get() = FragmentSwitchManager.getCurrentFragment(main)

    /** An in-app code and a site job URL open their native pages; an unknown code says it can't open. */
    @Test fun codesAndSiteLinksOpenNativePages() {
        DeepLinkHelper.INSTANCE.handleDeepLink(current as JobBaseFragment, "A01_02")
        StartApp.settle(main, 300)
        assertTrue(current is SearchFragment)

        DeepLinkHelper.INSTANCE.openWebLink(current as JobBaseFragment, "https://www.jobportal.example/job/9000001")
        StartApp.settle(main, 500)
        assertTrue(current is JobDetailPageFragment)

        DeepLinkHelper.INSTANCE.handleDeepLink(current as JobBaseFragment, "Z99")
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_cantNotOpenPage), ShadowToast.getTextOfLatestToast())

        // A site search link whose keyword holds an encoded '&' searches for the whole keyword.
        DeepLinkHelper.INSTANCE.openWebLink(current as JobBaseFragment, "https://www.jobportal.example/search/job?ks=R%26D")
        StartApp.settle(main, 500)
        assertTrue("$current", current is JobSearchResultFragment)
        assertEquals("R&D", current!!.requireView().findViewById<TextView>(R.id.search_keyword_text).text.toString())
    }

    /** An announcement's function code (DeclarationDialog's "jump to page") opens its page. */
    @Test fun announcementCodeOpensItsPage() {
        (current as JobBaseFragment).declaration("L0-00")
        StartApp.settle(main, 300)
        assertTrue(current is FeedbackMainFragment)
    }

    /**
     * Signed in as a test account (the replacement's app settings name tester@example.com), the member centre's
     * test area opens the test options; their deep-link page lists sample links; a tapped site link opens its native page.
     */
    @Test fun testPageLinkOpensNativePage() {
        ScreenHarness.signIn(server, main, "tester@example.com", "tester1")
        // The home page fetches the test accounts for the signed-in user; the member centre then shows the test area.
        ScreenHarness.tapTab(main, TabBarType.HOME)
        StartApp.settle(main, 500)
        ScreenHarness.tapTab(main, TabBarType.MEMBER)
        StartApp.settle(main, 300)
        tap(FragmentHomeGridMenuBinding.bind(current!!.requireView()).tvTestArea)
        StartApp.settle(main, 300)
        tapRow(FragmentTestOptionBinding.bind(current!!.requireView()).rvOptions, TestOption.TEST_DEEPLINK.ordinal)
        StartApp.settle(main, 300)
        assertTrue(current is TestDeeplinkFragment)

        val links = FragmentTestDeeplinkBinding.bind(current!!.requireView()).rvLinks
        val row = (0 until links.adapter!!.itemCount).first { label(links, it).startsWith("A01_14") }
        // The sample link names job 131955781; the data holds no such job, and a job without a company closes its page.
        server.store.list("jobs").add(server.store.find("jobs", "jobNo", "9000001")!!.deepCopy().apply { addProperty("jobNo", "131955781") })
        tapRow(links, row)
        StartApp.settle(main, 500)
        assertTrue(current is JobDetailPageFragment)
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        StartApp.idle(100)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun label(list: RecyclerView, position: Int): String {
        val holder = list.adapter!!.createViewHolder(list, 0)
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        return (holder.itemView as android.widget.TextView).text.toString()
    }
}
