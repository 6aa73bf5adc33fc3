package dorvovia.app1111.view.CompanyDetail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.databinding.CompanyDetailLayoutBinding
import dorvovia.app1111.databinding.OtherJobListBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.DetailScreens
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.JobDetail.ReportBottomSheet
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import dorvovia.app1111.view.Application.clickText
import dorvovia.app1111.view.Application.letSnackbarPass
import dorvovia.app1111.view.Application.shownTexts
import dorvovia.app1111.view.Application.viewsWithId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/** A company's page and its other jobs, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompanyDetailFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness
    private lateinit var ui: DetailScreens

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true); ui = DetailScreens(screen) }
    @After fun stop() = ScreenHarness.stop(server)

    private fun text(id: Int) = screen.activity.getString(id)

    /** The company's page, reached from its job [jobNo]'s page by the company's name. */
    private fun open(companyNo: String, jobNo: String = "9000001"): CompanyDetailFragment {
        tap(ui.holder(ui.openJob(jobNo)).companyNameText)
        check(screen.idleUntil { (ui.current as? CompanyDetailFragment)?.let { it.companyId == companyNo && it.company != null } == true }) { "not on $companyNo's page: ${ui.current}" }
        return ui.current as CompanyDetailFragment
    }

    @Test fun companyPageShowsTheCompanyAndOpensItsJobs() {
        val page = open("80002")
        val binding = CompanyDetailLayoutBinding.bind(page.requireView())
        assertEquals("Northwind Software", binding.companyNameText.text.toString())
        assertEquals("2", binding.vacancies.text.toString())

        tap(binding.vacancies)
        val count = { (FragmentSwitchManager.getCurrentFragment(screen.activity) as? OtherJobFragment)?.view?.let { OtherJobListBinding.bind(it).titleJobCount.text.toString() } }
        screen.idleUntil { count() == "(2)" }
        assertEquals("(2)", count())
    }

    /** The intro, benefits and interview notice are shown, with the similar companies (same city) under them. */
    @Test fun companyPageShowsBenefitsPlacesAndSimilarCompanies() {
        val page = open("80002")
        screen.idleUntil { "Harbor Light Logistics" in screen.texts(page.requireView()) }

        val texts = screen.texts(page.requireView())
        listOf("Builds web and mobile products for retailers.", "Insurance", "Labour insurance、Health insurance",
            "https://www.northwind.example/interview", "Harbor Light Logistics").forEach {
            assertTrue("$it not in $texts", it in texts)
        }
    }

    /** Signed in, the heart saves the company in the default favourites folder the server keeps. */
    @Test fun heartSavesTheCompanyInTheFavourites() {
        screen.signIn()
        val page = open("80002")

        tap(CompanyDetailLayoutBinding.bind(page.requireView()).collectButton)
        screen.idleUntil { server.store.find("collectedCompanies", "id", "80002") != null }
        assertEquals("0", server.store.find("collectedCompanies", "id", "80002")!!.get("folderId").asString)
    }

    /** The company's video plays in the video page, and its interview notice opens the company's web page. */
    @Test fun videoAndInterviewPageOpen() {
        val page = open("80002")
        screen.texts(page.requireView())
        fun photos(v: View): RecyclerView? = when {
            v is RecyclerView && v.id == R.id.company_img_recyclerview && (v.adapter?.itemCount ?: 0) == 2 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { photos(v.getChildAt(it)) }
            else -> null
        }

        // The notice's link text is selectable: a first tap gives it focus, the next one opens it.
        repeat(2) { ui.tap(page.requireView(), "https://www.northwind.example/interview") }
        assertEquals("https://www.northwind.example/interview", ui.started()?.data.toString())

        val content = CompanyDetailLayoutBinding.bind(page.requireView()).detailContentRecycler
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        screen.texts(content)
        val list = checkNotNull(photos(content)) { "no photos" }
        screen.texts(list)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.company_image))
        screen.idleUntil { FragmentSwitchManager.getCurrentFragment(screen.activity) is YoutubeFragment }
        assertTrue(FragmentSwitchManager.getCurrentFragment(screen.activity) is YoutubeFragment)
    }

    /** The company's video page leaves the remote debugging of the app's web pages off in this (not debuggable) build. */
    @Config(shadows = [RecordingWebView::class])
    @Test fun videoPageLeavesWebDebuggingOff() {
        RecordingWebView.debugging = null
        val page = open("80002")
        val content = CompanyDetailLayoutBinding.bind(page.requireView()).detailContentRecycler
        fun photos(v: View): RecyclerView? = when {
            v is RecyclerView && v.id == R.id.company_img_recyclerview && (v.adapter?.itemCount ?: 0) == 2 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { photos(v.getChildAt(it)) }
            else -> null
        }
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        screen.texts(content)
        val list = checkNotNull(photos(content)) { "no photos" }
        screen.texts(list)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.company_image))
        screen.idleUntil { FragmentSwitchManager.getCurrentFragment(screen.activity) is YoutubeFragment }
        assertTrue(FragmentSwitchManager.getCurrentFragment(screen.activity) is YoutubeFragment)
        assertTrue("web debugging turned on", RecordingWebView.debugging != true)
    }

    /** Robolectric's WebView, keeping what the app last asked of the web pages' remote debugging. */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        companion object {
            var debugging: Boolean? = null

            // Hides ShadowWebView's static of the same name, as a Java shadow's static would.
            @Suppress("ACCIDENTAL_OVERRIDE")
            @JvmStatic @Implementation fun setWebContentsDebuggingEnabled(enabled: Boolean) { debugging = enabled }
        }
    }

    /** A report on the company with no reason picked is refused; with a reason it is sent with the company and its words as typed. */
    // A phone's screen: the date sheet's content is half the screen high, so on Robolectric's default 470dp-high screen the
    // sheet opens collapsed with its check button below the peek.
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun reportOnTheCompanyIsSentWithItsReason() {
        screen.signIn()
        val page = open("80002")
        tap(CompanyDetailLayoutBinding.bind(page.requireView()).moreButton)
        val sheet = ui.dialog() as ReportBottomSheet
        // Sent with nothing filled in, the form is refused and says what is missing.
        tap(sheet.rightTextView)
        screen.idleUntil { true }
        val missing = sheet.findViewById<TextView>(R.id.txt_happen_time_msg)!!
        assertTrue(missing.isShown && missing.text.toString() == text(R.string.please_full_happen_time))
        ui.dialog().dismiss()
        sheet.findViewById<EditText>(R.id.question)!!.setText("The address & phone are out of date.")
        tap(sheet.findViewById<View>(R.id.txt_happen_time)!!)
        screen.idleUntil { true }
        tap((ui.dialog() as CustomBottomSheet).checkButton)
        screen.idleUntil { true }

        tap(sheet.rightTextView)
        screen.idleUntil { true }
        assertEquals(0, server.store.list("reports").size())

        ui.tap(sheet.findViewById<RecyclerView>(R.id.report_recyclerview)!!, text(R.string.report_1))
        tap(sheet.rightTextView)
        screen.idleUntil { server.store.list("reports").size() > 0 }
        val report = server.store.list("reports").single().asJsonObject
        assertEquals(text(R.string.report_1), report.get("subject").asString)
        assertTrue(report.get("companyInfo").asString.endsWith("80002"))
        assertEquals("The address & phone are out of date.", report.get("question").asString)
    }

    /** Signs in, saves company 80002 with its page's heart and opens the folder sheet by the snackbar's edit; the sheet while shown. */
    private fun saveAndOpenFolderSheet(): () -> View? {
        screen.signIn()
        val page = open("80002")
        dorvovia.app1111.tap(CompanyDetailLayoutBinding.bind(page.requireView()).collectButton)
        check(screen.idleUntil { server.store.find("collectedCompanies", "id", "80002") != null })

        val edit = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_edit)
        val window = screen.activity.window.decorView
        check(screen.idleUntil { edit in screen.shownTexts(window) }) { screen.shownTexts(window).toString() }
        screen.clickText(window, edit)
        return { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
    }

    /** After the heart, the snackbar's edit opens the folder sheet; the company folder chosen there holds the company. */
    @Test fun savedCompanyIsFiledInTheChosenFolder() {
        server.store.list("collectFolders").add(com.google.gson.JsonObject().apply { addProperty("id", "2"); addProperty("name", "Cafes"); addProperty("isJob", false) })
        val sheet = saveAndOpenFolderSheet()
        check(screen.idleUntil { sheet()?.let { "Cafes" in screen.texts(it) } == true })
        val cafes = viewsWithId(sheet()!!, R.id.tvTitle).first { (it as android.widget.TextView).text.toString() == "Cafes" }
        dorvovia.app1111.tap((cafes.parent as View).findViewById<View>(R.id.rbMove))

        assertTrue(screen.idleUntil { server.store.find("collectedCompanies", "id", "80002")?.get("folderId")?.asString == "2" })
        screen.letSnackbarPass()
    }

    /** A company folder added in the folder sheet is made under the name typed and holds the company. */
    @Test fun savedCompanyIsFiledInANewFolder() {
        val sheet = saveAndOpenFolderSheet()
        val add = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_addClassification)
        check(screen.idleUntil { sheet()?.let { add in screen.texts(it) } == true })
        screen.clickText(sheet()!!, add)
        check(screen.idleUntil { sheet()?.findViewById<View>(R.id.etInput) != null })
        sheet()!!.findViewById<TextView>(R.id.etInput).text = "Tea & Co"
        tap(sheet()!!.findViewById(R.id.tvConfirm))

        val folder = { server.store.find("collectFolders", "name", "Tea & Co")?.get("id")?.asString }
        assertTrue(screen.idleUntil { folder() != null && server.store.find("collectedCompanies", "id", "80002")?.get("folderId")?.asString == folder() })
        screen.letSnackbarPass()
    }
}
