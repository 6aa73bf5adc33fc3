/*
 * Models a connection's lifecycle as a closed set of states, each carrying the channel name plus
 * that state's data, such as a retry count, welcome text, user list or the exception that ended
 * retries. Being sealed, a `when` over these states can be exhaustive.
 */
package se.talvitec.mumla.app

import java.time.Instant

import se.talvitec.humla.util.HumlaException

/**
 * Subclasses pass their private values up, so channelName, retryCount and welcomeText can be read
 * from any state.
 */
sealed class ServiceState(
    val channelName: String,
    val retryCount: Int = 0,
    val welcomeText: String = ""
) {
    data class CONNECTING(
        private val _channelName: String,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    /**
     * This and the next two states fix retryCount at 3 instead of taking it as a parameter.
     */
    data class CONNECTED(
        private val _channelName: String,
        val registered: Boolean = false,
        private val _welcomeText: String
    ) : ServiceState(_channelName, 3, _welcomeText)

    data class JOINED(
        private val _channelName: String,
        private val _welcomeText: String,
        val waitingStartTime: Instant,
        val userList: List<String>
    ) : ServiceState(_channelName, 3, _welcomeText)

    data class COMMUNICATING(
        private val _channelName: String,
        private val _welcomeText: String,
        val userList: List<String>
    ) : ServiceState(_channelName, 3, _welcomeText)

    /**
     * Disconnecting and the states below keep welcomeText at its default.
     */
    data class DISCONNECTING(
        private val _channelName: String,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    data class DISCONNECTED(
        private val _channelName: String,
        val reconnect: Boolean,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    /**
     * The exception is nullable, so a give-up state can carry no cause.
     */
    data class GIVEUP(
        private val _channelName: String,
        private val _retryCount: Int = 0,
        val exception: HumlaException?
    ) : ServiceState(_channelName, _retryCount)
}
