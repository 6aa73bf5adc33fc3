/*
 * Keeps the fragment's mic button enabled state in step with the recorder's state flow.
 */
package dorvovia.app1111.view.aichat

internal class RecordingStateObserverBlock(private val fragment: AIChatFragment) {

    suspend operator fun invoke() {
        fragment
        .recorder
        .recorderStateFlow
        .collect(RecordingStateCollector(fragment))
    }
}
