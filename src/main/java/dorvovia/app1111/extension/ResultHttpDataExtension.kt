/*
 * Handle an HTTP result by first checking the API timestamp against the activity, then running the
 * success callback when rtnCode is 200, or else showing the error and running the failure
 * callback.
 */
package dorvovia.app1111.extension

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.ResultHelper

fun ResultHttpData.handler(activity: BaseActivity, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
    with(ApiLogHelper) { activity.checkApiTimestamp(this@handler.respTime, this@handler.apiInfo) }

    // Only 200 counts as success; any other code goes to error handling.
    if (this.rtnCode == 200)
        onSuccess?.let{ it() }
    else {
        // 90011 不顯示錯誤彈窗
        if (this.action != ApiAction.API_V1_ACTION_ADD_EXCEPTION_LOG)
            ResultHelper.handleError(activity, this)

        onFailure?.let { it() }
    }
}

/**
 * Same flow as handler, but it returns the callback's value, or null when that callback is absent.
 * Unlike handler, it shows the error for every action, including the exception-log one.
 */
fun <T> ResultHttpData.handlerResponse(
    activity: BaseActivity, onSuccess: (() -> T)? = null,
    onFailure: (() -> T)? = null
): T? {
    with(ApiLogHelper) { activity.checkApiTimestamp(this@handlerResponse.respTime, this@handlerResponse.apiInfo) }
    return if (this.rtnCode == 200)
        onSuccess?.invoke()
    else {
        ResultHelper.handleError(activity, this)
        return onFailure?.let { it() }
    }
}
