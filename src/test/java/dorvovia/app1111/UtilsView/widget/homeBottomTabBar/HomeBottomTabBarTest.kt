/*
 * Drives HomeBottomTabBar the way a main screen does: a vertical layout with a fragment container
 * above the bar, and a HomeBottomTabBarObserver watching that container. A page that implements
 * BelongsToHomeTab sets the bar's tab and makes the visibility callback report true. A page that
 * does not implement it makes the callback report false. The test then taps the resume tab to
 * check that the listener is asked and the tab is selected. Finally it sets the application box
 * badge count to check that a positive count shows the badge and zero hides it.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dorvovia.app1111.databinding.LayoutHomeBottomTabBarBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dorvovia.app1111.tap

/** The home bottom tab bar as the main screen drives it: the page shown in the container picks the tab and the bar's visibility, and a tap asks the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class HomeBottomTabBarTest {

    /**
     * With a null type the page reports HOME and hides the bar. The no-argument constructor exists
     * because fragments must be re-creatable without arguments.
     */
    class TabPage(private val type: TabBarType?) : Fragment(), BelongsToHomeTab {
        constructor() : this(null)
        override val tabBarType: TabBarType get() = type ?: TabBarType.HOME
        override val tabBarVisible: Boolean get() = type != null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * This page does not implement BelongsToHomeTab; the test expects the bar to be reported
     * hidden while it is shown.
     */
    class OtherPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun shownPageSelectsItsTabAndTapsGoToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        val tabBar = HomeBottomTabBar(activity)
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(container); addView(tabBar) })

        // Records every type the listener is asked about. The listener returns true, and the test
        // then expects the tapped tab to be selected.
        val selected = mutableListOf<TabBarType>()
        tabBar.setOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(type: TabBarType): Boolean = true.also { selected += type }
        })
        var barVisible: Boolean? = null
        // The observer starts before any page is committed, so it sees the first replace.
        HomeBottomTabBarObserver(activity.supportFragmentManager, container.id, tabBar).start { barVisible = it }

        // commitNow runs the replace immediately; the idle then runs anything the observer posted
        // in reaction.
        activity.supportFragmentManager.beginTransaction().replace(container.id, TabPage(TabBarType.SEARCH)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TabBarType.SEARCH, tabBar.getTabBarType())
        assertEquals(true, barVisible)

        // commit is asynchronous, so the idle that follows is what actually shows OtherPage. The
        // back stack keeps the SEARCH page beneath it.
        activity.supportFragmentManager.beginTransaction().replace(container.id, OtherPage()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, barVisible)

        // a tap on the resume tab asks the listener, then selects it
        tap(LayoutHomeBottomTabBarBinding.bind(tabBar.getChildAt(0)).clResumeTab)
        assertEquals(TabBarType.RESUME, tabBar.getTabBarType())
        // SEARCH comes first, so showing the SEARCH page also went through the listener before the
        // tap added RESUME.
        assertEquals(listOf(TabBarType.SEARCH, TabBarType.RESUME), selected)

        tabBar.setupApplicationBoxTabBadge(3)
        // The bar's first child is its inflated layout; binding to it gives access to the badge
        // image.
        val binding = LayoutHomeBottomTabBarBinding.bind(tabBar.getChildAt(0))
        assertEquals(View.VISIBLE, binding.imgApplicationBoxTabBadge.visibility)
        tabBar.setupApplicationBoxTabBadge(0)
        // A count of 0 must hide the badge with GONE, not INVISIBLE.
        assertEquals(View.GONE, binding.imgApplicationBoxTabBadge.visibility)
    }
}
