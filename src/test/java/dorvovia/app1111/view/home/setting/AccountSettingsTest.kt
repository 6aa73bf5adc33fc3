/*
 * Drives the account-setting calls straight through the API singleton and the Koin-built
 * ApiRepository against the stub server, without opening any screens. Setup starts the server,
 * restarts Koin with the network, repo and debug modules plus a no-op Authenticator and a fixed
 * AppInfoProvider, and then registers the account that every test uses. The callback-style calls
 * are turned into return values by await, which runs a call on the IO dispatcher and idles the
 * main looper until the ConnectListener fires or 10 s pass.
 */
package dorvovia.app1111.view.home.setting

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ConfirmState
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.UserBlockCompanyListResponse
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.setting.personalSetting.SettingNotifyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Account settings against the replacement server, through the app's API layers and view models (the setting
 * screens wait for JobBaseFragment): phone verification, push choices, blocked companies,
 * self-recommendation memos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AccountSettingsTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository
    /**
     * A getter, so every use fetches the current ApiManager instance rather than keeping one.
     */
    private val api get() = ApiManager.getInstance()

    /**
     * Registration goes through the API, so it must come after the server and Koin are both
     * running.
     */
    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        repository = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                // OkHttp's Authenticator.NONE answers no auth challenge, so a 401 is returned as
                // it is.
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "0"; override val appVersion = "1.0.0" } }
            })
        }.koin.get()
        await { api.insertResumenew(20038, "1", "amy@example.com", "Amy", "secret1", "1", "2000/01/01", "0912345678",
            "amy@example.com", "1", "", "", "", "", "", "", "", "", null, 1, "", it) }
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Only the listener writes result. On a timeout this throws and lists the paths the server
     * served and missed.
     */
    private fun await(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        // The call runs off the main thread; posting its answer may need the main looper, which
        // idleUntil runs.
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        idleUntil { result != null }
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /**
     * Returns quietly when 10 s pass, so each caller checks its own condition afterwards. Between
     * checks it drains the main looper and sleeps 10 ms.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A code is sent to the phone; a wrong code is refused, the code sent confirms the phone. */
    @Test fun phoneIsConfirmedWithTheCodeSent() {
        fun confirm(code: String) = await { api.confirmMobile(20092, "amy@example.com", "0912345678", code, it) }.rtnData as ConfirmStateResult

        // An empty code succeeds and makes the server store a text, whose content is read next as
        // the code.
        assertTrue(confirm("").isStatus)
        val code = server.store.list("sentMessages").last().asJsonObject.str("text")
        assertEquals(LoginRoutes.WRONG_CODE, confirm("0000").message)
        assertTrue(confirm(code).isStatus)

        // Only the phone was confirmed, so the e-mail stays unconfirmed.
        val state = await { api.checkConfirmState(20094, "amy@example.com", it) }.rtnData as ConfirmState
        assertTrue(state.isMobileConfirmed)
        assertFalse(state.isEmailConfirmed)
    }

    /** The device's push choices load, and a switch turned off stays off for the next visit. */
    @Test fun pushChoiceTurnedOffIsKept() {
        // Each call builds a fresh view model and waits until its push settings have loaded, so
        // the second open reads what the server kept.
        fun open() = SettingNotifyViewModel(UserPreference, repository).also { vm -> idleUntil { vm.state.value.pushSettings.isNotEmpty() } }
        val first = open()
        // single fails unless exactly one setting has the key "IV"; it must start on.
        val interview = first.state.value.pushSettings.single { it.key == "IV" }
        assertTrue(interview.value)

        first.toggleNotice(interview)
        // This waits for the server to receive the flag before reopening, or the reopen could read
        // the old value.
        idleUntil { server.served.any { it.endsWith("insertPushFlag") } }

        assertFalse(open().state.value.pushSettings.single { it.key == "IV" }.value)
    }

    /** A company keyword blocked is listed for its account only, and gone once removed. */
    @Test fun blockedCompanyKeywordListedThenRemoved() {
        // The token is "access-" followed by the first stored user's talentNo.
        val token = "access-" + server.store.list("users")[0].asJsonObject.str("talentNo")
        // Exactly one page is expected in the response's data.
        fun list(token: String) = (await { repository.userBlockCompanyList(token, 1, 50, it) }.rtnData as UserBlockCompanyListResponse)
            .data!!.single().dataList!!.map { it.keyword }

        await { repository.userBlockCompanyAdd(token, "Acme", it) }
        assertEquals(listOf("Acme"), list(token))
        // A token for another account sees none of Amy's blocks.
        assertEquals(emptyList<String>(), list("access-other"))

        await { repository.userBlockCompanyDel(token, "Acme", it) }
        assertEquals(emptyList<String>(), list(token))
    }

    /** The account's memo slots; one saved is read back. */
    @Test fun memoSavedIsReadBack() {
        fun memos() = (await { api.getMemoList(20045, "amy@example.com", false, "", it) }.rtnData as Array<*>).filterIsInstance<MemoData>()
        // There must be exactly LoginRoutes.MEMO_SLOTS memos; the second slot's number is edited.
        val second = memos().also { assertEquals(LoginRoutes.MEMO_SLOTS, it.size) }[1].memoNo

        await { api.updateMemo(20046, "amy@example.com", second, "Hello", "I build apps", it) }

        // The edit is checked in the same slot, index 1, in a freshly loaded list.
        assertEquals("I build apps", memos()[1].memoContent)
    }
}
