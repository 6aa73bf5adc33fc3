// Stand-in for the Humla client library's connection error (the library is not served).
package se.talvitec.humla.util

class HumlaException(message: String, cause: Throwable? = null) : Exception(message, cause)
