/*
 * Starts a coroutine in the given scope that collects the fragment's jobCategoryList and hands
 * each emitted value to jobCategoryAdapter.submitData.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * EditExperienceFragment 的 jobCategoryList 觀察啟動器，將收到的清單交給 jobCategoryAdapter。
 */
internal class JobCategoryObserverLauncher(
    private val fragment: EditExperienceFragment
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            fragment.jobCategoryList.collect(fragment.jobCategoryAdapter::submitData)
        }
    }
}
