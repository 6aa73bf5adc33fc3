/*
 * Decides whether the signed-in user may start a voice call for a company and job, and if so which
 * contact uNo to call. check reads the stored credentials, then fetches the VoIP settings and the
 * chat detail concurrently. It then runs a fixed chain of checks, and the first one to return a
 * Blocked value is the result, so the order decides which reason the caller sees. Each chat-detail
 * check parses the same response again through getChatData, so a bad response turns into
 * OtherError at the first chat-detail check.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.GetChatDetailResponse
import com.jaldelin.model.GetVoipSettingResponse
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * 確認使用者是否可撥打該房間語音通話
 */
class CheckCallPermissionUseCase(
    private val voipRepository: VoipRepository,
    private val apiRepository: ApiRepository,
    private val userPreference: UserPreference
) {

    /**
     * Holds the two credentials the parallel requests need: the talent number for the VoIP
     * settings and the access token for the chat detail.
     */
    private data class UserAuth(val talentNo: TalentNo, val accessToken: String)

    /**
     * Missing credentials give OtherError before any request is sent. If several conditions apply,
     * the earlier check wins: a system block together with an expired job returns SystemBlocked.
     */
    suspend fun check(companyId: String, jobId: String): CallCheckResult = coroutineScope {
        val auth = getUserAuth() ?: return@coroutineScope CallCheckResult.Blocked.OtherError

        // 並行請求
        val (voipResult, chatDetailResult) = fetchData(auth, companyId, jobId)

        // 系統層級：整個 1111 APP Call 功能
        checkSystemBlocked(voipResult)?.let { return@coroutineScope it }
        // 廠商層級：特定廠商
        checkCompanyBlocked(chatDetailResult)?.let { return@coroutineScope it }
        // 職缺層級：該筆職缺失效
        checkJobExpired(chatDetailResult)?.let { return@coroutineScope it }
        // 職缺層級：未在該筆職缺開放語音通話設定
        checkJobVoiceDisabled(chatDetailResult)?.let { return@coroutineScope it }
        // 使用者層級：單一使用者語音通話設定
        checkUserVoiceDisabled(voipResult)?.let { return@coroutineScope it }
        // 廠商有效性
        checkCompanyInvalid(chatDetailResult)?.let { return@coroutineScope it }

        // 都通過：取得第一位聯絡人的 uNo
        val callContact = getChatData(chatDetailResult)?.callContactList?.firstOrNull()
        /**
         * checkJobVoiceDisabled has already required a non-empty contact list, so this normally
         * finds a contact. The else branch still covers a null result.
         */
        if (callContact != null) {
            CallCheckResult.Allowed(callContact.uNo)
        } else {
            CallCheckResult.Blocked.OtherError
        }
    }

    // ==================== 私有輔助方法 ====================

    private fun getUserAuth(): UserAuth? {
        val userData = UserPreference.getUserData() ?: return null
        val talentNo = userData.talentNo ?: return null
        val accessToken = userData.getAccessToken() ?: return null
        return UserAuth(
            talentNo = TalentNo(talentNo.toInt()),
            accessToken = accessToken
        )
    }

    /**
     * Both requests are children of this coroutineScope, so if one throws, the other is cancelled
     * and the exception propagates out of check. Failures reported through Result or rtnCode are
     * left to the checks.
     */
    private suspend fun fetchData(
        auth: UserAuth,
        companyId: String,
        jobId: String
    ): Pair<Result<GetVoipSettingResponse>, ResultHttpData> = coroutineScope {
        // 並行請求
        val voipDeferred = async {
            voipRepository.getVoipSetting(auth.talentNo)
        }

        val chatDetailDeferred = async {
            apiRepository.getChatDetail(
                accessToken = auth.accessToken,
                companyId = companyId,
                jobId = jobId
            )
        }

        Pair(voipDeferred.await(), chatDetailDeferred.await())
    }

    // 系統層級：整個 1111 APP Call 功能
    private fun checkSystemBlocked(voipResult: Result<GetVoipSettingResponse>): CallCheckResult.Blocked? {
        // A null blockService counts as not blocked. A failed settings request ends the chain here
        // with OtherError.
        return voipResult.fold(
            onSuccess = { response ->
                if (response.blockService == true) {
                    Timber.d("被系統封鎖")
                    CallCheckResult.Blocked.SystemBlocked
                } else null
            },
            onFailure = { error ->
                Timber.e(error, "取得 VoIP 設定失敗")
                CallCheckResult.Blocked.OtherError
            }
        )
    }

    // 廠商層級：特定廠商
    private fun checkCompanyBlocked(chatDetailResult: ResultHttpData): CallCheckResult.Blocked? {
        val chatData = getChatData(chatDetailResult) ?: return CallCheckResult.Blocked.OtherError

        // Any non-empty blockMessage means the company blocked the user, and the message itself is
        // only logged.
        return if (chatData.blockMessage.isNotEmpty()) {
            Timber.d("被廠商封鎖: ${chatData.blockMessage}")
            CallCheckResult.Blocked.CompanyBlocked
        } else null
    }

    // 廠商有效性
    private fun checkCompanyInvalid(chatDetailResult: ResultHttpData): CallCheckResult.Blocked? {
        val chatData = getChatData(chatDetailResult) ?: return CallCheckResult.Blocked.OtherError
        // Both null and false count as invalid. This check runs last, so the company and job
        // checks before it take priority.
        return if (chatData.companyStatus != true) {
            Timber.d("廠商狀態無效")
            CallCheckResult.Blocked.CompanyInvalid
        } else null
    }

    // 職缺：職缺已失效
    private fun checkJobExpired(chatDetailResult: ResultHttpData): CallCheckResult.Blocked? {
        val chatData = getChatData(chatDetailResult) ?: return CallCheckResult.Blocked.OtherError
        return if (!chatData.jobStatus) {
            Timber.d("職缺已失效")
            CallCheckResult.Blocked.JobExpired
        } else null
    }

    // 職缺層級：未在該筆職缺開放語音通話設定
    private fun checkJobVoiceDisabled(chatDetailResult: ResultHttpData): CallCheckResult.Blocked? {
        val chatData = getChatData(chatDetailResult) ?: return CallCheckResult.Blocked.OtherError
        val hasCallContact = chatData.callContactList.isNotEmpty()
        // A job that allows app calls but lists no contacts is still reported as JobVoiceDisabled,
        // since there is nobody to call.
        return if (!chatData.allowCallApp || !hasCallContact) {
            Timber.d("職缺未開啟語音通話")
            CallCheckResult.Blocked.JobVoiceDisabled
        } else null
    }

    // 使用者層級：單一使用者語音通話設定
    private fun checkUserVoiceDisabled(voipResult: Result<GetVoipSettingResponse>): CallCheckResult.Blocked? {
        return voipResult.fold(
            onSuccess = { response ->
                if (response.voipSetting?.voipBlock == true) {
                    Timber.d("使用者未開啟語音通話")
                    CallCheckResult.Blocked.UserVoiceDisabled
                } else null
            },
            onFailure = { CallCheckResult.Blocked.OtherError }
        )
    }

    /**
     * Returns null for a non-200 rtnCode, rtnData that is not a GetChatDetailResponse, an
     * unsuccessful response, or an empty data list. Callers turn null into OtherError. Only the
     * first data entry is used.
     */
    private fun getChatData(result: ResultHttpData): GetChatDetailResponse.ChatDetailData? {
        if (result.rtnCode != 200) {
            Timber.e("取得即時通詳細失敗: ${result.rtnCode}")
            return null
        }
        val response = result.rtnData as? GetChatDetailResponse ?: return null
        if (!response.isSuccess) return null
        return response.data.firstOrNull()
    }
}
