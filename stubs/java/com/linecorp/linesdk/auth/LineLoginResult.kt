// Stand-in for the LINE SDK's LineLoginResult (the LINE SDK is not served here): the result a LINE login returns.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineProfile

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineProfile: LineProfile? = null,
    val errorData: LineApiError = LineApiError(null)
) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS
}
