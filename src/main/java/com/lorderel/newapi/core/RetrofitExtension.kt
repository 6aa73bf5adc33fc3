/*
 * Turns Retrofit call outcomes into ResultHttpData records and reports each one to the optional
 * listener on RetrofitApiManager. Both getResultHttpData overloads, one suspending and one
 * callback-based, send a Response through Response.convertToResultHttpData or a failure through
 * Exception.convertToResultHttpData. They then emit an event tagged with the action name and
 * subTag. Callers get a result object for HTTP errors and Exceptions alike.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ApiNetworkInfoData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  解析HTTP Response
 */
fun Response<*>.convertToResultHttpData(action: Int): ResultHttpData {
    val resultHttpData = ResultHttpData()

    resultHttpData.action = action
    resultHttpData.actionName = ApiAction.getActionString(action)

    // Only 2xx responses count as successful, and the code becomes 200 whatever the actual 2xx
    // status. A success without a body is downgraded to -3.
    if (isSuccessful) {
        resultHttpData.rtnCode = 200
        resultHttpData.respTime = getResponseTime()
        val body = body()
        if (body != null) {
            resultHttpData.rtnData = body
        } else {
            //資料異常
            resultHttpData.rtnCode = -3
        }
    } else {
        // A non-2xx response keeps its real status, e.g. 404, and stores the undecoded error body
        // as rtnData. errPage gets the text of the sent request body.
        resultHttpData.rtnCode = code()
        resultHttpData.respTime = getResponseTime()
        resultHttpData.rtnData = errorBody()
        resultHttpData.errPage = raw().request.body.bodyToString()
    }

    resultHttpData.apiInfo = getResponseApiInfo()

    resultHttpData.printLog()

    return resultHttpData
}

suspend fun getResultHttpData(
    action: Int,
    subTag: String = "",
    apiCall: suspend () -> Response<*>
): ResultHttpData {
    // Any Exception thrown while running the call becomes a ResultHttpData, so callers get a
    // result instead of an exception; Errors and cancellation still propagate.
    val resultData: ResultHttpData = try {
        val response = apiCall()
        response.convertToResultHttpData(action)
    } catch (e: CancellationException) {
        // Rethrown ahead of the general branch because CancellationException is itself an
        // Exception and would otherwise become a result.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        RetrofitApiManager.firebaseApiEventListener?.onAPICallFailed(action, e)
        e.convertToResultHttpData(action)
    }
    //送firebase api request event
    resultData.sendFirebaseApiEvent(subTag)
    return resultData
}


fun <T> getResultHttpData(
    action: Int,
    apiCall: () -> Call<T>,
    listener: ConnectListener,
    subTag: String = ""
) {
    apiCall().enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // Retrofit passes any Throwable here. A non-Exception failure becomes a bare
            // Exception, which lands in the conversion's else branch with rtnCode 0.
            val resultHttpData = if (t is Exception) {
                t.convertToResultHttpData(action)
            } else {
                Exception().convertToResultHttpData(action)
            }
            // Overwrites whatever the conversion set, so every failure in this path gets an
            // apiInfo.
            resultHttpData.apiInfo = createExceptionApiInfo(
                ApiAction.getActionString(action)
            )
            //newApi錯誤處理傳送
            RetrofitApiManager.firebaseApiEventListener?.onAPICallFailed(action, t)
            resultHttpData.sendFirebaseApiEvent(subTag)
            listener.onResult(resultHttpData)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val resultHttpData = response.convertToResultHttpData(action)
            resultHttpData.sendFirebaseApiEvent(subTag)
            listener.onResult(resultHttpData)
        }
    })
}

/**
 * 解析Exception
 * @param action 判斷是屬於哪一個api
 */
fun Exception.convertToResultHttpData(action: Int): ResultHttpData {
    val resultHttpData = ResultHttpData()

    resultHttpData.action = action
    resultHttpData.actionName = ApiAction.getActionString(action)

    // SocketTimeoutException is a subclass of InterruptedIOException, so both map to -1. This case
    // must come before the broader IOException one.
    when (this) {
        is SocketTimeoutException, is InterruptedIOException -> {
            resultHttpData.rtnCode = -1
            resultHttpData.respTime = Long.MAX_VALUE
            resultHttpData.apiInfo = createExceptionApiInfo(resultHttpData.actionName)
        }

        is IOException -> {
            resultHttpData.rtnCode = 0
            resultHttpData.respTime = Long.MAX_VALUE
            resultHttpData.apiInfo = createExceptionApiInfo(resultHttpData.actionName)
        }

        else -> {
            //例外因素為非 Api Exception
            resultHttpData.rtnCode = 0
            resultHttpData.respTime = Long.MAX_VALUE
        }
    }

    resultHttpData.printLog()

    return resultHttpData
}

/**
 * 將 RequestBody 轉換為 String
 */
fun RequestBody?.bodyToString(): String {
    // Returns an empty string for a null body or when writing the body throws IOException.
    try {
        this?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            return buffer.readUtf8() ?: ""
        }
    } catch (e: IOException) {
        //no-op
    }
    return ""
}

fun createExceptionApiInfo(actionName: String?): ApiNetworkInfoData {
    // Checks run in order and the first match wins, so a name containing both apiEx and
    // mobileNetCoreApi maps to apiEx. A null or unmatched name gives an empty apiUrl.
    return ApiNetworkInfoData(
        apiUrl = when {
            actionName == null -> ""
            actionName.contains("apiEx") -> "apiEx"
            actionName.contains("mobileNetCoreApi") -> "mobileNetCoreApi"
            actionName.contains("mobileService2024") -> "mobileService2024"
            else -> ""
        }
    )
}

fun createQueryMap(map: Map<String, String>? = null, appVersion: String): Map<String, String> {
    // Caller entries are copied first, so platform and app_version always replace same-named keys
    // in map.
    return HashMap<String, String>().apply {
        map?.let {
            putAll(it)
        }
        put("platform", "16")
        put("app_version", appVersion)
    }
}

private fun getApiUrl(request: Request): String {
    // When the host occurs within the mobile API base URL string, the URL is rebuilt from scheme,
    // host and path only, dropping query and port. Other hosts keep the full URL.
    return if ("https://api.careers.example/mobile/".contains(request.url.host)) {
        request.url.run {
            scheme + "://" + host + pathSegments.joinToString(
                separator = "/",
                prefix = "/"
            )
        }
    } else {
        request.url.toString()
    }
}

fun <T> Response<T>.getResponseApiInfo(): ApiNetworkInfoData {
    return ApiNetworkInfoData(
        apiUrl = getApiUrl(raw().request),
        startTimeStamp = Utils.formatTimestamp(raw().sentRequestAtMillis),
        endTimeStamp = Utils.formatTimestamp(raw().receivedResponseAtMillis),
        requestBody = getServiceTypeGetRequest(raw().request),
        responseBody = ""
    )
}

// 回傳此次Request至收到Response的Time Elapse
// sent: 代表開始送出此次request的時間, received: 代表收到Response的時間
fun <T> Response<T>.getResponseTime(): Long {
    // Both values are OkHttp millisecond timestamps, e.g. sent 1000 and received 1250 gives 250.
    return raw().receivedResponseAtMillis - raw().sentRequestAtMillis
}

fun getServiceTypeGetRequest(request: Request): String {
    // For the mobile API host the query goes to Utils.getOriginRequestForV5, whose result is
    // asserted non-null. The web API host uses the request body text, and other hosts yield an
    // empty string.
    return if ("https://api.careers.example/mobile/".contains(request.url.host)) {
        Utils.getOriginRequestForV5(request.url.query)!!
    } else if ("https://webapi.careers.example/".contains(request.url.host)) {
        request.body.bodyToString()
    } else {
        ""
    }
}

fun ResultHttpData.printLog() {
}

private fun ResultHttpData.sendFirebaseApiEvent(subTag: String) {
    // Nothing is sent when no listener is registered.
    val completeEventString = Utils.getCompleteEventString(actionName, subTag)
    RetrofitApiManager.firebaseApiEventListener?.onEventSent(
        completeEventString!!,
        respTime
    )
}
