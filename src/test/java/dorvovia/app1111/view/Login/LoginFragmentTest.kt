package dorvovia.app1111.view.Login

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.helper.ApiLogHelper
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
import stubserver.Hosts
import stubserver.LoginRoutes
import stubserver.StubServer
import stubserver.V5Routes

/**
 * The login page, opened from the member tab, against the replacement server, log out, and
 * the log of a slow sign-in.
 */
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
        // Remote Config's values and the log switches they set are process-wide: a new process has neither.
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        ApiLogHelper.checkUpdateRemoteSwitch = ""
    }

    private fun loginLabel(menu: HomeGridMenuFragment) = FragmentHomeGridMenuBinding.bind(menu.requireView()).tvLoginOrLogoutBtn

    /** Account and password sign in; the success page greets the user, then the member tab offers log out. */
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

    /** The member tab's log out, confirmed, ends the session on the server and in the app. */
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
     * After a password login the app offers fingerprint login; once accepted, the login page after the user
     * logs out from the member tab signs the saved account in with the fingerprint alone.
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

        tap(loginLabel(screens.memberTab()))
        tap(screens.dialog()!!.findViewById<View>(R.id.dialog_enter))
        assertTrue(screens.until { !PreferenceHelper.isLogin() })
        val again = screens.openLogin()
        val quick = again.requireView().findViewById<View>(R.id.tvQuickLogin)
        assertTrue(quick.isShown)
        tap(quick)
        screens.settle(200)
        fingerprints.forEach { runCatching { shadow(it).authenticationSucceeds() } }

        assertTrue(screens.until { PreferenceHelper.isLogin() })
        assertEquals(1, server.store.list("searchConditions").size())
    }

    /** Agreed to with no fingerprint enrolled, the "not set up" alert's Cancel goes on to the success page. */
    @Test
    fun cancellingTheFingerprintSetUpAlertGoesOnWithoutFingerprintLogin() {
        val app = screens.activity.application
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        listOf(app, screens.activity).map { Shadow.extract<ShadowFingerprintManager>(it.getSystemService(FingerprintManager::class.java)) }
            .forEach { it.setIsHardwareDetected(true); it.setDefaultFingerprints(0) }

        val login = screens.openLogin()
        screens.submit(login, AccountScreens.ACCOUNT, AccountScreens.PASSWORD)
        screens.confirmPrompt(login)          // "use fingerprint login?"
        val alert = screens.dialog()!!.window!!.decorView
        val message = alert.findViewById<TextView>(R.id.dialog_message)
        assertEquals(login.getTranslatedText(CoreR.string.login_fingerprintNotSetUpOnDevice), message.text.toString())
        val cancel = alert.findViewById<View>(R.id.dialog_dismiss)
        assertReadsInOrder(alert.findViewById(R.id.dialog_title), message, cancel, alert.findViewById(R.id.dialog_enter))
        tap(cancel)

        screens.reach<AuthSuccessFragment>()
        assertFalse(PreferenceHelper.enabledFingerprint)
    }

    /**
     * With the Remote Config console's API log on (act 106) at the start, a call the server answers in 1 to 3
     * seconds (here the sign-in, 1.5 s late, as a slow network would) is logged to the server.
     */
    @Test
    fun aSlowSignInIsLoggedWhenRemoteConfigTurnsTheLogOn() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("AppConfig" to """{"ver":"1","AppConfig":{"iOS":[],"Android":[{"prj":"job",
            "acts":[{"id":106,"ctrl":1,"msg":1}]}]},"spec":{"ids":[{"106":"api log"}],"ctrls":[{"1":"on"}],"msgs":[{"id":1,"content":"on"}]}}"""))
        val started = AccountScreens(server, throughStart = true)
        val v5 = server.routes.find("POST", Hosts.V5.first(), "/mobile/mobileService2024.ashx")!!.first
        server.routes.any(Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            if (V5Routes.params(req)["action"] == "Login") Thread.sleep(1500)
            v5.handler(req)
        }
        started.signIn()

        val logs = server.store.list("apiLogs")
        assertTrue("missed ${server.misses}", started.until {
            synchronized(server.store) { logs.any { it.asJsonObject.get("requestContent").asString.startsWith("action=Login&") } }
        })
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
