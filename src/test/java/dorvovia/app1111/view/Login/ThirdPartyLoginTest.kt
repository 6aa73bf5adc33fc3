/*
 * Drives each provider's sign-in end to end through the login page opened in setup and the stub
 * server started with it. Each test first writes a provider id onto the stored account, or leaves
 * it unlinked, then taps the provider button and answers the started sign-in screen with the
 * result intent the SDK would deliver. The shared assertion then waits for the success page and
 * checks the saved session.
 */
package dorvovia.app1111.view.Login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.linecorp.linesdk.auth.LineLoginApi
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentThirdPartyBindingAccountBinding
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.Register.AuthSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * Google, LINE and Facebook sign-in from the login page: the provider's sign-in screen is answered as
 * its SDK would answer, then the app looks the id up on the replacement; an id linked to no account is linked to
 * one on the binding page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThirdPartyLoginTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens
    private lateinit var login: LoginFragment

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
        login = screens.openLogin()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Writes the provider id onto the stored account before the button is tapped, because the app
     * looks that id up only after the sign-in screen answers; the !! fails the test if the fixed
     * account is missing.
     */
    private fun link(key: String, id: String) = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!.addProperty(key, id)

    /** Answers the sign-in screen the login page started. */
    private fun answer(data: Intent) {
        // Takes the next started-for-result intent off Robolectric's queue; it is null when the
        // tap started no screen, which the assertion reports.
        val started = shadowOf(screens.activity).nextStartedActivityForResult
        assertNotNull("no sign-in screen started", started)
        // Delivers the answer to the very intent that was started, so the request code matches
        // what the login page waits for.
        shadowOf(screens.activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    /**
     * The name "Amy" comes from the account the server returned, so it shows that the session
     * belongs to the account the provider id was linked to.
     */
    private fun assertSignedInAsAmy() {
        screens.reach<AuthSuccessFragment>()
        assertTrue(PreferenceHelper.isLogin())
        assertEquals("Amy", UserPreference.getUserData()?.name)
    }

    @Test
    fun googleLoginWithALinkedId() {
        link("googleId", "google-amy")
        tap(login.requireView().findViewById<android.view.View>(R.id.imgGoogleLogin))
        screens.confirmPrompt(login)
        // Builds the account the Google sign-in screen hands back, carrying the linked id
        // "google-amy".
        val account = GoogleSignInAccount.zaa("google-amy", null, AccountScreens.ACCOUNT, "Amy", null, null, null, 0L, "amy", emptySet<com.google.android.gms.common.api.Scope>())
        answer(Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))

        assertSignedInAsAmy()
    }

    @Test
    fun lineLoginWithALinkedId() {
        link("lineId", "line-amy")
        tap(login.requireView().findViewById<android.view.View>(R.id.imgLineLogin))
        screens.confirmPrompt(login)
        answer(Intent().putExtra(LineLoginApi.EXTRA_USER_ID, "line-amy"))

        assertSignedInAsAmy()
        assertEquals("line-amy", UserPreference.getUserData()?.lineid)
    }

    @Test
    fun facebookLoginWithALinkedId() {
        link("fbId", "fb-amy")
        tap(login.requireView().findViewById<android.view.View>(R.id.imgFacebookLogin))
        val started = shadowOf(screens.activity).nextStartedActivityForResult
        // The Facebook SDK puts its request into the started intent under this key, and the result
        // below must be built from that same request.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        // The application id is read from the SDK so it matches the configured app, and the user
        // id "fb-amy" is the one linked above.
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-amy", listOf("public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = LoginClient.Result.Companion.createTokenResult(request, token)
        shadowOf(screens.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", result))

        assertSignedInAsAmy()
    }

    /** A LINE id linked to no account leads to the binding page; the account and password given link it. */
    @Test
    fun anUnlinkedLineIdIsLinkedToTheAccountGiven() {
        tap(login.requireView().findViewById<android.view.View>(R.id.imgLineLogin))
        screens.confirmPrompt(login)
        answer(Intent().putExtra(LineLoginApi.EXTRA_USER_ID, "line-new"))

        // No stored account carries "line-new", so the lookup fails and the binding page opens
        // instead of the success page.
        val binding = FragmentThirdPartyBindingAccountBinding.bind(screens.reach<ThirdPartyBindingAccountFragment>().requireView())
        binding.etAccount.editText.setText(AccountScreens.ACCOUNT)
        binding.etPassword.editText.setText(AccountScreens.PASSWORD)
        tap(binding.btnBinding)

        assertSignedInAsAmy()
        // Checks that binding saved the new LINE id on the account named on the form.
        assertEquals("line-new", server.store.find("users", "userId", AccountScreens.ACCOUNT)!!.str("lineId"))
    }
}
