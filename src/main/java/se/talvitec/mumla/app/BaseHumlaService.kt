/*
 * Gives Android services a base IHumlaObserver whose callbacks do nothing by default, so
 * subclasses override only the events they need. A few callbacks write to Logcat: TLS handshake
 * failure, channel added, permission denied, logged messages and the three log levels. They use a
 * tag taken from the runtime class name.
 */
package se.talvitec.mumla.app

import android.app.Service
import android.util.Log
import java.security.cert.X509Certificate
import se.talvitec.humla.model.IChannel
import se.talvitec.humla.model.IMessage
import se.talvitec.humla.model.IUser
import se.talvitec.humla.protobuf.Mumble
import se.talvitec.humla.util.HumlaException
import se.talvitec.humla.util.IHumlaObserver
import se.talvitec.humla.util.VoiceTargetMode

abstract class BaseHumlaService : Service(), IHumlaObserver {

    /**
     * Computed on each access from the concrete subclass, so each subclass logs under its own
     * simple name; anonymous classes have no simple name and fall back to the default.
     */
    protected val TAG: String
        get() = this::class.simpleName ?: "UnknownClass"

    /**
     * Connection events do nothing here; a subclass that tracks connection state must override
     * them.
     */
    override fun onConnected(msg: Mumble.ServerSync) {}

    override fun onDisconnected(e: HumlaException?) {}

    override fun onConnecting() {}

    /**
     * Only logs the failure; the certificate chain is neither inspected nor kept.
     */
    override fun onTLSHandshakeFailed(chain: Array<X509Certificate>) {
        Log.e(TAG, "[${TAG}] onTLSHandshakeFailed")
    }

    override fun onChannelAdded(channel: IChannel) {
        Log.v(TAG, "[${TAG}] onChannelAdded: " + channel.name)
    }

    override fun onChannelStateUpdated(channel: IChannel) {
    }

    override fun onChannelRemoved(channel: IChannel) {
    }

    override fun onChannelPermissionsUpdated(channel: IChannel) {
    }

    /**
     * Channel and user events are ignored here; the new and old channels are both non-null
     * parameters.
     */
    override fun onUserJoinedChannel(user: IUser, newChannel: IChannel, oldChannel: IChannel) {
    }

    override fun onUserConnected(user: IUser) {
    }

    override fun onUserRemoved(user: IUser, reason: String?) {
    }

    override fun onUserStateUpdated(user: IUser) {
    }

    override fun onUserTalkStateUpdated(user: IUser) {
    }

    override fun onPermissionDenied(reason: String?) {
        Log.w(TAG, "[${TAG}] onPermissionDenied: $reason")
    }

    override fun onVoiceTargetChanged(mode: VoiceTargetMode?) {
    }

    override fun onMessageLogged(message: IMessage?) {
        // Uses the fixed tag ChatActivityTest rather than TAG, so filtering Logcat by class name
        // misses these lines; a null message prints as null.
        Log.d("ChatActivityTest", "[${TAG}] onMessageLogged: ${message?.`message`} tag：${TAG}")
    }

    override fun onLogInfo(message: String) {
        Log.i(TAG, "[${TAG}] $message")
    }

    override fun onLogWarning(message: String) {
        Log.w(TAG, "[${TAG}] $message")
    }

    override fun onLogError(message: String) {
        Log.e(TAG, "[${TAG}] $message")
    }
}
