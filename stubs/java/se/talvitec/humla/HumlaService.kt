// Stand-in for the Humla voice service (the Humla client library is not served). It connects to no voice server and
// plays or records no audio: a connect opens a local session whose channel tree is a root channel holding
// "openchannel", and joining, creating channels, registering and muting change that session and report through the
// IHumlaObserver callbacks the way the app observes them. Only the members the app calls.
package se.talvitec.humla

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import se.talvitec.humla.model.IChannel
import se.talvitec.humla.model.IUser
import se.talvitec.humla.model.Server
import se.talvitec.humla.protobuf.Mumble
import se.talvitec.humla.util.IHumlaObserver

class HumlaService {
    private val observers = CopyOnWriteArrayList<IHumlaObserver>()
    private var session: Session? = null

    /** The server of the open session, or null. */
    var server: Server? = null
        private set

    val isConnected: Boolean
        get() = session != null

    fun registerObserver(observer: IHumlaObserver) {
        observers.addIfAbsent(observer)
    }

    fun unregisterObserver(observer: IHumlaObserver) {
        observers.remove(observer)
    }

    /** The open session, or null when not connected. */
    fun HumlaSession(): Session? = session

    fun connect(server: Server) {
        if (session != null) disconnect()
        observers.forEach { it.onConnecting() }
        this.server = server
        val s = Session(server.username)
        session = s
        observers.forEach { it.onUserConnected(s.self) }
        observers.forEach { it.onConnected(Mumble.ServerSync(s.sessionId, "Welcome to ${server.name}")) }
    }

    fun disconnect() {
        session ?: return
        session = null
        server = null
        observers.forEach { it.onDisconnected(null) }
    }

    class Channel(override val id: Int, override val name: String, val parent: Channel?) : IChannel {
        override val subchannels: MutableList<IChannel> = CopyOnWriteArrayList()
        override fun toString() = "Channel($id, $name)"
    }

    class User(override val session: Int, override val name: String) : IUser {
        override var channel: IChannel? = null
        var selfMuted = false
        var selfDeafened = false
        var registered = false
    }

    inner class Session(userName: String) {
        private val ids = AtomicInteger(1)
        private val root = Channel(0, "Root", null)
        private val channels = HashMap<Int, Channel>()

        val sessionId: Int = nextSession.incrementAndGet()
        val self = User(sessionId, userName)

        init {
            channels[0] = root
            val open = Channel(ids.getAndIncrement(), "openchannel", root)
            root.subchannels += open
            channels[open.id] = open
            self.channel = root
        }

        /** The channel this session is in. */
        val sessionChannel: IChannel?
            get() = self.channel

        fun joinChannel(channelId: Int) {
            val target = channels[channelId] ?: return
            val old = self.channel ?: root
            self.channel = target
            observers.forEach { it.onUserJoinedChannel(self, target, old) }
        }

        fun createChannel(parentId: Int, name: String, description: String, position: Int, temporary: Boolean) {
            val parent = channels[parentId] ?: return
            val channel = Channel(ids.getAndIncrement(), name, parent)
            parent.subchannels += channel
            channels[channel.id] = channel
            observers.forEach { it.onChannelAdded(channel) }
        }

        fun registerUser(session: Int) {
            if (session != sessionId) return
            self.registered = true
            observers.forEach { it.onUserStateUpdated(self) }
        }

        fun setSelfMuteDeafState(mute: Boolean, deaf: Boolean) {
            self.selfMuted = mute
            self.selfDeafened = deaf
            observers.forEach { it.onUserStateUpdated(self) }
        }
    }

    private companion object {
        val nextSession = AtomicInteger(0)
    }
}
