/*
 * Flow collector that reloads the fragment's resume list each time true is emitted and ignores
 * false.
 */
package dorvovia.app1111.view.newResume

import kotlinx.coroutines.flow.FlowCollector

internal class SetListenerCollector(
    private val fragment: ResumeMainFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.getResumeListFromApi()
        }
    }
}
