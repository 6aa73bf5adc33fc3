package dorvovia.app1111.view.aichat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The chat list as the scroll helpers read it. */
internal fun readMessages(messages: State<List<AIChatMessage>>): List<AIChatMessage> = messages.value

/** Whether the user has scrolled the chat up since the last automatic scroll. */
internal fun hasScrolledUp(hasScrolledUpTrigger: MutableState<Boolean>): Boolean = hasScrolledUpTrigger.value

internal fun setHasScrolledUp(hasScrolledUpTrigger: MutableState<Boolean>, value: Boolean) {
    hasScrolledUpTrigger.value = value
}
