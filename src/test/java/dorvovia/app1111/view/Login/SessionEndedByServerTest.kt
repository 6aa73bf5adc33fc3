package dorvovia.app1111.view.Login

import android.view.View
import android.widget.TextView
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentSettingHostBinding
import dorvovia.app1111.databinding.FragmentSettingMemberBinding
import dorvovia.app1111.tap
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.setting.LockCompanyFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingMemberFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.str

/** The signed-in session the server no longer accepts: renewed by a silent sign-in when it expired, ended when the account is suspended. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionEndedByServerTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** The texts of the dialogs showing (the latest one may be another, opened after the reason's). */
    private fun shownDialogTexts() =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window?.decorView?.let { screens.texts(it) }.orEmpty() }

    private fun user() = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!

    /** Member tab > my settings > its member tab, where the blocked companies are listed. */
    private fun openMemberSettings(): FragmentSettingMemberBinding {
        screens.clickMenuItem(screens.memberTab(), dorvovia.app1111.core_lib.R.string.home_mySettings)
        val host = screens.reach<SettingHostFragment>()
        tap(FragmentSettingHostBinding.bind(host.requireView()).tabSetting.getTabAt(1)!!.view)
        val member = { host.childFragmentManager.fragments.firstOrNull { it is SettingMemberFragment && it.isResumed } }
        assertTrue(screens.until { screens.texts(host.requireView()); member() != null })
        screens.settle(300)
        return FragmentSettingMemberBinding.bind(member()!!.requireView())
    }

    /** A session the server let expire is renewed by a silent sign-in, and the call goes through. */
    @Test
    fun anExpiredSessionIsRenewedSilently() {
        screens.signIn()
        server.store.list("blockedCompanies").add(com.google.gson.JsonObject().apply {
            addProperty("owner", user().str("talentNo")); addProperty("keyword", "Acme"); addProperty("sid", "1")
        })
        val settings = openMemberSettings()
        user().addProperty("sessionExpired", "true")

        tap(settings.itemBlockedCompany)
        val page = screens.reach<LockCompanyFragment>()

        assertTrue("shown ${screens.texts(page.requireView())}", screens.until { "Acme" in screens.texts(page.requireView()) })
        assertTrue(PreferenceHelper.isLogin())
        assertTrue(!user().has("sessionExpired"))
    }

    /** The server suspends the account; the next call's silent re-login is refused, its reason shown, the user signed out. */
    @Test
    fun aSuspendedAccountIsSignedOutWithTheServersReason() {
        screens.signIn()
        val settings = openMemberSettings()
        user().addProperty("suspended", "This account is suspended")

        tap(settings.itemBlockedCompany)

        assertTrue("dialogs: ${shownDialogTexts()}", screens.until { "This account is suspended" in shownDialogTexts() })
        assertTrue(screens.until { !PreferenceHelper.isLogin() })
        assertNull(UserPreference.getUserData())
        // The alert has its one OK button, which closes it.
        val alert = ShadowDialog.getShownDialogs().filterIsInstance<CustomAlertDialogNew>()
            .first { it.isShowing && "This account is suspended" in screens.texts(it.window!!.decorView) }
        val ok = alert.findViewById<TextView>(R.id.dialog_enter)
        assertReadsInOrder(alert.findViewById(R.id.dialog_title), alert.findViewById(R.id.dialog_message), ok)
        assertFalse("a second button shows", alert.findViewById<View>(R.id.dialog_dismiss).isShown)
        assertEquals(screens.activity.getString(R.string.tips_ok), ok.text.toString())
        tap(ok)
        assertFalse(alert.isShowing)
    }
}
