/*
 * Suspends while relaying each latest VoIP message event to VoipMessageCollector.
 */
package dorvovia.app1111

/**
 * VoIP 最新訊息監聽
 */
internal suspend fun MainActivity.observeVoipMessage() {
    voipMessageService.lastMessageFlow.collect(VoipMessageCollector(this))
}
