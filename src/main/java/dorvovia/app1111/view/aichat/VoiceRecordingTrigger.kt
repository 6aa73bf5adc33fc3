package dorvovia.app1111.view.aichat

import dorvovia.app1111.Service.AIAssistantWebSocketService

// Observe the connection status and start recording after the WebSocket is connected
internal class VoiceRecordingTrigger(
    private val service: AIAssistantWebSocketService,
    private val fragment: AIChatFragment
) {
    suspend operator fun invoke() {
        service.isConnectedFlow().collect {
            if (it) {
                // Starts recording on every true emission, so a reconnect starts it again; a null
                // voice impl skips it.
                fragment._wsVoiceImpl?.let { impl -> fragment.startRecording(impl) }
            }
        }
    }
}
