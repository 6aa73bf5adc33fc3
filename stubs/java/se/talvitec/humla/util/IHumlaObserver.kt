// Stand-in for the Humla client library's session observer (the library is not served): the callbacks that
// se.talvitec.mumla.app.BaseHumlaService and BaseHumlaViewModel override.
package se.talvitec.humla.util

import java.security.cert.X509Certificate
import se.talvitec.humla.model.IChannel
import se.talvitec.humla.model.IMessage
import se.talvitec.humla.model.IUser
import se.talvitec.humla.protobuf.Mumble

interface IHumlaObserver {
    fun onConnected(msg: Mumble.ServerSync)
    fun onDisconnected(e: HumlaException?)
    fun onConnecting()
    fun onTLSHandshakeFailed(chain: Array<X509Certificate>)
    fun onChannelAdded(channel: IChannel)
    fun onChannelStateUpdated(channel: IChannel)
    fun onChannelRemoved(channel: IChannel)
    fun onChannelPermissionsUpdated(channel: IChannel)
    fun onUserJoinedChannel(user: IUser, newChannel: IChannel, oldChannel: IChannel)
    fun onUserConnected(user: IUser)
    fun onUserRemoved(user: IUser, reason: String?)
    fun onUserStateUpdated(user: IUser)
    fun onUserTalkStateUpdated(user: IUser)
    fun onPermissionDenied(reason: String?)
    fun onVoiceTargetChanged(mode: VoiceTargetMode?)
    fun onMessageLogged(message: IMessage?)
    fun onLogInfo(message: String)
    fun onLogWarning(message: String)
    fun onLogError(message: String)
}
