/*
 * Closed set of actions: data classes carry a server, channel or name, and objects are
 * payload-free singletons; being sealed, a when over it can be exhaustive without else.
 */
package se.talvitec.mumla.app

import se.talvitec.humla.model.IChannel
import se.talvitec.humla.model.Server

sealed class ServiceAction {
    data class CONNECT(val server: Server) : ServiceAction()
    object DISCONNECT : ServiceAction()

    object OTHER_REJECT : ServiceAction()
    data class JOIN_CHANNEL(val channel: IChannel) : ServiceAction()
    data class CREATE_CHANNEL(val name:String) : ServiceAction()

    @Deprecated("在 OpenChannel 開頻道不需要註冊")
    object REGISTER : ServiceAction()

}
