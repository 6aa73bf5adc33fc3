package dorvovia.app1111.view.JobDetail

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The job detail page's swipe, opened from the search results, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class JobDetailSwipeTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness
    private lateinit var ui: DetailScreens

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true); ui = DetailScreens(screen) }
    @After fun stop() = ScreenHarness.stop(server)

    /** A finger dragged leftwards across [list] and lifted, as a user swipes to the next page. */
    private fun swipeLeft(list: RecyclerView) {
        val y = list.height / 2f
        val from = list.width * 0.8f
        val to = list.width * 0.2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, time: Long) =
            MotionEvent.obtain(down, time, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from, down)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, down + i * 10L)
        send(MotionEvent.ACTION_UP, to, down + 110)
    }

    /** Opened at the second job of a result list, the page fetches its neighbours; swiping on shows the next job. */
    @Test fun swipingShowsTheNextJob() {
        // "Software Warehouse" lists 9000001, 9000002 (its second row) and 9000003.
        val page = ui.openJob("9000002", keyword = "Software Warehouse")
        ui.runUntil { page.view?.let { ui.list(page).adapter?.itemCount } == 3 }
        assertEquals("9000002", page.jobDetailData?.positionID)

        val list = ui.list(page)
        ui.runUntil { list.width > 0 && list.childCount > 0 }
        swipeLeft(list)
        ui.runUntil { page.jobDetailData?.positionID == "9000003" }
        assertEquals(
            "children ${(0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) to list.getChildAt(it).left }}, width ${list.width}",
            "9000003", page.jobDetailData?.positionID
        )
    }
}
