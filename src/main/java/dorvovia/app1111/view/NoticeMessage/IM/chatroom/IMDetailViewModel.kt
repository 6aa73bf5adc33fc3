/*
 * Drives a chat-room screen by loading chat detail, common messages, job detail and the voip
 * setting in parallel, then merging them into one UiState and one ImState, each exposed as a
 * StateFlow. Every HTTP result is also pushed to resultHttpData so observers can react to
 * responses and errors. Chat messages are kept newest first, and each day's messages are followed
 * by a Date entry for that day. Block, unblock and send actions set loading, call the API and then
 * rerun fetchAllData, and updateStateWithData is what clears loading and marks ImState as able to
 * connect.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.ChatMsgType
import com.lorderel.newapi.model.GetChatDetailResponse
import com.lorderel.newapi.model.GetChatMessagesResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jaldelin.model.GetVoipSettingResponse
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.toFormattedString
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.ChatMessage
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.CommonMessage
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import tw.com.torrovik.IMAndroidSdk.data.IMData

class IMDetailViewModel(
    handle: SavedStateHandle,
    private val userPreference: UserPreference,
    private val voipRepository: VoipRepository,
    private val apiRepository: ApiRepository,
    private val apiManager: ApiManager
) : BaseViewModel() {
    /**
     * Navigation arguments are read once from the SavedStateHandle; a missing company or job id
     * becomes an empty string and is sent to the requests as-is.
     */
    private val isFromJobDetailPage = handle.get<Boolean>("arg_is_from_job_detail_page") ?: false
    private val companyId = handle.get<String>("arg_company_id").orEmpty()
    private val jobId = handle.get<String>("arg_job_id").orEmpty()

    /**
     * User data is read on first access and cached for the view model's life, so the derived id,
     * token and tNo default to empty strings when there is no user.
     */
    private val userData by lazy { UserPreference.getUserData() }
    private val userId by lazy { userData?.userID.orEmpty() }
    private val accessToken by lazy { userData?.getNcAccessToken().orEmpty() }
    private val tNo by lazy { userData?.talentNo.orEmpty() }

    private val _state = MutableStateFlow(UiState(isFromJobDetailPage = isFromJobDetailPage))
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * canConnect stays false until updateStateWithData runs after a completed fetchAllData.
     */
    private val _imState = MutableStateFlow(ImState(Utils.createIMData()))
    val imState: StateFlow<ImState> = _imState.asStateFlow()

    /**
     * With a buffer of one, tryEmit from plain callbacks can leave one result waiting for a slow
     * collector instead of failing immediately.
     */
    private val _resultHttpData = MutableSharedFlow<ResultHttpData>(extraBufferCapacity = 1)
    val resultHttpData: SharedFlow<ResultHttpData> = _resultHttpData.asSharedFlow()

    /**
     * Inserts at index 0, the newest end. A message whose msg, time and sender all equal the first
     * list item is dropped as a duplicate, but only the first item is checked.
     */
    private fun addMessageToList(message: GetChatDetailResponse.ChatMessage) {
        _state.update {
            // The day key is the first ten characters of time, as in the yyyy/MM/dd prefix written
            // by addMessage; a shorter time string makes substring throw.
            val targetDate = message.time.substring(0, 10)
            val messages = it.chatMessages.toMutableList()

            val lastMessage = messages.firstOrNull() as? ChatMessage.Message
            if (lastMessage != null &&
                lastMessage.message.msg == message.msg &&
                lastMessage.message.time == message.time &&
                lastMessage.message.sender == message.sender) {
                return@update it
            }

            val needAddDate = shouldAddDateHeader(messages, targetDate)
            // The new index equals the number of Message items already present, so with five
            // messages the new one gets 5.
            val index = messages.filterIsInstance<ChatMessage.Message>().size

            val newMessage = ChatMessage.Message(index, message, it.info.companyName, it.info.companyLogo)

            // Adding the Date first and then the message gives [new message, Date, ...], the same
            // per-day layout that toChatMessage builds.
            if (needAddDate) {
                messages.add(0, ChatMessage.Date(targetDate))
                messages.add(0, newMessage)
            } else {
                messages.add(0, newMessage)
            }

            it.copy(chatMessages = messages)
        }
    }

    private fun createIMData(imData: IMData, data: GetChatDetailResponse.ChatDetailData): IMData {
        // Parses a comma-separated id list and silently drops non-numeric parts, so "12, 34,x"
        // becomes [12, 34].
        val companyUserId = data.companyUserId.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .toCollection(ArrayList())

        // Mutates the IMData it receives and returns that same object; updateStateWithData passes
        // in a copy so the current imState value is left unchanged.
        return with(imData) {
            this.companyId = data.companyId.toString()
            this.companyUserId = companyUserId
            this.companyName = data.companyName
            this.companyLogoUrl = data.companyLogo
            this.jobNo = data.jobId.toString()
            this.jobName = data.jobName
            this
        }
    }

    /**
     * The raw result is emitted before the cast, so observers see failures too; the method returns
     * null when rtnData is not a GetChatDetailResponse.
     */
    internal suspend fun fetchChatDetail(): GetChatDetailResponse? {
        return apiRepository.getChatDetail(accessToken, companyId, jobId)
            .also(_resultHttpData::tryEmit)
            .rtnData as? GetChatDetailResponse
    }

    internal suspend fun fetchCommonMessages(): GetChatMessagesResponse? {
        return apiRepository.getChatMessages(accessToken)
            .also(_resultHttpData::tryEmit)
            .rtnData as? GetChatMessagesResponse
    }

    /**
     * Bridges the callback-based ApiManager into a suspend call: the coroutine resumes with the
     * job detail, or null when rtnData has another type, after the result is emitted.
     */
    internal suspend fun fetchJobDetail(): JobDetailData? = suspendCancellableCoroutine { continuation ->
        apiManager.getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, jobId, userId, object : ConnectListener {
            override fun onResult(result: ResultHttpData) {
                _resultHttpData.tryEmit(result)
                continuation.resumeWith(Result.success(result.rtnData as? JobDetailData))
            }
        })
    }

    private fun formatCommonMessage(
        list: List<GetChatMessagesResponse.Lists>,
        isCommonMessageEnable: Boolean
    ): List<CommonMessage> {
        // An Edit entry is always appended last, so an empty list still yields one Edit item, and
        // every item shares the same enabled flag.
        val commonMessages = list.map {
            CommonMessage.Message(
                enabled = isCommonMessageEnable,
                id = it.usageId,
                text = it.commonMessage
            )
        } + CommonMessage.Edit(enabled = isCommonMessageEnable)
        return commonMessages
    }

    internal suspend fun getVoipSetting(): Result<GetVoipSettingResponse> {
        return voipRepository.getVoipSetting(TalentNo.parse(tNo))
    }

    /**
     * Compares the target day with the nearest Date entry from the front, which belongs to the
     * newest day group. It returns true for an empty list or when no Date is found, so a message
     * from a different day gets its own header.
     */
    private fun shouldAddDateHeader(messages: List<ChatMessage>, targetDate: String): Boolean {
        if (messages.isEmpty()) {
            return true
        }

        if (messages.first() is ChatMessage.Date) {
            return (messages.first() as ChatMessage.Date).date != targetDate
        } else if (messages.first() is ChatMessage.Message) {
            val latestMessageIndex = messages.indexOfFirst { it is ChatMessage.Date }
            return if (latestMessageIndex >= 0) {
                (messages[latestMessageIndex] as ChatMessage.Date).date != targetDate
            } else {
                true
            }
        } else {
            // Reached only if ChatMessage has a subtype other than Date or Message.
            throw NoWhenBranchMatchedException()
        }
    }

    private fun toChatMessage(
        messages: List<GetChatDetailResponse.ChatMessage>,
        companyName: String?,
        companyLogo: String?
    ): List<ChatMessage> {
        if (messages.isEmpty()) return emptyList()

        // 索引跨日期連續遞增
        var index = 0
        // Keeps only TEXT, SYSTEM and PHONE_CALL_JSON messages and groups them by their
        // ten-character day key. Days are sorted newest first as strings, which orders correctly
        // for zero-padded yyyy/MM/dd keys. Within a day, messages are sorted by time descending
        // and the day's Date entry comes last, so index 0 is the newest message.
        return messages.asSequence()
            .filter { it.msgType in listOf(ChatMsgType.TEXT, ChatMsgType.SYSTEM, ChatMsgType.PHONE_CALL_JSON) }
            .groupBy { it.time.substring(0, 10) }
            .toSortedMap(compareByDescending { it })
            .flatMap { (dateHeader, messagesOfDate) ->
                messagesOfDate.sortedByDescending { it.time }
                    .map { message ->
                        ChatMessage.Message(index++, message, companyName.orEmpty(), companyLogo.orEmpty())
                    }.toMutableList<ChatMessage>()
                    .apply { add(ChatMessage.Date(dateHeader)) }
            }
    }

    private fun updateStateWithData(
        chatDetail: GetChatDetailResponse?,
        commonMessages: GetChatMessagesResponse?,
        jobDetail: JobDetailData?,
        myVoipSetting: GetVoipSettingResponse?
    ) {
        // Only the first entry of data is used; a null or empty response means nothing is taken
        // from the chat detail.
        val firstData = chatDetail?.data?.firstOrNull()

        // If the detail or its chatMsg is missing, the current message list is kept instead of
        // being cleared.
        val chatMessages = firstData?.let { data ->
            data.chatMsg?.let { toChatMessage(it, data.companyName, data.companyLogo) }
        } ?: _state.value.chatMessages

        val imData = firstData?.let { createIMData(_imState.value.imData.copy(), firstData) }
            ?: _imState.value.imData

        _state.update {
            // Each null fetch result falls back to the value already in state, so a partial
            // failure keeps earlier info and job detail.
            val data = firstData ?: it.info
            val newJobDetail = jobDetail ?: it.jobDetail

            val list = commonMessages?.list.orEmpty()
            // Common messages are enabled only while blockMessage is blank.
            val isCommonMessageEnable = (firstData?.blockMessage ?: it.info.blockMessage).isBlank()

            // The common message list is always rebuilt here, so a null commonMessages response
            // leaves only the Edit item.
            it.copy(
                isLoading = false,
                info = data,
                jobDetail = newJobDetail,
                chatMessages = chatMessages,
                commonMessages = formatCommonMessage(list, isCommonMessageEnable),
                voipBlocked = myVoipSetting?.blockService ?: false,
                voipClosed = myVoipSetting?.voipSetting?.voipBlock ?: false
            )
        }

        // canConnect is set even when every fetch returned null.
        _imState.update {
            it.copy(imData = imData, canConnect = true)
        }
    }

    /**
     * sender is 1 for the user's own messages and 0 otherwise; time uses the same yyyy/MM/dd
     * prefix that addMessageToList cuts the day key from.
     */
    fun addMessage(type: ChatMsgType, message: String, isMyMessage: Boolean) {
        // 將message加上當地時間
        val message = GetChatDetailResponse.ChatMessage(
            sender = if (isMyMessage) 1 else 0,
            msg = message,
            _msgType = type.code,
            time = LocalDateTime.now().toFormattedString("yyyy/MM/dd HH:mm:ss"),
        )
        addMessageToList(message)
    }

    /**
     * The API result is not checked: the screen refetches either way, and isLoading is cleared by
     * that refetch.
     */
    fun blockOrganChat() {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val info = _state.value.info
            apiRepository.blockOrganChat(accessToken, info.companyId.toString(), info.companyName)
                .also(_resultHttpData::tryEmit)
            fetchAllData()
        }
    }

    fun fetchAllData() {
        // 第一次進來需要loading
        _state.update { it.copy(isLoading = it.info.jobId == 0) }
        viewModelScope.launch {
            runCatching {
                // coroutineScope makes an exception in any async cancel its siblings and reach
                // runCatching. getVoipSetting failures come back as a Result and become null
                // instead of throwing.
                coroutineScope {
                val chatDetailDeferred = async { fetchChatDetail() }
                val commonMessagesDeferred = async { fetchCommonMessages() }
                val jobDetailDeferred = async { fetchJobDetail() }
                val myVoipSetting = async { getVoipSetting() }

                // All four requests are awaited before a single state update, so the UI never sees
                // a half-merged state.
                updateStateWithData(
                    chatDetail = chatDetailDeferred.await(),
                    commonMessages = commonMessagesDeferred.await(),
                    jobDetail = jobDetailDeferred.await(),
                    myVoipSetting = myVoipSetting.await().getOrNull()
                )
                }
            }.onFailure {
                Timber.e(it, "fetchAllData throw error")
                Firebase.crashlytics.recordException(it)
                // On failure only the loading flag is cleared, and previously loaded data stays.
                _state.update { state -> state.copy(isLoading = false) }
            }
        }

    }

    fun sendVoipMessage(message: String) {
        // Does nothing when there is no call contact; otherwise the message goes to the first
        // contact's uNo.
        val callContact = _state.value.info.callContactList.firstOrNull() ?: return
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Unlike block and unblock, this result is not emitted to resultHttpData, and the
            // token is read fresh here instead of through the lazy field.
            apiRepository.sendMessage(
                accessToken = UserPreference.getUserData()?.getNcAccessToken().orEmpty(),
                oNo = companyId,
                uNo = callContact.uNo.toString(),
                uNos = listOf(),
                eNo = jobId,
                msg = message
            )
            fetchAllData()
        }
    }

    /**
     * Every item, the Edit entry included, takes the same enabled value.
     */
    fun toggleCommonMessageEnabled(enabled: Boolean) {
        _state.update {
            it.copy(
                commonMessages = it.commonMessages.map { commonMessage ->
                    when (commonMessage) {
                        is CommonMessage.Edit -> commonMessage.copy(enabled = enabled)
                        is CommonMessage.Message -> commonMessage.copy(enabled = enabled)
                    }
                }
            )
        }
    }

    fun unBlockOrganChat() {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val info = _state.value.info
            apiRepository.unblockOrganChat(accessToken, listOf(info.companyId.toString()))
                .also(_resultHttpData::tryEmit)
            fetchAllData()
        }
    }

    /**
     * Rebuilds the list from an externally supplied result, using the enabled flag from the
     * current info; a result of another type leaves only the Edit item.
     */
    fun updateCommonMessages(result: ResultHttpData) {
        _state.update {
            val commonMessages = (result.rtnData as? GetChatMessagesResponse)?.list.orEmpty()
            val isCommonMessageEnable = it.info.blockMessage.isBlank()
            it.copy(commonMessages = formatCommonMessage(commonMessages, isCommonMessageEnable))
        }
    }

    /**
     * Copies the current IMData with the new message and type, stores it and returns it, so the
     * returned value and the stored state match.
     */
    fun updateIMData(type: ChatMsgType, message: String): IMData {
        val imData = _imState.value.imData.copy(msg = message, msgType = type.code)
        _imState.update { it.copy(imData = imData) }
        return imData
    }

    fun updatedMsgRead() {
        // Runs on the IO dispatcher and reads info when the coroutine starts, so ids are
        // meaningful only after fetchAllData has filled in info.
        viewModelScope.launch(Dispatchers.IO) {
            val companyData = _state.value.info

            apiManager.updateMsgRead(
                ApiAction.API_JOB_ACTION_UPDATE_MSG_READ,
                userId,
                companyData.companyId.toString(),
                companyData.companyUserId,
                companyData.jobId.toString()
            ) {
                _resultHttpData.tryEmit(it)
            }
        }
    }

    /**
     * isLoading starts true, so the screen shows loading until the first merge or a failure clears
     * it.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val isFromJobDetailPage: Boolean = false,
        val info: GetChatDetailResponse.ChatDetailData = GetChatDetailResponse.ChatDetailData(),
        val jobDetail: JobDetailData? = null,
        val chatMessages: List<ChatMessage> = listOf(),
        val commonMessages: List<CommonMessage> = listOf(),
        val voipBlocked: Boolean = false, // 已經封鎖
        val voipClosed: Boolean = false, // 網路電話已關閉
    )

    /**
     * Holds the IMData built from the chat detail, plus whether a connection may be opened yet.
     */
    data class ImState(
        val imData: IMData,
        val canConnect: Boolean = false
    )
}
