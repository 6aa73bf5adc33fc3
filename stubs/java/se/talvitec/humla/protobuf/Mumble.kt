// Stand-in for the Humla client library's generated protocol messages (the library is not served): only ServerSync,
// the message a connected session starts with.
package se.talvitec.humla.protobuf

class Mumble private constructor() {
    data class ServerSync(val session: Int, val welcomeText: String)
}
