/*
 * Keeps the state for a chat list screen and fills it from two requests run side by side: the
 * assistant's chat history, which goes into the shared assistant holder, and the regular chat
 * list, which is turned into list items. A collector started at creation watches the holder's
 * general and system message flows and rewrites any assistant entry already in the list with the
 * latest text, time and unread count. A separate call works out which tutorial pages still have
 * unwatched content, marks their drawables as watched and exposes the pages until the screen
 * reports them shown.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.GetChatList
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.model.AIAssistantChatHistoryResponse
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class IMListViewModel(
    private val apiRepository: ApiRepository,
    private val dataScienceApiRepository: DataScienceApiRepository,
    private val tutorialHelper: TutorialHelper,
    private val userPreference: UserPreference,
    private val aiAssistantDataHolder: AIAssistantDataHolder,
    private val json: Json
) : BaseViewModel() {

    /**
     * Single state object read through uiState; every change goes through update with copy, so the
     * other fields are kept.
     */
    data class IMListUiState(
        val isLoading: Boolean = false,
        val imList: List<ImListData> = emptyList(),
        val unwatchedTutorials: List<Page> = emptyList(),
    )

    private val _uiState = MutableStateFlow(IMListUiState())
    val uiState: StateFlow<IMListUiState> = _uiState.asStateFlow()

    init {
        // 監聽 AI 小寶新訊息變化
        observeAIAssistantMessages()
    }

    /**
     * combine emits again whenever either flow emits, pairing the last general message with the
     * number of unread system messages; for example, three system messages with one read give an
     * unread count of 2.
     */
    private fun observeAIAssistantMessages() {
        viewModelScope.launch {
            val generalMessageListFlow = aiAssistantDataHolder.messageList
            val systemMessageListFlow = aiAssistantDataHolder.systemMessageList

            generalMessageListFlow.combine(
                systemMessageListFlow
            ) { generalMessageList, systemMessageList ->
                val latestMessage = generalMessageList
                    .filterIsInstance<AIAssistantMessage.GeneralMessage>()
                    .lastOrNull()
                val unreadCount = systemMessageList
                    .filterIsInstance<AIAssistantMessage.SystemMessage>()
                    .filter { !it.isRead }
                    .size
                latestMessage to unreadCount
            }.collect { (latestMessage, unreadCount) ->
                if (latestMessage == null || latestMessage.endTimestamp == 0L) return@collect

                val currentList = _uiState.value.imList
                // Only AssistantMessage items are rewritten, so before getChatList has filled
                // imList this maps an empty list and nothing changes.
                val updatedList = currentList.map { item ->
                    when (item) {
                        is ImListData.AssistantMessage -> item.copy(
                            message = latestMessage.message.trim(),
                            date = latestMessage.endTimestamp,
                            unreadCount = unreadCount
                        )

                        else -> item
                    }
                }

                _uiState.update {
                    it.copy(
                        imList = updatedList
                    )
                }
            }
        }
    }

    /**
     * Returns without setting isLoading when user data, access token or talentNo is missing.
     */
    fun getChatList() {
        val userData = UserPreference.getUserData() ?: return
        val token = userData.getAccessToken() ?: return
        val talentNo = userData.talentNo ?: return
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }

            // Both requests start before either is awaited, so awaiting the assistant history
            // first does not delay the chat list request.
            val getAIAssistantChatHistoryDeferred = async {
                dataScienceApiRepository.aiAssistantChatHistory(
                    userId = talentNo,
                    limit = 100
                )
            }
            val getChatListDeferred = async {
                apiRepository.getChatList(token)
            }

            val getAIAssistantChatHistoryApiResponse = getAIAssistantChatHistoryDeferred.await()
            val getChatListApiResponse = getChatListDeferred.await()

            // The assistant history goes to the holder whatever the chat list result is; an
            // rtnData of another type is passed as null.
            aiAssistantDataHolder.updateAllMessages(
                resp = getAIAssistantChatHistoryApiResponse.rtnData as? AIAssistantChatHistoryResponse?
            )

            // Any rtnCode other than 200 only clears the loading flag and keeps the previous
            // imList.
            if (getChatListApiResponse.rtnCode == 200) {
                val response = getChatListApiResponse.rtnData as? GetChatList
                    ?: return@launch

                // Only the first entry of response.data is read; an empty data list gives null
                // here.
                val dataList =
                    response.data.getOrNull(0)?.dataList?.toMutableList()

                val imList = ImListData.converterToImListData(
                    json = json,
                    talentNo = talentNo,
                    chatDataList = dataList,
                    assistantMessage = aiAssistantDataHolder.getLastMessageItem()
                ).toMutableList()

                // 若遠端參數開啟
                if(FunSwitchDataHolder.INSTANCE.isHideAIAssistant()){
                    // With the remote switch on, the assistant entry is dropped from the list, so
                    // the message observer finds nothing to update.
                    imList.removeIf { it is ImListData.AssistantMessage }
                }

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        imList = imList
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Clearing the pages after display keeps the tutorial from being shown again on the next state
     * collection.
     */
    fun onTutorialShown() {
        _uiState.update {
            it.copy(
                unwatchedTutorials = emptyList()
            )
        }
    }

    fun showTutorials(context: Context) {
        viewModelScope.launch {
            // runCatching swallows any failure from the helper, in which case unwatchedTutorials
            // keeps its previous value.
            runCatching {
                val pages = listOf(Page.NOTIFY_CHAT, Page.IM_LIST)
                val unwatchedPages = mutableListOf<Page>()

                // A page counts only if it has at least one unwatched tutorial; if only IM_LIST
                // has any, unwatchedPages becomes [IM_LIST].
                pages.forEach { page ->
                    val unwatchedTutorials = tutorialHelper
                        .getUnwatchedTutorials(context, page)

                    // !!! 僅當使用者真的有沒有看過的教學時，才會先將沒看過教學的頁面內容與 Drawable id 都儲存至 TutorialHelper 當中
                    if (unwatchedTutorials.isNotEmpty()) {
                        unwatchedPages.add(page)
                    }
                }

                // 準備要儲存的 Drawable ID
                val drawableIdsToSave = mutableListOf<Int>()
                // The helper is asked again for each unwatched page to turn its tutorials into
                // drawable ids.
                unwatchedPages.forEach { page ->
                    val unwatchedTutorials = tutorialHelper
                        .getUnwatchedTutorials(context, page)
                        .toDrawableIds()

                    drawableIdsToSave.addAll(unwatchedTutorials)
                }

                // 一次性儲存所有 Drawable ID
                if (drawableIdsToSave.isNotEmpty()) {
                    // The ids are stored as watched in one call, before the screen receives the
                    // pages through the state.
                    tutorialHelper.saveWatchedDrawableIds(context, drawableIdsToSave)
                }

                _uiState.update {
                    it.copy(
                        unwatchedTutorials = unwatchedPages
                    )
                }
            }
        }
    }
}
