package dorvovia.app1111.view.JobDetail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.databinding.OtherJobListBinding
import dorvovia.app1111.databinding.ViewDialectLayoutBinding
import dorvovia.app1111.databinding.ViewLanguageLayoutBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.manager.LocalSQLiteManager
import dorvovia.app1111.tap
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.CompanyDetail.CompanyPlaceFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The job detail page, reached from the search tab's results, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class JobDetailPageFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness
    private lateinit var ui: DetailScreens

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true); ui = DetailScreens(screen) }
    @After fun stop() { ScreenHarness.stop(server); FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap()) }

    private fun text(id: Int) = screen.activity.getString(id)

    private fun moreMenu(page: JobDetailPageFragment): View {
        ui.later()
        tap(page.requireView().findViewById<View>(R.id.more_button))
        screen.idleUntil { page.childFragmentManager.fragments.any { it is MoreBottomSheetDialogFragment } }
        return page.childFragmentManager.fragments.filterIsInstance<MoreBottomSheetDialogFragment>().single().requireView()
    }

    /** The detail fetched from the server is shown and the job is kept in the read history. */
    @Test fun detailIsFetchedAndKeptAsRead() {
        val page = ui.openJob("9000001")

        assertTrue("Build and maintain our Kotlin Android apps." in screen.texts(ui.holder(page).itemView))
        val read = LocalSQLiteManager.loadReadData("DBJob").single { it.readId == "9000001" }
        assertEquals("Android Developer", read.positionName)
        assertEquals("Northwind Software", read.positionCompany)
    }

    /**
     * A language the job asks reads its name, then each title before its level (listen, speak, read, write);
     * a dialect it asks reads its name, then its level.
     */
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun languageReadsEachTitleBeforeItsLevel() {
        screen.signIn()
        val content = ui.holder(ui.openJob("9000002")).contentLayout
        screen.idleUntil { content.languageContent.childCount > 0 }
        ui.later(3500) // the first detail's hint over the page has gone
        val lang = ViewLanguageLayoutBinding.bind(content.languageContent.getChildAt(0))
        lang.root.requestRectangleOnScreen(android.graphics.Rect(0, 0, lang.root.width, lang.root.height), true)
        dorvovia.app1111.assertReadsInOrder(lang.langText, lang.listenTitle, lang.listenText, lang.speakTitle, lang.speakText,
            lang.readTitle, lang.readText, lang.writeTitle, lang.writeText)
        // Its dialect's card reads the dialect, then its level.
        assertTrue("the dialect has no card", screen.idleUntil { content.dialectContent.childCount > 0 })
        val dialect = ViewDialectLayoutBinding.bind(content.dialectContent.getChildAt(0))
        dialect.root.requestRectangleOnScreen(android.graphics.Rect(0, 0, dialect.root.width, dialect.root.height), true)
        assertEquals(listOf("Taiwanese", "Fair"), listOf(dialect.newLangText.text.toString(), dialect.levelText.text.toString()))
        dorvovia.app1111.assertReadsInOrder(dialect.newLangText, dialect.levelText)
    }

    /** The contact rows start the mail app and the dialer (after its prompt); the special link opens in the app's web page. */
    @Test fun contactRowsStartTheirApps() {
        val h = ui.holder(ui.openJob("9000001"))

        tap(h.contactEmailContent)
        assertEquals("mailto:hr@northwind.example", ui.started()?.data.toString())

        tap(h.contactTelContent)
        screen.idleUntil { true }
        ui.tap(ui.dialog().window!!.decorView, text(R.string.yes))
        assertEquals("tel:0223456789", ui.started()?.data.toString())

        tap(h.specialTipLinkUrl)
        screen.idleUntil { ui.current is WebViewFragment }
        assertTrue("${ui.current}", ui.current is WebViewFragment)
    }

    /** Signed in, the heart saves the job in the default folder; signed out it asks to log in and saves nothing. */
    @Test fun heartSavesTheJobOnlyWhenSignedIn() {
        tap(ui.openJob("9000001").requireView().findViewById<View>(R.id.collect_button))
        screen.idleUntil { ui.current is LoginFragment }
        assertTrue(ui.current is LoginFragment)
        assertNull(server.store.find("collectedJobs", "id", "9000001"))

        screen.signIn()
        tap(ui.openJob("9000002").requireView().findViewById<View>(R.id.collect_button))
        screen.idleUntil { server.store.find("collectedJobs", "id", "9000002") != null }
        assertEquals("0", server.store.find("collectedJobs", "id", "9000002")!!.get("folderId").asString)
    }

    /** Signed in, the page's button puts the job in the application box the server keeps, and takes it out again. */
    @Test fun applicationBoxButtonAddsAndRemovesTheJob() {
        screen.signIn()
        val page = ui.openJob("9000001")

        tap(ui.holder(page).addToApplicationBoxButton)
        // The button tells the job is in the box once the server's answer has come back.
        val added = LanguageHelper.INSTANCE.getTranslatedText(R.string.detailJob_AlreadyAddedApplyBox)
        screen.idleUntil { screen.texts(ui.list(page)).contains(added) }
        assertNotNull(server.store.find("deliveredJobs", "jobId", "9000001"))
        assertEquals(added, ui.holder(page).addToApplicationBoxButton.text.toString())

        ui.later()
        tap(ui.holder(page).addToApplicationBoxButton)
        screen.idleUntil { !ApplicationBoxDataHolder.INSTANCE.containsJobId(9000001) }
        assertNull(server.store.find("deliveredJobs", "jobId", "9000001"))
        screen.texts(ui.list(page))
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(R.string.detailJob_AddToApplyBox), ui.holder(page).addToApplicationBoxButton.text.toString())
        // The snackbar it showed runs its course here, not in the next test's start.
        ui.later(4000)
    }

    /** Signed in and of age, "apply" on a job taking batch applications opens the application with its similar jobs. */
    @Test fun applyOpensTheApplication() {
        screen.signIn()
        val page = ui.openJob("9000001")

        ui.later()
        tap(ui.holder(page).mSubButton)
        screen.idleUntil { ui.current is SimilarApplyFragment }
        assertTrue("${ui.current}", ui.current is SimilarApplyFragment)
    }

    /** Signed in and of age, "chat" asks once, then opens the chat with the employer about this job. */
    @Test fun chatOpensTheEmployersChat() {
        // The button shows only when the Remote Config console lists the app's acts with 104, the job chat switch
        // (AppConfigUtils.isJobCanChat): the console lists it, and the start's fetch (LogoActivity's, which this screen
        // harness skips) stores it.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("AppConfig" to """{"ver":"1","AppConfig":{"iOS":[],"Android":[{"prj":"job",
            "acts":[{"id":103,"ctrl":1,"msg":1},{"id":104,"ctrl":1,"msg":1}]}]},"spec":{"ids":[{"103":"voice"},{"104":"chat"}],"ctrls":[{"1":"on"}],"msgs":[{"id":1,"content":"on"}]}}"""))
        AppConfigClient.fetchRemoteConfig {}
        screen.signIn()
        val page = ui.openJob("9000001")

        ui.later()
        tap(ui.holder(page).btChatChat)
        screen.idleUntil { ui.dialogTexts().contains(text(R.string.im_msg_hint_action_text_agree)) }
        ui.tap(ui.dialog().window!!.decorView, text(R.string.im_msg_hint_action_text_agree))
        screen.idleUntil { ui.current is IMDetailFragment }
        assertTrue("${ui.current}", ui.current is IMDetailFragment)
    }

    /** Signed in, the competitor analysis opens with what the job asks (its category and education). */
    @Test fun competitorAnalysisShowsTheJobsClaims() {
        screen.signIn()
        val page = ui.openJob("9000001")

        ui.later()
        tap(ui.holder(page).mCompeteLayout)
        val texts = { (ui.current as? CompeteDetailFragment)?.view?.let { screen.texts(it) }.orEmpty() }
        screen.idleUntil { "Software engineer" in texts() }
        assertTrue(texts().toString(), "Software engineer" in texts() && "University" in texts())
    }

    /** Other jobs (and a list's card opening a detail): "other jobs" lists the company's jobs; a card opens that job. */
    @Test fun otherJobsCardOpensItsDetail() {
        val page = ui.openJob("9000001")

        ui.later()
        tap(ui.holder(page).otherWork)
        val list = { (ui.current as? OtherJobFragment)?.view?.let { OtherJobListBinding.bind(it).otherJobListRecycler } }
        screen.idleUntil { (list()?.adapter?.itemCount ?: 0) >= 2 }
        ui.tap(list()!!, "Backend Engineer (Java)")
        screen.idleUntil { (ui.current as? JobDetailPageFragment)?.jobDetailData?.positionID == "9000002" }
        assertEquals("9000002", (ui.current as JobDetailPageFragment).jobDetailData?.positionID)
    }

    /** "Share" in the page's menu sends the job's title, text and link to the share sheet. */
    @Test fun shareSendsTheJob() {
        val page = ui.openJob("9000001")

        ui.tap(moreMenu(page), text(R.string.share_job))
        @Suppress("DEPRECATION")
        val sent = ui.started()?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(
            "Android Developer\nNorthwind Software Android Developer\nhttps://www.jobportal.example/job/9000001?app=1",
            sent?.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    /** From the page's menu, a report with no reason picked is refused; with a reason it is sent with the job and its words as typed. */
    // A phone's screen: the date sheet's content is half the screen high, so on Robolectric's default 470dp-high screen the
    // sheet opens collapsed with its check button below the peek.
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun reportIsRefusedWithoutReasonThenSent() {
        screen.signIn()
        val page = ui.openJob("9000001")
        ui.tap(moreMenu(page), text(R.string.report_job))
        val sheet = ui.dialog() as ReportBottomSheet
        // Sent with nothing filled in, the form is refused and says what is missing.
        tap(sheet.rightTextView)
        screen.idleUntil { true }
        val missing = sheet.findViewById<TextView>(R.id.txt_happen_time_msg)!!
        assertTrue(missing.isShown && missing.text.toString() == text(R.string.please_full_happen_time))
        ui.dialog().dismiss()
        sheet.findViewById<EditText>(R.id.question)!!.setText("It says 10 hours a week & no contract.")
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
        assertTrue(report.get("positionInfo").asString.endsWith("9000001"))
        assertEquals("It says 10 hours a week & no contract.", report.get("question").asString)
    }

    /** The similar jobs under the detail come from the server; tapping one opens its detail. */
    @Test fun similarJobOpensItsDetail() {
        val page = ui.openJob("9000001")
        val similar = { ui.holder(page).sameJobRecyclerView }
        screen.idleUntil { (similar().adapter?.itemCount ?: 0) > 0 }

        ui.tap(similar(), "Backend Engineer (Java)")
        screen.idleUntil { (ui.current as? JobDetailPageFragment)?.takeIf { it !== page }?.jobDetailData?.positionID == "9000002" }
        assertEquals("9000002", (ui.current as JobDetailPageFragment).jobDetailData?.positionID)
    }

    /** The workplace photos show under the detail; "more" opens the page of all the places. */
    @Test fun workplacePlacesOpenTheirPage() {
        val h = ui.holder(ui.openJob("9000001"))
        assertEquals(View.VISIBLE, h.companyIntroductionLayout.visibility)

        ui.later()
        tap(h.companyIntroductionMoreButton)
        screen.idleUntil { ui.current is CompanyPlaceFragment }
        val place = ui.current as CompanyPlaceFragment
        screen.idleUntil { (place.view?.findViewById<RecyclerView>(R.id.rvCompanyPlace)?.adapter?.itemCount ?: 0) == 6 }
        assertEquals(6, place.requireView().findViewById<RecyclerView>(R.id.rvCompanyPlace).adapter!!.itemCount)
    }

    /** With five places or fewer (no "more"), a result's page shows the workplace photos under their title. */
    @Test fun fewPlacesShowUnderTheirTitle() {
        val places = server.store.find("jobs", "jobNo", "9000001")!!.getAsJsonArray("places")
        while (places.size() > 3) places.remove(3)
        val h = ui.holder(ui.openJob("9000001"))
        assertEquals(View.GONE, h.companyIntroductionMoreButton.visibility)
        h.companyImageRecyclerView.requestRectangleOnScreen(android.graphics.Rect(0, 0, 1, h.companyImageRecyclerView.height), true)
        dorvovia.app1111.settleLayout(h.companyImageRecyclerView)
        assertTrue("${h.companyImageRecyclerView.top} < ${h.companyIntroductionTitle.bottom}", h.companyImageRecyclerView.top >= h.companyIntroductionTitle.bottom)
    }

    /** The link a job's share sends is one the app takes, and opening the app with it opens that job's page. */
    @Test fun sharedLinkOpensTheJob() {
        val page = ui.openJob("9000002")
        ui.tap(moreMenu(page), text(R.string.share_job))
        @Suppress("DEPRECATION")
        val link = ui.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines().last()
        val open = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(screen.activity.packageName)
        assertEquals(dorvovia.app1111.LogoActivity::class.java.name, screen.activity.packageManager.resolveActivity(open, 0)?.activityInfo?.name)

        dorvovia.app1111.helper.AppModeHelper.setAppMode(dorvovia.app1111.core_lib.enumeration.AppMode.FULL_TIME, null)
        val main = dorvovia.app1111.StartApp.launchToMain(server, launch = open)
        dorvovia.app1111.StartApp.settle(main, 1500)
        assertEquals("9000002", (FragmentSwitchManager.getCurrentFragment(main) as? JobDetailPageFragment)?.jobDetailData?.positionID)
    }
}
