/*
 * Exposes the fragment's satisfactions fetch as a suspend task that returns its result.
 */
package dorvovia.app1111.view.NoticeMessage.IM

class FetchSatisfactionsTask(private val fragment: AIAssistantChatFragment) {
    suspend fun run() = fragment.fetchAIAssistantSatisfactions()
}
