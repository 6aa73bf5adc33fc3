/*
 * Models the outcome of a voice-call check: Allowed carries uNo, while each of Blocked's seven
 * singleton subtypes names one refusal reason.
 */
package dorvovia.app1111.view.NoticeMessage.IM

/**
 * 語音通話權限檢查結果.
 */
sealed class CallCheckResult {
    data class Allowed(
        val uNo: Int,
    ) : CallCheckResult()

    /**
     * Nested and sealed so callers can match every reason.
     */
    sealed class Blocked : CallCheckResult() {
        data object SystemBlocked : Blocked()
        data object UserVoiceDisabled : Blocked()
        data object CompanyBlocked : Blocked()
        data object JobVoiceDisabled : Blocked()
        data object JobExpired : Blocked()
        data object CompanyInvalid : Blocked()
        data object OtherError : Blocked()
    }
}
