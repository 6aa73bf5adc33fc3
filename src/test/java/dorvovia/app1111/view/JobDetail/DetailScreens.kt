package dorvovia.app1111.view.JobDetail

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailAdapterK
import dorvovia.app1111.view.Search.SearchTabHarness
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The shown text view under [root] whose text [matches], as the window lays [root] out ([ScreenHarness.texts]). */
fun ScreenHarness.shownText(root: View, matches: (String) -> Boolean): TextView? {
    fun find(v: View): TextView? = when {
        v is TextView && v.isShown && matches(v.text.toString()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    texts(root)
    return find(root)
}

/** What the detail screens' tests do on a [ScreenHarness]: open a job's page, tap a text, read the intents started. */
class DetailScreens(val screen: ScreenHarness) {
    /** Lets the debounce of Utils.canClickAgain (and posted delays) pass, as a user's next tap would. */
    fun later(ms: Long = 1000) {
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the looper with its clock moving (animations, scrolls, posted delays) until [done]. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return done()
    }

    val current: Fragment? get() = FragmentSwitchManager.getCurrentFragment(screen.activity)

    /**
     * The job's page, reached as a user reaches it: the search tab, [keyword] (the job's title) searched, the job's row
     * in the results tapped; once its detail is shown.
     */
    fun openJob(jobNo: String, keyword: String? = null): JobDetailPageFragment {
        val title = checkNotNull(screen.server.store.find("jobs", "jobNo", jobNo)) { "no job $jobNo" }.get("title").asString
        val page = SearchTabHarness(screen.server, running = screen.activity).openJob(title, keyword ?: title)
        runUntil { page.jobDetailData?.positionID == jobNo && holderOrNull(page) != null }
        return page
    }

    /** Taps "apply" on [jobNo]'s page, opened as [openJob] does; the application opens next. */
    fun tapApply(jobNo: String) {
        val page = openJob(jobNo)
        later()
        dorvovia.app1111.tap(holder(page).mSubButton)
    }

    fun list(page: JobDetailPageFragment): RecyclerView = page.requireView().findViewById(R.id.recycler_job_detail)

    /** The page at [pos] in the swipe list, or (null) the one it shows. */
    private fun holderOrNull(page: JobDetailPageFragment, pos: Int? = null): JobDetailAdapterK.ViewHolder? {
        val list = page.view?.findViewById<RecyclerView>(R.id.recycler_job_detail) ?: return null
        if ((list.adapter?.itemCount ?: 0) == 0) return null
        if (pos == null || list.findViewHolderForAdapterPosition(pos) == null) screen.texts(list)
        val at = pos ?: (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.left <= list.width / 2 && it.right > list.width / 2 }?.let { list.getChildAdapterPosition(it) } ?: return null
        return list.findViewHolderForAdapterPosition(at) as? JobDetailAdapterK.ViewHolder
    }

    /** The page of the job the swipe list shows, or of the job at [pos] in it. */
    fun holder(page: JobDetailPageFragment, pos: Int? = null): JobDetailAdapterK.ViewHolder {
        runUntil { holderOrNull(page, pos) != null }
        return checkNotNull(holderOrNull(page, pos)) { "no page ${pos ?: "shown"}" }
    }

    /** Taps the view showing [text] under [root] (or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        var v: View = checkNotNull(screen.shownText(root) { it == text }) { "no '$text' in ${screen.texts(root)}" }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        later()
        dorvovia.app1111.tap(v)
        screen.idleUntil { true }
    }

    /** The dialog shown last (prompts, bottom sheets), and its texts. */
    fun dialog(): Dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }
    fun dialogTexts(): List<String> = screen.texts(dialog().window!!.decorView)

    /** The next activity the app started (dialer, mail, browser, share sheet), or null. */
    fun started(): Intent? = shadowOf(screen.activity).nextStartedActivity
}
