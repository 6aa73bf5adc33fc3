package dorvovia.app1111.view.Login.Register

import android.view.View
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.RegisterBFragmentBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.LoginRoutes
import stubserver.StubServer
import stubserver.str

/**
 * L-07 registration, opened from the login page: the phone is verified with the code the server texts to it, then the
 * personal page's national id is checked by the server as the user leaves its field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RegisterFragmentTest {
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

    @Test
    fun thePhoneIsVerifiedThenTheIdChecked() {
        tap(screens.openLogin().requireView().findViewById<View>(R.id.login_register_button))
        val page = RegisterBFragmentBinding.bind(screens.reach<RegisterFragment>().requireView())
        val phone = page.phoneVerifyLayout

        phone.registerBindInput.setText("0987654321")
        tap(phone.getVerifyCode)
        assertTrue(screens.until { server.store.list("sentMessages").any { it.asJsonObject.str("to") == "0987654321" } })
        val code = server.store.list("sentMessages").last().asJsonObject.str("text")
        // The code field shows once the app has the server's answer.
        assertTrue(screens.until { phone.confirmPhoneEdit.isShown })

        // A wrong code is refused with the server's message and the page stays.
        phone.confirmPhoneEdit.setText("0000")
        screens.settle(1100)
        tap(phone.registerNextButton)
        assertTrue(screens.until { LoginRoutes.WRONG_CODE in screens.dialogTexts() })
        assertEquals(View.VISIBLE, phone.root.visibility)
        screens.dialog()?.dismiss()

        phone.confirmPhoneEdit.setText(code)
        screens.settle(1100)
        tap(phone.registerNextButton)
        assertTrue(screens.until { page.personalInfoLayout.root.visibility == View.VISIBLE })
        assertEquals(View.GONE, phone.root.visibility)

        // A local id whose check digit fails is refused; a valid one is taken; one an account uses shows the server's word.
        val info = page.personalInfoLayout
        fun enterId(id: String): String? {
            tap(info.registerIdNumber.editText)
            info.registerIdNumber.editText.setText(id)
            tap(info.registerName.editText)
            screens.settle(1500)
            return info.registerIdErrorText.takeIf { it.isShown }?.text?.toString()
        }
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.regis_idNumberInvalid), enterId("A123456788"))
        assertEquals(null, enterId("A123456789"))
        server.store.list("users").add(com.google.gson.JsonObject().apply { addProperty("userId", "F222222222") })
        assertEquals(LoginRoutes.ACCOUNT_EXISTS, enterId("F222222222"))
    }
}
