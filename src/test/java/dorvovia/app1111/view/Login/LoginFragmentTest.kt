package dorvovia.app1111.view.Login

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.Register.AuthSuccessFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import stubserver.LoginRoutes
import stubserver.StubServer

/** The login page, opened from the member tab, against the replacement server (L-01, L-05, L-08), and log out (L-12). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginFragmentTest {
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

    private fun loginLabel(menu: HomeGridMenuFragment) = FragmentHomeGridMenuBinding.bind(menu.requireView()).tvLoginOrLogoutBtn

    /** L-01, L-08: account and password sign in; the success page greets the user, then the member tab offers log out. */
    @Test
    fun accountAndPasswordLogInAndTheMemberTabShowsTheUser() {
        val login = screens.openLogin()
        screens.submit(login, AccountScreens.ACCOUNT, AccountScreens.PASSWORD)

        val success = screens.reach<AuthSuccessFragment>()
        assertTrue(screens.texts(success.requireView()).toString(), screens.texts(success.requireView()).any { it.endsWith("Amy") })
        screens.settle(3500)
        val menu = screens.memberTab()

        assertTrue(PreferenceHelper.isLogin())
        assertEquals("Amy", dorvovia.app1111.prefs.UserPreference.getUserData()?.name)
        assertEquals(menu.getTranslatedText(CoreR.string.setting_logout), loginLabel(menu).text.toString())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = screens.openLogin()
        screens.submit(login, AccountScreens.ACCOUNT, "wrong")

        assertTrue(screens.until { LoginRoutes.WRONG_PASSWORD in screens.dialogTexts() })
        assertFalse(PreferenceHelper.isLogin())
        assertTrue(screens.current is LoginFragment)
    }

    @Test
    fun anEmptyPasswordIsRefusedByTheFormBeforeAnyRequest() {
        val login = screens.openLogin()
        val before = server.served.size
        screens.submit(login, AccountScreens.ACCOUNT, "")
        screens.settle(300)

        assertEquals(before, server.served.size)
        assertFalse(PreferenceHelper.isLogin())
    }

    /** L-12: the member tab's log out, confirmed, ends the session on the server and in the app. */
    @Test
    fun logOutFromTheMemberTab() {
        screens.signIn()
        val menu = screens.memberTab()
        tap(loginLabel(menu))
        tap(screens.dialog()!!.findViewById<View>(R.id.dialog_enter))

        assertTrue(screens.until { !PreferenceHelper.isLogin() })
        assertEquals(0, server.store.list("searchConditions").size())
        assertEquals(null, dorvovia.app1111.prefs.UserPreference.getUserData())
    }

    /**
     * L-05: after a password login the app offers fingerprint login; once accepted, the login page of a later
     * session (here the session is dropped as HomeBaseFragment does when the user data is gone) signs the saved
     * account in with the fingerprint alone.
     */
    @Test
    fun fingerprintQuickLogin() {
        val app = screens.activity.application
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprints = listOf(app, screens.activity).map { it.getSystemService(FingerprintManager::class.java) }
        fun shadow(manager: FingerprintManager) = Shadow.extract<ShadowFingerprintManager>(manager)
        fingerprints.forEach { shadow(it).setIsHardwareDetected(true); shadow(it).setDefaultFingerprints(1) }

        val login = screens.openLogin()
        screens.submit(login, AccountScreens.ACCOUNT, AccountScreens.PASSWORD)
        screens.confirmPrompt(login)          // "use fingerprint login?"
        screens.reach<AuthSuccessFragment>()
        screens.settle(3500)
        assertTrue(PreferenceHelper.enabledFingerprint)

        PreferenceHelper.setLogin(false)
        server.store.list("searchConditions").let { while (it.size() > 0) it.remove(0) }
        val again = screens.openLogin()
        val quick = again.requireView().findViewById<View>(R.id.tvQuickLogin)
        assertTrue(quick.isShown)
        tap(quick)
        screens.settle(200)
        fingerprints.forEach { runCatching { shadow(it).authenticationSucceeds() } }

        assertTrue(screens.until { PreferenceHelper.isLogin() })
        assertEquals(1, server.store.list("searchConditions").size())
    }

    /** Login-gated items of the member menu (favourites, settings) open the login page while signed out. */
    @Test
    fun loginGatedMenuItemsOpenTheLoginPage() {
        listOf(CoreR.string.home_myFavorites, CoreR.string.home_mySettings).forEach { title ->
            screens.clickMenuItem(screens.memberTab(), title)
            screens.reach<LoginFragment>()
            screens.activity.onBackPressedDispatcher.onBackPressed()
            screens.settle(300)
        }
    }
}
