/*
 * Runs the portfolio-link calls of the legacy ApiManager against the stub server. Setup seeds
 * resume R1 in the server's store and starts a fresh Koin graph from the app's network and
 * repository modules. Each test call goes through await, which launches it on an IO coroutine and
 * pumps the main looper until its ConnectListener hands back a result. The test adds a link, lists
 * it, deletes it and lists again, so each step depends on the store state the step before it left.
 */
package dorvovia.app1111.view.newResume

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.LinkAttachmentDataResponse
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.logger.IDebugLogger
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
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

/** The portfolio links through the app's legacy API, as ResumeCollectionFragment calls it (copy, rename, delete and imports: the screen tests). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ResumeHubApiTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    @Before fun start() {
        server = StubServer.start()
        // R1 is the only resume seeded, so link calls for R1 find it and the later call for "nope"
        // does not.
        server.store.list("resumes").add(JsonObject().apply { addProperty("resumeGuid", "R1"); addProperty("resumeName", "Mine") })
        server.store.obj("resumeSteps").add("R1", JsonObject().apply { add("restep2", JsonObject().apply { addProperty("school", "Harbor") }) })
        // Any Koin context left by the app or an earlier test is stopped first, because startKoin
        // throws while another context is running.
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                // Test bindings: no authenticator, and a fixed talent number and app version.
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "0"; override val appVersion = "1.0.0" } }
            })
        }.koin
        // Resolving these eagerly makes a missing binding fail in setup rather than inside a test
        // call.
        koin.get<V5ApiRepository>(); koin.get<I18nApiRepository>(); koin.get<DataScienceApiRepository>(); koin.get<IDebugLogger>()
        repository = koin.get()
    }

    @After fun stop() { stopKoin(); server.stop() }

    /**
     * Pumps the main looper every 10 ms for up to 10 s, so a listener called on the main thread
     * can deliver. On timeout it fails with the requests the server served and missed.
     */
    private fun await(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    @Test fun portfolioLinkIsAddedShownAndDeleted() {
        // Wraps a listener-taking legacy call so it runs through await.
        fun legacy(call: (ConnectListener) -> Unit) = await { call(it) }
        val added = legacy { ApiManager.getInstance().setResumeLinkAttachmentData(20202, null, "R1", "Site", "https://example.org", it) }
        assertEquals(true, (added.rtnData as ExhibitEditResponse).result.status)
        val shown = (legacy { ApiManager.getInstance().getResumeLinkAttachmentData(20203, "R1", null, it) }.rtnData as LinkAttachmentDataResponse).linkAttachmentItem
        assertEquals(listOf("Site" to "https://example.org"), shown.map { it.exhibitName to it.fileUrl })

        // single() requires exactly one link listed; its fileNo names the link to delete.
        legacy { ApiManager.getInstance().deleteResumeLinkAttachmentData(20204, null, "R1", shown.single().fileNo, it) }
        // After the delete, the same listing for R1 holds no links.
        assertEquals(0, (legacy { ApiManager.getInstance().getResumeLinkAttachmentData(20203, "R1", null, it) }.rtnData as LinkAttachmentDataResponse).linkAttachmentItem.size)
        // A link for a resume that does not exist is refused.
        assertEquals(false, (legacy { ApiManager.getInstance().setResumeLinkAttachmentData(20202, null, "nope", "X", "https://x.org", it) }.rtnData as ExhibitEditResponse).result.status)
    }
}
