/*
 * Turns each service action received from a flow into work on the given CallActivity: connecting
 * through ServerConnectTask, disconnecting, creating or joining a channel, registering the session
 * user, or reacting to a rejected call. Every branch reads the activity's mumbleService when the
 * action arrives, so a missing service or session makes most branches do nothing.
 */
package com.jaldelin.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jaldelin.toast.CustomToastDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import se.talvitec.mumla.app.ServerConnectTask
import se.talvitec.mumla.app.ServiceAction
import timber.log.Timber

internal class CallActivityActionCollector(
    private val activity: CallActivity
) : FlowCollector<ServiceAction> {

    override suspend fun emit(action: ServiceAction) {
        Timber.d("MumbleAction $action")
        when (action) {
            is ServiceAction.CONNECT ->
                ServerConnectTask(activity, activity.mDatabase).execute(action.server)
            ServiceAction.DISCONNECT -> {
                val svc = activity.mumbleService
                if (svc != null && svc.isConnected) svc.disconnect()
            }
            is ServiceAction.CREATE_CHANNEL -> {
                val sessionChannel = activity.mumbleService?.HumlaSession()?.sessionChannel
                // A missing session channel ends emit itself, not only the run block, so
                // createNewChannel is never called without an id.
                val openChannel = sessionChannel?.id ?: run {
                    Timber.e("OpenChannel not found"); return
                }
                Timber.d("OPEN CHANNEL ID $openChannel, session channel $sessionChannel")
                activity.createNewChannel(action.name, openChannel, action.name)
            }
            is ServiceAction.JOIN_CHANNEL -> {
                Timber.d("JOIN CHANNEL ${action.channel.name}, ${action.channel.id}")
                activity.mumbleService?.HumlaSession()?.joinChannel(action.channel.id)
            }
            ServiceAction.REGISTER -> {
                // Registration needs the session's own id. Without a session, the action is
                // dropped.
                val sessionId = activity.mumbleService?.HumlaSession()?.sessionId ?: return
                activity.mumbleService?.HumlaSession()?.registerUser(sessionId)
            }
            ServiceAction.OTHER_REJECT -> {
                CustomToastDialog.show(activity.supportFragmentManager, "對方目前無法接聽")
                activity.binding.apply {
                    groupCallingBtn.visibility = View.GONE
                    groupPendingAnswerBtn.visibility = View.GONE
                }
                // The cleanup runs in the activity's lifecycle scope, so emit returns at once and
                // the work stops if the activity is destroyed.
                activity.lifecycleScope.launch {
                    handleRejectedCall(activity)
                }
            }
        }
    }
}
