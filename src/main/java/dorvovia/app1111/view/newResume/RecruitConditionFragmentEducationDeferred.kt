/*
 * Suspending wrapper that returns the fragment's education data call result unchanged.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData

private suspend fun RecruitConditionFragment.callApiEducationDeferred(): ResultHttpData =
    callApiGetResumeEducationData()
