package dorvovia.app1111

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.FragmentMainGuideBinding
import dorvovia.app1111.databinding.WelcomeMainPageBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.home.HomeGuideFragment
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage
import stubserver.StubServer

/**
 * The start command (run as `mvn -B test -Dtest=StartApp`): starts the API replacement, launches LogoActivity under
 * Robolectric, answers the first-launch language choice, lets it hand off to MainActivity, and writes the screen to
 * target/start-screen.png and its texts to target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val main = launchToMain(server)
            passFirstRun(main, AppMode.FULL_TIME)
            settle(main, 4000)
            val root = main.window.decorView.rootView
            File("target").mkdirs()
            File("target/start-screen.png").outputStream().use { screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
            File("target/start-screen.txt").writeText(texts(root).joinToString("\n") + "\n")
            println("start: screen in target/start-screen.png, texts in target/start-screen.txt")
            println("start: requests served by the replacement:\n  " + server.served.joinToString("\n  "))
            if (server.misses.isNotEmpty()) println("start: requests with no route:\n  " + server.misses.joinToString("\n  "))
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Runs the launch screen until it starts MainActivity, then starts that activity with the intent it built.
         * [launch] is the intent LogoActivity is opened with (the launcher's, or a link's, widget's or push's).
         */
        fun launchToMain(server: StubServer, timeoutMs: Long = 60_000, launch: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
            val logo = Robolectric.buildActivity(LogoActivity::class.java, launch).setup()
            val deadline = System.currentTimeMillis() + timeoutMs
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < deadline) {
                idle(100)
                chooseFirstLanguage(logo.get())
                next = shadowOf(logo.get()).nextStartedActivity
            }
            assertNotNull("LogoActivity did not hand off to MainActivity; served: ${server.served}, no route: ${server.misses}", next)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }

        /**
         * First run: MainActivity shows the welcome pages over the home page; skipping them opens the mode picker,
         * where [mode] is chosen.
         */
        fun passFirstRun(main: MainActivity, mode: AppMode) {
            settle(main, 300)
            val welcome = FragmentSwitchManager.getCurrentFragment(main) as? WelcomeMainPage ?: return
            tap(WelcomeMainPageBinding.bind(welcome.requireView()).tvSkip)
            settle(main, 300)
            val guide = FragmentSwitchManager.getCurrentFragment(main) as HomeGuideFragment
            val picker = FragmentMainGuideBinding.bind(guide.requireView()).workTypeSelectView
            tap(if (mode == AppMode.PART_TIME) picker.partTimeGuideLayout else picker.fullTimeGuideLayout)
            tap(picker.btnNext)
            settle(main, 500)
        }

        /** First launch: the language dialog waits for a choice; the first language in its list is tapped. */
        private fun chooseFirstLanguage(activity: FragmentActivity) {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() ?: return
            val list = (dialog.view as? ViewGroup)?.let { findRecycler(it) } ?: return
            list.findViewHolderForAdapterPosition(0)?.itemView?.let { tap(it) }
        }

        private fun findRecycler(view: View): RecyclerView? = when (view) {
            is RecyclerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
            else -> null
        }

        /** Lets the main looper run while the app's requests complete on background threads. */
        fun idle(ms: Long) {
            val end = System.currentTimeMillis() + ms
            do {
                // Advances the main looper's clock too, so frames and delayed tasks run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
        }

        fun settle(activity: FragmentActivity, ms: Long) {
            idle(ms)
            activity.supportFragmentManager.executePendingTransactions()
            idle(200)
        }

        fun screenshot(root: View): Bitmap {
            val w = root.width.takeIf { it > 0 } ?: 1080
            val h = root.height.takeIf { it > 0 } ?: 2400
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return bitmap
        }

        /** The texts of the shown TextViews, top to bottom. */
        fun texts(root: View): List<String> {
            val out = mutableListOf<Pair<Int, String>>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) {
                    val loc = IntArray(2).also { v.getLocationInWindow(it) }
                    out += loc[1] to v.text.toString().replace('\n', ' ')
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out.sortedBy { it.first }.map { it.second }
        }
    }
}
