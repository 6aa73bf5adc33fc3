package stubserver

import android.os.Looper
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nApiService
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.core.RetrofitFactory
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.V5ApiService
import com.lorderel.newapi.core.apiInterceptor.DecryptionInterceptor
import com.lorderel.newapi.core.utils.InMemoryUuidProvider
import com.lorderel.newapi.model.LanguageListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start's I18N and V5 requests, through the app's RetrofitFactory, repositories and models. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StartRetrofitTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    /** S-03: the language list shown on the first launch (I18nApiRepository.getJobLangList). */
    @Test fun languageListFromI18nApi() = runBlocking {
        val client = OkHttpClient()
        fun service(r: retrofit2.Retrofit) = r.create(I18nApiService::class.java)
        val repository = I18nApiRepository(
            service(RetrofitFactory.createI18nApiRetrofit(client)), service(RetrofitFactory.createI18nTestApiRetrofit(client)),
            service(RetrofitFactory.createI18nUploadApiRetrofit(client)),
            I18nParamFactory(object : AppInfoProvider {
                override val talentNo = ""
                override val appVersion = "1.0.0"
            }, InMemoryUuidProvider()),
        )

        val result = repository.getJobLangList()

        val list = result.rtnData as LanguageListResponse
        val held = server.store.obj("app").getAsJsonObject("languageList")
        assertEquals(held.getAsJsonArray("list").map { it.asJsonObject.str("langCode") }, list.list.map { it.langCode })
    }

    /** S-04: the option versions and the trade list (V5ApiRepository, AES envelope both ways, as the V5 client is built). */
    @Test fun optionListsFromV5Api() {
        val client = OkHttpClient.Builder().addInterceptor(DecryptionInterceptor()).build()
        val repository = V5ApiRepository(RetrofitFactory.createV5ApiRetrofit(client).create(V5ApiService::class.java))

        val versions = onMain { l -> repository.getOptionsVersion(l) }
        val trades = onMain { l -> repository.getTradeList(l) }

        assertEquals(server.store.obj("options").getAsJsonObject("versions").get("tradeVision").asInt,
            (versions.rtnData as OptionsVersionData).tradeVersion)
        @Suppress("UNCHECKED_CAST") val list = trades.rtnData as List<BaseOptionType>
        assertEquals(server.store.obj("options").getAsJsonArray("trade").map { it.asJsonObject.str("codenameA") }, list.map { it.nameA })
    }

    /** Runs a listener call off the main thread while the main looper runs its Dispatchers.Main part. */
    private fun onMain(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        val job = CoroutineScope(Dispatchers.IO).async { call(ConnectListener { result = it }) }
        val end = System.currentTimeMillis() + 20_000
        while ((!job.isCompleted || result == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return result ?: error("no result")
    }
}
