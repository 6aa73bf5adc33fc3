/*
 * Tests job search conditions below the UI, calling ApiManager.getJobDataList directly against a
 * StubServer. The search helper sends one request and pumps the main looper until the listener has
 * stored a result or ten seconds have passed. It returns that result's rtnData as a JobListData.
 */
package dorvovia.app1111.view.Search

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The full-time search's request (ApiManager.getJobDataList with the screen's SearchData) against the
 * replacement: the keyword, the picked areas and the picked categories each narrow the jobs answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobSearchConditionTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    private fun search(searchData: SearchData): JobListData {
        var result: ResultHttpData? = null
        // The listener only stores the result, and the loop below waits for it.
        ApiManager.getInstance().getJobDataList(20003, searchData, 1, null, ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs any callbacks posted to it, and the 10 ms sleep keeps
            // the loop from spinning while the request is in flight.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // On timeout, the error names what the server served; a reply whose rtnData is not
        // JobListData fails the cast.
        return (result ?: error("no answer from ${server.served}")).rtnData as JobListData
    }

    @Test
    fun keywordAndAreaAnswerJustTheMatchingJobs() {
        val data = search(SearchData().apply {
            keyword = "part-time"
            areaList = arrayListOf(BaseOptionType(no = 100300))
        })

        // Both the count and the id list are checked, so the count field must agree with the list.
        assertEquals(1, data.count)
        assertEquals(listOf("9000008"), data.list.map { it.job_id })
    }

    @Test
    fun categoryAndAreaWithoutKeywordNarrowTheJobs() {
        // No keyword is set here, so only the duty and area lists narrow the jobs.
        val data = search(SearchData().apply {
            dutyList = arrayListOf(BaseOptionType(no = 140300))
            areaList = arrayListOf(BaseOptionType(no = 100100))
        })

        assertEquals(listOf("9000003"), data.list.map { it.job_id })
    }
}
