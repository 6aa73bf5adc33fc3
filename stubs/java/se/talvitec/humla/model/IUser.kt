// Stand-in for the Humla client library's user (the library is not served): only the members the app calls.
package se.talvitec.humla.model

interface IUser {
    val session: Int
    val name: String
    val channel: IChannel?
}
