package dorvovia.app1111.view.Login

import android.os.Looper
import android.widget.TextView
import com.lorderel.api.ApiManager
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Login.Register.AuthSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.LoginRoutes
import stubserver.StubServer

/** The login screen against the replacement server: typed in, sent, and answered. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginFragmentTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    private lateinit var login: LoginFragment

    @Before
    fun start() {
        server = StubServer.start()
        var registered = false
        ApiManager.getInstance().insertResumenew(
            20038, "1", "amy@example.com", "Amy", "secret1", "1", "2000/01/01", "0912345678", "amy@example.com",
            "1", "", "", "", "", "", "", "", "", null, 1, "", ConnectListener { registered = true }
        )
        idleUntil { registered }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        login = LoginFragment()
        FragmentSwitchManager.gotoNextPage(activity, login)
        idleUntil { login.isResumed }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun submit(account: String, password: String) {
        val view = login.requireView()
        view.findViewById<TextView>(R.id.user_id_editText).text = account
        view.findViewById<TextView>(R.id.user_password_editText).text = password
        view.findViewById<android.view.View>(R.id.login_button).performClick()
    }

    @Test
    fun accountAndPasswordLogInAndReachTheSuccessPage() {
        submit("amy@example.com", "secret1")
        idleUntil { activity.supportFragmentManager.fragments.any { it is AuthSuccessFragment } || login.alreadyLogin }

        assertTrue(PreferenceHelper.isLogin())
        assertEquals("amy@example.com", PreferenceHelper.getUserId())
    }

    @Test
    fun aWrongPasswordIsRefusedAndNobodyIsSignedIn() {
        submit("amy@example.com", "wrong")
        idleUntil { server.served.any { it.contains("mobileService2024") } }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(PreferenceHelper.isLogin())
        assertEquals(0, server.store.list("searchConditions").size())
    }

    @Test
    fun anEmptyPasswordIsRefusedByTheFormBeforeAnyRequest() {
        val before = server.served.size
        submit("amy@example.com", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before, server.served.size)
        assertFalse(PreferenceHelper.isLogin())
    }
}
