/*
 * Logs slow or replayed API calls as level-3 log entries. When the remote switch string contains
 * "105", callApi replays the last request stored by setRequestData through the matching repository
 * call. When it contains "106", any response whose respTime is in [1000, 3000) is logged with the
 * device model and OS release. Both flags start false, so checkUpdateRemoteSwitch must be set
 * before either path runs. All work is launched in the given owner's lifecycle coroutine scope.
 */
package dorvovia.app1111.helper

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ApiNetworkInfoData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.replaceRequest
import com.google.gson.Gson
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiLogHelper : KoinComponent {
    private val apiService: ApiRepository by inject()

    private var isRemoteSwitch105: Boolean = false
    /**
     * Both flags are recomputed only when the string changes, using substring checks. For example,
     * "105,106" enables both, and "" clears both.
     */
    internal var checkUpdateRemoteSwitch by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            isRemoteSwitch105 = newValue.contains("105")
            isRemoteSwitch106 = newValue.contains("106")
        }
    }

    private var isRemoteSwitch106: Boolean = false

    /**
     * Only the latest value is kept. A type other than the three body classes handled in
     * onLastApiFinishListener is ignored when replayed.
     */
    private var requestData: Any? = null

    private suspend fun addApiLogForLevel3(body: AddApiLogLevel3Body) {
        apiService.addApiLogForLevel3(body) {
            // 不做任何處理
        }
    }

    @JvmStatic
    fun callApi(lifecycleOwner: LifecycleOwner) {
        // When switch 105 is off, the stored request is never replayed, even if setRequestData was
        // called.
        if (isRemoteSwitch105) {
            onLastApiFinishListener().invoke(lifecycleOwner, requestData)
        }
    }

    private fun addApiLogRequestBody(apiInfo: ApiNetworkInfoData?): AddApiLogLevel3Body {
        return AddApiLogLevel3Body(
            requestUrl = apiInfo?.apiUrl,
            timeStart = apiInfo?.startTimeStamp,
            timeEnd = apiInfo?.endTimeStamp,
            requestContent = apiInfo?.requestBody,
            responseContent = apiInfo?.responseBody,
            browser = "Android ${Build.MODEL}",
            os = "Android system ${Build.VERSION.RELEASE}"
        )
    }

    private suspend fun callApiCompanyDetail(body: GetCompanyDetailBody, onResult: (ResultHttpData) -> Unit) {
        apiService.getCompanyDetail(requestData = body) {
            onResult.invoke(it)
        }
    }

    private suspend fun callApiLogin(body: NewLoginBody, onResult: (String, ResultHttpData) -> Unit) {
        // Both credentials are AES-encoded before sending. The Gson JSON of this encoded body, not
        // the caller's body, is passed to the callback.
        val newBody = NewLoginBody(
            AesEncryptMethod.AES_Encode(body.userid),
            AesEncryptMethod.AES_Encode(body.password)
        )
        apiService.login(newBody) {
            val requestBodyStr = Gson().toJson(newBody)
            onResult.invoke(requestBodyStr, it)
        }
    }

    private suspend fun callApiPositionDetail(body: GetPositionDetailBody, onResult: (ResultHttpData) -> Unit) {
        apiService.getPositionDetail(requestData = body) {
            onResult.invoke(it)
        }
    }

    @JvmStatic
    fun LifecycleOwner.checkApiTimestamp(
        respTime: Long,
        apiInfo: ApiNetworkInfoData?
    ) {
        if (isRemoteSwitch106) { // Remote Switch 開啟
            // 大於等於 1 秒，小於 3 秒
            if (respTime >= 1_000L && respTime < 3_000L) {
                lifecycle.coroutineScope.launch {
                    addApiLogForLevel3(addApiLogRequestBody(apiInfo))
                }
            }
        }
    }

    @JvmStatic
    fun setRequestData(data: Any) {
        requestData = data
    }

    private fun onLastApiFinishListener() = { lifecycleOwner: LifecycleOwner, requestData: Any? ->
        lifecycleOwner.lifecycle.coroutineScope.launch {
            when (requestData) {
                is NewLoginBody -> {
                    callApiLogin(requestData) { requestBodyStr, resultHttpData ->
                        launch {
                            val data = addApiLogRequestBody(resultHttpData.apiInfo)
                            // The log's request is replaced with the encoded JSON from
                            // callApiLogin. The login log is sent without the 106 switch or
                            // timestamp check.
                            val newData = data.replaceRequest(requestBodyStr)
                            addApiLogForLevel3(newData)
                        }
                    }
                }
                is GetPositionDetailBody -> {
                    callApiPositionDetail(requestData) {
                        // Position and company detail replays go through the 106 switch and timing
                        // filter instead of always logging.
                        lifecycleOwner.checkApiTimestamp(it.respTime, it.apiInfo)
                    }
                }
                is GetCompanyDetailBody -> {
                    callApiCompanyDetail(requestData) {
                        lifecycleOwner.checkApiTimestamp(it.respTime, it.apiInfo)
                    }
                }
            }
        }
    }
}
