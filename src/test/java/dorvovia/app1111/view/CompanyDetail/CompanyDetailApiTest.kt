/*
 * Runs the company page's repository calls under Robolectric against a StubServer that each test
 * starts fresh. start() starts the server, clears any global Koin, then starts Koin with the app's
 * network, repo and debug modules plus one module of fixed bindings, and resolves the
 * ApiRepository from it. stop() tears both down again. Suspend calls are awaited with runBlocking.
 * Callback calls go through await, which keeps the main looper running until the listener answers.
 * Each test casts rtnData to the expected response type and asserts on its fields.
 */
package dorvovia.app1111.view.CompanyDetail

import android.app.Application
import android.os.Looper
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.AddCorpsResponse
import com.lorderel.newapi.model.company.GetCompanyResponse
import com.lorderel.newapi.model.company.GetSimilarCompanyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import stubserver.StubServer

/**
 * The company page's calls (CompanyDetailFragment: getCompany, getSimilarCompany; CompanyCollectHelper: addCorps)
 * through the app's ApiRepository, built by its Koin modules, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CompanyDetailApiTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    /**
     * startKoin throws if a global Koin context is already started, so stopKoin has to come first;
     * it does nothing when none is running.
     */
    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        // koin.get() resolves the ApiRepository type from the lateinit field it is assigned to.
        repository = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                // OkHttp's Authenticator.NONE answers no challenge, so a 401 is returned as is
                // rather than retried.
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider {
                    /**
                     * Fixed values for any binding that asks for an AppInfoProvider; "0" matches
                     * the second argument the addCorps test passes.
                     */
                    override val talentNo = "0"
                    override val appVersion = "1.0.0"
                } }
            })
        }.koin.get()
    }

    /**
     * Stopping Koin here lets the next test's start() build a new context against its own server.
     */
    @After fun stop() { stopKoin(); server.stop() }

    /**
     * Waits up to 10 s for a ConnectListener answer. On timeout it throws with the server's served
     * and missed counts, so a request that matched nothing on the server can be seen.
     */
    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        // The call runs on Dispatchers.IO so that the test thread stays free to drive the looper
        // below.
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper runs posted tasks only when idled, so callbacks posted to
            // the main thread are delivered here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /** A company's page holds its name and intro, and the similar companies (here: same city) under it. */
    @Test fun companyPageAndSimilarCompanies() {
        // Each cast throws ClassCastException if rtnData holds anything but the expected response
        // type.
        val company = (runBlocking { repository.getCompany("80002") }.rtnData as GetCompanyResponse).data
        val similar = (runBlocking { repository.getSimilarCompany("80002") }.rtnData as GetSimilarCompanyResponse).data

        assertEquals("Northwind Software", company.companyName)
        assertEquals("Builds web and mobile products for retailers.", company.brief)
        assertFalse(company.isCollect)
        assertEquals(listOf("Harbor Light Logistics"), similar.map { it.companyName })
    }

    /** A company collected (addCorps, as CompanyCollectHelper sends it) reads back as collected on its page. */
    @Test fun collectedCompanyIsCollectedOnItsPage() {
        // addCorps answers through a listener, not as a suspend result, so it needs await instead
        // of runBlocking.
        val added = await { repository.addCorps("token", "0", listOf("80001"), it) }

        assertEquals(1, (added.rtnData as AddCorpsResponse).status)
        // await has returned before this read, so the add is already stored when company 80001 is
        // fetched.
        assertTrue((runBlocking { repository.getCompany("80001") }.rtnData as GetCompanyResponse).data.isCollect)
    }
}
