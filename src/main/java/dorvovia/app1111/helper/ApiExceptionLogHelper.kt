/*
 * Builds and posts an exception-log record for a failed API call, enriched with device model, app
 * version, OS release, install UUID and public IP. sendApiExceptionLog is the entry point: it
 * fetches the IP, formats the error key, then hands off to callApiExceptionLog, which builds the
 * request body and sends it. Both steps run in the caller activity's lifecycleScope.
 */
package dorvovia.app1111.helper

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.IpifyApi
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.model.AddExceptionLogBody
import com.google.gson.Gson
import dorvovia.app1111.BuildConfig
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiExceptionLogHelper : KoinComponent {

    private val apiRepository: ApiRepository by inject()
    private val uuidProvider: UuidProvider by inject()

    private fun callApiExceptionLog(
        activity: BaseActivity,
        errKey: String?,
        errPage: String?,
        errPath: String?,
    ) {
        // The coroutine belongs to the activity, so the send is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            val body = AddExceptionLogBody(
                uuid = uuidProvider.current(),
                device = Build.MODEL,
                errKey = errKey,
                errPage = errPage,
                errPath = errPath,
            )
            LogInfo.d("ApiExceptionLogHelper", Gson().toJson(body))
            apiRepository.addExceptionLog(body, null)
        }
    }

    /**
     * Builds a fresh Retrofit client on every call; any exception is swallowed and yields "", so
     * logging goes ahead without an IP.
     */
    private suspend fun fetchPublicIP(): String {
        val retrofit = Retrofit.Builder()
            .baseUrl(com.lorderel.newapi.core.ApiBase.url("https://api.ipify.org/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(IpifyApi::class.java)

        return try {
            val response = api.getPublicIP()
            response.ip
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Kotlin templates print null arguments as "null"; e.g. actionName Login, statusCode 500, ip
     * "" gives "actionName=Login(500) os=android_… app=… ip=".
     */
    private fun getErrorKey(actionName: String?, statusCode: String?, ip: String?): String {
        return "actionName=$actionName($statusCode) os=android_${Build.VERSION.RELEASE} app=${BuildConfig.VERSION_NAME} ip=$ip"
    }

    fun getErrorPath(url: String): String {
        // The first matching substring wins, so a URL containing both mobileNetCoreApi and apiEx
        // maps to mobileNetCoreApi.
        return when {
            url.contains("mobileNetCoreApi") -> "mobileNetCoreApi"
            url.contains("mobileService2024") -> "mobileService2024"
            url.contains("apiEx") -> "apiEx"
            else -> ""
        }
    }

    fun sendApiExceptionLog(
        activity: BaseActivity,
        actionName: String?,
        statusCode: String?,
        errPage: String?,
        errPath: String?,
    ) {
        activity.lifecycleScope.launch {
            // The IP lookup suspends, and the key is built only after it returns.
            val ip = fetchPublicIP()
            val errKey = getErrorKey(
                actionName = actionName,
                statusCode = statusCode,
                ip = ip,
            )
            callApiExceptionLog(activity, errKey, errPage, errPath)
        }
    }
}
