/*
 * Calls the CStar career-test endpoints through the ApiManager singleton straight against a
 * StubServer, with no activity or screen. Every call goes through await, which blocks until its
 * ConnectListener fires. The first test chains auth, subjects, submit, profile and report and
 * checks the report's numbers. The second checks that the match switch is stored and that another
 * talent's token is refused. Each call's first argument is the tag listed above.
 */
package dorvovia.app1111.view.CStar

import android.app.Application
import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AnswersArray
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SubjectsData
import com.lorderel.api.data.JobData.SubmitData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The CStar career test through ApiManager, as StarMainFragment and TestFragment chain the calls (tags 40000–40006). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CStarApiTest {
    private lateinit var server: StubServer
    /**
     * This is a getter, so every use asks ApiManager for its instance afresh.
     */
    private val api get() = ApiManager.getInstance()

    @Before fun start() { server = StubServer.start() }
    @After fun stop() = server.stop()

    /**
     * The answer is delivered through the main looper, so each pass idles it and then sleeps 10 ms
     * to let background work go on. After 10 seconds without an answer it fails with the server's
     * served and misses counters.
     */
    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer; served ${server.served}, missed ${server.misses}")
    }

    /** A test taken (auth, subjects, submit) shows in the profile, and its report is worked out from the answers. */
    @Test fun takenTestIsReportedFromItsAnswers() {
        // The token is the auth payload's ichinokata field, and it is passed to every later call
        // for talent 7.
        val token = (await { api.auth(40000, 7, it) }.rtnData as AuthData).payload.ichinokata
        val subjects = (await { api.subjects(40003, 7, token, it) }.rtnData as SubjectsData).payload.subjects
        // As TestAdapter reports a choice: the option's number. The top option for questions 1, 5 and 9 (the first
        // dimension), the lowest elsewhere.
        val answers = subjects.map { q ->
            AnswersArray(q.sn, if (q.sn % 4 == 1) q.opts.maxBy { it.sc }.on else q.opts.minBy { it.sc }.on)
        }
        val submitted = await { api.submit(40004, 7, 60, "Tester", "u7", answers, token, it) }.rtnData as SubmitData
        val profile = (await { api.profile(40002, 7, token, it) }.rtnData as ProfileData).payload
        // single() fails unless the profile lists exactly one exam after the one submit.
        val exam = profile.exams.single().examID
        val report = (await { api.report(40005, 7, exam, token, it) }.rtnData as ReportData).payload

        assertEquals(18, subjects.size)
        assertEquals(submitted.payload.examID, exam)
        assertFalse(profile.isAvailable)
        // Match is 0 here because no match call was made for talent 7. The second test sets it to
        // 1.
        assertEquals(0, profile.match)
        // These expected scores, planet and weak dimensions hold only for the answers chosen
        // above.
        assertEquals(listOf(100, 25, 25, 25, 50), report.scores)
        assertEquals("Earth", report.planets[0].planet)
        assertEquals(listOf("Care", "Order", "Drive"), report.weaks.map { it.name })
    }

    /** A token the server did not hand to that talent is refused; the match switch is kept per talent. */
    @Test fun foreignTokenIsRefusedAndMatchSwitchIsKept() {
        val token = (await { api.auth(40000, 8, it) }.rtnData as AuthData).payload.ichinokata
        val other = (await { api.auth(40000, 9, it) }.rtnData as AuthData).payload.ichinokata

        // The match switch is set for talent 8 before its submit, so the profile read afterwards
        // shows the stored value.
        await { api.match(40006, 8, true, token, it) }
        // Even an empty answer list creates the exam that the refused report call below asks for.
        await { api.submit(40004, 8, 30, "Tester", "u8", emptyList<AnswersArray>(), token, it) }
        val profile = (await { api.profile(40002, 8, token, it) }.rtnData as ProfileData).payload
        // Talent 8's exam is asked for with talent 9's token.
        val refused = await { api.report(40005, 8, profile.exams.single().examID, other, it) }.rtnData as ReportData

        assertEquals(1, profile.match)
        // statu is the report's status field; 401 means refused.
        assertEquals(401, refused.statu)
    }
}
