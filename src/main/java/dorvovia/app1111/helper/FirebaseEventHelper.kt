/*
 * Sends an analytics event for each job application, but only when the first-start date stored in
 * preferences equals today's date, marking applications made on the day the app was first started.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

object FirebaseEventHelper {

    /**
     * 檢查是否為今日下載的用戶且今日投遞的內容送 Firebase Analytic
     */
    fun applyForWorkEvent(activity: BaseActivity, count: Int = 1) {
        val utils = Utils.getUtils(activity)

        // Formatted as yyyy-MM-dd so it compares as a string with the stored first-start date.
        val todayYMD = utils?.convertCurrentDateFormat("yyyy-MM-dd")

        // If Utils cannot be obtained, no event is sent.
        if (utils != null && PreferenceHelper.isFirstToStartAppDate() == todayYMD) {
            // One event is sent per application; for example, count 3 sends the same event three
            // times.
            repeat(count) {
                val eventName = activity.getString(R.string.today_more_deliver)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            }
        }

    }
}
