/*
 * Home-screen widget whose whole area opens LogoActivity when tapped, passing the FAST_PUSH
 * shortcut value as the intent's data URI so the activity can tell which shortcut launched it.
 * onUpdate puts the same click binding on every widget id it is given.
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

class WidgetFastPush : AppWidgetProvider() {
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { id ->
            try {
                val remoteViews = RemoteViews(context?.packageName, R.layout.widget_fast_push)
                val vpnIntent = Intent(context, LogoActivity::class.java).apply {
                    data = Uri.parse(ShortCutKey.FAST_PUSH)
                }
                // Request code 0 and an identical intent for every id mean all instances of this
                // widget share one PendingIntent; only the data URI keeps it apart from the other
                // shortcut widgets.
                val pendingIntentBase = PendingIntent.getActivity(
                    context,
                    0,
                    vpnIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(R.id.widgetRoot, pendingIntentBase)
                appWidgetManager?.updateAppWidget(id, remoteViews)
            } catch (e: Throwable) {
                // A failure for one id is only reported, and the loop moves on to the next id.
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
