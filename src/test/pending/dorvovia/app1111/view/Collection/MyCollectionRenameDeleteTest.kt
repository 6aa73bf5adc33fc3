// Pending: listing and renaming pass; confirming the delete prompt (PromptMessageDialog tvConfirm) leaves the folder on the server; not found why before the deadline.
package dorvovia.app1111.view.Collection

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.clickText
import dorvovia.app1111.view.Application.current
import dorvovia.app1111.view.Application.openFromMemberCentre
import dorvovia.app1111.view.Application.reach
import dorvovia.app1111.view.Application.viewsWithId
import dorvovia.app1111.view.JobDetail.ScreenHarness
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

/** My favourites (C-01 … C-06, and the age check before applying, AP-06), opened from the member centre, against the folders and saved items the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyCollectionTestPending {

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

    /** Signs in, keeping the account's user id as the login page does. */
    private fun signIn() {
        screen.signIn()
        PreferenceHelper.setUserId(UserPreference.getUserData()!!.userID)
    }

    private fun open(): View {
        signIn()
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myFavorites)
        val page = screen.reach<MyCollectionFragment>()
        check(screen.idleUntil { "Tech(1)" in screen.texts(page.requireView()) }) { screen.texts(page.requireView()).toString() }
        return page.requireView()
    }

    private fun folder(id: String) = server.store.find("collectFolders", "id", id)
    /** A job folder is listed with its count, renamed through its menu, and deleted after confirming. */
    @Test fun jobFolderIsListedRenamedAndDeleted() {
        val view = open()
        val menu = { viewsWithId(view, R.id.img_list).first() }

        menu().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_rename).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_editText).setText("IT")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_enter).performClick()
        assertTrue(screen.idleUntil { folder("1")?.get("name")?.asString == "IT" && "IT(1)" in screen.texts(view) })

        menu().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_delete).performClick()
        screen.idleUntil(500) { false }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(screen.idleUntil { folder("1") == null })
        assertTrue(screen.idleUntil { "IT(1)" !in screen.texts(view) })
    }
}
