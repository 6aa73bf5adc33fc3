package dorvovia.app1111

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Taps [view] as a user does: scrolls its scroll parents to it, then dispatches a touch (down, up) through the window
 * that holds it (the activity's, a dialog's or a sheet's) at the view's centre on screen. Fails when the view has no
 * size, is not shown, lies outside its window, or another view (one that is neither it nor inside it) gets the touch;
 * a ListView's row is touched through its list, which takes the touch itself and clicks the row under it.
 */
fun tap(view: View) = touch(view, 0)

/** Long-presses [view] as a user does: touches it as [tap] does and holds it past the long-press timeout before lifting. */
fun longPress(view: View) = touch(view, ViewConfiguration.getLongPressTimeout() + 100L)

private fun touch(view: View, holdMs: Long) {
    settleLayout(view)
    drawFrames(view.rootView)
    check(view.isShown, view) { "is not shown" }
    check(view.width > 0 && view.height > 0, view) { "has no size (${view.width} x ${view.height})" }
    // Brings it into view inside each scroll parent (ScrollView, NestedScrollView, RecyclerView...).
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    settleLayout(view)
    drawFrames(view.rootView)
    settleLayout(view)
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    check(x >= 0 && y >= 0 && x < root.width && y < root.height, view) {
        "has its centre ($x, $y) outside its window (${root.width} x ${root.height})"
    }
    val down = SystemClock.uptimeMillis()
    val event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0)
    val taken = root.dispatchTouchEvent(event)
    event.recycle()
    val touched = touchTarget(root)
    if (!taken || touched == null || !(touched === view || isInside(touched, view) || touched is AbsListView && isInside(view, touched))) {
        val cancel = MotionEvent.obtain(down, down, MotionEvent.ACTION_CANCEL, x, y, 0)
        root.dispatchTouchEvent(cancel)
        cancel.recycle()
        check(false, view) { "did not get the touch at ($x, $y): ${if (taken && touched != null) describe(touched) else "no view"} took it" }
    }
    if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
    val up = MotionEvent.obtain(down, down + 50 + holdMs, MotionEvent.ACTION_UP, x, y, 0)
    root.dispatchTouchEvent(up)
    up.recycle()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view that took the last ACTION_DOWN under [root]: the end of the chain of ViewGroups' touch targets. */
private fun touchTarget(root: View): View? {
    var v: View = root
    while (v is ViewGroup) {
        val target = ReflectionHelpers.getField<Any?>(v, "mFirstTouchTarget") ?: return v
        v = ReflectionHelpers.getField<View>(target, "child")
    }
    return v
}

private fun isInside(child: View, ancestor: View): Boolean {
    var p = child.parent
    while (p is View) {
        if (p === ancestor) return true
        p = p.parent
    }
    return false
}

/**
 * Draws the window as a screen does, a frame every 17 ms for a third of a second (Robolectric draws none): what runs as
 * the window draws (a pager turning to its page, a scroll view's smooth scroll, a page's exit animation) has ended by
 * the time a user taps.
 */
private fun drawFrames(root: View) {
    if (root.width <= 0 || root.height <= 0) return
    val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    repeat(20) {
        root.draw(canvas)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    }
}

/** Runs the main looper until the window has laid out its views. */
fun settleLayout(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idle()
    var frames = 0
    while (view.rootView.isLayoutRequested && frames++ < 20) looper.idleFor(Duration.ofMillis(17))
}

private fun describe(v: View): String {
    val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
    return v.javaClass.simpleName + (id?.let { " #$it" } ?: "")
}

private inline fun check(ok: Boolean, view: View, why: () -> String) {
    if (!ok) fail("tap: ${describe(view)} ${why()}")
}
