/*
 * Sends a tracking log event through an injected repository, adding the device's public IP, stored
 * user profile fields and app preferences. Callers share one instance and either let the group be
 * derived from the current app mode or pass it directly. Both paths end in one coroutine that
 * waits for the IP lookup before handing everything to the repository.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.IpifyApi
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName

import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class I18nApiLogHelper: KoinComponent {
    companion object{
        /**
         * Created lazily under a lock, so concurrent first accesses still get one instance, and
         * JvmStatic gives Java callers a static getter.
         */
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED){I18nApiLogHelper()}
    }
    /**
     * Both are resolved from Koin on first use, so a Koin module must provide them before any log
     * is sent.
     */
    private val i18nApiRepository: I18nApiRepository by inject()
    private val locationCache: LocationCache by inject()

    fun callApiCatchLog(
        activity: BaseActivity,
        logName: CatchLogName,
        event: CatchLogEvent,
        itemName: String,
        otd: String? = null,
        listener: ConnectListener? = null){
        // NONE is grouped with FULL_TIME, so an unset mode is logged the same as full-time.
        val appMode = AppModeHelper.getAppMode()
        val group = when(appMode){
            AppMode.FULL_TIME, AppMode.NONE -> CatchLogGroup.FULL_TIME
            AppMode.PART_TIME -> CatchLogGroup.PART_TIME
            AppMode.FAST_ON_JOB -> CatchLogGroup.FAST_ON_JOB
        }

        this.callApiCatchLog(activity, logName, event, group, itemName, otd, listener)
    }

    fun callApiCatchLog(
        activity: BaseActivity,
        logName: CatchLogName,
        event: CatchLogEvent,
        group: CatchLogGroup,
        itemName: String,
        otd: String? = null,
        listener: ConnectListener? = null){

        // The work runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before the lookup or the log call finishes.
        activity.lifecycleScope.launch {
            val ip = fetchPublicIP()
            val userData = UserPreference.getUserData()
            // A blank or missing stored device id falls back to the UUID generated from the
            // activity.
            this@I18nApiLogHelper.i18nApiRepository.catchLog(
                logName = logName.value,
                event = event.value,
                itemName = itemName,
                tNo = userData?.talentNo,
                group = group.value,
                ip = ip,
                uuid = PreferenceHelper.appUUID,
                otd = otd,
                deviceId = userData?.deviceid?.ifBlank{null}?: Utils.getDeviceUUID(activity),
                age = userData?.age,
                gender = userData?.sex,
                fcmToken = PreferenceHelper.fcmTokenId,
                locationCache = this@I18nApiLogHelper.locationCache,
                listener = listener)

        }
    }

    /**
     * Builds a new Retrofit client on each call and suspends until ipify answers; any exception
     * yields an empty string, so the log is still sent.
     */
    private suspend fun fetchPublicIP(): String {
        val retrofit = Retrofit.Builder()
            .baseUrl(com.lorderel.newapi.core.ApiBase.url("https://api.ipify.org/")) // Ipify 的 API Base URL
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(IpifyApi::class.java)
        return try {
            // 呼叫 API 並返回結果
            api.getPublicIP().ip
        } catch (e: Exception) {
            ""
        }
    }
}
