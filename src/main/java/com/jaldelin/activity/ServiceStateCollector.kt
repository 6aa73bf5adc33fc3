/*
 * Drives the call screen and the server connection from each service state. On connect it joins or
 * creates the target channel. On join it shows the in-call buttons and, when call parameters
 * exist, places the outgoing call. Later states update labels, give up with a toast, or reconnect.
 */
package com.jaldelin.activity

import android.view.View
import android.widget.Toast
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import se.talvitec.mumla.app.ServiceState
import timber.log.Timber

class ServiceStateCollector(private val activity: CallActivity) : FlowCollector<ServiceState> {
    override suspend fun emit(value: ServiceState) {
        Timber.d("MumbleState $value")
        if (value is ServiceState.CONNECTED) {
            // The search covers only the root's direct subchannels and those under the one named
            // openchannel; any other name is sent to createChannel.
            val subChannels = activity.mumbleService?.HumlaSession()
                ?.sessionChannel?.subchannels ?: listOf()
            val openChannel = activity.mumbleService?.HumlaSession()
                ?.sessionChannel?.subchannels?.find { it.name == "openchannel" }
            val openChannelSubChannels = openChannel?.subchannels ?: listOf()
            Timber.d("SubChannels ${(subChannels + openChannelSubChannels).map { it.name }}")
            // The first match wins, so a direct subchannel beats a same-named one under
            // openchannel.
            val channel = (subChannels + openChannelSubChannels).find { it.name == value.channelName }
            if (channel != null) {
                activity.mumbleService?.HumlaSession()?.joinChannel(channel.id)
            } else {
                activity.callService.createChannel(value.channelName)
            }

        } else if (value is ServiceState.JOINED) {
            activity.binding.groupCallingBtn.visibility = View.VISIBLE
            activity.binding.groupPendingAnswerBtn.visibility = View.GONE
            // Without callParam, joining only switches the buttons.
            activity.callParam?.let {
                Timber.d("CallOut ${it.name} ${it.id} ${it.jobId}")
                activity.callOutConnected(value.channelName, value.welcomeText, it)
            }
        }else if (value is ServiceState.COMMUNICATING) {
            activity.binding.durationTv.visibility = View.VISIBLE
            activity.binding.cancelTv.text = "掛斷"
        } else if (value is ServiceState.GIVEUP) {
            Toast.makeText(activity, value.exception.toString(), Toast.LENGTH_LONG).show()
            activity.finishAndRemoveTask()
        } else if (value is ServiceState.DISCONNECTED) {
            if (value.reconnect) {
                // Collection is sequential, so this two-second wait holds back later states.
                delay(2.seconds)
                activity.callService.connectServer(value.channelName)
            }
        }
    }
}
