/*
 * Forwards only true flags to setHasScrolledUp, so a false emission never resets the trigger;
 * resetting happens in resetAutoScrollAfterDelay.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class HasScrolledUpCollector(private val hasScrolledUpTrigger: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            setHasScrolledUp(hasScrolledUpTrigger, true)
        }
    }
}
