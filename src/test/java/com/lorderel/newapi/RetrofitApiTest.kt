/*
 * Tests the Retrofit repositories end to end against a stub server. The theme test builds an
 * I18nApiRepository by hand from three Retrofit services that share one OkHttpClient. The
 * application-box test starts the app's own Koin modules, adding only an Authenticator and the app
 * info, and takes the repositories from that container. Callback calls go through await, which
 * launches them on the IO dispatcher and runs the main looper until the listener has a result. The
 * suspend list call is run with runBlocking.
 */
package com.lorderel.newapi

import android.app.Application
import android.os.Looper
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nApiService
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.core.RetrofitFactory
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.logger.IDebugLogger
import com.lorderel.newapi.core.utils.InMemoryUuidProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.GetThemeResponse
import com.lorderel.newapi.model.UserDeliverJobListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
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

/** The Retrofit repositories end to end: the app's clients, the replacement server, the answer in the caller's model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RetrofitApiTest {
    /**
     * A new server for each test keeps served and misses limited to that test's requests.
     */
    private lateinit var server: StubServer

    /**
     * Fixed app info, talentNo "0" and version "1.0.0", is fed both to I18nParamFactory and to the
     * Koin container as the AppInfoProvider.
     */
    private val appInfo = object : AppInfoProvider {
        override val talentNo = "0"
        override val appVersion = "1.0.0"
    }

    /**
     * A new server is started before each test.
     */
    @Before fun start() { server = StubServer.start() }
    /**
     * The server is stopped after each test.
     */
    @After fun stop() = server.stop()

    /** Runs the call off the main thread and the main looper until its listener (called on Main) has the result. */
    private fun await(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        // Set from the listener and polled here, so the loop ends as soon as an answer is set.
        var result: ResultHttpData? = null
        // The calls are suspend functions, so they are launched in a coroutine on IO. This thread
        // stays free to idle the main looper.
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        val deadline = System.currentTimeMillis() + 10_000
        // The poll stops after 10 seconds, checking about every 10 ms and running main-thread work
        // in between.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The timeout message names both the routes served and the requests missed, so an unrouted
        // path shows up.
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /** Start, step 9: the theme (i18n.getTheme), with the base parameters and the security key of talentjni. */
    @Test fun startThemeThroughI18nRepository() {
        // One client is shared by the main, test and upload Retrofit instances.
        val client = OkHttpClient()
        val repository = I18nApiRepository(
            apiService = RetrofitFactory.createI18nApiRetrofit(client).create(I18nApiService::class.java),
            apiTestService = RetrofitFactory.createI18nTestApiRetrofit(client).create(I18nApiService::class.java),
            uploadService = RetrofitFactory.createI18nUploadApiRetrofit(client).create(I18nApiService::class.java),
            paramFactory = I18nParamFactory(appInfo, InMemoryUuidProvider()),
        )

        // The theme call answers through the listener, so it goes through await.
        val result = await { repository.getTheme(it) }

        assertEquals(200, result.rtnCode)
        assertEquals("#FFFFFF", (result.rtnData as GetThemeResponse).functionTabBgColor)
        // single() requires exactly one request, so a retry or an extra call fails the test. The
        // string gives both the method and the path.
        assertEquals("POST /api.careersapp.example/get-theme", server.served.single())
    }

    /**
     * Application box: a job the user applied to is listed in the box (apiRepository.userDeliverJobAdd, then
     * userDeliverJobList), with the repositories built by the app's Koin modules (networkModule, repoModule, DebugModule).
     */
    @Test fun applicationBoxListsTheDeliveredJob() {
        stopKoin()  // a Koin that an earlier test's app left started
        // The test module supplies the Authenticator and AppInfoProvider alongside the app's
        // modules.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { appInfo }
            })
        }.koin
        // The finally block stops Koin even when an assertion fails, so no container is left for
        // the next test.
        try {
            // Each repository and the logger are resolved first, so a broken binding fails here
            // rather than inside a call.
            koin.get<V5ApiRepository>(); koin.get<I18nApiRepository>(); koin.get<DataScienceApiRepository>()
            koin.get<IDebugLogger>()
            val repository = koin.get<ApiRepository>()

            // The job is added first and waited for, so the list request that follows can see it.
            val added = await { repository.userDeliverJobAdd("token", 9000001, it) }
            // The list call is a suspend function that returns its result directly, so runBlocking
            // is enough here.
            val listed = runBlocking { repository.userDeliverJobList("token", UserDeliverJobListPageType.NO_QUIZ) }

            assertEquals(200, added.rtnCode)
            assertEquals(200, listed.rtnCode)
            // single() requires exactly the one added job in the box.
            val job = (listed.rtnData as UserDeliverJobListResponse).data.single()
            assertEquals("Android Developer", job.jobName)
            assertEquals("Northwind Software", job.corpName)
        } finally {
            stopKoin()
        }
    }
}
