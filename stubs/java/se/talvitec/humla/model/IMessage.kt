// Stand-in for the Humla client library's text message (the library is not served): only the members the app calls.
package se.talvitec.humla.model

interface IMessage {
    val message: String
}
