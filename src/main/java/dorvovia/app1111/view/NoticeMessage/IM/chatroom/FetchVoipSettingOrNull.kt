package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jaldelin.model.GetVoipSettingResponse
import timber.log.Timber

// getVoipSetting() already returns a Result; only a thrown error is logged, a failed Result just yields null
internal suspend fun IMDetailViewModel.fetchVoipSettingOrNull(): GetVoipSettingResponse? = try {
    // A failed Result becomes null here without logging, so Crashlytics only sees errors thrown
    // outside the Result.
    getVoipSetting().getOrNull()
} catch (e: Throwable) {
    // The report names getVoipSetting because that call is what threw.
    Timber.e(e, "getVoipSetting throw error")
    Firebase.crashlytics.recordException(e)
    null
}
