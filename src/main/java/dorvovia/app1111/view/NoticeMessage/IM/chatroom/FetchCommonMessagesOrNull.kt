/*
 * Calls fetchCommonMessages and turns any thrown error into a null result after logging it with
 * Timber and recording it in Crashlytics.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.newapi.model.GetChatMessagesResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

internal suspend fun IMDetailViewModel.fetchCommonMessagesOrNull(): GetChatMessagesResponse? = try {
    fetchCommonMessages()
} catch (e: Throwable) {
    Timber.e(e, "fetchCommonMessages throw error")
    Firebase.crashlytics.recordException(e)
    null
}
