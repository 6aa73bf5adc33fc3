package dorvovia.app1111.view.Application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.tap
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.JobDetail.shownText
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The page MainActivity shows now. */
val ScreenHarness.current: Fragment? get() = FragmentSwitchManager.getCurrentFragment(activity)

/** Waits for the page MainActivity shows to be a resumed [T]. */
inline fun <reified T : Fragment> ScreenHarness.reach(): T {
    check(idleUntil { (current as? T)?.isResumed == true }) { "not on ${T::class.simpleName} but ${current?.javaClass?.simpleName}" }
    return current as T
}

/** Opens the member centre (the member tab of the bottom bar) and taps its menu entry titled [titleRes]. */
fun ScreenHarness.openFromMemberCentre(titleRes: Int) {
    ScreenHarness.tapTab(activity, TabBarType.MEMBER)
    tapMenuItem(reach<HomeGridMenuFragment>(), titleRes)
}

/** Taps the member menu's item titled [titleRes] (a string of core_lib.R), scrolling the menu down to it as a user does. */
fun tapMenuItem(menu: HomeGridMenuFragment, titleRes: Int) {
    val list = menu.requireView().findViewById<RecyclerView>(R.id.rvMenu)
    val label = LanguageHelper.INSTANCE.getTranslatedText(titleRes)
    val end = System.currentTimeMillis() + 10_000
    while ((list.childCount == 0 || list.isLayoutRequested) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        Thread.sleep(10)
    }
    fun find(): View? = (0 until list.childCount).map { list.getChildAt(it) }.let { items ->
        fun text(v: View) = v.findViewById<TextView>(R.id.tvGridMenu).text.toString()
        items.firstOrNull { text(it) == label } ?: items.firstOrNull { text(it).startsWith(label) }
    }
    var item = find()
    while (item == null && list.canScrollVertically(1)) {
        list.scrollBy(0, list.height / 2)
        item = find()
    }
    tap(checkNotNull(item) { "no \"$label\" in the member menu" })
}

/** Taps the row whose text starts with [text]: the nearest view up from that text that takes clicks. */
fun ScreenHarness.clickText(root: View, text: String) {
    var v: View? = checkNotNull(shownText(root) { it.startsWith(text) }) { "no \"$text\" in ${texts(root)}" }
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    tap(checkNotNull(v) { "nothing takes the tap on \"$text\"" })
}

/** The texts the user sees under [root]: [ScreenHarness.texts] leaves out none, this leaves out those of hidden views. */
fun ScreenHarness.shownTexts(root: View): List<String> {
    texts(root)
    fun walk(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(root)
}

/** Lets a snackbar the page showed run its course (shown, then gone), so that none of it is left to the next test. */
fun ScreenHarness.letSnackbarPass() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

/** The views with [id] under [root], in layout order. */
fun viewsWithId(root: View, id: Int): List<View> =
    (if (root.id == id) listOf(root) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsWithId(g.getChildAt(it), id) } } ?: emptyList())
