/*
 * Recovers from 401 responses for URLs containing "apiEx" or "mobileNetCoreApi" by logging in
 * again with the credentials stored in UserPreference and retrying the failed request with a new
 * bearer token. authenticate first limits retries by counting the chain of prior responses, then
 * hands off to a per-API handler. Both handlers lock this same instance, so refreshes for either
 * API run one at a time. Inside the lock a handler either reuses a token another thread has
 * already refreshed or calls getNewUserData, saves both token JSON fields, and rebuilds the
 * request. A login the server rejects emits ReLoginEvent.LoginFailed on reLoginEvents.
 */
package dorvovia.app1111.auth

import android.content.Context
import android.os.Build

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiService
import com.lorderel.newapi.element.Site
import com.lorderel.newapi.model.V5LoginBody
import com.lorderel.newapi.model.V5ThirdPartyLoginBody

import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.di.ReLoginEvent
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference

import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import kotlin.reflect.full.memberProperties

/**
 * 在okhttp收到401時重新登入取得新的token，
 * 僅處理apiEx、mobileNetCoreApi的請求
 */
class AccessTokenAuthenticator(
    private val context: Context,
    private val userPreference: UserPreference,
    private val reLoginEvents: MutableSharedFlow<ReLoginEvent>,
    private val locationCache: LocationCache,
    private val v5ApiService: V5ApiService
) : Authenticator {

    companion object {
        /**
         * Two retries at most: the check in authenticate stops once the response chain reaches
         * RETRY_COUNT + 1 = 3.
         */
        const val RETRY_COUNT = 2
    }

    /**
     * Counts the response itself plus every priorResponse behind it, so a first 401 with no prior
     * response gives 1.
     */
    private fun getResponseCount(response: Response): Int {
        return generateSequence(response) { it.priorResponse }.count()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        LogInfo.d("token expired", "401 Not Authorized")
        // Worked example: the first 401 counts 1 and proceeds, the retried request's 401 counts 2
        // and proceeds, and a third counts 3 and returns null, which makes OkHttp give up and hand
        // the 401 to the caller.
        if (getResponseCount(response) >= RETRY_COUNT + 1) {
            // authenticate can't re-execute too much
            return null
        }

        // Substring match on the full URL, query included; "apiEx" is tested first, so a URL
        // containing both strings goes to the apiEx handler.
        val url = response.request.url.toString()
        return when {
            url.contains("apiEx") -> apiExTokenHandle(response)
            url.contains("mobileNetCoreApi") -> mobileNetCoreApiTokenHandle(response)
            else -> null
        }
    }

    private fun apiExTokenHandle(response: Response): Request? {
        // Read before taking the lock so that, once inside, a differing token shows that another
        // thread refreshed it while this one was waiting.
        val accessTokenFromCache = UserPreference.getUserData()?.getAccessToken()

        synchronized(this) {
            var request: Request? = null
            val userData = UserPreference.getUserData()
            val newAccessToken = userData?.getAccessToken()

            // The token changed while this thread waited, so it skips a second login and retries
            // with the stored token, or unchanged if that token is null or empty.
            if (accessTokenFromCache != newAccessToken) {
                // 表示已經有舊的response使用舊token 在等待中 其他的request不用再重打一次登入api了
                request = if (newAccessToken.isNullOrEmpty()) {
                    response.request
                } else {
                    newRequestWithAccessToken(response.request, newAccessToken)
                }
            } else {
                // 第一request狀態 - 所有response都會撞墻 只會有一次可以到這裡
                if (userData == null) return null

                // A null result (no usable credential, or an exception during login) retries the
                // original request unchanged; the response-count limit bounds these repeats.
                val userDataResponse = getNewUserData(userData) ?: return response.request

                if (userDataResponse.code() == 200) {
                    // A null body counts as failure too; the event carries the body's name, or an
                    // empty string. tryEmit does not suspend, and whether the event is kept
                    // depends on the flow's buffer configuration.
                    if (userDataResponse.body()?.isLoginSuccess != true) {
                        reLoginEvents.tryEmit(
                            ReLoginEvent.LoginFailed(userDataResponse.body()?.name.orEmpty())
                        )
                        return null
                    }

                    val accessToken = userDataResponse.body()?.getAccessToken()
                    // A successful login without a token leaves the stored data untouched and
                    // retries unchanged.
                    if (accessToken.isNullOrEmpty()) {
                        return response.request
                    } else {
                        // 取得新的token，準備更新至UserData
                        with(userData) {
                            // Both JSON fields are copied, so a single login refreshes the tokens
                            // for both APIs.
                            tokenJson = userDataResponse.body()?.tokenJson
                            ncTokenJson = userDataResponse.body()?.ncTokenJson
                        }
                        // 更新至UserData
                        UserPreference.setUserData(context, userData)
                        request = newRequestWithAccessToken(response.request, accessToken)
                    }
                } else {
                    // Any HTTP status other than 200 retries the request unchanged, within the
                    // retry limit.
                    return response.request
                }
            }
            return request
        }
    }

    /**
     * Chooses one login method by which credential is non-empty, in the order password, Facebook,
     * Google, Line, and returns null if none is set. The os string joins the SDK level and app
     * version code, e.g. SDK 33 and code 120 give "android_app_33_120".
     */
    private fun getNewUserData(userData: UserData): retrofit2.Response<UserData>? {
        LogInfo.d("token expired", "refresh token")
        with(userData) {
            val userId = this.userID
            val tokenId = this.tokenId
            val facebookID = this.fbid
            val googleID = this.googleid
            val lineID = this.lineid
            val deviceId = this.deviceid
            val phoneModel = this.model
            val os =
                "android_app_" + Build.VERSION.SDK_INT + "_" + Utils.getAppVersionCode(context)

            return when {
                !userPwd.isNullOrEmpty() ->
                    getUserDataWithLoginV5(
                        userId,
                        userPwd,
                        deviceId,
                        tokenId,
                        phoneModel,
                        os
                    )

                !facebookID.isNullOrEmpty() ->
                    getUserDataWithFacebookLoginV5(
                        facebookID,
                        deviceId,
                        tokenId,
                        phoneModel,
                        os
                    )

                !googleID.isNullOrEmpty() ->
                    getUserDataWithGoogleLoginV5(
                        googleID,
                        deviceId,
                        tokenId,
                        phoneModel,
                        os
                    )

                !lineID.isNullOrEmpty() ->
                    getUserDataWithLineLoginV5(
                        lineID,
                        deviceId,
                        tokenId,
                        phoneModel,
                        os
                    )

                else -> null
            }
        }
    }

    private fun getUserDataWithLoginV5(
        userId: String,
        password: String,
        deviceId: String,
        tokenId: String,
        phoneModel: String,
        os: String
    ): retrofit2.Response<UserData>? {
        // Any exception from building, encoding or executing the call becomes null, which the
        // handlers treat as "retry unchanged".
        return try {
            // Latitude goes into yPoint and longitude into xPoint; locationCache is read once for
            // each.
            val formData = V5LoginBody(
                userId = userId,
                password = password,
                deviceId = deviceId,
                tokenId = tokenId,
                os = os,
                model = phoneModel,
                yPoint = locationCache.get()?.latitude?.toString(),
                xPoint = locationCache.get()?.longitude?.toString()
            )

            val queryStrings: ArrayList<String> = ArrayList()

            // 用反射查找 class property 將 property 和對應值轉成 query string
            V5LoginBody::class.memberProperties.forEach {
                // Every member property of V5LoginBody becomes a name=value pair, with the value
                // passed through Utils.encodeToUrlCode.
                queryStrings.add("${it.name}=${Utils.encodeToUrlCode(it.get(formData)?.toString())}")
            }

            // The current epoch milliseconds plus 30 seconds, e.g. 1,000,000 becomes 1,030,000.
            queryStrings.add("ditto=${System.currentTimeMillis() + 30 * 1000}")

            val joinedQueryString = queryStrings.joinToString("&")

            // The whole joined query string is AES-encoded and sent as the single "actionfun"
            // field, next to the agent.
            val actionFun = AesEncryptMethod.AES_Encode(joinedQueryString)

            val formDataMap = HashMap<String, String>()
            formDataMap["actionfun"] = actionFun
            formDataMap["agent"] = ParamsAgentUtil.getAgent()

            // execute() is synchronous, so the failed call's thread, which still holds the lock,
            // blocks until login finishes.
            v5ApiService.login(formDataMap).execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same encoding as password login, but it builds V5ThirdPartyLoginBody with the Facebook site
     * value and calls thirdPartyLoginCall.
     */
    private fun getUserDataWithFacebookLoginV5(
        fbId: String,
        deviceId: String,
        tokenId: String,
        phoneModel: String,
        os: String
    ): retrofit2.Response<UserData>? {
        return try {
            val formData = V5ThirdPartyLoginBody(
                fbId = fbId,
                deviceId = deviceId,
                tokenId = tokenId,
                os = os,
                model = phoneModel,
                site = Site.FACEBOOK.value,
                yPoint = locationCache.get()?.latitude?.toString(),
                xPoint = locationCache.get()?.longitude?.toString()
            )

            val queryStrings: ArrayList<String> = ArrayList()

            // 用反射查找 class property 將 property 和對應值轉成 query string
            V5ThirdPartyLoginBody::class.memberProperties.forEach {
                queryStrings.add("${it.name}=${Utils.encodeToUrlCode(it.get(formData)?.toString())}")
            }

            queryStrings.add("ditto=${System.currentTimeMillis() + 30 * 1000}")

            val joinedQueryString = queryStrings.joinToString("&")

            val actionFun = AesEncryptMethod.AES_Encode(joinedQueryString)

            val formDataMap = HashMap<String, String>()
            formDataMap["actionfun"] = actionFun
            formDataMap["agent"] = ParamsAgentUtil.getAgent()

            v5ApiService.thirdPartyLoginCall(formDataMap).execute()
        } catch (e: Exception) {
            null
        }
    }

    private fun getUserDataWithGoogleLoginV5(
        googleId: String,
        deviceId: String,
        tokenId: String,
        phoneModel: String,
        os: String
    ): retrofit2.Response<UserData>? {
        return try {
            // Unlike the password and Facebook logins, yPoint and xPoint are not set here.
            val formData = V5ThirdPartyLoginBody(
                googleId = googleId,
                deviceId = deviceId,
                tokenId = tokenId,
                os = os,
                model = phoneModel,
                site = Site.GOOGLE.value
            )

            val queryStrings: ArrayList<String> = ArrayList()

            // 用反射查找 class property 將 property 和對應值轉成 query string
            V5ThirdPartyLoginBody::class.memberProperties.forEach {
                queryStrings.add("${it.name}=${Utils.encodeToUrlCode(it.get(formData)?.toString())}")
            }

            queryStrings.add("ditto=${System.currentTimeMillis() + 30 * 1000}")

            val joinedQueryString = queryStrings.joinToString("&")

            val actionFun = AesEncryptMethod.AES_Encode(joinedQueryString)

            val formDataMap = HashMap<String, String>()
            formDataMap["actionfun"] = actionFun
            formDataMap["agent"] = ParamsAgentUtil.getAgent()

            v5ApiService.thirdPartyLoginCall(formDataMap).execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same as Google login, but it sets lineId and the Line site value; location is not included.
     */
    private fun getUserDataWithLineLoginV5(
        lineId: String,
        deviceId: String,
        tokenId: String,
        phoneModel: String,
        os: String
    ): retrofit2.Response<UserData>? {
        return try {
            val formData = V5ThirdPartyLoginBody(
                lineId = lineId,
                deviceId = deviceId,
                tokenId = tokenId,
                os = os,
                model = phoneModel,
                site = Site.LINE.value
            )

            val queryStrings: ArrayList<String> = ArrayList()

            // 用反射查找 class property 將 property 和對應值轉成 query string
            V5ThirdPartyLoginBody::class.memberProperties.forEach {
                queryStrings.add("${it.name}=${Utils.encodeToUrlCode(it.get(formData)?.toString())}")
            }

            queryStrings.add("ditto=${System.currentTimeMillis() + 30 * 1000}")

            val joinedQueryString = queryStrings.joinToString("&")

            val actionFun = AesEncryptMethod.AES_Encode(joinedQueryString)

            val formDataMap = HashMap<String, String>()
            formDataMap["actionfun"] = actionFun
            formDataMap["agent"] = ParamsAgentUtil.getAgent()

            v5ApiService.thirdPartyLoginCall(formDataMap).execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * header() replaces any existing Authorization header instead of adding a second one.
     */
    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    /**
     * Same flow as apiExTokenHandle, except that the comparison and the retried request use the
     * token from getNcAccessToken.
     */
    private fun mobileNetCoreApiTokenHandle(response: Response): Request? {
        val accessTokenFromCache = UserPreference.getUserData()?.getNcAccessToken()

        synchronized(this) {
            var request: Request? = null
            val userData = UserPreference.getUserData()
            val newAccessToken = userData?.getNcAccessToken()

            if (accessTokenFromCache != newAccessToken) {
                // 表示已經有舊的response使用舊token 在等待中 其他的request不用再重打一次登入api了
                request = if (newAccessToken.isNullOrEmpty()) {
                    response.request
                } else {
                    newRequestWithAccessToken(response.request, newAccessToken)
                }
            } else {
                // 第一request狀態 - 所有response都會撞墻 只會有一次可以到這裡
                if (userData == null) return null

                // Login is identical for both APIs; only the token taken from the response
                // differs.
                val userDataResponse = getNewUserData(userData) ?: return response.request

                if (userDataResponse.code() == 200) {
                    if (userDataResponse.body()?.isLoginSuccess != true) {
                        reLoginEvents.tryEmit(
                            ReLoginEvent.LoginFailed(userDataResponse.body()?.name.orEmpty())
                        )
                        return null
                    }

                    // Saving still writes both tokenJson and ncTokenJson, which also refreshes the
                    // apiEx token.
                    val accessToken = userDataResponse.body()?.getNcAccessToken()
                    if (accessToken.isNullOrEmpty()) {
                        return response.request
                    } else {
                        // 取得新的token，準備更新至UserData
                        with(userData) {
                            tokenJson = userDataResponse.body()?.tokenJson
                            ncTokenJson = userDataResponse.body()?.ncTokenJson
                        }
                        // 更新至UserData
                        UserPreference.setUserData(context, userData)
                        request = newRequestWithAccessToken(response.request, accessToken)
                    }
                } else {
                    return response.request
                }
            }
            return request
        }
    }
}
