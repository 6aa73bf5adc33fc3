/*
 * Tests the legacy ApiManager end to end against a stub server that answers its requests. Each
 * call passes a ConnectListener, and await runs the main looper until that listener has a result.
 * The tests then read the code, the echoed tag or action, and the parsed model from that result.
 * Two tests check failures: an action the server does not route, and a route replaced with an
 * empty 500 answer.
 */
package com.lorderel.api

import android.app.Application
import android.os.Looper
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Hosts
import stubserver.Reply
import stubserver.StubServer

/** The legacy API end to end: ApiManager's request, the replacement server, and the answer parsed into the caller's model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiManagerTest {
    /**
     * Started before and stopped after each test, so a route added by one test does not reach the
     * next.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    /** Makes the call and runs the main looper until its listener has the result. */
    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        // Written only by the listener, and read by the polling loop on this thread.
        var result: ResultHttpData? = null
        // The call returns at once, and the answer arrives later through this listener.
        call(ConnectListener { result = it })
        // The test gives the answer at most 10 seconds, about 1000 rounds of the 10 ms loop below.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling the paused main looper runs callbacks posted to the main thread, such as the
            // listener. Without it, result would stay null until the deadline.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A timeout lists the requests the server served, which shows whether the request reached
        // it at all.
        return result ?: error("no answer from ${server.served}")
    }

    @Test
    fun keywordSuggestionsArriveAsTheCallersModel() {
        // The first argument, 20095, is the tag the result is expected to echo back, so callers
        // can match an answer to its request.
        val result = await { ApiManager.getInstance().getKeywordsList(20095, "android", "", it) }

        assertEquals(200, result.rtnCode)
        assertEquals(20095, result.tag)
        assertEquals("recommendkey", result.actionName)
        // rtnData is untyped, so the test casts it to the array type it expects for this action.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Android Developer"), (result.rtnData as Array<KeywordData>).map { it.keyword })
    }

    @Test
    fun jobSearchAnswersTheJobsOfTheSearchDataKeyword() {
        val result = await { ApiManager.getInstance().getJobDataList(20003, mapOf("keyword" to "part-time"), 1, null, it) }

        val data = result.rtnData as JobListData
        assertEquals(2, data.count)
        // The expected ids are compared as a list, so both their order and the count of 2 must
        // match.
        assertEquals(listOf("9000004", "9000008"), data.list.map { it.job_id })
    }

    @Test
    fun jobDetailArrivesForTheRequestedPosition() {
        val result = await { ApiManager.getInstance().getJobDetail(20014, "9000003", "", it) }

        val detail = result.rtnData as JobDetailData
        assertEquals("Warehouse Assistant", detail.position)
        assertEquals("Harbor Light Logistics", detail.companyName)
    }

    @Test
    fun anActionTheServerDoesNotServeComesBackAsItsHttpCodeWithoutData() {
        // The stub server has no route for this action, so the answer is its default 404.
        val result = await { ApiManager.getInstance().getMailDetailNew(20120, "u1", "m1", it) }

        assertEquals(404, result.rtnCode)
        // Here the code 20120 is read from result.action rather than result.tag.
        assertEquals(20120, result.action)
        // A failed answer carries no parsed model.
        assertNull(result.rtnData)
    }

    /** A server error whose answer has no body comes back as its HTTP code too, not as a failed connection (0). */
    @Test
    fun aServerErrorWithAnEmptyBodyComesBackAsItsHttpCode() {
        // The route is replaced before the call, so the job-detail request gets a 500 with an
        // empty body instead of the normal answer.
        server.routes.any(Hosts.V5, "/mobile/mobileService2024.ashx") { Reply.status(500, "") }
        val result = await { ApiManager.getInstance().getJobDetail(20014, "9000003", "", it) }

        assertEquals(500, result.rtnCode)
    }
}
