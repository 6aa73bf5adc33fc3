/*
 * Updates the open time of each pending resume in parallel, then refreshes the fragment once all
 * the requests have finished.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ResumeMainFragmentCheckResumeAutoUpdate(
    val fragment: ResumeMainFragment,
    val pendingUpdateList: List<ResumeData>,
    val userData: UserData
) {
    suspend fun invoke(scope: CoroutineScope) {
        val deferred = mutableListOf<Deferred<ResultHttpData>>()
        pendingUpdateList.forEach {
            LogInfo.d(fragment.TAG, "更新履歷時間")
            // Each request starts at once in the caller's scope, and its HTTP result is gathered
            // but never inspected.
            deferred += scope.async {
                fragment.v5ApiRepository.openResume(userData, it.resumeGuid, true)
            }
        }
        // This suspends until every request is done and rethrows the first failure, which skips
        // the refresh; an empty list goes straight to the refresh.
        deferred.awaitAll()
        LogInfo.d(fragment.TAG, "更新完所有履歷時間")
        fragment.refresh()
    }
}
