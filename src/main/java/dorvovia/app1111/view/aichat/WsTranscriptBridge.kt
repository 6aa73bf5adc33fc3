/*
 * Sends transcripts through the service one at a time, in the order they are emitted.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.Service.AIAssistantWebSocketService

// Bridge the AIChatViewModel.transcripts by sending it to WebSocket
internal class WsTranscriptBridge(
    private val service: AIAssistantWebSocketService,
    private val fragment: AIChatFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.transcripts.collect {
            // requireActivity throws if the fragment is detached, and the cast throws if the host
            // is not a BaseActivity.
            service.sendMessage(fragment.requireActivity() as BaseActivity, it)
        }
    }
}
