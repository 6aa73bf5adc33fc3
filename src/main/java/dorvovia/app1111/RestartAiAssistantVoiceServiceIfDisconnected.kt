/*
 * Waits one second, then restarts the voice service only if the activity reports it is not bound.
 */
package dorvovia.app1111

import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun restartAiAssistantVoiceServiceIfDisconnected(activity: MainActivity) {
    // 延遲 1 秒後檢查狀態
    delay(1000) // 延遲 1 秒 (1000 毫秒)
    // The bind flag is read only after the delay, so a bind that completes within that second
    // avoids a restart.
    if (!activity.isAIAssistantVoiceServiceBind) {
        Timber.d("AI Assistant Voice Service disconnected, attempting to restart...") 
        activity.startAIAssistantVoiceService()
    }
}
