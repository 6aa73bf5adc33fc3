// Stand-in for the Humla client library's channel (the library is not served): only the members the app calls.
package se.talvitec.humla.model

interface IChannel {
    val id: Int
    val name: String
    val subchannels: List<IChannel>
}
