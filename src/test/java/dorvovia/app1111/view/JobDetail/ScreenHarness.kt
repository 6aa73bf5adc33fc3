package dorvovia.app1111.view.JobDetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.Utils.DataManagerKey
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Opens MainActivity against the replacement server and runs its looper; signs an account in as the login does.
 * With [throughStart], MainActivity is reached through the real start (LogoActivity), which stores the option lists
 * (schools, search conditions, language levels, categories) that the pickers show.
 */
class ScreenHarness(val server: StubServer, throughStart: Boolean = false) {
    val activity: MainActivity = run {
        // Past the first run: the welcome pages were seen, so MainActivity opens on the home page.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        if (throughStart) dorvovia.app1111.StartApp.launchToMain(server)
        else Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    companion object {
        /** Ends a test: the server, and the Koin that MainApplication started. */
        fun stop(server: StubServer) {
            server.stop()
            stopKoin()
        }

        /**
         * Registers an account on the server and keeps its login answer as the signed-in user, with the V6 token the
         * server hands out for it, as the login does; [idleUntil] runs the app's looper until its condition holds.
         * Returns the user's talentNo.
         */
        fun signIn(server: StubServer, activity: android.app.Activity, idleUntil: (() -> Boolean) -> Boolean, userId: String, password: String): String {
            var registered = false
            ApiManager.getInstance().insertResumenew(
                20038, "1", userId, "Amy", password, "1", "2000/01/01", "0912345678", userId,
                "1", "", "", "", "", "", "", "", "", null, 1, "", ConnectListener { registered = true }
            )
            idleUntil { registered }
            var user: UserData? = null
            ApiManager.getInstance().getLoginUserData(20000, userId, password, "device", "", "model", 1, ConnectListener { user = it.rtnData as? UserData })
            idleUntil { user != null }
            val signedIn = checkNotNull(user) { "no login answer; served ${server.served}" }
            val talentNo = server.store.find("users", "userId", userId)!!.get("talentNo").asString
            signedIn.userPwd = password
            signedIn.getTokenTime = System.currentTimeMillis()
            signedIn.ncTokenJson = JsonObject().apply {
                addProperty("status", 1); addProperty("message", "")
                add("data", JsonObject().apply { addProperty("access_token", "access-$talentNo"); addProperty("expires_in", 3600) })
            }.toString()
            PreferenceHelper.setLogin(true)
            UserPreference.setUserData(activity, signedIn)
            PreferenceHelper.setUserId(signedIn.userID)
            return talentNo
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

    /** Signs [userId] in as the login does (see [signIn] in the companion); returns the user's talentNo. */
    fun signIn(userId: String = "amy@example.com", password: String = "secret1"): String =
        signIn(server, activity, { idleUntil(done = it) }, userId, password)
}
