/*
 * Drives the apply, application-history and favourite-folder calls of the API layers against a
 * StubServer, with no screen involved. Each test starts a fresh server and a Koin graph holding
 * the network and repository modules and takes the ApiRepository from it; ApiManager calls are
 * made alongside it. Every call goes through await, which turns the listener callback into a
 * returned ResultHttpData. As a result, each test reads as sequential steps, with the server's
 * state carrying from one call to the next.
 */
package dorvovia.app1111.view.Application

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Applying and favourite folders against the replacement server, through the app's API
 * layers (the screens that call them are still left out of the build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ApplyApiTest {
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Besides the app's network and repository modules, the graph gets Authenticator.NONE
            // and a fixed AppInfoProvider with talent number "0" and version "1.0.0".
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "0"; override val appVersion = "1.0.0" } }
            })
        }.koin
        // The repository is resolved once per test from the fresh graph, so no test reuses
        // another's repository.
        repository = koin.get()
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs a callback-style call and blocks until its listener fires, returning the delivered
     * result. It fails after 10 seconds.
     */
    private fun await(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        // The call runs on the IO dispatcher, which leaves this thread free to pump the main
        // looper while it waits.
        CoroutineScope(Dispatchers.IO).launch { call(ConnectListener { result = it }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper runs only when idled, so it is idled on each round to let
            // any callback posted to it deliver the result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // On timeout, the error lists the requests the server served and missed.
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /**
     * Applies to the single job 9000001 with no screening answers, using the given resume and a
     * fixed cover letter.
     */
    private fun apply(resumeGuid: String) = await {
        repository.applyMultiple("token", ApplyMultipleBody(
            autoApply = false,
            coverLetter = ApplyMultipleBody.CoverLetter("Hello", 0, "Intro"),
            isDeliverNoWait = false,
            isSave = false,
            jobList = listOf(ApplyMultipleBody.Job(9000001, emptyList())),
            receive = false,
            resumeGuid = resumeGuid,
            appliedFrom = 0
        ), it)
    }

    /**
     * Reads the first page of the application history and returns the entries of its single data
     * block.
     */
    private fun history() = (await { ApiManager.getInstance().getApplyRecordList(50015, 1, "u1", it, true) }
        .rtnData as ApplyRecordListData).data.single().data_list

    /** Applying with a resume puts the job in the application history; withdrawing it takes it out. */
    @Test fun applicationAppearsInHistoryAndCanBeWithdrawn() {
        val applied = apply("resume-1").rtnData as ApplyMultipleResponse

        // A status of 1 alone does not show the job was sent, so the history is checked as well.
        assertEquals(1, applied.status)
        assertEquals("Android Developer", history().single().position0)

        // Withdraws the application using the same job number it was sent with.
        await { ApiManager.getInstance().recallMailToOrgan(20212, "u1", "9000001", it) }
        assertEquals(0, history().size)
    }

    /** Without a resume the server applies to nothing. */
    @Test fun applyingWithoutResumeIsRefused() {
        val applied = apply("").rtnData as ApplyMultipleResponse

        // The call is still answered, but the job's own send result is false.
        assertFalse(applied.data.jobsStatus!!.single().sendResult)
        assertEquals(0, history().size)
    }

    /** A job folder created is listed, and gone once deleted. */
    @Test fun jobFolderCreateListDelete() {
        await { ApiManager.getInstance().editCollectFolder(20121, "u1", "Tech", true, it) }
        // The stub already holds a "Favourites" folder, so after "Tech" is created the list has
        // two entries, in that order.
        val folders = (await { ApiManager.getInstance().getCollectFolder(20119, "u1", it) }.rtnData as CollectFolderResult).jobList
        assertEquals(listOf("Favourites", "Tech"), folders.map { it.folderName })

        // folders[1] is "Tech", and it is deleted by its folderID.
        await { ApiManager.getInstance().deleteCollectFolder(20126, "u1", folders[1].folderID, true, it) }
        val after = (await { ApiManager.getInstance().getCollectFolder(20119, "u1", it) }.rtnData as CollectFolderResult).jobList
        assertEquals(listOf("Favourites"), after.map { it.folderName })
    }

    /** A job saved to a folder is listed in that folder, and gone once removed. */
    @Test fun savedJobListedInItsFolderUntilRemoved() {
        await { ApiManager.getInstance().editCollectFolder(20121, "u1", "Tech", true, it) }
        // Saves job 9000002 under folder id "1".
        await { repository.addPositions("token", "1", listOf("9000002"), it) }
        // Reads page 1 of the saved jobs and keeps only their titles.
        fun saved() = (await { ApiManager.getInstance().getCollectListByPage(20129, "u1", 1, it) }
            .rtnData as Array<CollectListByPageResult>).map { it.position }

        assertEquals(listOf("Backend Engineer (Java)"), saved())

        // Removing job 9000002 by its number should leave the saved list empty.
        await { ApiManager.getInstance().delCollectJobNew(20123, "u1", "9000002", it) }
        assertEquals(emptyList<String>(), saved())
    }
}
