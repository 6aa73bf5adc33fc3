/*
 * Drives the app under Robolectric against a StubServer to save jobs from the page that the deep
 * link A01_25-9000003 opens, and checks how the server's collectedJobs and collectFolders lists
 * change. Each test signs in, reaches SimilarJobFragment, taps a collect button and waits for the
 * save to reach the server. It then follows the snackbar's edit action into the folder chooser
 * dialog. The ScreenHarness idleUntil loop steps the app until a condition holds, and the server's
 * store is read back to see which folder the job was filed in.
 */
package dorvovia.app1111.view.Application

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Saving a job from a list to favourites with the folder chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveToFolderTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    /**
     * The server is started before the harness is built because the harness is given it, so each
     * test works on a new server and store.
     */
    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /** A job saved from the list goes to favourites; the snackbar's edit opens the folder chooser, which files it. */
    @Test fun savedJobIsFiledInTheChosenFolder() {
        // The folder is seeded before sign-in. Its id "1" is the folderId that the final assertion
        // expects.
        server.store.list("collectFolders").add(JsonObject().apply { addProperty("id", "1"); addProperty("name", "Tech"); addProperty("isJob", true) })
        screen.signIn()
        screen.idleUntil { screen.current is JobBaseFragment }
        // The cast fails here if the wait above ran out before a JobBaseFragment was current,
        // because its result is not checked.
        DeepLinkHelper.INSTANCE.handleDeepLink(screen.current as JobBaseFragment, "A01_25-9000003")
        val page = screen.reach<SimilarJobFragment>()
        // A failed check raises an IllegalStateException, so a list that never loads shows up as a
        // setup failure rather than as a failed assertion.
        check(screen.idleUntil { viewsWithId(page.requireView(), R.id.collect_button).isNotEmpty() })

        tap(viewsWithId(page.requireView(), R.id.collect_button).first())
        assertTrue(screen.idleUntil { server.store.list("collectedJobs").size() == 1 })
        // The id the server recorded is kept so this saved job can be found again after it is
        // moved.
        val saved = server.store.list("collectedJobs")[0].asJsonObject.get("id").asString
        // The snackbar telling it was saved, with its edit action, once the server's answer has come back.
        val edit = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_edit)
        // The lazy message lists every text on screen, so a snackbar that never shows leaves a
        // readable failure.
        check(screen.idleUntil { edit in screen.shownTexts(screen.activity.window.decorView) }) { screen.shownTexts(screen.activity.window.decorView).toString() }
        screen.clickText(screen.activity.window.decorView, edit)
        // This is a lambda so that the newest dialog is read again on each poll. It is null until
        // a showing dialog exists, because takeIf drops one that has been dismissed.
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        check(screen.idleUntil { sheet()?.let { "Tech" in screen.texts(it) } == true })
        // Only the title view is matched. Its parent row holds the rbMove control that files the
        // job into that folder.
        val tech = viewsWithId(sheet()!!, R.id.tvTitle).first { (it as TextView).text.toString() == "Tech" }
        tap((tech.parent as View).findViewById<View>(R.id.rbMove))

        assertTrue(screen.idleUntil { server.store.find("collectedJobs", "id", saved)?.get("folderId")?.asString == "1" })
        screen.letSnackbarPass()
    }

    /**
     * A folder added in the chooser is a job folder that the saved job is filed in; the next job saved goes to it too,
     * and its snackbar names it.
     */
    @Test fun savedJobIsFiledInANewFolder() {
        screen.signIn()
        screen.idleUntil { screen.current is JobBaseFragment }
        DeepLinkHelper.INSTANCE.handleDeepLink(screen.current as JobBaseFragment, "A01_25-9000003")
        val page = screen.reach<SimilarJobFragment>()
        // More than one collect button is needed because this test saves the first job and, later,
        // the second one.
        check(screen.idleUntil { viewsWithId(page.requireView(), R.id.collect_button).size > 1 })
        val decor = screen.activity.window.decorView

        tap(viewsWithId(page.requireView(), R.id.collect_button)[0])
        assertTrue(screen.idleUntil { server.store.list("collectedJobs").size() == 1 })
        val saved = server.store.list("collectedJobs")[0].asJsonObject.get("id").asString
        val edit = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_edit)
        check(screen.idleUntil { edit in screen.shownTexts(decor) }) { screen.shownTexts(decor).toString() }
        screen.clickText(decor, edit)
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val add = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_addClassification)
        check(screen.idleUntil { sheet()?.let { add in screen.texts(it) } == true })
        screen.clickText(sheet()!!, add)
        // The input field only exists after the add tap has swapped the sheet's content, so it is
        // waited for before text is set.
        check(screen.idleUntil { sheet()?.findViewById<View>(R.id.etInput) != null })
        sheet()!!.findViewById<TextView>(R.id.etInput).text = "C++ & Go"
        tap(sheet()!!.findViewById(R.id.tvConfirm))

        // This is a lambda because the folder does not exist until confirm is handled. Until then
        // firstOrNull gives null, and the name is matched literally, symbols included.
        val folder = { server.store.list("collectFolders").map { it.asJsonObject }.firstOrNull { it.get("name").asString == "C++ & Go" } }
        assertTrue(screen.idleUntil { server.store.find("collectedJobs", "id", saved)?.get("folderId")?.asString == folder()?.get("id")?.asString })
        assertTrue(folder()!!.get("isJob").asBoolean)
        screen.letSnackbarPass()

        // The second job is saved without opening the chooser, so the next assertion shows it went
        // straight into the folder created above.
        tap(viewsWithId(page.requireView(), R.id.collect_button)[1])
        assertTrue(screen.idleUntil { server.store.list("collectedJobs").size() == 2 })
        assertEquals(folder()!!.get("id").asString, server.store.list("collectedJobs")[1].asJsonObject.get("folderId").asString)
        val collected = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_collectedTo)
        // The snackbar text must start with the translated g_collectedTo string and end with the
        // new folder's name after a space. The list of shown texts is the failure message.
        assertTrue(screen.shownTexts(decor).toString(), screen.idleUntil { screen.shownTexts(decor).any { it.startsWith(collected) && it.endsWith(" C++ & Go") } })
        screen.letSnackbarPass()
    }
}
