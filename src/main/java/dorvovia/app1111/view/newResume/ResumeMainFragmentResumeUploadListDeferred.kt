/*
 * Fetches the resume upload list with the user's access token, sending an empty token when no user
 * data exists, and returns the raw HTTP result.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.extension.getNcAccessToken

internal class ResumeMainFragmentResumeUploadListDeferred(
    val fragment: ResumeMainFragment
) {
    suspend fun invoke(): ResultHttpData {
        return fragment.apiRepository.getResumeUploadList(fragment.getUserData()?.getNcAccessToken() ?: "")
    }
}
