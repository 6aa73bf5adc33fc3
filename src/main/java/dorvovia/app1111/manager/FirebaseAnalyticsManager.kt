/*
 * Sends screen views and events to Firebase Analytics and screen views to a Google Analytics
 * tracker, recording any failure to Crashlytics. init must run first, since it fills all three
 * nullable fields. Before init, each send throws IllegalStateException inside runCatching, and
 * because firebaseCrashlytics is also still null, that failure is dropped without a trace. No
 * public method lets an exception reach its caller.
 */
package dorvovia.app1111.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("VisibleForTests")
object FirebaseAnalyticsManager {

    private const val TAG = "FirebaseAnalyticsManager"

    /**
     * Firebase Analytics : 根據需求設定 screen_name
     *
     * activity : 獲取 screen_class
     * event : screen_name
     */
    fun sendScreenName(activity: Activity, event: String) {
        runCatching {
            // screen_class is the activity's simple class name, so an instance of MainActivity
            // reports "MainActivity".
            firebaseAnalytics?.logEvent("screen_view", bundleOf("screen_name" to event, "screen_class" to activity::class.java.simpleName))
                ?: throw IllegalStateException("取得 FirebaseAnalytics 錯誤")
            Log.d(TAG, "Firebase CurrentScreen:$event")
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }
    }

    /**
     * Firebase Analytics : 根據需求設定 item_name
     *
     * itemName : item_name
     * event : 事件名稱，未提供時使用 customEventName
     */
    @JvmOverloads
    fun sendEvent(itemName: String, event: CatchLogEvent?, customEventName: String = "") {
        runCatching {
            // Only a null guard; it turns a missing init into a recorded failure.
            firebaseAnalytics
                ?: throw IllegalStateException("取得 FirebaseAnalytics 錯誤")

            (event?.value ?: customEventName).let { name ->
                if (name.isNotEmpty()) {
                    // Reached only for a non-empty name: event.value when event is non-null,
                    // otherwise customEventName. With the default empty customEventName and a null
                    // event, nothing is logged and nothing is recorded.
                    firebaseAnalytics?.logEvent(name, bundleOf("item_name" to itemName))
                    Log.d(TAG, "Firebase setLogEvent -- name:$name event:$itemName")
                } else null
            }
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }
    }


    // Trecker ID
    private const val PROPERTY_ID = "UA-XXXXXXX-X"
    /**
     * These fields are assigned only by init and read by every send method.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var firebaseCrashlytics: FirebaseCrashlytics? = null
    private var tracker: Tracker? = null

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // getDefaultTracker returns the existing tracker when one is set, so calling init again
        // keeps the first tracker.
        tracker = getDefaultTracker(context)
    }

    /**
     * Synchronized so that concurrent callers cannot each build and store a separate tracker.
     */
    @Synchronized
    private fun getDefaultTracker(context: Context): Tracker? = try {
        tracker ?: GoogleAnalytics.getInstance(context.applicationContext).apply {
            //設定每30分鐘回傳一次
            setLocalDispatchPeriod(1800)
        }.newTracker(PROPERTY_ID).apply {
            //設定錯誤處理並且回報
            enableExceptionReporting(true)
        }.also { tracker = it }
    } catch (e: Exception) {
        // firebaseCrashlytics is assigned in init before this call, so the error is recorded.
        // tracker stays null, and every later sendGAEvent then records an IllegalStateException.
        firebaseCrashlytics?.recordException(e)
        null
    }

    // 以 GA Tracker 送出畫面名稱
    fun sendGAEvent(itemName: String) {
        runCatching {
            tracker?.apply {
                // The screen name stays on the tracker, so later hits from it carry this name
                // until it is set again.
                setScreenName(itemName)
                send(HitBuilders.ScreenViewBuilder().build())
            } ?: throw IllegalStateException("取得 Tracker 錯誤")
            Log.d(TAG, "Firebase GA Event -- name:$itemName")
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }
    }
}
