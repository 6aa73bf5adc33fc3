/*
 * Home-screen widget that opens LogoActivity on tap, with the FIND_WORKING shortcut value set as
 * the intent's data URI. On each update it binds that launch to the root view of every listed
 * widget instance.
 */
package dorvovia.app1111.desktopWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.LogoActivity
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey

class WidgetFindWorking : AppWidgetProvider() {

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { id ->
            try {
                val remoteViews = RemoteViews(context?.packageName, R.layout.widget_find_working)
                val vpnIntent = Intent(context, LogoActivity::class.java).apply {
                    data = Uri.parse(ShortCutKey.FIND_WORKING)
                }
                // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent for all
                // instances. It stays distinct from the sibling widgets' PendingIntents because
                // their data URIs differ.
                val pendingIntentBase = PendingIntent.getActivity(
                    context,
                    0,
                    vpnIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                remoteViews.setOnClickPendingIntent(R.id.widgetRoot, pendingIntentBase)
                appWidgetManager?.updateAppWidget(id, remoteViews)
            } catch (e: Throwable) {
                // Errors are recorded to Crashlytics per id, so one bad instance does not stop the
                // others from updating.
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
