/*
 * Calls fetchChatDetail, and on any Throwable logs it through Timber, records it to Crashlytics
 * and returns null instead of propagating it.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.newapi.model.GetChatDetailResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

internal suspend fun IMDetailViewModel.fetchChatDetailOrNull(): GetChatDetailResponse? = try {
    fetchChatDetail()
} catch (e: Throwable) {
    Timber.e(e, "fetchChatDetail throw error")
    Firebase.crashlytics.recordException(e)
    null
}
