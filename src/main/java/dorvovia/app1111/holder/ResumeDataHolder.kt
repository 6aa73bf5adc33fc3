/*
 * Caches the logged-in user's resume search conditions in a single shared instance. Both fetch
 * methods first check the login state and the access token, and clear the cache if either is
 * missing. They then request the conditions through the injected repository and keep the data only
 * when the response status is 1. One method suspends until the handler bound to the given activity
 * reports back, while the other delivers through an optional callback and needs no coroutine.
 */
package dorvovia.app1111.holder

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.SearchConditionResponse

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResumeDataHolder private constructor() : KoinComponent {
    companion object {
        private const val TAG = "ResumeDataHolder"

        @JvmStatic
        val INSTANCE: ResumeDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResumeDataHolder() }
    }

    /**
     * Resolved from Koin on first use.
     */
    private val apiRepository : ApiRepository by inject()

    var searchConditionData: SearchConditionResponse.Data? = null
        private set(value) {
            field = value
            value?.toString()
        }

    fun clearAllData() {
        searchConditionData = null
    }

    suspend fun fetchResumeSearchConditionData(baseActivity: BaseActivity): SearchConditionResponse.Data? {
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken().orEmpty()
        if (!PreferenceHelper.isLogin() || ncAccessToken.isEmpty()) {
            searchConditionData = null
            return searchConditionData
        }
        val data = apiRepository.searchCondition(ncAccessToken)
        // suspendCoroutine turns the handler's callbacks into a return value, and a failure
        // resumes with null but leaves the earlier cached data in place.
        return suspendCoroutine { continuation ->
            data.handler(baseActivity, onSuccess = {
                val responseData = data.rtnData as? SearchConditionResponse
                searchConditionData = responseData?.takeIf { it.status == 1 }?.data
                continuation.resume(searchConditionData)
            }, onFailure = {
                continuation.resume(null)
            })
        }
    }

    fun fetchResumeSearchConditionDataWithoutLifecycle(callback: ((SearchConditionResponse.Data?) -> Unit)?) {
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken().orEmpty()
        if (!PreferenceHelper.isLogin() || ncAccessToken.isEmpty()) {
            searchConditionData = null
            callback?.invoke(searchConditionData)
            return
        }
        apiRepository.searchConditionForJava(accessToken = ncAccessToken) { data ->
            val responseData = data.rtnData as? SearchConditionResponse
            // Any response replaces the cache, so a status other than 1 or an unexpected response
            // type sets it to null.
            searchConditionData = responseData?.takeIf { it.status == 1 }?.data
            callback?.invoke(searchConditionData)
        }
    }
}
