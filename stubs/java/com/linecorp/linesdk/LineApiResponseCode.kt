// Stand-in for the LINE SDK's LineApiResponseCode (the LINE SDK is not served here): the outcome of a LINE call.
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
