// Stand-in for the LINE SDK's LineLoginApi (the LINE SDK is not served here). No LINE app or web login exists here:
// getLoginIntent names the LINE login action with the channel id, and getLoginResultFromIntent reads back only what
// the returned intent carries (the extras "line.userId" and "line.displayName" set by whoever answered it). With no
// such data the result is CANCEL (no intent) or INTERNAL_ERROR; it never makes up a successful login.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineProfile

object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"
    const val EXTRA_CHANNEL_ID = "line.channelId"
    const val EXTRA_USER_ID = "line.userId"
    const val EXTRA_DISPLAY_NAME = "line.displayName"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN).setPackage(context.packageName).putExtra(EXTRA_CHANNEL_ID, channelId)

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        if (intent == null) return LineLoginResult(LineApiResponseCode.CANCEL)
        val userId = intent.getStringExtra(EXTRA_USER_ID)
            ?: return LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, errorData = LineApiError("no LINE login result"))
        return LineLoginResult(LineApiResponseCode.SUCCESS, LineProfile(userId, intent.getStringExtra(EXTRA_DISPLAY_NAME) ?: ""))
    }
}
