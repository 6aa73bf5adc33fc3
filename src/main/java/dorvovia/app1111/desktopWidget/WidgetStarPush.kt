/*
 * Home-screen widget that launches LogoActivity with the STAR_PUSH shortcut value as the data URI.
 * For every widget id passed to onUpdate, it sets up one tap target covering the whole layout.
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

class WidgetStarPush : AppWidgetProvider() {
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { id ->
            try {
                val remoteViews = RemoteViews(context?.packageName, R.layout.widget_star_push)
                val vpnIntent = Intent(context, LogoActivity::class.java).apply {
                    data = Uri.parse(ShortCutKey.STAR_PUSH)
                }
                // All instances get the same PendingIntent, since the request code is always 0 and
                // the intent is the same. The STAR_PUSH data URI is what separates it from the
                // other shortcut widgets.
                val pendingIntentBase = PendingIntent.getActivity(
                    context,
                    0,
                    vpnIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                remoteViews.setOnClickPendingIntent(R.id.widgetRoot, pendingIntentBase)
                appWidgetManager?.updateAppWidget(id, remoteViews)
            } catch (e: Throwable) {
                // Swallowing the exception lets the remaining ids still update, and the failure
                // still gets reported.
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
