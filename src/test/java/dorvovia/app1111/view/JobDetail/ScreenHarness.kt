package dorvovia.app1111.view.JobDetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorderel.api.ApiManager
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.databinding.FragmentMainGuideBinding
import dorvovia.app1111.databinding.LoginFragmentBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Login.Register.AuthSuccessFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.HomeGuideFragment
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.Utils.DataManagerKey
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Opens MainActivity against the replacement server and runs its looper; signs an account in on the login page.
 * With [throughStart], MainActivity is reached through the real start (LogoActivity), which stores the option lists
 * (schools, search conditions, language levels, categories) that the pickers and the search tab read, in full-time mode.
 */
class ScreenHarness(val server: StubServer, throughStart: Boolean = false) {
    val activity: MainActivity = run {
        // Past the first run: the welcome pages were seen, so MainActivity opens on the home page.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        if (throughStart) {
            // Past the first run the mode was chosen too (full time).
            PreferenceHelper.setAppMode(dorvovia.app1111.core_lib.enumeration.AppMode.FULL_TIME.code)
            dorvovia.app1111.StartApp.launchToMain(server)
        } else Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    companion object {
        /** Ends a test: the server, and the Koin that MainApplication started. */
        fun stop(server: StubServer) {
            server.stop()
            stopKoin()
        }

        /**
         * Registers an account on the server, then signs it in on the app's login page as the user does (the member
         * tab's login button, or the login page already shown), and waits until the login has stored its user record
         * and its success page has handed back (past the mode picker, asked of one who has not chosen a mode yet);
         * [idleUntil] runs the app's looper until its condition holds (here with the clock moving on). Returns the
         * talentNo of the user record the login stored.
         */
        fun signIn(server: StubServer, activity: android.app.Activity, idleUntil: (() -> Boolean) -> Boolean, userId: String, password: String): String {
            val signedInBefore = PreferenceHelper.isLogin()
            var registered = false
            ApiManager.getInstance().insertResumenew(
                20038, "1", userId, "Amy", password, "1", "2000/01/01", "0912345678", userId,
                "1", "", "", "", "", "", "", "", "", null, 1, "", ConnectListener { registered = true }
            )
            idleUntil { registered }
            val main = activity as MainActivity
            fun current() = FragmentSwitchManager.getCurrentFragment(main)
            fun until(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
            if (current() !is LoginFragment) {
                tapTab(main, TabBarType.MEMBER)
                check(until { (current() as? HomeGridMenuFragment)?.isResumed == true }) { "no member tab: ${current()}" }
                tap(FragmentHomeGridMenuBinding.bind(current()!!.requireView()).tvLoginOrLogoutBtn)
                // A tap the page was not ready for yet is tapped again, as the user would.
                if (!until { current() is LoginFragment } && current() is HomeGridMenuFragment) {
                    tap(FragmentHomeGridMenuBinding.bind(current()!!.requireView()).tvLoginOrLogoutBtn)
                }
            }
            check(until { (current() as? LoginFragment)?.isResumed == true }) {
                "no login page: ${current()} (signed in: ${PreferenceHelper.isLogin()}, dialog: ${org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing}, before: $signedInBefore); served ${server.served.takeLast(12)}"
            }
            val login = LoginFragmentBinding.bind(current()!!.requireView())
            login.userIdEditText.setText(userId)
            login.userPasswordEditText.setText(password)
            tap(login.loginButton)
            // Signed in once the success page has handed back to a page.
            check(until { PreferenceHelper.isLogin() && current().let { it !is LoginFragment && it !is AuthSuccessFragment && it?.isResumed == true } }) {
                "not signed in (${current()}); served ${server.served}"
            }
            // One who has not chosen the app's mode yet is asked it next: full time.
            (current() as? HomeGuideFragment)?.let { guide ->
                val picker = FragmentMainGuideBinding.bind(guide.requireView()).workTypeSelectView
                tap(picker.fullTimeGuideLayout)
                tap(picker.btnNext)
                check(until { current().let { it !is HomeGuideFragment && it?.isResumed == true } }) { "still on the mode picker" }
            }
            // A tab's page shows the tab bar (as the user sees it once it has laid out).
            check(until { main.binding.bottomTabBar.isShown || (current() as? BelongsToHomeTab)?.tabBarVisible != true }) { "no tab bar over ${current()}" }
            return checkNotNull(UserPreference.getUserData()?.talentNo) { "no user record stored" }
        }

        /** Signs [userId] in on [activity]'s login page (as above), running the main looper and its clock meanwhile. */
        fun signIn(server: StubServer, activity: MainActivity, userId: String = "amy@example.com", password: String = "secret1"): String =
            signIn(server, activity, { done ->
                val deadline = System.currentTimeMillis() + 10_000
                while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
                done()
            }, userId, password)

        /**
         * Taps the tab bar's tab [type], as the user does: from a page that covers the tab bar (the bar shows on the
         * tabs' own pages), going back to it first.
         */
        fun tapTab(activity: MainActivity, type: TabBarType) {
            val bar = activity.binding.bottomTabBar
            fun settle(ms: Long) {
                val end = System.currentTimeMillis() + ms
                while (!bar.isShown && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
            }
            settle(1000)
            repeat(5) {
                if (bar.isShown) return@repeat
                activity.onBackPressedDispatcher.onBackPressed()
                settle(1000)
            }
            check(bar.isShown) { "no tab bar over ${FragmentSwitchManager.getCurrentFragment(activity)}" }
            tap(bar.findViewById(when (type) {
                TabBarType.HOME -> R.id.clHomeTab
                TabBarType.MESSAGE -> R.id.clMessageTab
                TabBarType.SEARCH -> R.id.clSearchTab
                TabBarType.RESUME -> R.id.clResumeTab
                TabBarType.APPLICATION_BOX -> R.id.clApplicationBoxTab
                TabBarType.MEMBER -> R.id.clMemberTab
            }))
        }
    }

    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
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

    /** Signs [userId] in on the login page (see [signIn] in the companion); returns the user's talentNo. */
    fun signIn(userId: String = "amy@example.com", password: String = "secret1"): String =
        signIn(server, activity, { idleUntil(done = it) }, userId, password)
}
