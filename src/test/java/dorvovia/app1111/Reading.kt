package dorvovia.app1111

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue

/**
 * Asserts that a user reads [views] in this order in the window that holds them: each shown with a size, each below
 * the one before it or beside it to its right, and each on an opaque ground as the window draws it (a pixel inside its
 * top-left corner), a text's colour standing out from that ground (contrast of at least 3:1).
 */
fun assertReadsInOrder(vararg views: View) {
    val root = views.first().rootView
    settleLayout(root)
    val shot = StartApp.screenshot(root)
    var before: IntArray? = null
    for (v in views) {
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        assertTrue("$name is not shown (${v.width} x ${v.height})", v.isShown && v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        before?.let { (left, top, right, bottom) ->
            val below = at[1] >= bottom - 1
            val beside = at[1] < bottom && at[0] >= right - 1
            assertTrue("$name at (${at[0]}, ${at[1]}) stands before the view read before it ($left, $top)", below || beside)
        }
        before = intArrayOf(at[0], at[1], at[0] + v.width, at[1] + v.height)
        val ground = shot.getPixel(at[0] + 1, at[1] + 1)
        assertTrue("$name has no ground (alpha ${Color.alpha(ground)})", Color.alpha(ground) == 255)
        if (v is TextView && v.text.isNotEmpty()) {
            val contrast = ColorUtils.calculateContrast(v.currentTextColor, ground)
            assertTrue("$name's words (${v.text}) stand out from their ground by $contrast", contrast >= 3.0)
        }
    }
}
