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
import com.lorderel.newapi.model.GetResumeUploadListResponse
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.ResumeNameResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import stubserver.str

/**
 * The resume hub's calls through the app's repositories (as ResumeMainFragment and ResumeDetailFragment make them):
 * R-04 copy, R-09 rename, R-10 delete, the imports listed on the hub and the portfolio links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ResumeHubApiTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    @Before fun start() {
        server = StubServer.start()
        server.store.list("resumes").add(JsonObject().apply { addProperty("resumeGuid", "R1"); addProperty("resumeName", "Mine") })
        server.store.obj("resumeSteps").add("R1", JsonObject().apply { add("restep2", JsonObject().apply { addProperty("school", "Harbor") }) })
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "0"; override val appVersion = "1.0.0" } }
            })
        }.koin
        koin.get<V5ApiRepository>(); koin.get<I18nApiRepository>(); koin.get<DataScienceApiRepository>(); koin.get<IDebugLogger>()
        repository = koin.get()
    }

    @After fun stop() { stopKoin(); server.stop() }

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

    @Test fun copyRenameAndDeleteAResume() {
        val copied = await { repository.copyResume("token", "Copy of Mine", "R1", it) }.rtnData as ResumeNameResponse
        assertEquals(1, copied.status)
        val copyGuid = copied.data.resumeGuid
        // The copy holds the original's sections under its own guid.
        assertEquals("Harbor", server.store.obj("resumeSteps").getAsJsonObject(copyGuid).getAsJsonObject("restep2").str("school"))

        val renamed = await { repository.updateResumeName("token", copyGuid, "Second", it) }.rtnData as ResumeNameResponse
        assertEquals(1, renamed.status)
        assertEquals(listOf("Mine", "Second"), server.store.list("resumes").map { it.asJsonObject.str("resumeName") })

        assertEquals(1, (await { repository.deleteResume("token", copyGuid, it) }.rtnData as ResumeDeletedResponse).status)
        assertEquals(0, (await { repository.deleteResume("token", copyGuid, it) }.rtnData as ResumeDeletedResponse).status)
        assertEquals(listOf("R1"), server.store.list("resumes").map { it.asJsonObject.str("resumeGuid") })
    }

    @Test fun importsAreListedUntilHidden() {
        server.store.list("resumeUploads").add(JsonObject().apply {
            addProperty("dateCreate", "2026/01/02 10:00:00"); addProperty("dateUpdate", "2026/01/02 10:00:00")
            addProperty("pdfResumeLogStatus", 0); addProperty("message", "bad scan"); addProperty("resumeFrom", 1)
            addProperty("resumeGuid", ""); addProperty("importResumeGuid", "I1")
        })
        val listed = runBlocking { repository.getResumeUploadList("token") }.rtnData as GetResumeUploadListResponse
        assertEquals(listOf("I1"), listed.data.resumeList.map { it.importResumeGuid })
        assertEquals(1, listed.data.uploadCount)

        await { repository.hideResumeUploaded("token", "I1", it) }
        assertEquals(0, (runBlocking { repository.getResumeUploadList("token") }.rtnData as GetResumeUploadListResponse).data.resumeList.size)
    }

    @Test fun portfolioLinkIsAddedShownAndDeleted() {
        fun legacy(call: (ConnectListener) -> Unit) = await { call(it) }
        val added = legacy { ApiManager.getInstance().setResumeLinkAttachmentData(20202, null, "R1", "Site", "https://example.org", it) }
        assertEquals(true, (added.rtnData as ExhibitEditResponse).result.status)
        val shown = (legacy { ApiManager.getInstance().getResumeLinkAttachmentData(20203, "R1", null, it) }.rtnData as LinkAttachmentDataResponse).linkAttachmentItem
        assertEquals(listOf("Site" to "https://example.org"), shown.map { it.exhibitName to it.fileUrl })

        legacy { ApiManager.getInstance().deleteResumeLinkAttachmentData(20204, null, "R1", shown.single().fileNo, it) }
        assertEquals(0, (legacy { ApiManager.getInstance().getResumeLinkAttachmentData(20203, "R1", null, it) }.rtnData as LinkAttachmentDataResponse).linkAttachmentItem.size)
        // A link for a resume that does not exist is refused.
        assertEquals(false, (legacy { ApiManager.getInstance().setResumeLinkAttachmentData(20202, null, "nope", "X", "https://x.org", it) }.rtnData as ExhibitEditResponse).result.status)
    }
}
