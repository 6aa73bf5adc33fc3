package dorvovia.app1111.view.Collection

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.Application.clickText
import dorvovia.app1111.view.Application.current
import dorvovia.app1111.view.Application.openFromMemberCentre
import dorvovia.app1111.view.Application.letSnackbarPass
import dorvovia.app1111.view.Application.reach
import dorvovia.app1111.view.Application.shownTexts
import dorvovia.app1111.view.Application.viewsWithId
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.JobDetail.shownText
import dorvovia.app1111.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** My favourites (and the age check before applying), opened from the member centre, against the folders and saved items the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyCollectionTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() {
        server = StubServer.start(); screen = ScreenHarness(server)
        server.store.list("collectFolders").add(JsonObject().apply { addProperty("id", "1"); addProperty("name", "Tech"); addProperty("isJob", true) })
        server.store.list("collectFolders").add(JsonObject().apply { addProperty("id", "2"); addProperty("name", "Cafes"); addProperty("isJob", false) })
        server.store.list("collectedJobs").add(JsonObject().apply { addProperty("id", "9000002"); addProperty("folderId", "1") })
        server.store.list("collectedCompanies").add(JsonObject().apply { addProperty("id", "80003"); addProperty("folderId", "2") })
    }

    @After fun stop() = ScreenHarness.stop(server)

    /** Signs in on the login page. */
    private fun signIn() {
        screen.signIn()
    }

    private fun open(): View {
        signIn()
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myFavorites)
        val page = screen.reach<MyCollectionFragment>()
        check(screen.idleUntil { "Tech(1)" in screen.texts(page.requireView()) }) { screen.texts(page.requireView()).toString() }
        return page.requireView()
    }

    private fun folder(id: String) = server.store.find("collectFolders", "id", id)

    /** A new job folder is created from the add row with the name typed. */
    @Test fun jobFolderIsCreated() {
        val view = open()

        tap(viewsWithId(view, R.id.layout_add_new_condition_none).first())
        screen.idleUntil(500) { false }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etInput).setText("R&D jobs")
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))

        assertTrue(screen.idleUntil { server.store.find("collectFolders", "name", "R&D jobs") != null && "R&D jobs(0)" in screen.texts(view) })
    }

    /** A folder opens on the jobs saved in it; removing one takes it off the server's list. */
    @Test fun savedJobIsListedAndRemoved() {
        val view = open()
        screen.clickText(view, "Tech(1)")

        val list = screen.reach<MyJobCollectionListFragment>()
        assertTrue(screen.idleUntil { "Backend Engineer (Java)" in screen.texts(list.requireView()) })

        tap(viewsWithId(list.requireView(), R.id.collect_button).first())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_enter))
        assertTrue(screen.idleUntil { server.store.find("collectedJobs", "id", "9000002") == null })
    }

    /** Saved jobs chosen in a folder's edit mode are moved to another folder. */
    @Test fun savedJobIsMovedToAnotherFolder() {
        server.store.list("collectFolders").add(JsonObject().apply { addProperty("id", "3"); addProperty("name", "Later"); addProperty("isJob", true) })
        val view = open()
        screen.clickText(view, "Tech(1)")
        val list = screen.reach<MyJobCollectionListFragment>()
        check(screen.idleUntil { "Backend Engineer (Java)" in screen.texts(list.requireView()) })

        tap(list.requireView().findViewById<View>(R.id.title_more))
        screen.clickText(ShadowDialog.getLatestDialog().window!!.decorView, list.getString(R.string.edit))
        screen.clickText(list.requireView(), "Backend Engineer (Java)")
        tap(list.requireView().findViewById<View>(R.id.layout_move))
        val move = screen.reach<MyCollectMoveFragment>()
        screen.clickText(move.requireView(), "Later (")

        assertTrue(screen.idleUntil { server.store.find("collectedJobs", "id", "9000002")?.get("folderId")?.asString == "3" })
    }

    /** Applying to a folder's jobs in one go first checks the age: an underage applicant is told and stays. */
    @Test fun underageApplicantIsStoppedBeforeBatchApplying() {
        server.store.list("collectedJobs").add(JsonObject().apply { addProperty("id", "9000001"); addProperty("folderId", "1") })
        signIn()
        server.store.find("users", "userId", "amy@example.com")!!.addProperty("birth", "2016/05/01")
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myFavorites)
        val favourites = screen.reach<MyCollectionFragment>()
        check(screen.idleUntil { "Tech(2)" in screen.texts(favourites.requireView()) })
        screen.clickText(favourites.requireView(), "Tech(2)")
        val list = screen.reach<MyJobCollectionListFragment>()
        check(screen.idleUntil { "Android Developer" in screen.texts(list.requireView()) })

        tap(list.requireView().findViewById<View>(R.id.title_more))
        screen.clickText(ShadowDialog.getLatestDialog().window!!.decorView, list.getString(R.string.more_deliver))
        screen.clickText(list.requireView(), "Android Developer")
        screen.clickText(list.requireView(), "Backend Engineer (Java)")
        tap(list.requireView().findViewById<View>(R.id.bt_resume))

        assertTrue(screen.idleUntil {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Applicants must be at least 15 years old." in screen.texts(it) } == true
        })
        assertTrue(screen.current is MyJobCollectionListFragment)
    }

    /** Taps the company tab and opens the company folder [name]. */
    private fun openCompanyFolder(view: View, name: String): MyCompanyCollectListFragment {
        tap(view.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        check(screen.idleUntil { name in screen.texts(view) }) { screen.texts(view).toString() }
        screen.clickText(view, name)
        return screen.reach()
    }

    /** The company tab lists its folders; a folder opens on the companies saved in it. */
    @Test fun savedCompaniesAreListedByFolder() {
        val list = openCompanyFolder(open(), "Cafes(1)")

        val name = server.store.find("companies", "companyNo", "80003")!!.get("name").asString
        assertTrue(screen.idleUntil { name in screen.texts(list.requireView()) })
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    /** A saved company's card turns its new-job alert on: the server keeps it, and the card shows it when the folder opens again. */
    @Test fun newJobAlertIsTurnedOnFromSavedCompanyCard() {
        var list = openCompanyFolder(open(), "Cafes(1)")
        val alert = { checkNotNull(screen.shownText(list.requireView()) { it == "New jobs" }) as CompoundButton }

        // The user waits for the folder's companies to be listed.
        check(screen.idleUntil { screen.shownText(list.requireView()) { it == "New jobs" } != null }) { screen.texts(list.requireView()).toString() }
        tap(alert())
        assertTrue(screen.idleUntil { server.store.find("collectedCompanies", "id", "80003")?.get("newPosition")?.asBoolean == true })
        screen.letSnackbarPass()

        tap(list.requireView().findViewById<View>(R.id.nav_back))
        list = openCompanyFolder(screen.reach<MyCollectionFragment>().requireView(), "Cafes(1)")
        assertTrue(screen.idleUntil { screen.shownText(list.requireView()) { it == "New jobs" } != null } && alert().isChecked)
    }

    /**
     * Two saved companies picked in the folder's edit mode (its bar's Edit) are removed at once: the server keeps neither, and the folder
     * opened again lists only the company left in it.
     */
    @Test fun savedCompaniesAreRemovedTogether() {
        listOf("80004", "80001").forEach { id -> server.store.list("collectedCompanies").add(JsonObject().apply { addProperty("id", id); addProperty("folderId", "2") }) }
        var list = openCompanyFolder(open(), "Cafes(3)")
        val name = { id: String -> server.store.find("companies", "companyNo", id)!!.get("name").asString }
        val picked = listOf("80003", "80004")
        check(screen.idleUntil { picked.all { name(it) in screen.texts(list.requireView()) } }) { screen.texts(list.requireView()).toString() }

        screen.clickText(list.requireView(), list.getString(R.string.edit))
        picked.forEach { screen.clickText(list.requireView(), name(it)) }
        tap(list.requireView().findViewById<View>(R.id.layout_delete))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_enter))
        val saved = { server.store.list("collectedCompanies").map { it.asJsonObject.get("id").asString } }
        assertTrue(saved().toString(), screen.idleUntil { saved() == listOf("80001") })
        screen.letSnackbarPass()

        tap(list.requireView().findViewById<View>(R.id.nav_back))
        list = openCompanyFolder(screen.reach<MyCollectionFragment>().requireView(), "Cafes(1)")
        assertTrue(screen.idleUntil { name("80001") in screen.shownTexts(list.requireView()) })
        assertTrue(picked.none { name(it) in screen.shownTexts(list.requireView()) })
    }

    /**
     * A job folder is renamed through its menu (the name dialog's buttons read Cancel and Confirm), and deleted with the
     * prompt's delete button (the snackbar says so); its saved job goes with it, so the job tab counts none.
     */
    @Test fun jobFolderIsRenamedAndDeleted() {
        val view = open()
        val menu = { viewsWithId(view, R.id.img_list).first() }
        val d = { id: Int -> ShadowDialog.getLatestDialog().findViewById<View>(id) }

        tap(menu())
        tap(d(R.id.linear_rename))
        (d(R.id.dialog_editText) as EditText).setText("IT")
        assertReadsInOrder(d(R.id.dialog_title), d(R.id.dialog_message), d(R.id.dialog_editText), d(R.id.dialog_dismiss), d(R.id.dialog_enter))
        assertEquals(listOf(view.context.getString(R.string.cancel), view.context.getString(R.string.confirm)),
            listOf((d(R.id.dialog_dismiss) as TextView).text.toString(), (d(R.id.dialog_enter) as TextView).text.toString()))
        tap(d(R.id.dialog_enter))
        assertTrue(screen.idleUntil { folder("1")?.get("name")?.asString == "IT" && "IT(1)" in screen.texts(view) })

        tap(menu())
        tap(d(R.id.linear_delete))
        screen.idleUntil(500) { false }
        assertReadsInOrder(d(R.id.tvTitle), d(R.id.tvMessage), d(R.id.tvCancel), d(R.id.tvConfirm))
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        screen.clickText(prompt, LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.favorite_confirmDeleteShort))
        assertTrue(screen.idleUntil { folder("1") == null })
        assertTrue(screen.idleUntil { "IT(1)" !in screen.shownTexts(view) })
        val jobTab = { (view.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.text).toString() }
        assertTrue(jobTab(), screen.idleUntil { jobTab() == view.context.getString(R.string.job_vacancies_num, 0) })
        // the snackbar says what became of the folder, in the server's words
        assertTrue(screen.idleUntil { "Folder deleted" in screen.shownTexts(screen.activity.window.decorView) })
        screen.letSnackbarPass()
    }
}
