/*
 * Checks a voice recording's processing state by uuid and, once the recording is ready, builds a
 * resume from its analysis and sync JSON. checkAndProcess drives the flow:
 * callApiRecordCheckStatus reduces the status response to a private Status, and createResume sends
 * the JSON with the stored access token. On confirmed success, the recording is marked finished
 * and the resume guid is added to a stored set. Callers only see the public Result variants.
 */
package dorvovia.app1111.helper

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.RecordCheckStatusMessageType
import com.lorderel.newapi.model.RecordCheckStatusResponse
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.JsonObject
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.prefs.UserPreference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * 語音處理工作處理器
 */
object VoiceProcessingWorker : KoinComponent {

    /**
     * Both repositories are resolved lazily through Koin on first use. Status and finish calls go
     * to the i18n repository, and resume creation goes to this one.
     */
    private val apiRepository: ApiRepository by inject()
    private val i18nApiRepository: I18nApiRepository by inject()

    private val TAG = VoiceProcessingWorker::class.java.simpleName

    /**
     * 處理結果（對外）
     */
    sealed class Result {
        // 建立履歷成功
        data class CreateResumeSuccess(
            val resumeGuid: String,
            val response: CreateResumeFromVoiceResponse
        ) : Result()

        // 仍在處理中
        data class Processing(val createTime: String) : Result()

        // 語音處理失敗
        data class VoiceProcessingFailed(val message: String, val createTime: String) : Result()

        // 建立履歷失敗
        data class CreateResumeFailed(val message: String, val createTime: String?) : Result()

        // 發生錯誤
        data class Error(val throwable: Throwable) : Result()
    }

    // 內部狀態
    private sealed class Status {
        data class Success(
            val analyticsJson: JsonObject?,
            val syncJson: JsonObject?,
            val createTime: String
        ) : Status()

        data class Processing(val createTime: String) : Status()
        data class Failed(val message: String, val createTime: String) : Status()
    }

    /**
     * 檢查錄音檔案狀態並處理
     */
    suspend fun checkAndProcess(uuid: String): Result {
        return try {
            when (val status = callApiRecordCheckStatus(uuid)) {
                is Status.Processing -> Result.Processing(status.createTime)
                is Status.Failed -> Result.VoiceProcessingFailed(status.message, status.createTime)
                is Status.Success -> {
                    val keywordTexts = status.syncJson
                    // Only the "transformed" child of the analytics JSON is sent, and a null
                    // analytics object passes null on. The sync JSON is sent whole.
                    val analyticsTexts = status.analyticsJson?.getAsJsonObject("transformed")
                    val createResumeResult = createResume(
                        uuid,
                        keywordTexts,
                        analyticsTexts
                    )
                    // A body of another type becomes null here, so the request ends as
                    // CreateResumeFailed rather than an error.
                    val responseResult =
                        createResumeResult.rtnData as? CreateResumeFromVoiceResponse
                    val resumeGuid = responseResult?.resumeGuid ?: ""
                    // Both checks must pass. For example, status 1 with a null or empty guid still
                    // falls to CreateResumeFailed.
                    if (responseResult?.status == 1 && resumeGuid.isNotEmpty()) {
                        // 成功後記錄完成並更新成功 Set
                        callApiRecordFinished(uuid, resumeGuid)
                        // Set addition builds a new set that is assigned back through the
                        // property. A guid that is already stored leaves the set unchanged.
                        PreferenceHelper.successfulVoiceResumeGuidSet =
                            PreferenceHelper.successfulVoiceResumeGuidSet + resumeGuid
                        Result.CreateResumeSuccess(resumeGuid, responseResult)
                    } else {
                        Result.CreateResumeFailed(
                            responseResult?.message ?: "建立履歷失敗，未知錯誤",
                            status.createTime
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of the cancellation
            // being turned into Result.Error.
            throw e
        } catch (e: Exception) {
            // Any other exception from the three API calls is reported to Crashlytics and returned
            // to the caller, not thrown.
            Firebase.crashlytics.recordException(e)
            Result.Error(e)
        }
    }

    /**
     * API: 檢查錄音狀態
     */
    private suspend fun callApiRecordCheckStatus(uuid: String): Status {
        val response = i18nApiRepository.recordCheckStatus(uuid)
        val result = (response.rtnData as? RecordCheckStatusResponse)
        // When the body or its data is absent, createTime is an empty string.
        val createTime = result?.data?.createTime ?: ""
        // Success needs an HTTP-style 200 code, a parsed body and a true status flag, all three
        // together.
        return if (response.rtnCode == 200 && result != null && result.status) {
            val analyticsTexts = result.data?.analyticsJson
            val keywordTexts = result.data?.syncJson
            Status.Success(analyticsTexts, keywordTexts, createTime)
        } else if (result != null && result.message == RecordCheckStatusMessageType.VOICE_ERROR.value) {
            Status.Failed(result.message, createTime)
        } else {
            Status.Processing(createTime)
        }
    }

    /**
     * API: 記錄履歷完成
     */
    private suspend fun callApiRecordFinished(uuid: String, resumeGUID: String): ResultHttpData {
        return i18nApiRepository.recordFinished(uuid, resumeGUID)
    }

    /**
     * API: 建立履歷
     */
    private suspend fun createResume(
        uuid: String,
        recordResultJson: JsonObject?,
        analyticsJson: JsonObject?
    ): ResultHttpData {
        // With no stored user or token, an empty token is sent and the server decides the outcome.
        val accessToken = UserPreference.getUserData()?.getAccessToken() ?: ""
        return apiRepository.createResumeFromVoice(
            accessToken = accessToken,
            uuid = uuid,
            analyticsJson = analyticsJson,
            syncJson = recordResultJson
        )
    }
}
