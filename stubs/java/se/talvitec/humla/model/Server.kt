// Stand-in for the Humla client library's server address (the library is not served): only what the app uses.
package se.talvitec.humla.model

data class Server(
    val name: String,
    val host: String,
    val port: Int,
    val username: String,
    val password: String = "",
)
