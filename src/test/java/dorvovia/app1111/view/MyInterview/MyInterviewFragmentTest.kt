/*
 * Robolectric tests for the my-interviews page, driven against a fresh stub server. Invitations
 * are seeded into the server's "interviews" store, then the page is opened from the member centre
 * through ScreenHarness. Each test signs in, seeds its invitations, and only then opens the page.
 * Taps on rows, dialogs or sheets are then checked by the page or started intent they lead to. One
 * test swaps the server's route to fail a request and checks that the page still settles.
 */
package dorvovia.app1111.view.MyInterview

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.settleLayout
import dorvovia.app1111.tap
import dorvovia.app1111.view.Application.openFromMemberCentre
import dorvovia.app1111.view.Application.reach
import dorvovia.app1111.view.Application.viewsWithId
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment
import dorvovia.app1111.databinding.FragmentKeepPromisesHelperBottomSheetDialogBinding
import dorvovia.app1111.databinding.NoticeCompanyDetailBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** My interviews: the companies' invitations held by the server, opened from the member centre. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyInterviewFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    /**
     * Each test gets its own server and a harness bound to it, so stored invitations never carry
     * over between tests.
     */
    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /**
     * Copies job_name and organ_no from the stored job whose jobNo matches, so the job must
     * already exist or the !! throws. extra runs last, so it can add or overwrite fields. For
     * example, invite(0, "2099/01/05 10:00", "9000001") stores mailno "m0".
     */
    private fun invite(i: Int, date: String, job: String, extra: JsonObject.() -> Unit = {}) {
        server.store.list("interviews").add(JsonObject().apply {
            addProperty("mailno", "m$i"); addProperty("date", date); addProperty("job_no", job)
            addProperty("job_name", server.store.find("jobs", "jobNo", job)!!.get("title").asString)
            addProperty("organ_no", server.store.find("jobs", "jobNo", job)!!.get("companyNo").asString)
            extra()
        })
    }

    /** Opens my interviews from the member centre and waits for the upcoming ones to be listed. */
    private fun openUpcoming(): View {
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myInterviews)
        val page = screen.reach<MyInterviewFragment>()
        // check throws IllegalStateException if no job name row appears in time, so call this only
        // after seeding an upcoming invitation.
        check(screen.idleUntil { viewsWithId(page.requireView(), R.id.interview_job_name).isNotEmpty() }) { "no upcoming interview listed" }
        return page.requireView()
    }

    @Test fun interviewsAreSplitIntoUpcomingAndPast() {
        screen.signIn()
        // One 2099 date and two past dates, which should give tab counts of 1 upcoming and 2 past.
        // The list index becomes the mailno suffix, m0 to m2.
        listOf("2099/01/05 10:00" to "9000001", "2020/03/01 09:30" to "9000005", "2021/06/01 14:00" to "9000007").forEachIndexed { i, (date, job) ->
            invite(i, date, job)
        }
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myInterviews)
        val page = screen.reach<MyInterviewFragment>()
        val tabs = { page.requireView().findViewById<TabLayout>(R.id.interview_tabs) }
        // The wait's result is not checked here; the assertions below report the failure instead.
        screen.idleUntil { page.isResumed && tabs().tabCount == 2 && tabs().getTabAt(0)?.tag == "Deliver" }

        assertEquals(screen.activity.getString(R.string.future_interview, 1), tabs().getTabAt(0)!!.text.toString())
        assertEquals(screen.activity.getString(R.string.pass_interview, 2), tabs().getTabAt(1)!!.text.toString())
        // The upcoming one is listed on its day, its status in brackets after it.
        check(screen.idleUntil { viewsWithId(page.requireView(), R.id.interview_time).isNotEmpty() }) { "no upcoming interview listed" }
        val time = viewsWithId(page.requireView(), R.id.interview_time).first() as android.widget.TextView
        // Only the day part of "2099/01/05 10:00" is shown, followed by the already_start text in
        // brackets.
        assertEquals("2099/01/05(${screen.activity.getString(R.string.already_start)})", time.text.toString())
    }

    /** Contacting the employer: the call sheet offers the contact's number, and choosing it dials that number. */
    @Test fun contactingTheEmployerDialsTheContactNumber() {
        screen.signIn()
        invite(0, "2099/01/05 10:00", "9000001") { addProperty("contacttel", "02-2345-6789") }
        val view = openUpcoming()

        // With a contacttel set, the tap opens a dialog, and getLatestDialog picks it up for the
        // next tap.
        tap(viewsWithId(view, R.id.interview_content_layout).first())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.call_tel_layout))

        val dial = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The message argument is the URI itself, so a failure shows what was actually dialled.
        assertTrue(dial.data.toString(), dial.data.toString().startsWith("tel:02"))
    }

    /** An invitation with no number to call opens as the company's mail. */
    @Test fun invitationWithoutNumberOpensItsMail() {
        screen.signIn()
        // This invitation has no contacttel, only content, which should then show in the company
        // mail's message list.
        invite(0, "2099/01/05 10:00", "9000001") { addProperty("content", "Please bring your portfolio.") }
        val view = openUpcoming()

        tap(viewsWithId(view, R.id.interview_content_layout).first())

        val mail = screen.reach<NoticeCompanyDetailFragment>()
        val messages = NoticeCompanyDetailBinding.bind(mail.requireView()).noticeCompanyMessageRecycler
        assertTrue(screen.idleUntil { "Please bring your portfolio." in screen.texts(messages) })
    }

    /** The job behind an interview opens on its job page. */
    @Test fun jobBehindAnInterviewOpens() {
        screen.signIn()
        invite(0, "2099/01/05 10:00", "9000001")
        val view = openUpcoming()

        tap(viewsWithId(view, R.id.interview_job_name).first())

        val job = screen.reach<JobDetailPageFragment>()
        // The job page should show the title stored for job 9000001, the same title invite copied
        // into job_name.
        assertTrue(screen.idleUntil { "Android Developer" in screen.texts(job.requireView()) })
    }

    /**
     * The keep-promises helper sheet reads its title, what it is for, then the helpline, whose number (characters 10 to 22,
     * bold) dials, when touched, the service number JobBaseFragment.onCallPhoneClick dials.
     */
    @Test fun keepPromisesHelperDialsTheServiceNumber() {
        screen.signIn()
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myInterviews)
        val page = screen.reach<MyInterviewFragment>()
        // No invitation is seeded, so openUpcoming's wait for a listed row would never succeed;
        // the test waits for the progress overlay to hide instead.
        check(screen.idleUntil { !screen.activity.binding.clProgressLayout.isShown }) { "my interviews still loading" }
        tap(page.requireView().findViewById(R.id.keep_promises_helper_button))
        // singleOrNull gives null when no sheet, or more than one, is resumed, so the wait only
        // ends on exactly one.
        fun shown() = page.childFragmentManager.fragments.filterIsInstance<dorvovia.app1111.view.CustomView.KeepPromisesHelperBottomSheetDialogFragment>().singleOrNull { it.isResumed }
        check(screen.idleUntil { shown() != null }) { "no keep-promises sheet" }
        val sheet = FragmentKeepPromisesHelperBottomSheetDialogBinding.bind(shown()!!.requireView())
        assertReadsInOrder(sheet.title, sheet.content1, sheet.content2)
        assertTrue(listOf(sheet.title, sheet.content1).all { it.text.isNotBlank() })

        // Character 16 falls inside the bold helpline span described in the comment above.
        tapCharacter(sheet.content2, 16)
        val dial = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:0255550100,,,8", dial.data.toString())
    }

    /** Touches [text] on its character [at] (down, up through its window), as a user taps a word inside it. */
    private fun tapCharacter(text: TextView, at: Int) {
        // The text layout is read right after this, so the view must already be laid out.
        settleLayout(text)
        val line = text.layout.getLineForOffset(at)
        val window = IntArray(2).also(text::getLocationInWindow)
        // The x coordinate is the view's window x, plus its left padding, plus the midpoint
        // between the starts of characters at and at + 1. For example, a window x of 20, padding
        // of 8 and starts of 100 and 110 give 20 + 8 + 105 = 133.
        val x = window[0] + text.totalPaddingLeft + (text.layout.getPrimaryHorizontal(at) + text.layout.getPrimaryHorizontal(at + 1)) / 2
        val y = window[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50, action, x, y, 0).also { text.rootView.dispatchTouchEvent(it) }.recycle()
        }
        // Running the main looper lets the click's work, such as starting the dial activity,
        // finish before the test reads nextStartedActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** An online interview's details (company, job, time, meeting) open enlarged. */
    @Test fun onlineInterviewDetailsOpenEnlarged() {
        screen.signIn()
        invite(0, "2099/01/05 10:00", "9000001") {
            addProperty("organ_name", "Northwind Apps"); addProperty("zoom_id", "812 3456 7890"); addProperty("zoom_url", "https://zoom.example/j/8123456790")
        }
        val view = openUpcoming()

        tap(viewsWithId(view, R.id.more_information).first())

        val details = screen.reach<IntweViewZoomFragment>()
        val texts = screen.texts(details.requireView())
        // The message holds every text on the page, so a failure shows what was shown instead.
        assertTrue(texts.toString(), "Android Developer" in texts && "2099/01/05 10:00" in texts && "https://zoom.example/j/8123456790" in texts)
    }

    /** When the upcoming list cannot be had (the server fails it), the past interviews are still listed under their tab. */
    @Test fun pastInterviewsAreListedWhenTheUpcomingListFails() {
        screen.signIn()
        listOf("2020/03/01 09:30" to "9000005", "2021/06/01 14:00" to "9000007").forEachIndexed { i, (date, job) -> invite(i, date, job) }
        // The existing POST handler is saved before the route is replaced, so the wrapper can hand
        // every other request on to it; the !! fails if no such route is registered.
        val v5 = server.routes.find("POST", stubserver.Hosts.V5.first(), "/mobile/mobileService2024.ashx")!!.first
        server.routes.any(stubserver.Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            val p = stubserver.V5Routes.params(req)
            // The action name is compared ignoring case. Only type "0" requests get a 500 reply,
            // and the test treats these as the upcoming list; every other action, and the past
            // list, still get real data.
            if (p["action"].equals("interview/userInterviewList", true) && p["type"] == "0") stubserver.Reply.status(500, "") else v5.handler(req)
        }
        screen.openFromMemberCentre(dorvovia.app1111.core_lib.R.string.home_myInterviews)
        val page = screen.reach<MyInterviewFragment>()
        val tabs = { page.requireView().findViewById<TabLayout>(R.id.interview_tabs) }
        // The wait's result is ignored; the assertEquals that follows reports the actual tab
        // count.
        screen.idleUntil { tabs().tabCount == 2 }
        assertEquals(2, tabs().tabCount)
        // The past tab still counts both seeded past invitations.
        assertEquals(screen.activity.getString(R.string.pass_interview, 2), tabs().getTabAt(1)!!.text.toString())
        // Passes once the progress overlay hides; the message describes the overlay staying up if
        // it does not.
        assertTrue("the progress stays over the page", screen.idleUntil { !screen.activity.binding.clProgressLayout.isShown })
    }
}
