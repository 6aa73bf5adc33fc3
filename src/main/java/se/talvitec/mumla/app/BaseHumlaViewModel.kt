/*
 * Gives Android view models a base IHumlaObserver in which connection, channel, user and
 * permission callbacks do nothing, and only the message and log callbacks write to Logcat.
 * Subclasses override just the events they react to. As an AndroidViewModel it also holds the
 * Application, which gives application context without keeping an Activity.
 */
package se.talvitec.mumla.app

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import java.security.cert.X509Certificate
import se.talvitec.humla.model.IChannel
import se.talvitec.humla.model.IMessage
import se.talvitec.humla.model.IUser
import se.talvitec.humla.protobuf.Mumble
import se.talvitec.humla.util.HumlaException
import se.talvitec.humla.util.IHumlaObserver
import se.talvitec.humla.util.VoiceTargetMode

/**
 * The application argument is handed to AndroidViewModel, which keeps it for getApplication().
 */
abstract class BaseHumlaViewModel(application: Application) :
    AndroidViewModel(application), IHumlaObserver {

    // 使用简单类名作为日志标签，便于过滤
    protected val TAG: String
        get() = this::class.simpleName ?: "UnknownClass"

    // ===== 连接状态回调 =====
    override fun onConnected(msg: Mumble.ServerSync) {}

    /**
     * Disconnection is ignored here, with or without an exception; a subclass that exposes
     * connection state must override this.
     */
    override fun onDisconnected(e: HumlaException?) {}

    override fun onConnecting() {}

    /**
     * Unlike BaseHumlaService, a TLS handshake failure is not logged here, so it goes unseen
     * unless a subclass overrides this.
     */
    override fun onTLSHandshakeFailed(chain: Array<X509Certificate>) {}

    // ===== 频道回调 =====
    override fun onChannelAdded(channel: IChannel) {
    }

    override fun onChannelStateUpdated(channel: IChannel) {
    }

    override fun onChannelRemoved(channel: IChannel) {
    }

    override fun onChannelPermissionsUpdated(channel: IChannel) {
    }

    // ===== 用户回调 =====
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

    // ===== 权限与状态 =====
    override fun onPermissionDenied(reason: String?) {
    }

    /**
     * A null mode is accepted and ignored.
     */
    override fun onVoiceTargetChanged(mode: VoiceTargetMode?) {
    }

    // ===== 日志与通知 =====
    override fun onMessageLogged(message: IMessage?) {
        // Uses the fixed tag ChatActivityTest, so filtering Logcat by TAG will not show these
        // lines.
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
