/*
 * Drives the forgotten-password flow on screen against the stub server. The login page's forget
 * link opens ForgetFirstFragment, whose pages are shown in turn by visibility, so each step waits
 * for the next page's root to become visible. The interim password is read from the server's
 * sentMessages store rather than from the screen. The test ends by checking both the app's login
 * state and the password the server now holds.
 */
package dorvovia.app1111.view.Login.ForgetPassword

import android.view.View
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ForgetFragmentBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** From the login page's "forgot password": account, texted interim password, new password, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForgetFirstFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
    }

    @After
    fun stop() {
        // Koin is stopped as well as the server, since a started Koin would otherwise carry into
        // the next test.
        stopKoin()
        server.stop()
    }

    @Test
    fun theInterimPasswordTextedSetsANewOneAndSignsIn() {
        tap(screens.openLogin().requireView().findViewById<View>(R.id.login_forget_psw))
        val page = ForgetFragmentBinding.bind(screens.reach<ForgetFirstFragment>().requireView())

        page.layoutPage1.forgetEditId.editText.setText(AccountScreens.ACCOUNT)
        tap(page.layoutPage1.forgetNextButton)
        assertTrue(screens.until { page.layoutPage21.root.visibility == View.VISIBLE })
        // The phone option shows the registered 0912345678 masked, keeping its first four and last
        // three digits. On failure, the assertion message lists every text of the option.
        assertTrue(screens.texts(page.layoutPage21.chosePhone).toString(), screens.texts(page.layoutPage21.chosePhone).any { "0912***678" in it })

        tap(page.layoutPage21.chosePhone)
        assertTrue(screens.until { page.layoutPage3.root.visibility == View.VISIBLE })
        // The server records each text it sends, so the last one holds the interim password just
        // issued.
        val interim = server.store.list("sentMessages").last().asJsonObject.str("text")

        page.layoutPage3.regetPassword.setText(interim)
        page.layoutPage3.newPassword.editText.setText("newpass1")
        // A confirmation that differs from the new password is refused, and its snackbar says they differ.
        page.layoutPage3.checkPassword.editText.setText("newpass2")
        screens.settle(1000) // the "sent" snackbar covers the bottom of the page until it goes
        tap(page.layoutPage3.login)
        screens.settle(300)
        val shown = screens.texts(screens.activity.window.decorView)
        val differ = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.foregetPassword_passwordErrorMatchNewPassword)
        // The mismatch message is expected exactly twice among the window's texts. The "same as
        // current" message must be absent, so the refusal comes from the mismatch alone.
        assertTrue(shown.toString(), shown.count { it == differ } == 2)
        assertFalse(shown.toString(), LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.foregetPassword_newPasswordCannotBeSameAsCurrent) in shown)

        page.layoutPage3.checkPassword.editText.setText("newpass1")
        screens.settle(4000) // and its snackbar goes
        tap(page.layoutPage3.login)

        // Success is judged by the app's login flag and by the password stored on the server.
        assertTrue(screens.until { PreferenceHelper.isLogin() })
        assertEquals("newpass1", server.store.find("users", "userId", AccountScreens.ACCOUNT)!!.str("password"))
    }
}
