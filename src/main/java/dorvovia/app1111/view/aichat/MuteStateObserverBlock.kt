/*
 * Applies every mute state of the fragment's recorder to its mic button via MuteStateCollector.
 */
package dorvovia.app1111.view.aichat

internal class MuteStateObserverBlock(private val fragment: AIChatFragment) {

    suspend operator fun invoke() {
        fragment
        .recorder
        .muteStateFlow
        .collect(( MuteStateCollector(fragment)))
    }
}
