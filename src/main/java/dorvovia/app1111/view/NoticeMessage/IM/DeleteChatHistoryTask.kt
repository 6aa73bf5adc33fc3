/*
 * Resets the AI assistant chat. For a user with a non-empty talent number, it first binds a new
 * random session id through the fragment's repository. It then clears stored messages, re-parses
 * the questions and hides the progress view.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import java.util.UUID

import dorvovia.app1111.prefs.UserPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChatHistoryTask(private val fragment: AIAssistantChatFragment) {
    suspend fun run() {
        // Bind a fresh session id for a logged-in user before clearing local records
        UserPreference.getUserData()?.talentNo?.takeIf { it.isNotEmpty() }?.let {
            fragment.dataScienceApiRepository.aiAssistantSessionBind(
                UUID.randomUUID().toString(),
                it
            )
        }
        // These UI-side steps run in order on the main dispatcher, after the bind step has
        // finished or been skipped.
        withContext(Dispatchers.Main) {
            fragment.aiAssistantDataHolder.clearMessagesRecord()
            fragment.aiAssistantQuestionsHelper.parseQuestions()
            fragment.dismissProgressView()
        }
    }

}
