/*
 * Exposes the fragment's history fetch as a suspend task that returns its result.
 */
package dorvovia.app1111.view.NoticeMessage.IM

class FetchHistoryTask(private val fragment: AIAssistantChatFragment) {
    suspend fun run() = fragment.fetchHistory()
}
