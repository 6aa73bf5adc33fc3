// Stand-in for the LINE SDK's LineApiError (the LINE SDK is not served here): why a LINE call did not succeed.
package com.linecorp.linesdk

class LineApiError(val message: String?) {
    override fun toString(): String = "LineApiError{message=$message}"
}
