/*
 * Fetches job detail and turns any thrown error into null after logging it and sending it to
 * Crashlytics, so callers must handle null.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.api.data.JobData.JobDetailData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

internal suspend fun IMDetailViewModel.fetchJobDetailOrNull(): JobDetailData? = try {
    fetchJobDetail()
} catch (e: Throwable) {
    Timber.e(e, "fetchJobDetail throw error")
    Firebase.crashlytics.recordException(e)
    null
}
