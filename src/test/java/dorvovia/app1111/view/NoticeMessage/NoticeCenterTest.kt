/*
 * Checks the message centre's company-message and resume-viewer calls against a stub server, as
 * user u200. Each test starts a fresh stub server and a fresh Koin context holding the network,
 * repository and debug modules, a no-op Authenticator and an app-info provider reporting talent
 * number 200; afterwards both are stopped. ApiManager answers through callbacks, so await turns
 * each call into a blocking result. Each test seeds the server's store through NoticeRoutes,
 * lists, acts on an entry, then lists again to see the server-side change.
 */
package dorvovia.app1111.view.NoticeMessage

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData
import com.lorderel.api.data.JobData.CompanyNoticeListData
import com.lorderel.api.data.JobData.CompanyViewListData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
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
import stubserver.NoticeRoutes
import stubserver.StubServer

/**
 * The message centre's company messages and "viewed my resume" list, through ApiManager as
 * NoticeCompanyFragment, NoticeBaseFragment and CompanyWatchFragment call it, for user u200.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NoticeCenterTest {
    private lateinit var server: StubServer
    private val api get() = ApiManager.getInstance()
    /**
     * Only UserID and talentNo come from the JSON; talentNo matches the one AppInfoProvider
     * reports.
     */
    private val user = Gson().fromJson("""{"UserID":"u200","talentNo":"200"}""", UserData::class.java)

    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, DebugModule().module, module {
                single<Authenticator> { Authenticator.NONE }
                // The provider is an inline object, so every Koin lookup in a test gets the same
                // fixed talent number and version.
                single<AppInfoProvider> { object : AppInfoProvider { override val talentNo = "200"; override val appVersion = "1.0.0" } }
            })
        }
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * The listener only stores the answer; the loop below is what lets it arrive.
     */
    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs whatever was posted to it, and the short sleep gives
        // background work time; after 10 seconds it gives up.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // On timeout the error lists the server's served and missed requests, to show which route
        // was never reached.
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /**
     * Asks for the first page with both string filters empty and expects exactly one data block.
     */
    private fun notices() = (await { api.getCompanyNoticeList(50002, user, 1, "", "", it) }.rtnData as CompanyNoticeListData)
        .data.single().dataList

    /** A company's message is listed unread; opening it shows its text and it is then read. */
    @Test fun companyMessageIsListedAndReadWhenOpened() {
        NoticeRoutes.companyWrites(server.store, "u200", "80002", "9000001", "Please come for an interview on Monday.")
        val listed = notices().single()
        // The read flag is turned into a string so all three fields compare in one list; "false"
        // means unread.
        assertEquals(listOf("Northwind Software", "Android Developer", "false"), listOf(listed.organName, listed.jobName, "${listed.isTviewed}"))

        val detail = await { api.getCompanyNoticeDetail(50008, user, listed.mailno, listed.organNo, listed.jobNo, it) }
            .rtnData as CompanyNoticeDetailListData
        assertEquals("Please come for an interview on Monday.", detail.data.single().dataList.single().mailcontent)
        // Listing again shows the read flag set by the detail call on the server.
        assertEquals(true, notices().single().isTviewed)
    }

    /** A company that viewed the resume is listed until the entry is deleted. */
    @Test fun viewingCompanyIsListedUntilDeleted() {
        NoticeRoutes.companyViewed(server.store, "u200", "80001")
        // A local function so each call queries anew, letting the second call see the deletion.
        fun views() = (await { api.getCompanyWatchList(50013, user, 1, it) }.rtnData as CompanyViewListData).data.single().data_list
        assertEquals(listOf("Harbor Light Logistics"), views().map { it.organ_name })

        // The delete's answer is ignored; await only waits until it arrives.
        await { api.deleteCompanyWatch(50014, user, "80001", it) }
        assertEquals(emptyList<String>(), views().map { it.organ_name })
    }
}
