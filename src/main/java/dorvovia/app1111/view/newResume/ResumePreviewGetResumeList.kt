/*
 * Wraps the fragment's resume-list API call as a suspend lambda that takes a coroutine scope.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CoroutineScope

class ResumePreviewGetResumeList(private val fragment: ResumePreviewFragment) : suspend (CoroutineScope) -> ResultHttpData? {
    override suspend fun invoke(scope: CoroutineScope): ResultHttpData? {
        // The scope argument is unused.
        return fragment.callApiGetResumeList()
    }
}
