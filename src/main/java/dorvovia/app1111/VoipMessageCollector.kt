/*
 * On each VoIP message event, sends an app-local broadcast; the event's contents are only logged,
 * not forwarded.
 */
package dorvovia.app1111

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jaldelin.model.VoIPMessage

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * VoIP 最新訊息事件收集器
 */
internal class VoipMessageCollector(private val activity: MainActivity) : FlowCollector<Pair<Long, VoIPMessage>> {
    override suspend fun emit(event: Pair<Long, VoIPMessage>) {
        Timber.d("收到 Voip 發送訊息事件: $event")
        // Receivers match on this action and read flagType "IM"; the intent carries no message
        // data.
        val broadcastIntent = Intent().apply {
            action = "receive_inter_view_num"
            setPackage(activity.packageName)
            putExtra("flagType", "IM")
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
    }
}
