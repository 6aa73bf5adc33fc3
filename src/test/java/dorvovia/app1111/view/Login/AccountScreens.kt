package dorvovia.app1111.view.Login

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.tap
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The app as a returning user sees it (welcome pages seen, full-time mode), against the replacement server, with
 * the account amy@example.com / Kiwi&Lime+2 registered there (its password held as typed, whatever the
 * registration sent). Runs the main looper with its clock, so delays pass.
 */
class AccountScreens(val server: StubServer, private val throughStart: Boolean = false) {
    init {
        DataManager.getInstance(RuntimeEnvironment.getApplication()).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        PreferenceHelper.setAppMode(AppMode.FULL_TIME.code)
        var registered = false
        ApiManager.getInstance().insertResumenew(
            20038, "1", ACCOUNT, "Amy", PASSWORD, "1", "2000/01/01", "0912345678", ACCOUNT,
            "1", "", "", "", "", "", "", "", "", null, 1, "", ConnectListener { registered = true }
        )
        until { registered }
        server.store.find("users", "userId", ACCOUNT)!!.addProperty("password", PASSWORD)
    }

    /** MainActivity, or with [throughStart] MainActivity reached through the real start, which stores the search tab's option lists. */
    val activity: MainActivity by lazy {
        (if (throughStart) dorvovia.app1111.StartApp.launchToMain(server) else Robolectric.buildActivity(MainActivity::class.java).setup().get())
            .also { until(300) { false } }
    }

    val current: Fragment? get() = FragmentSwitchManager.getCurrentFragment(activity)

    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** Runs the looper (and its clock) until [done], for at most [timeoutMs]. */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    inline fun <reified T : Fragment> reach(timeoutMs: Long = 10_000): T {
        assertTrue("expected ${T::class.simpleName}, shown ${current?.javaClass?.simpleName}; missed ${server.misses}",
            until(timeoutMs) { current is T && (current as T).isResumed })
        return current as T
    }

    /** The member tab of the bottom bar, tapped. */
    fun memberTab(): HomeGridMenuFragment {
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(activity, TabBarType.MEMBER)
        return reach()
    }

    /** Taps the member menu's item titled [title] (a string of core_lib.R), scrolling the menu down to it as the user does. */
    fun clickMenuItem(menu: HomeGridMenuFragment, title: Int) = dorvovia.app1111.view.Application.tapMenuItem(menu, title)

    /** The member tab's login button, shown while signed out, opens the login page. */
    fun openLogin(): LoginFragment {
        tap(FragmentHomeGridMenuBinding.bind(memberTab().requireView()).tvLoginOrLogoutBtn)
        return reach()
    }

    fun submit(login: LoginFragment, account: String, password: String) {
        val view = login.requireView()
        view.findViewById<TextView>(R.id.user_id_editText).text = account
        view.findViewById<TextView>(R.id.user_password_editText).text = password
        tap(view.findViewById<View>(R.id.login_button))
    }

    /** Signs in through the login page, as the user would, and waits for the success page to hand back (ScreenHarness.signIn). */
    fun signIn() {
        dorvovia.app1111.view.JobDetail.ScreenHarness.signIn(server, activity, { until(done = it) }, ACCOUNT, PASSWORD)
        settle(3500)
    }

    /**
     * The texts of the TextViews under [view]: laid out by its window, as the user sees it (lists have bound the rows
     * they show), or, not shown in a window, after a layout pass of its own.
     */
    fun texts(view: View): List<String> {
        if (view.isAttachedToWindow) {
            dorvovia.app1111.settleLayout(view)
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, 1080, view.measuredHeight)
        }
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(view)
    }

    /** The latest plain dialog (the app's CustomAlertDialogNew) still showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** The prompt dialog (PromptMessageDialog) that [host] shows, confirmed. */
    fun confirmPrompt(host: Fragment) {
        assertTrue("no prompt on ${host.javaClass.simpleName}", until { promptOf(host) != null })
        tap(promptOf(host)!!.requireView().findViewById<View>(R.id.tvConfirm))
        settle(200)
    }

    fun promptOf(host: Fragment): DialogFragment? =
        host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isResumed && it.view != null }

    companion object {
        const val ACCOUNT = "amy@example.com"
        const val PASSWORD = "Kiwi&Lime+2"
    }
}
