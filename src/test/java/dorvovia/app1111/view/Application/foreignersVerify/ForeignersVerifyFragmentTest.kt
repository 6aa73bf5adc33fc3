/*
 * Checks that a foreign applicant must upload a work-permit file before an application is sent. It
 * marks the signed-in user as foreign, seeds a resume and makes job 9000003 take single
 * applications. It then walks the form to the verify page, back to the form with the bar's arrow,
 * and forward again. A file pick is faked through Robolectric's shadow activity result. After the
 * agree box and send, the server must hold the file's name and Base64 content and an apply record
 * for the job.
 */
package dorvovia.app1111.view.Application.foreignersVerify

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.databinding.FragmentForeignersVerifyBinding
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.reach
import dorvovia.app1111.view.JobDetail.DetailScreens
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A foreign applicant uploads a work-permit document before the application goes out. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForeignersVerifyFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true) }
    @After fun stop() = ScreenHarness.stop(server)

    /** Taps a MainButtonView: the view inside it that takes the tap. */
    private fun tapButton(v: View) {
        // Searches depth-first, returning v itself if it has a click listener, else the first
        // descendant that has one. A view with no clickable part gives null, and checkNotNull
        // fails with the view in the message.
        fun find(x: View): View? = if (x.hasOnClickListeners()) x else (x as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        checkNotNull(find(v)) { "nothing to tap in $v" }.let(::tap)
    }

    @Test fun workPermitIsUploadedThenTheApplicationGoesOut() {
        screen.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
        // The !! fails the test if the signed-in user is not in the server's users list.
        server.store.find("users", "userId", "amy@example.com")!!.addProperty("foreign", true)
        // The job takes one application at a time: its apply button opens the application form.
        server.store.find("jobs", "jobNo", "9000003")!!.addProperty("isMultiApply", 0)
        DetailScreens(screen).tapApply("9000003")
        val form = DeliveryFragmentBinding.bind(screen.reach<DeliveryFragment>().requireView())
        screen.idleUntil { form.btResume.isClickable }
        form.memoContent.editText.setText("Hello")
        tap(form.btResume)

        // Not sent yet: a foreign applicant is asked for the document first; the bar's back arrow leads back to the form.
        tap(FragmentForeignersVerifyBinding.bind(screen.reach<ForeignersVerifyFragment>().requireView()).navTopBar.findViewById(CoreR.id.imgLeadingIcon))
        // The verify page is left by the back arrow, so the form is reached again and its button
        // tapped a second time to come back to a new verify fragment.
        tap(DeliveryFragmentBinding.bind(screen.reach<DeliveryFragment>().requireView()).btResume)
        val verify = screen.reach<ForeignersVerifyFragment>()
        // No apply record yet proves that tapping the form's button while foreign did not send
        // anything.
        assertEquals(0, server.store.list("applyRecords").size())
        val b = FragmentForeignersVerifyBinding.bind(verify.requireView())
        tapButton(b.btnUploadPhoto)
        // Picked from the files folder (the picker copies it into the cache folder under its name).
        val bytes = ByteArray(2048) { it.toByte() }
        val permit = File(RuntimeEnvironment.getApplication().filesDir, "permit.jpg").apply { writeBytes(bytes) }
        // The upload tap started the picker for a result, and that intent is taken from the shadow
        // activity. The picker's reply is fed back with RESULT_OK and a file URI, as if the user
        // had picked the file.
        val pick = shadowOf(screen.activity).nextStartedActivityForResult
        shadowOf(screen.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(permit)))
        // The shown name only becomes permit.jpg once the picked file has been handled.
        assertTrue(screen.idleUntil { b.tvUploadFilename.text.toString() == "permit.jpg" })
        tap(b.cbAgree)
        tapButton(b.btnSend)

        assertTrue(screen.idleUntil { server.store.list("applyFiles").size() == 1 })
        val stored = server.store.list("applyFiles")[0].asJsonObject
        assertEquals("permit.jpg", stored.get("fileName").asString)
        // The server stores the upload as Base64 text, so decoding it must give back exactly the
        // bytes written.
        assertArrayEquals(bytes, Base64.getDecoder().decode(stored.get("content").asString))
        assertTrue(screen.idleUntil { server.store.find("applyRecords", "employeeno", "9000003") != null })
    }
}
