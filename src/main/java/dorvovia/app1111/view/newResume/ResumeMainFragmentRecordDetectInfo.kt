/*
 * Records detection info for the current user, sending the talent number as an integer, or 0 when
 * it is missing or not numeric.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData

internal class ResumeMainFragmentRecordDetectInfo(
    val fragment: ResumeMainFragment
) {
    suspend fun invoke(): ResultHttpData {
        return fragment.i18nApiRepository.recordDetectInfo(fragment.getUserData()?.talentNo?.toIntOrNull() ?: 0)
    }
}
