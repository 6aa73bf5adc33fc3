/*
 * Tracks a resume file imported before signup or login and follows its processing until it is
 * finished. The file's type and id are kept in PreferenceHelper.signupImportingResume, and polling
 * on an IO coroutine scope asks a not-logged-in API for its status every 30 seconds. Polling stops
 * once the status is anything but UPLOADING, and once the user is logged in the file is linked to
 * the account and the stored pair is cleared. The singleton's atomic flags are shared between
 * these steps: isPolling guards the loop, resumeImportingDone ends it, and isSendFailedReason
 * limits failure events. Success and failure events go to both Firebase and the catch log.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.NotLoginGetResumePdfListResponse
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Only one instance exists: the constructor is private and INSTANCE is created lazily, so the
 * flags and scope below are shared by every caller.
 */
class SignupImportingResumeHelper private constructor() : KoinComponent {

    companion object {
        private const val TAG = "SignupImportingResumeHelper"
        @JvmStatic
        val INSTANCE by lazy { SignupImportingResumeHelper() }
    }

    /**
     * Chooses register rather than login event names in checkConditionAndSendEvent, and is false
     * until setupHasSignupAccount is called.
     */
    private var isSignupAccount = false
    private val apiRepository: ApiRepository by inject()
    /**
     * A SupervisorJob stops a failing child from cancelling the scope, and cancelChildren in stop
     * ends the loop while leaving the scope usable for a later start.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Every exit path of the polling coroutine sets this back to false, so a later start can
     * launch a new loop.
     */
    private var isPolling = AtomicBoolean(false)
    /**
     * Becomes true as soon as a check returns a status other than UPLOADING, and only
     * setupImportingResumeId resets it.
     */
    private var resumeImportingDone = AtomicBoolean(false)
    /**
     * Keeps the parse-failed event to one send until a check reports UPLOADING again.
     */
    private var isSendFailedReason = AtomicBoolean(false)

    fun setupHasSignupAccount(isSignupAccount: Boolean) {
        this.isSignupAccount = isSignupAccount
    }

    /**
     * type holds a ResumeImportFrom value, and (-1, "") is the pair used to clear the stored
     * import.
     */
    fun setupImportingResumeId(type: Int, id: String) {
        // Storing or clearing an id re-arms the done flag, so a later import can be polled again.
        resumeImportingDone.set(false)
        PreferenceHelper.signupImportingResume = Pair(type, id)
    }

    /**
     * True only while a non-empty file id is stored.
     */
    fun hasImportingResume() = PreferenceHelper.signupImportingResume.second.isNotEmpty()

    /**
     * When the user is not logged in this check passes even with no id, but the launched coroutine
     * then exits at once through its own hasImportingResume() check.
     */
    fun startTimingCheckImportingResumeStatus(baseActivity: BaseActivity) {
        // 沒有文件 ID 且已登入就不需要呼叫 API 確認狀態了
        if (!hasImportingResume() && PreferenceHelper.isLogin()) return
        // 如果是 true 就不需要再執行一次輪詢了
        if (isPolling.compareAndSet(false, true).not()) return

        // The first status check runs immediately, and each later check waits 30 seconds first.
        scope.launch {
            // 如果 Job 已經被 cancel 或者已經沒有 resume ID，就停止
            if (!isActive || !hasImportingResume() || resumeImportingDone.get()) {
                isPolling.set(false)
                return@launch
            }

            try {
                // onResult is called on Main by checkImportingResumeStatus, so the icon update
                // runs on the UI thread, and only for a MainActivity.
                checkImportingResumeStatus(baseActivity) { pdfResumeLogStatus ->
                    (baseActivity as? MainActivity)?.showResumeImportingIcon(
                        pdfResumeLogStatus == PdfResumeLogStatus.UPLOADING
                    )

                    when (pdfResumeLogStatus) {
                        // Even if cancellation did not end the loop, these two statuses have
                        // already set resumeImportingDone, so the next pass would exit.
                        PdfResumeLogStatus.CONVERTED, PdfResumeLogStatus.PARSE_FAILED -> stopTimingCheckImportingResumeStatus(baseActivity)
                        else -> {
                            // 啥都不用做
                        }
                    }
                }
            } catch (e: Exception) {
                // 當 checkImportingResumeStatus 發生例外時，不要讓外層定時器出錯
            }

            // The loop ends only through the guard below or through cancellation at delay.
            while (true) {
                // 每 30 秒檢查一次
                delay(30_000)

                // Re-checked after every wait, so clearing the id or finishing the import stops
                // polling within one interval.
                if (!isActive || !hasImportingResume() || resumeImportingDone.get()) {
                    isPolling.set(false)
                    return@launch
                }

                try {
                    checkImportingResumeStatus(baseActivity) { pdfResumeLogStatus ->
                        (baseActivity as? MainActivity)?.showResumeImportingIcon(
                            pdfResumeLogStatus == PdfResumeLogStatus.UPLOADING
                        )

                        when (pdfResumeLogStatus) {
                            PdfResumeLogStatus.CONVERTED, PdfResumeLogStatus.PARSE_FAILED -> stopTimingCheckImportingResumeStatus(baseActivity)
                            else -> {
                                // 啥都不用做
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 當 checkImportingResumeStatus 發生例外時，不要讓外層定時器中斷
                }
            }
        }
    }

    /**
     * Cancels every coroutine launched in scope, and is called from the Main-thread result
     * callback as well as from outside.
     */
    fun stopTimingCheckImportingResumeStatus(baseActivity: BaseActivity) {
        (baseActivity as? MainActivity)?.showResumeImportingIcon(false)
        isPolling.set(false)
        job.cancelChildren()
    }

    /**
     * 確認履歷上傳狀態
     * @param baseActivity Activity
     * @param onResult 狀態結果回應 (PdfResumeLogStatus) -> Unit
     */
    suspend fun checkImportingResumeStatus(baseActivity: BaseActivity, onResult: (PdfResumeLogStatus) -> Unit) {
        // Uses the same early return as startTimingCheckImportingResumeStatus, so no request is
        // made for a logged-in user without a stored id.
        if (!hasImportingResume() && PreferenceHelper.isLogin()) return

        try {
            // Turns the callback-based request into a suspend call: await below suspends until the
            // listener completes this deferred.
            val deferred = CompletableDeferred<NotLoginGetResumePdfListResponse?>()

            val connectListener = ConnectListener { data ->
                data.handler(
                    baseActivity,
                    onSuccess = {
                        if (data.rtnCode != 200) {
                            // Any rtnCode other than 200 is treated like a missing response, and
                            // so is rtnData of another type through the safe cast.
                            deferred.complete(null)
                        } else {
                            deferred.complete((data.rtnData as? NotLoginGetResumePdfListResponse))
                        }
                    },
                    onFailure = {
                        deferred.complete(null)
                    }
                )
            }
            val id = PreferenceHelper.signupImportingResume.second
            apiRepository.notLoginGetResumePdfList(id, connectListener)

            val response = deferred.await()
            if (response == null) {
                // A null response while logged in clears the stored resume, so the next check
                // returns early. The polling loop also stops on its next pass, because
                // hasImportingResume() is then false. When not logged in, the id is kept for binding.
                if (PreferenceHelper.isLogin()) setupImportingResumeId(-1, "")
                // This exception is swallowed by the catch below, so onResult is not called when
                // there is no response.
                throw Exception("找不到履歷資料")
            }
            // Example: a status that maps to UPLOADING sets resumeImportingDone to false and
            // polling continues, while CONVERTED sets it to true.
            val pdfResumeLogStatus = PdfResumeLogStatus.find(response.data.pdfResumeLogStatus)

            resumeImportingDone.set(pdfResumeLogStatus != PdfResumeLogStatus.UPLOADING)

            when (pdfResumeLogStatus) {
                PdfResumeLogStatus.UPLOADING -> {
                    // Re-arms the failure event, so a later PARSE_FAILED for the same cycle is
                    // reported again.
                    isSendFailedReason.set(false)
                }
                PdfResumeLogStatus.PARSE_FAILED -> {
                    checkResumeImportFailedReasonAndSendEvent(baseActivity)
                }
                else -> {}
            }

            // Switches to Main because the callers' onResult updates views.
            withContext(Dispatchers.Main) {
                onResult(pdfResumeLogStatus)
            }
        } catch (e: Exception) {
            // 發生例外時直接略過
        }
    }

    /**
     * 要綁定履歷到會員中心
     */
    suspend fun bindResumeIdToAccount(baseActivity: BaseActivity) {
        // Linking needs both a stored id and a logged-in user, and otherwise nothing is done and
        // the id is kept.
        if (hasImportingResume() && PreferenceHelper.isLogin()) {
            try {
                // The register or login success event is sent before the link request, whatever
                // the request's outcome.
                checkConditionAndSendEvent(baseActivity)

                val userData = UserPreference.getUserData()
                userData?.let { user ->
                    val ncToken = user.getNcAccessToken()

                    if (ncToken != null) {
                        // fileId is read here, before the finally block clears the stored pair.
                        val fileId = PreferenceHelper.signupImportingResume.second
                        val connectListener = ConnectListener { data ->
                            data.handler(
                                baseActivity,
                                onFailure = {
                                    throw Exception("綁定履歷 ID 錯誤")
                                }
                            )
                        }
                        apiRepository.linkResumePdf(ncToken, fileId, connectListener)
                    }
                }

                // 找不到 userData or NcAccessToken
                if (userData == null || userData.getNcAccessToken() == null) {
                    // This only leads into the silent catch, and the finally block clears the id
                    // either way.
                    throw Exception("找不到 NcAccessToken")
                }
            } catch (e: Exception) {
                // 無論是否成功 都需要擋打入部分
            } finally {
                // Clears the id whether linking succeeded, failed or had no token, and through
                // setupImportingResumeId also resets resumeImportingDone.
                setupImportingResumeId(-1, "")
            }
        }
    }

    private fun checkConditionAndSendEvent(baseActivity: BaseActivity) {
        // Register cases are checked first. Example: isSignupAccount true with a PDF type gives
        // the PDF register event, and false with a CAMERA type gives the photo login event.
        val eventName = when {
            // 註冊成功
            isSignupAccount && ResumeImportFrom.find(PreferenceHelper.signupImportingResume.first) === ResumeImportFrom.PDF -> {
                baseActivity.getString(R.string.event_resume_pdf_import_register_success)
            }
            isSignupAccount && ResumeImportFrom.find(PreferenceHelper.signupImportingResume.first) === ResumeImportFrom.CAMERA -> {
                baseActivity.getString(R.string.event_resume_photo_import_register_success)
            }
            // 登入成功
            ResumeImportFrom.find(PreferenceHelper.signupImportingResume.first) === ResumeImportFrom.PDF -> {
                baseActivity.getString(R.string.event_resume_pdf_import_login_success)
            }
            ResumeImportFrom.find(PreferenceHelper.signupImportingResume.first) === ResumeImportFrom.CAMERA -> {
                baseActivity.getString(R.string.event_resume_photo_import_login_success)
            }
            else -> {
                // 啥都不幹
                ""
            }
        }
        // Any other import type maps to an empty name and sends nothing.
        if (eventName.isNotEmpty()) {
            sendEvent(baseActivity, eventName)
        }
    }

    private fun checkResumeImportFailedReasonAndSendEvent(baseActivity: BaseActivity) {
        // The flag is set before sending, so repeated PARSE_FAILED checks report only once.
        if (isSendFailedReason.get()) return
        isSendFailedReason.set(true)
        // Unlike checkConditionAndSendEvent, this compares the raw stored int with each enum's
        // value instead of using find.
        val type = PreferenceHelper.signupImportingResume.first
        val eventName = when {
            type == ResumeImportFrom.PDF.value -> {
                baseActivity.getString(R.string.event_login_page_click_resume_pdf_import_failed)
            }
            type == ResumeImportFrom.CAMERA.value -> {
                baseActivity.getString(R.string.event_login_page_click_resume_photo_import_failed)
            }
            else -> {
                // 啥都不幹
                ""
            }
        }
        if (eventName.isNotEmpty()) {
            sendEvent(baseActivity, eventName)
        }
    }

    fun sendEvent(baseActivity: BaseActivity, event: String) {
        // Every event from this helper is logged as a CLICK, with the same name sent to Firebase
        // and to the NOT_LOGIN_RESUME_IMPORT catch-log group.
        val eventType = CatchLogEvent.CLICK
        FirebaseAnalyticsManager.sendEvent(
            itemName = event,
            event = eventType
        )
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.APP_JOB,
            event = eventType,
            group = CatchLogGroup.NOT_LOGIN_RESUME_IMPORT,
            itemName = event
        )
    }
}
