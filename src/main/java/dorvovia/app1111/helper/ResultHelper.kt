/*
 * Turns a failed HTTP result into an error snackbar and an exception log entry. handleError picks
 * the snackbar text by rtnCode, then always calls sendApiExceptionLog.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

object ResultHelper {
    /**
     * An rtnCode of -1 shows the timeout text tagged with the action, so action 12 gives
     * "…[t:12]". Any other code, such as 404, shows the connection-failure text with "(404)".
     */
    @JvmStatic fun handleError(activity: BaseActivity, data: ResultHttpData) {
        when (data.rtnCode) {
            -1 -> showTimeoutSnackBar(activity, data.action)
            500 -> showServerConnectionErrorSnackBar(activity, data.rtnCode)
            else -> showServerConnectionErrorSnackBar(activity, data.rtnCode)
        }
        sendApiExceptionLog(activity, data)
    }

    @JvmStatic
    fun sendApiExceptionLog(activity: BaseActivity, data: ResultHttpData) {
        // A null apiInfo passes an empty URL to getErrorPath, and rtnCode is sent as a string.
        ApiExceptionLogHelper.sendApiExceptionLog(
            activity,
            data.actionName,
            data.rtnCode.toString(),
            data.errPage,
            ApiExceptionLogHelper.getErrorPath(data.apiInfo?.apiUrl ?: ""),
        )
    }

    private fun showServerConnectionErrorSnackBar(activity: BaseActivity, rtnCode: Int) {
        Utils.showBaseSnackBar(activity, activity.getString(R.string.error_server_connection_failed) + "(" + rtnCode + ")", SnackBarType.ERROR)
    }

    private fun showTimeoutSnackBar(activity: BaseActivity, action: Int) {
        Utils.showBaseSnackBar(activity, activity.getString(R.string.error_connect_timeout) + "[t:" + action + "]", SnackBarType.ERROR)
    }
}
