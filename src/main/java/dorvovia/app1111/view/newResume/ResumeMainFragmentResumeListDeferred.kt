/*
 * Fetches the current user's resume list with hunter entries included, sending an empty user ID
 * when no user data is available.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ToOrgan

internal class ResumeMainFragmentResumeListDeferred(
    val fragment: ResumeMainFragment
) {
    suspend fun invoke(): ResultHttpData {
        return fragment.v5ApiRepository.getResumeList(fragment.getUserData()?.userID ?: "",
            ToOrgan.INCLUDE_HUNTER)
    }
}
