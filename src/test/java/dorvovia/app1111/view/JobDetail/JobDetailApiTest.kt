/*
 * Drives the job detail page's calls against a StubServer set up fresh for each test. The setup is
 * the same Koin-built ApiRepository as for the company page: a global Koin is cleared, then
 * started with the app's modules plus fixed bindings. The tests also call the ApiManager
 * singleton, which is reached through getInstance() rather than Koin. Both kinds of call answer
 * through a ConnectListener, so every request goes through await. After the requests, the tests
 * check the typed responses or read the server's store directly.
 */
package dorvovia.app1111.view.JobDetail

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.AddPositionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.StubServer

/** The job detail page's calls through the app's API layers against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class JobDetailApiTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    /**
     * startKoin refuses to run while a global context exists, hence stopKoin before it.
     */
    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        repository = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider {
                    override val talentNo = "0"
                    override val appVersion = "1.0.0"
                } }
            })
        }.koin.get()
    }

    @After fun stop() { stopKoin(); server.stop() }

    /**
     * Blocks until the listener sets result, idling the main looper every 10 ms so that
     * main-thread callbacks can run. After 10 s it throws, naming the server's served and missed
     * counts.
     */
    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /** A job collected (addPositions, as JobCollectHelper sends it) is in the favourites folder read back. */
    @Test fun collectedJobIsInTheFavourites() {
        // await returns only after the answer arrives, so the add is complete before the listing
        // request is sent.
        val added = await { repository.addPositions("token", "0", listOf("9000001"), it) }
        val listed = await { ApiManager.getInstance().getCollectListByPage(20129, "u1", "0", it) }

        assertEquals(1, (added.rtnData as AddPositionsResponse).status)
        // The listing is an array whose elements are each cast to CollectListByPageResult. Exactly
        // one entry, the job just added, is expected.
        assertEquals(listOf("9000001"), (listed.rtnData as Array<*>).map { (it as CollectListByPageResult).positionID })
    }

    /** A report sent (suggestReply 30012, as sendReport fills it) is kept with its subject and the posting. */
    @Test fun reportIsSentWithTheJob() {
        // The answer is discarded; await serves only to wait until the request has been handled,
        // or to fail after 10 s.
        await {
            ApiManager.getInstance().suggestReply(30012, "u1", "Fake posting", "The salary is not real", "A", "a@b.c", "0900",
                "model", "15", "1.0", "Northwind Software", "Android Developer\n9000001", "2026/12/01", it)
        }

        // single() throws unless the store holds exactly one report, so a missing or duplicated
        // send fails here.
        val report = server.store.list("reports").single().asJsonObject
        assertEquals("Fake posting", report.get("subject").asString)
        // The job title and number stay joined by the newline they were sent with.
        assertEquals("Android Developer\n9000001", report.get("positionInfo").asString)
    }
}
