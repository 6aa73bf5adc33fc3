/*
 * Sends the resume's total work experience to the API on the IO dispatcher, then passes the
 * response to a result handler on the main thread. A progress view appears only when asked for. On
 * a failure other than cancellation, the error is logged and reported, a failure snackbar appears
 * and onCompleted still runs.
 */
package dorvovia.app1111.view.newResume

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.extension.getNcAccessToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ResumeExperienceFragment.updateTotalWorkExperience(
    isShowProgress: Boolean,
    experience: Int?,
    onCompleted: (() -> Unit)?,
    isShowHint: Boolean
) {
    try {
        if (isShowProgress) showProgressView()

        val data = withContext(Dispatchers.IO) {
            // A missing user or token becomes an empty token string, and the request is still
            // sent.
            apiRepository.totalWorkExperience(
                getUserData()?.getNcAccessToken() ?: "",
                resumeGuid,
                experience
            )
        }

        withContext(Dispatchers.Main) {
            UpdateTotalWorkExperienceResultHandler(isShowProgress, this@updateTotalWorkExperience, data, onCompleted, isShowHint).handle()
        }
    } catch (e: CancellationException) {
        // The view is gone: the progress view shown above is still closed, nothing else runs.
        if (isShowProgress) dismissProgressView()
        // Rethrowing lets cancellation keep moving up, so it is not handled as an API failure.
        throw e
    } catch (e: Throwable) {
        Timber.e(e, "callApiUpdateTotalWorkExperience 錯誤")
        Firebase.crashlytics.recordException(e)

        dismissProgressView()
        showBaseSnackBar(getTranslatedText(core_lib.R.string.g_updateFailed), SnackBarType.ERROR)
        onCompleted?.invoke()
    }
}
