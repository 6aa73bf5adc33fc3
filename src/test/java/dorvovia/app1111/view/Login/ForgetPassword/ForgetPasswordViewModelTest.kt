/*
 * Exercises ForgetPasswordViewModel with no screen. A fresh Koin graph supplies the ApiRepository,
 * and ApiManager registers the test account before each test. Each view-model call is wrapped by
 * next, which notes the LiveData's current value, makes the call, then runs the main looper until
 * a different non-null value is posted, and returns that value's rtnData. await does the same for
 * ApiManager listener callbacks. The passing path goes from contact lookup to interim password by
 * text, then password update, then a login with the new password. The failing path checks that
 * nothing is sent or accepted.
 */
package dorvovia.app1111.view.Login.ForgetPassword

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ContactMethodData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.InterimPasswordResponse
import com.lorderel.newapi.model.UpdatePasswordResponse
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.ksp.generated.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LoginRoutes
import stubserver.StubServer
import stubserver.str

/** Forgotten password, through the screen's view model: contact methods, interim password sent, new password set. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ForgetPasswordViewModelTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: ForgetPasswordViewModel

    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        // networkModule and repoModule, plus a no-op Authenticator and a fixed AppInfoProvider
        // with talentNo "0", are enough to build ApiRepository without the app's own startup.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "0"; override val appVersion = "1.0.0" } }
            })
        }.koin
        viewModel = ForgetPasswordViewModel(koin.get<ApiRepository>(), ApiManager.getInstance())
        // The account must exist before any test runs, so registration is awaited until its
        // ConnectListener answers.
        await { ApiManager.getInstance().insertResumenew(20038, "1", "amy@example.com", "Amy", "secret1", "1", "2000/01/01",
            "0912345678", "amy@example.com", "1", "", "", "", "", "", "", "", "", null, 1, "", it) }
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * A new value is told from the old one by identity, not equality. If nothing new arrives
     * within 10 s, the old value's rtnData (or null) is returned, so the caller's assertions fail
     * rather than this helper. The cast to T is unchecked, so a wrong T only fails where the
     * caller uses the result.
     */
    private fun <T> LiveData<ResultHttpData>.next(call: () -> Unit): T {
        val before = value
        call()
        val deadline = System.currentTimeMillis() + 10_000
        while ((value === before || value == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST") return value?.rtnData as T
    }

    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A listener that never fires ends the test with the list of requests the server did
        // serve.
        return result ?: error("no answer from ${server.served}")
    }

    @Test fun theInterimPasswordSentByTextSetsANewPassword() {
        val contact = viewModel.checkAccountState.next<ContactMethodData> { viewModel.checkAccountState("amy@example.com") }
        assertEquals("0912345678", contact.mobile)

        val sent = viewModel.interimPasswordState.next<InterimPasswordResponse> {
            // Only the mobile number and the account are given; the birthday and name are left
            // empty.
            viewModel.getInterimPassword(contact.mobile, "amy@example.com", "", "")
        }
        assertEquals(1, sent.status)
        val interim = server.store.list("sentMessages").last().asJsonObject.str("text")

        val updated = viewModel.updatePasswordState.next<UpdatePasswordResponse> {
            viewModel.updatePassword("amy@example.com", interim, "newpass1")
        }
        assertEquals(1, updated.status)
        // A real login with the new password confirms that the server stored it, not just that the
        // update reported status 1.
        val user = await { ApiManager.getInstance().getLoginUserData(20000, "amy@example.com", "newpass1", "dev", "", "", 1, it) }
        assertTrue((user.rtnData as UserData).isLoginSuccess)
    }

    /** The birthday must match the account's, and a guessed interim password changes nothing. */
    @Test fun wrongDetailsGetNoPassword() {
        val sent = viewModel.interimPasswordState.next<InterimPasswordResponse> {
            // No account is given and the birthday 1999-01-01 differs from the registered
            // 2000/01/01, so the server answers status 0 with its NO_ACCOUNT message.
            viewModel.getInterimPassword("0912345678", "", "1999-01-01", "Amy")
        }
        assertEquals(0, sent.status)
        assertEquals(LoginRoutes.NO_ACCOUNT, sent.message)

        val updated = viewModel.updatePasswordState.next<UpdatePasswordResponse> {
            viewModel.updatePassword("amy@example.com", "guess", "newpass1")
        }
        assertEquals(0, updated.status)
        // No text was sent in this test, so the guessed interim password had nothing it could
        // match.
        assertEquals(0, server.store.list("sentMessages").size())
    }
}
