/*
 * For each of the three home-screen widget providers, Robolectric's AppWidgetManager shadow places
 * a widget with the provider's layout. The test clicks the widget's widgetRoot view and reads the
 * activity start that the click recorded. That start must target LogoActivity and carry the
 * provider's ShortCutKey as its data string.
 */
package dorvovia.app1111.desktopWidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The three home-screen widgets: placed by the launcher, a tap opens LogoActivity with the widget's shortcut key. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DesktopWidgetTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * createWidget has the provider build the widget's views from the layout. The click on
     * widgetRoot then runs the click action those views set, and the started intent is read back.
     */
    private fun tap(provider: Class<out AppWidgetProvider>, layout: Int): String? {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(provider, layout)
        manager.getViewFor(id).findViewById<android.view.View>(R.id.widgetRoot).performClick()
        // nextStartedActivity removes the start it returns, so each call sees only the start
        // caused by its own click.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LogoActivity::class.java.name, opened.component!!.className)
        return opened.dataString
    }

    /**
     * Each call places a new widget, so the three checks do not share any widget state.
     */
    @Test fun eachWidgetOpensTheAppOnItsPage() {
        assertEquals(ShortCutKey.FIND_WORKING, tap(WidgetFindWorking::class.java, R.layout.widget_find_working))
        assertEquals(ShortCutKey.FAST_PUSH, tap(WidgetFastPush::class.java, R.layout.widget_fast_push))
        assertEquals(ShortCutKey.STAR_PUSH, tap(WidgetStarPush::class.java, R.layout.widget_star_push))
    }
}
