package dorvovia.app1111.view.newResume

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobPost.EducationInfo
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

/** R-13 through the app's legacy API: the education saved is the education read back when the resume is opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeEducationApiTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "R1")
            addProperty("resumeName", "My resume")
        })
    }

    @After
    fun stop() = server.stop()

    private fun await(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer from ${server.served}")
    }

    private fun education(school: String) = EducationData().apply {
        detailEducation = arrayListOf(EducationInfo().apply { this.school = school })
    }

    @Test
    fun savedSchoolIsReadBackAndAMissingResumeIsRefused() {
        val saved = await {
            ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, education("Harbor University"), "R1", null, it)
        }
        assertEquals(true, (saved.rtnData as ResumeStatusResult).isStatus)

        val read = await { ApiManager.getInstance().getResumeEducationData(ApiAction.API_JOB_ACTION_RESUME_EDUCATION, "R1", null, false, it) }
        assertEquals(listOf("Harbor University"), (read.rtnData as EducationData).detailEducation.map { it.school })

        val refused = await {
            ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, education("X"), "nope", null, it)
        }
        assertFalse((refused.rtnData as ResumeStatusResult).isStatus)
    }
}
