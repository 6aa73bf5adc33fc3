package dorvovia.app1111.view.Login.Register

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ChooseCountryFragmentBinding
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
import org.robolectric.shadows.ShadowDialog
import stubserver.LoginRoutes
import stubserver.StubServer
import stubserver.str

/**
 * Registration, opened from the login page: the phone is verified with the code the server texts to it, then the
 * personal page's national id is checked by the server as the user leaves its field; the account completed is
 * registered and signed in by its phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RegisterFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server, throughStart = true)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun thePhoneIsVerifiedTheIdCheckedAndTheNewAccountSignedIn() {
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

        // The rest of the page (the birthday's default day, the education from the start's lists), then the password
        // page: completing it registers the account, which the success page signs in by its phone.
        fun sheet() = (ShadowDialog.getShownDialogs().last { it is BottomSheetDialog && it.isShowing } as BottomSheetDialog)
            .also { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED; screens.settle(300) }.window!!.decorView
        fun tapText(root: View, text: String) {
            screens.texts(root)
            var v = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text && it.isShown }
            while (!v.hasOnClickListeners()) v = v.parent as View
            tap(v)
            screens.settle(300)
        }
        // A foreigner picks the country on the chooser page: it reads on white, its bar (back arrow, the nationality's
        // title) above the continents; a continent opens its regions, a region the sheet of its countries.
        tap(info.rbNationalityForeign)
        tap(info.registerNation)
        val chooser = ChooseCountryFragmentBinding.bind(screens.reach<ChooseCountryFragment>().requireView())
        assertTrue(screens.until { chooser.choseJobList.childCount == 3 })
        val rows = (0 until 3).map { chooser.choseJobList.getChildAt(it).findViewById<TextView>(R.id.job_positionC) }
        assertEquals(listOf("Asia", "Europe", "Americas"), rows.map { it.text.toString() })
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.regis_nationality), chooser.titleName.text.toString())
        assertTrue(chooser.backPressIcon.drawable != null)
        assertReadsInOrder(chooser.backPressIcon, chooser.titleName, *rows.toTypedArray())
        val shot = dorvovia.app1111.StartApp.screenshot(chooser.root.rootView)
        assertEquals(android.graphics.Color.WHITE, shot.getPixel(shot.width / 2, shot.height - 10))
        tapText(chooser.root, "Asia")
        tapText(chooser.root, "Southeast Asia")
        tapText(sheet(), "Vietnam")
        screens.reach<RegisterFragment>()
        assertEquals("Vietnam", info.registerNation.valueText)
        tap(info.rbNationalityLocal)
        enterId("A123456789")
        info.registerName.editText.setText("王小明")
        tap(info.email.editText)
        info.email.editText.setText("ming@example.com")
        tap(info.birthday)
        tap(sheet().findViewById(com.lorderel.CustomLib.R.id.bottom_check_button))
        tap(info.educationLevelView)
        tapText(sheet(), "University")
        tapText(sheet(), "University or above")
        tap(sheet().findViewById(com.lorderel.CustomLib.R.id.bottom_check_button))
        tap(info.schoolNameView)
        val schools = screens.reach<dorvovia.app1111.view.Search.SearchJobPositionFragment>().requireView()
        tap(schools.findViewById(R.id.search_bar_edit))
        schools.findViewById<EditText>(R.id.search_bar_edit).setText("Taiwan")
        assertTrue(screens.texts(schools).toString(), screens.until { "National Taiwan University" in screens.texts(schools) })
        tapText(schools, "National Taiwan University")
        tap(schools.findViewById(R.id.confirm))
        screens.reach<RegisterFragment>()
        info.majorNameView.editText.setText("Computing")
        tap(info.next)
        assertTrue(screens.until { page.passwordLayout.root.isShown })
        page.passwordLayout.registerSetPassword.editText.setText("secret9")
        page.passwordLayout.registerCheckPassword.editText.setText("secret9")
        tap(page.passwordLayout.lastPage)
        screens.reach<CreateSimplifiedResumeFragment>(15_000)
        assertEquals("A123456789", UserPreference.getUserData()?.userID)
    }
}
