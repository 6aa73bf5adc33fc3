/*
 * Wraps the VoIP backend calls for one signed-in user, who is either a talent or an organization.
 * initTalent or initOrganization must run first. They fetch the App Set ID, set userRole and start
 * a background reset of any call left in preferences. Call, reject, cancel, answer, hang-up and
 * logout read userRole to pick a payload subtype and fill in the sender's number and device id,
 * then pass the payload to VoipApiService and return its Result. saveLog, getLog and clearLog keep
 * the last call as JSON in private SharedPreferences under "lastCall", which resetIfNecessary
 * reads to disconnect that call.
 */
package com.jaldelin.newapi

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaldelin.CallPair
import com.jaldelin.model.AccountNo
import com.jaldelin.model.AppType
import com.jaldelin.model.CallLogPayLoad
import com.jaldelin.model.CallPayload
import com.jaldelin.model.CallResult
import com.jaldelin.model.DeviceStatusPayload
import com.jaldelin.model.GenericError
import com.jaldelin.model.GetAccounts
import com.jaldelin.model.GetVoipSettingPayload
import com.jaldelin.model.GetVoipSettingResponse
import com.jaldelin.model.IVoIPLogPayload
import com.jaldelin.model.MumbleInfo
import com.jaldelin.model.MumbleService
import com.jaldelin.model.OrganizationId
import com.jaldelin.model.OrganizationNo
import com.jaldelin.model.TalentNo
import com.jaldelin.model.UpdateTokenBody
import com.jaldelin.model.VoIPLogResult
import com.jaldelin.model.VoIPUserType
import com.jaldelin.model.VoipSetting
import com.jaldelin.model.VoipSettingPayload
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * i18nApiKey goes into every payload built here, as apiKey or securityKey depending on the payload
 * type; applicationContext serves the preferences and the App Set client.
 */
class VoipRepository(
    private val voipApiService: VoipApiService,
    private val i18nApiKey: String,
    private val applicationContext: Context,
) {
    /**
     * Holds the App Set ID from the latest init call, or null when that fetch threw; it is
     * overwritten on every init.
     */
    private var appSetId: String? = null

    /**
     * Set only by the two init methods and cleared by logout. Methods that cast it with `as` throw
     * when it is null or holds the other role.
     */
    var userRole: VoIPUserType? = null
        private set

    /**
     * Lazy, so the preferences file is opened only on the first saveLog, getLog, clearLog or
     * reset.
     */
    private val voipPreferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences("voip_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Used only by fetchAppSetId, so the Crashlytics instance is looked up only when an init runs.
     */
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the job or its other
     * children, so each later init can still launch a reset on the IO scope.
     */
    private val coroutineJob: CompletableJob = SupervisorJob()
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.IO + coroutineJob)

    /**
     * Expects the two numbers to be different AccountNo classes, one talent and one organization.
     * Kotlin's assert throws AssertionError only when JVM assertions are enabled.
     */
    private fun preCheck(accountNo: AccountNo, otherAccountNo: AccountNo) {
        assert(accountNo::class.java != otherAccountNo::class.java)
    }

    /**
     * talentNo is parsed with toInt, so a non-numeric string throws NumberFormatException before
     * userRole changes. The device id is the App Set ID when the fetch returned a non-empty one,
     * and deviceUnitId otherwise. For example, a null fetch with deviceUnitId "abc" gives a Talent
     * whose deviceId is "abc".
     */
    suspend fun initTalent(
        talentNo: String,
        userName: String,
        deviceUnitId: String,
        avatarUrl: String? = null,
    ) {
        appSetId = fetchAppSetId(applicationContext)
        userRole = if(appSetId.isNullOrEmpty()) {
            VoIPUserType.Talent(TalentNo(talentNo.toInt()), userName, deviceUnitId, avatarUrl)
        } else {
            VoIPUserType.Talent(TalentNo(talentNo.toInt()), userName, appSetId!!, avatarUrl)
        }
        // The reset is launched rather than awaited, so init returns without sitting through the
        // 5-second wait in resetIfNecessary. userRole is already assigned, so the reset picks the
        // matching disconnect payload.
        serviceScope.launch {
            resetIfNecessary()
        }
    }

    /**
     * Mirrors initTalent for an organization: organizationId is parsed with toInt, and deviceId is
     * used only when no App Set ID came back.
     */
    suspend fun initOrganization(
        organizationId: String,
        organizationName: String,
        deviceId: String,
        avatar: String? = null,
    ) {
        Timber.d("initOrganization")
        appSetId = fetchAppSetId(applicationContext)
        userRole = if(appSetId.isNullOrEmpty()) {
            VoIPUserType.Organization(OrganizationNo(organizationId.toInt()), organizationName, deviceId, avatar)
        } else {
            VoIPUserType.Organization(OrganizationNo(organizationId.toInt()), organizationName, appSetId!!, avatar)
        }
        serviceScope.launch {
            resetIfNecessary()
        }
    }

    /**
     * Needs userRole to be a Talent, because the cast throws otherwise. The device id comes from
     * the role, not from a parameter, and the same FCM token is sent as both deviceToken and
     * voipToken.
     */
    suspend fun updateFcmTokenTalent(
        talentNo: TalentNo,
        userName: String,
        avatarUrl: String,
        fcmToken: String,
    ): Result<GenericError> {
        val user = userRole as VoIPUserType.Talent
        val param = UpdateTokenBody(
            apiKey = i18nApiKey,
            talentNo = talentNo,
            deviceId = user.deviceId,
            deviceToken = fcmToken,
            voipToken = fcmToken,
            platform = "16",
            talentName = userName,
            avatar = avatarUrl
        )
        return voipApiService.updateFcmToken(param)
    }

    /**
     * Needs userRole to be an Organization. The member's user number is wrapped as OrganizationNo
     * and the organization itself as OrganizationId, so the two ids land in different payload
     * fields.
     */
    suspend fun updateFcmTokenOrganization(
        organizationUserNo: Int,
        organizationId: Int,
        organizationName: String,
        organizationLogo: String,
        organizationUserMemberName: String,
        organizationUserMemberAccount: String,
        memberAvatar: String,
        fcmToken: String,
    ): Result<GenericError> {
        val user = userRole as VoIPUserType.Organization
        val deviceId = user.deviceId
        val param = UpdateTokenBody(
            apiKey = i18nApiKey,
            organizationUserNo = OrganizationNo(organizationUserNo),
            organizationNo = OrganizationId(organizationId),
            deviceId = deviceId,
            deviceToken = fcmToken,
            voipToken = fcmToken,
            platform = "16",
            avatar = memberAvatar,
            userMemberAccount = organizationUserMemberAccount,
            userMemberName = organizationUserMemberName,
            organizationName = organizationName,
            organizationLogo = organizationLogo
        )
        return voipApiService.updateFcmToken(param)
    }

    /**
     * The AccountNo subtype decides the field: a TalentNo is sent as tNO and an OrganizationNo as
     * uNO. Any other AccountNo throws before a request is made.
     */
    suspend fun getVoipSetting(
        tNo: AccountNo,
    ): Result<GetVoipSettingResponse> {
        return when(tNo) {
            is TalentNo -> {
                val param = GetVoipSettingPayload(
                    securityKey = i18nApiKey,
                    tNO = tNo
                )
                voipApiService.getVoipSetting(param)
            }
            is OrganizationNo -> {
                val param = GetVoipSettingPayload(
                    securityKey = i18nApiKey,
                    uNO = tNo
                )
                voipApiService.getVoipSetting(param)
            }
            else -> throw IllegalArgumentException("accountNo should be Talent/Organization")
        }
    }

    /**
     * Same dispatch as getVoipSetting. A talent's setting is keyed by talentNo, an organization's
     * by organizationUserNo.
     */
    suspend fun setVoipSetting(
        accountNo: AccountNo,
        voipSetting: VoipSetting
    ): Result<GenericError> {
        return when(accountNo) {
            is TalentNo -> {
                val param = VoipSettingPayload(
                    apiKey = i18nApiKey,
                    talentNo = accountNo,
                    voipSetting = voipSetting,
                )
                voipApiService.setVoipSetting(param)
            }
            is OrganizationNo -> {
                val param = VoipSettingPayload(
                    apiKey = i18nApiKey,
                    organizationUserNo = accountNo,
                    voipSetting = voipSetting,
                )
                voipApiService.setVoipSetting(param)
            }
            else -> throw IllegalArgumentException("accountNo should be Talent/Organization")
        }
    }

    /**
     * Needs an Organization role. The MumbleInfo stamps the current time as startTime and uses an
     * empty logo when the role has no avatar. The result comes back paired with the caller's own
     * OrganizationNo, so callers get the result and the sender's number together.
     */
    suspend fun makeCallToTalent(
        talentNo: Int,
        jobId: Int,
        jobName: String,
        channelName: String,
        targetNode: String = "64738"
    ): Pair<Result<CallResult>, OrganizationNo> {
        val user = userRole as VoIPUserType.Organization
        val caller = MumbleInfo(
            targetNode = targetNode,
            serverName = channelName,
            startTime = System.currentTimeMillis(),
            organizationName = user.name,
            organizationLogo = user.avatar ?: "",
            organizationUserNo = user.id.value,
            title = jobName
        )
        val callPayload = CallPayload.CallPayloadToTalent(
            apiKey = i18nApiKey,
            organizationUserNo = user.id.value,
            talentNo = talentNo,
            senderName = user.name,
            deviceId = user.deviceId,
            jobPostId = jobId,
            jobName = jobName,
            mumbleInfo = caller
        )
        val callResult = voipApiService.makeCall(callPayload)
        return Pair(callResult, user.id)
    }

    /**
     * Needs a Talent role. The MumbleInfo fields named for the organization are filled with the
     * talent's own name, avatar and number, and the talent's TalentNo is returned beside the
     * result.
     */
    suspend fun makeCallToOrganization(
        uNo: Int,
        jobId: Int,
        jobName: String,
        channelName: String,
        targetNode: String = "64738",
    ): Pair<Result<CallResult>, TalentNo> {
        val user = userRole as VoIPUserType.Talent
        val caller = MumbleInfo(
            targetNode = targetNode,
            serverName = channelName,
            startTime = System.currentTimeMillis(),
            organizationName = user.name,
            organizationLogo = user.avatar ?: "",
            organizationUserNo = user.id.value,
            title = jobName
        )
        val callPayload = CallPayload.CallPayloadToOrganization(
            apiKey = i18nApiKey,
            talentNo = user.id.value,
            organizationUserNo = uNo,
            senderName = user.name,
            deviceId = user.deviceId,
            jobPostId = jobId,
            jobName = jobName,
            mumbleInfo = caller
        )
        val callResult = voipApiService.makeCall(callPayload)
        // Logged at error level whatever the outcome; the Result is returned unchanged.
        Timber.e("Call Result ${callResult.isSuccess}")
        return Pair(callResult, user.id)
    }

    suspend fun rejectCall(
        destinationAccountNo: AccountNo,
        callLogUuid: Int
    ): Result<String> {
        val otherAccountNo = destinationAccountNo
        val logId = callLogUuid
        Timber.d("UserRole ${userRole.toString()}")
        // Without a role this returns a failure and makes no request. Otherwise it takes the local
        // account number and device id from whichever role is set.
        val (me, deviceId) = when(userRole) {
            is VoIPUserType.Organization -> {
                Pair((userRole as VoIPUserType.Organization).id, (userRole as VoIPUserType.Organization).deviceId)
            }
            is VoIPUserType.Talent -> {
                Pair((userRole as VoIPUserType.Talent).id, (userRole as VoIPUserType.Talent).deviceId)
            }
            else -> return Result.failure(IllegalArgumentException("Not logged in"))
        }

        preCheck(me, otherAccountNo)

        // The destination is cast to the opposite type, so passing a number of the same kind as
        // the local user throws ClassCastException. In both branches organizationUserNo carries
        // the local user's own number.
        return when(me) {
            is TalentNo -> {
                // Call_T2O_RejectByTalent
                val payload = DeviceStatusPayload.Reject.CallRejectedByTalent(
                    apiKey = i18nApiKey,
                    talentNo = me.value,
                    logId = logId,
                    organizationNo = (otherAccountNo as OrganizationNo).value,
                    deviceId = deviceId,
                    organizationUserNo = me.value
                )
                voipApiService.reject(payload)
            }
            is OrganizationNo -> {
                // Call_O2T_RejectByOrganization
                val payload = DeviceStatusPayload.Reject.CallRejectedByOrganization(
                    apiKey = i18nApiKey,
                    talentNo = (otherAccountNo as TalentNo).value,
                    logId = logId,
                    organizationNo = me.value,
                    deviceId = deviceId,
                    organizationUserNo = me.value
                )
                voipApiService.reject(payload)
            }
            else -> throw IllegalArgumentException("accountNo should be Talent/Organization")
        }
    }

    suspend fun cancelCall(
        otherAccountNo: AccountNo,
        logId: Int,
        timedOut: Boolean
    ): Result<String> {
        Timber.d("UserRole ${userRole.toString()}")
        // Resolves the local account number the same way rejectCall does, returning a failure when
        // no one is signed in.
        val me = when(userRole) {
            is VoIPUserType.Organization -> {
                (userRole as VoIPUserType.Organization).id
            }
            is VoIPUserType.Talent -> {
                (userRole as VoIPUserType.Talent).id
            }
            else -> return Result.failure(IllegalArgumentException("Not logged in"))
        }

        preCheck(me, otherAccountNo)

        // When timedOut is true, the cancel payload is replaced by its asMissed form before
        // sending, so one request is made either way. As in rejectCall, the other party is cast to
        // the opposite type.
        return when(me) {
            is TalentNo -> {
                // Call_T2O_CancelByTalent
                var payload: DeviceStatusPayload.CancelOrMissed = DeviceStatusPayload.CancelOrMissed.CallCancelledByTalent(
                    apiKey = i18nApiKey,
                    logId = logId,
                    talentNo = me.value,
                    organizationUserNo = me.value,
                    organizationNo = (otherAccountNo as OrganizationNo).value,
                )
                if (timedOut) {
                    payload = payload.asMissed()
                }
                voipApiService.cancelOrMissed(payload)
            }
            is OrganizationNo -> {
                // Call_O2T_CancelByOrganization
                var payload: DeviceStatusPayload.CancelOrMissed = DeviceStatusPayload.CancelOrMissed.CallCancelledByOrganization(
                    apiKey = i18nApiKey,
                    logId = logId,
                    talentNo = (otherAccountNo as TalentNo).value,
                    organizationNo = me.value,
                    organizationUserNo = me.value,
                )
                if (timedOut) {
                    payload = payload.asMissed()
                }
                voipApiService.cancelOrMissed(payload)
            }
            else -> throw IllegalArgumentException("accountNo should be Talent/Organization")
        }
    }

    suspend fun answerCall(
        logId: Int
    ): Result<String> {
        // A null userRole skips the let block and reaches the throw below. The when has no else
        // branch, so these two subtypes cover every VoIPUserType.
        userRole?.let {
            // The role's own id fills organizationNo for an organization and talentNo for a
            // talent; deviceId also comes from the role.
            return when(it) {
                is VoIPUserType.Organization -> {
                    val payload = DeviceStatusPayload.CallAnswered(
                        apiKey = i18nApiKey,
                        deviceId = it.deviceId,
                        organizationNo = it.id,
                        logId = logId
                    )
                    voipApiService.answerCall(payload)
                }
                is VoIPUserType.Talent -> {
                    val payload = DeviceStatusPayload.CallAnswered(
                        apiKey = i18nApiKey,
                        deviceId = it.deviceId,
                        talentNo = it.id,
                        logId = logId
                    )
                    voipApiService.answerCall(payload)
                }
            }
        }
        throw IllegalArgumentException("VoipRepository not initialized")
    }

    /**
     * Hang up
     */
    suspend fun hangUp(
        callPair: CallPair,
        logId: Int
    ): Result<String> {
        // The payload type depends on two things: the local role and the type of caller in the
        // pair. For example, an Organization role with a TalentNo caller sends
        // Call_T2O_HangUpByOrganization.
        val (caller, callee) = callPair
        // Within each role the callee is cast to the opposite type of the caller, so a pair of two
        // numbers of the same kind throws. A caller that is neither subtype returns a failure,
        // while no role at all throws.
        return when(userRole) {
            is VoIPUserType.Organization -> {
                if(caller is TalentNo) {
                    // Call_T2O_HangUpByOrganization
                    val payload = DeviceStatusPayload.HangUp.Call_T2O_HangUpByOrganization(
                        apiKey = i18nApiKey,
                        organizationUserNo = (callee as OrganizationNo).value,
                        deviceId = (userRole as VoIPUserType.Organization).deviceId,
                        talentNo = caller.value,
                        organizationNo = callee.value,
                        logId = logId
                    )
                    voipApiService.hangUp(payload)
                } else if(caller is OrganizationNo) {
                    // Call_O2T_HangUpByOrganization
                    val payload = DeviceStatusPayload.HangUp.Call_O2T_HangUpByOrganization(
                        apiKey = i18nApiKey,
                        talentNo = (callee as TalentNo).value,
                        deviceId = (userRole as VoIPUserType.Organization).deviceId,
                        organizationNo = caller.value,
                        organizationUserNo = (callee as TalentNo).value,
                        logId = logId
                    )
                    voipApiService.hangUp(payload)
                } else {
                    Result.failure(IllegalArgumentException("accountNo should be Talent/Organization"))
                }
            }
            is VoIPUserType.Talent -> {
                if(caller is TalentNo) {
                    // Call_T2O_HangUpByTalent
                    val payload = DeviceStatusPayload.HangUp.Call_T2O_HangUpByTalent(
                        apiKey = i18nApiKey,
                        organizationUserNo = caller.value,
                        deviceId = (userRole as VoIPUserType.Talent).deviceId,
                        talentNo = caller.value,
                        organizationNo = (callee as OrganizationNo).value,
                        logId = logId
                    )
                    voipApiService.hangUp(payload)
                } else if(caller is OrganizationNo) {
                    // Call_O2T_HangUpByTalent
                    val payload = DeviceStatusPayload.HangUp.Call_O2T_HangUpByTalent(
                        apiKey = i18nApiKey,
                        talentNo = (callee as TalentNo).value,
                        deviceId = (userRole as VoIPUserType.Talent).deviceId,
                        organizationNo = caller.value,
                        organizationUserNo = callee.value,
                        logId = logId
                    )
                    voipApiService.hangUp(payload)
                } else {
                    Result.failure(IllegalArgumentException("accountNo should be Talent/Organization"))
                }
            }
            else -> {
                throw IllegalArgumentException("Call initTalent or initOrganization first")
            }
        }
    }

    /**
     * Unregisters this device for the signed-in user and forgets the user. Fails without a request when no one is
     * signed in.
     */
    suspend fun logout(): Result<String> {
        // A failure returns before any request. userRole is cleared once the request returns,
        // whether or not it succeeded, so later calls see no signed-in user.
        val user = userRole ?: return Result.failure(IllegalArgumentException("Not logged in"))
        val result = voipApiService.logout(DeviceStatusPayload.Logout(i18nApiKey, user.deviceId, user.id.asInt()))
        userRole = null
        return result
    }

    /**
     * Sends a disconnect for the stored call, using the account number, device id and log id saved
     * with it. The account number is wrapped in the current role's type, TalentNo or
     * OrganizationNo. With no role set, the method returns and the stored log stays.
     */
    suspend fun resetIfNecessary() {
        // Nothing is stored, or the stored JSON can't be decoded, so there is nothing to reset.
        // The log is read before the wait, so a call answered meanwhile (its log saved) is not taken for it.
        val voIPLog = getLog() ?: return
        delay(5.seconds)
        val result = when(userRole) {
            is VoIPUserType.Organization -> {
                val payload = DeviceStatusPayload.Disconnect.CallDisconnectedOrg(
                    apiKey = i18nApiKey,
                    organizationNo = OrganizationNo(voIPLog.accountNo),
                    deviceId = voIPLog.deviceId,
                    logId = voIPLog.logId
                )
                voipApiService.disconnectPrevious(payload)
            }
            is VoIPUserType.Talent -> {
                val payload = DeviceStatusPayload.Disconnect.CallDisconnectedTalent(
                    apiKey = i18nApiKey,
                    talentNo = TalentNo(voIPLog.accountNo),
                    deviceId = voIPLog.deviceId,
                    logId = voIPLog.logId
                )
                voipApiService.disconnectPrevious(payload)
            }
            else -> return
        }
        // A failed disconnect keeps the log, so the next init retries it. The stored log is read
        // again and compared with the earlier one, so a log saved during the request is not
        // removed.
        if(result.isSuccess && getLog() == voIPLog) {
            clearLog()
        }
    }

    /**
     * Stores the last call so that resetIfNecessary can disconnect it later.
     */
    fun saveLog(logId: Int) {
        Timber.d("Save Log $logId")
        // Nothing is saved without a role. The single "lastCall" key replaces any earlier log, and
        // commit writes synchronously, so getLog sees the new value as soon as this returns.
        userRole?.let { user ->
            val editor = voipPreferences.edit()
            editor.putString("lastCall", Json.encodeToString(VoIPLog(user.id.asInt(), logId, user.deviceId)))
            editor.commit()
        }
    }

    /**
     * Returns null when the key is absent. It also returns null when the stored JSON fails to
     * decode as VoIPLog, because the exception is caught and dropped.
     */
    fun getLog(): VoIPLog? {
        val key = "lastCall"
        val json = voipPreferences.getString(key, null)
        json?.let {
            return try {
                val log = Json.decodeFromString<VoIPLog>(it)
                Timber.d("Get Log ${log.logId}")
                log
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Uses commit rather than apply, so the key is gone from disk before the debug line logs.
     */
    fun clearLog() {
        val editor = voipPreferences.edit()
        editor.remove("lastCall")
        editor.commit()
        Timber.d("Clear Log")
    }

    /**
     * The organization number is wrapped as OrganizationId, and the server's reply is passed back
     * as a raw string Result.
     */
    suspend fun getAccountsByONo(
        oNo: Int
    ): Result<String> {
        val param = GetAccounts(
            securityKey = i18nApiKey,
            oNo = OrganizationId(oNo)
        )
        return voipApiService.getAccountList(param)
    }

    /**
     * Builds the list query for one organization, keyed by OrganizationId.
     */
    suspend fun getCallLogList(
        oNo: Int
    ): Result<String> {
        val param = CallLogPayLoad.getCallLogList(
            securityKey = i18nApiKey,
            oNo = OrganizationId(oNo)
        )
        return voipApiService.getCallLogList(param)
    }

    /**
     * Combines the job id with a TalentNo to query one call log entry.
     */
    suspend fun getCallLogDetail(
        jobId: Int,
        tNo: Int
    ): Result<String> {
        val param = CallLogPayLoad.getCallLogDetail(
            securityKey = i18nApiKey,
            jobId = jobId,
            tNo = TalentNo(tNo),
        )
        return voipApiService.getCallLogDetail(param)
    }

    /**
     * A TalentNo is sent as tNo and an OrganizationNo as uNo. Other AccountNo types throw.
     */
    suspend fun getVoipLog(
        accountNo: AccountNo
    ): Result<VoIPLogResult> {
        return when(accountNo) {
            is TalentNo -> {
                val param = IVoIPLogPayload.VoIPLogPayload(
                    securityKey = i18nApiKey,
                    tNo = accountNo
                )
                voipApiService.getVoIPLog(param)
            }
            is OrganizationNo -> {
                val param = IVoIPLogPayload.VoIPLogPayload(
                    securityKey = i18nApiKey,
                    uNo = accountNo
                )
                voipApiService.getVoIPLog(param)
            }
            else -> throw IllegalArgumentException("accountNo should be Talent/Organization")
        }
    }

    suspend fun getVoipLogByJobId(
        jobId: Int,
        accountNo: AccountNo? = null
    ): Result<VoIPLogResult> {
        // In the JOB app type a non-null accountNo is expected to be a TalentNo, checked with
        // assert.
        if(MumbleService.appType == AppType.JOB && accountNo != null) {
            assert(accountNo is TalentNo)
        }
        // Only a TalentNo is added to the query. A null accountNo or an OrganizationNo falls to
        // the second branch, which sends the job id alone.
        return when(accountNo) {
            is TalentNo -> {
                val param = IVoIPLogPayload.VoIPLogByJobIdPayload(
                    securityKey = i18nApiKey,
                    jobId = jobId,
                    tNo = accountNo
                )
                voipApiService.getVoIPLog(param)
            }
            else -> {
                val param = IVoIPLogPayload.VoIPLogByJobIdPayload(
                    securityKey = i18nApiKey,
                    jobId = jobId
                )
                voipApiService.getVoIPLog(param)
            }
        }
    }

    suspend fun getVoipLogByONo(
        oNo: Int
    ): Result<VoIPLogResult> {
        return if(MumbleService.appType == AppType.JOB) {
            TODO()
        } else {
            TODO()
        }
    }

    /**
     * Awaits the Play services App Set task and returns its id. The scope is mapped to a label for
     * logging, with "UNKNOWN" for any other value. Success is logged to Crashlytics and standard
     * output, and an AppSetIdException("Success") is also recorded as a non-fatal. Any exception
     * is logged and recorded, and the method returns null, so the init methods fall back to the
     * device id they were given.
     */
    suspend fun fetchAppSetId(context: Context): String? {
        val client = AppSet.getClient(context)
        val scopeMap: Map<Int, String> = mapOf(
            AppSetIdInfo.SCOPE_APP to "SCOPE_APP",
            AppSetIdInfo.SCOPE_DEVELOPER to "SCOPE_DEVELOPER"
        )
        return try {
            val info = client.getAppSetIdInfo().await()
            val scope = scopeMap[info.scope] ?: "UNKNOWN"
            crashlytics.log("AppSetId ${info.id}, level $scope")
            println("AppSetId ${info.id}, level $scope")
            crashlytics.recordException(
                AppSetIdException("Success")
            )
            info.id
        } catch (exception: Exception) {
            Timber.e("Failed to fetch AppSetId $exception")
            crashlytics.recordException(exception)
            null
        }
    }
}
