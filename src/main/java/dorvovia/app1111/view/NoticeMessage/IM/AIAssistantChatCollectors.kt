package dorvovia.app1111.view.NoticeMessage.IM

import androidx.lifecycle.lifecycleScope

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceException
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions.QuestionSection
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel
import dorvovia.app1111.core_lib.extension.ofEpochDynamic

import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import com.lorderel.api.data.JobData.UserData

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The callbacks and collectors AIAssistantChatFragment hands to its dialogs, login check and
 * flows; each forwards to the fragment or to the task class that does the work.
 */

/** Deleting the history from the settings sheet runs DeleteChatHistoryTask off the main thread. */
internal fun aiAssistantSettingCallback(fragment: AIAssistantChatFragment) =
    object : AIAssistantSettingDialog.Callback {
        override fun onDeleteChatHistory() {
            fragment.showProgressView()
            fragment.lifecycleScope.launch(Dispatchers.IO) { DeleteChatHistoryTask(fragment).run() }
        }
    }

/** After the token check, a signed-in user goes to apply (with similar jobs), otherwise to delivery. */
internal fun deliverResumeCallback(fragment: AIAssistantChatFragment, jobId: String) =
    object : LoginSuccessCallBack {
        override fun OnLoginSuccess(userData: UserData) {
            fragment.lifecycleScope.launch { LoginSuccessDeliverTask(fragment, jobId, userData).run() }
        }

        override fun OnLoginFail() {
            fragment.lifecycleScope.launch { LoginFailDeliverTask(fragment, jobId).run() }
        }
    }

internal fun messageListCollector(fragment: AIAssistantChatFragment) =
    FlowCollector<Triple<List<AIAssistantMessage>, List<Pair<String, AIAssistantMessage.FeedbackState>>, List<AIAssistantEvents.AISatisfaction>>> { (messages, feedbacks, satisfactions) ->
        fragment.handleMessageList(messages, feedbacks, satisfactions)
    }

/** The notification button's badge counts the system messages not read yet. */
internal fun systemMessageCollector(fragment: AIAssistantChatFragment) =
    FlowCollector<Pair<List<AIAssistantMessage>, List<QuestionSection>>> { (systemMessages, sections) ->
        val unreadCount = systemMessages.filterIsInstance<AIAssistantMessage.SystemMessage>().count { !it.isRead }
        fragment.handleQuestionSectionList(unreadCount, sections)
    }

/** Recorded audio is held back until the voice socket is connected. */
internal suspend fun collectVoiceConnection(wsVoice: AIAssistantVoiceWSImpl?, lifecycleScope: AIAssistantChatFragment) {
    wsVoice?.isConnectedFlow()?.collect { connected -> lifecycleScope.shouldSendAudioChunk = connected }
}

/** A recognised question ends the recording and is sent as the user's own message. */
@OptIn(ExperimentalTime::class)
internal suspend fun collectVoiceChunks(lifecycleOwner: AIAssistantChatFragment, wsVoice: AIAssistantVoiceWSImpl?) {
    wsVoice?.aiTextOutput?.filterNotNull()?.collect { model ->
        if (model is AIAssistantVoiceModel.VoiceSttResp) {
            lifecycleOwner.lastVoiceQuestionInstant = Instant.ofEpochDynamic(model.timestamp)
            lifecycleOwner.stopVoiceRecording()
            lifecycleOwner.sendMyMessage(model.transcript)
        }
    }
}

internal suspend fun collectVoiceTts(wsVoice: AIAssistantVoiceWSImpl?, lifecycleScope: AIAssistantChatFragment) {
    wsVoice?.ttsStreamStateFlow?.filterNotNull()?.collect { lifecycleScope.voicePlayer?.play(it) }
}

/** A voice error reported by the assistant's socket stops the recording. */
internal suspend fun collectVoiceErrors(lifecycleScope: AIAssistantChatFragment) {
    lifecycleScope.aiAssistantDataHolder.jsonExceptionList.collect { exceptions ->
        if (exceptions.lastOrNull() is AIAssistantVoiceException) lifecycleScope.stopVoiceRecording()
    }
}

/** A rating is kept for the message once the assistant's server has taken it. */
internal suspend fun AIAssistantChatFragment.submitFeedback(
    chatId: String,
    state: AIAssistantMessage.FeedbackState,
    fullText: String
) {
    val result = dataScienceApiRepository.aiAssistantFeedback(chatId, state == AIAssistantMessage.FeedbackState.POSITIVE)
    if (result.rtnCode == 200) {
        aiAssistantDataHolder.updateMessageFeedback(chatId, state)
    } else {
        timber.log.Timber.w("feedback on \"%s\" not saved: %s", fullText.take(20), result.rtnCode)
    }
}
