package dorvovia.app1111.view.Search

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.MainActivity
import dorvovia.app1111.StartApp
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.SearchJobBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The program started against the replacement (past its welcome, in [mode]) and its search tab tapped; or, given
 * [running], the program already running there.
 */
class SearchTabHarness(val server: StubServer, mode: AppMode = AppMode.FULL_TIME, running: MainActivity? = null) {
    private val app: Application = RuntimeEnvironment.getApplication()

    val activity: MainActivity = running ?: run {
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        PreferenceHelper.setAppMode(mode.code)
        StartApp.launchToMain(server)
    }

    /** Taps the search tab; returns the search hub. */
    fun openSearch(): SearchFragment {
        idleUntil { current() != null }
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(activity, TabBarType.SEARCH)
        return awaitPage()
    }

    /**
     * Taps the search tab, then the job search's keyword field, types [keyword] there, confirms it and taps search;
     * returns the results once they list [shown].
     */
    fun searchJobs(keyword: String, shown: String = keyword): JobSearchResultFragment {
        val page = tabPage<SearchJobFragment>(openSearch())
        val form = SearchJobBinding.bind(page.requireView())
        tap(form.searchKeyword)
        form.keywordLayout.etSearchBar.setText(keyword)
        tap(form.keywordLayout.confirmSearchButton)
        tap(form.searchButton)
        return awaitPage<JobSearchResultFragment>().also { textsWhen(it, shown) }
    }

    /** The page of the job titled [title], opened by its row in the results of [keyword] (searched as above). */
    fun openJob(title: String, keyword: String = title): JobDetailPageFragment {
        val results = searchJobs(keyword, title)
        tap(rowWith(results.requireView(), title).findViewById(dorvovia.app1111.R.id.contentLayout))
        return awaitPage()
    }

    /** The hub's tab page of type [T], once the pager has made it. */
    inline fun <reified T : Fragment> tabPage(hub: SearchFragment): T {
        check(idleUntil { hub.childFragmentManager.fragments.any { it is T && it.view != null } }) { "no ${T::class.simpleName} in ${hub.childFragmentManager.fragments}" }
        return hub.childFragmentManager.fragments.first { it is T } as T
    }

    fun current(): Fragment? = FragmentSwitchManager.getCurrentFragment(activity)

    inline fun <reified T : Fragment> awaitPage(): T {
        check(idleUntil { (current() as? T)?.isResumed == true }) { "no ${T::class.simpleName}: ${current()}; missed ${server.misses}" }
        return current() as T
    }

    /** Taps [view] as a user does: apart from the last tap, which the app's double-tap guard would drop. */
    fun tap(view: View) {
        Thread.sleep(600)
        dorvovia.app1111.tap(view)
        idleUntil(300) { false }
    }

    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (done() || System.currentTimeMillis() > deadline) break
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * The texts under [view]: laid out by its window, as the user sees it (lists have bound the rows they show), or,
     * not shown in a window, after a layout pass of its own.
     */
    fun texts(view: View?): List<String> {
        if (view == null) return emptyList()
        if (view.isAttachedToWindow) {
            dorvovia.app1111.settleLayout(view)
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, view.measuredHeight)
        }
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    /** Waits until [page]'s texts hold [shown]; returns them. */
    fun textsWhen(page: Fragment, shown: String): List<String> {
        idleUntil { shown in texts(page.view) }
        return texts(page.view)
    }

    /** The row at [position] of the first list under [root], laid out. */
    fun row(root: View, position: Int): View {
        texts(root)
        fun find(v: View): androidx.recyclerview.widget.RecyclerView? = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> v.takeIf { it.adapter != null }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val list = checkNotNull(find(root)) { "no list" }
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "no row $position of ${list.adapter?.itemCount}" }.itemView
    }

    /** The laid-out row under [root] whose texts hold [text], once the list shows it (the page's bar may hold [text] before). */
    fun rowWith(root: View, text: String): View {
        fun find(v: View): androidx.recyclerview.widget.RecyclerView? = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> v.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        fun row(): View? {
            texts(root) // lays the rows out
            val list = find(root) ?: return null
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
        }
        idleUntil { row() != null }
        return checkNotNull(row()) { "no row with $text in ${texts(root)}" }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Registers an account on the server and keeps its login answer as the signed-in user, as the login does. */
    fun signIn(userId: String = "amy@example.com", password: String = "secret1") {
        dorvovia.app1111.view.JobDetail.ScreenHarness.signIn(server, activity, { idleUntil(done = it) }, userId, password)
    }
}
