/*
 * Holds the state of an AI assistant chat in one shared instance. That state is a conversation
 * list, a separate system-message list, default question sections, feedback pairs, satisfactions
 * and a capped list of JSON errors, each a private MutableStateFlow exposed read-only as a
 * StateFlow. An assistant reply arrives as repeated updates: an assistant item whose endTimestamp
 * is 0 stays open and is replaced in place by the next update until one with a nonzero
 * endTimestamp closes it. Date separators are added to the conversation when the day moves on, and
 * new ids come from the id of the conversation's last item. System messages are merged into the
 * conversation only by syncSystemMessageToMessageList, and updateAllMessages rebuilds the
 * conversation by replaying history through the same add methods.
 */
package dorvovia.app1111.holder

import androidx.annotation.StringRes

import com.lorderel.newapi.core.aiAssistant.AIAssistantBaseException
import com.lorderel.newapi.element.aiAssistant.AIAssistantMessageTag
import com.lorderel.newapi.model.AIAssistantChatHistoryResponse
import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import com.google.gson.Gson
import com.google.gson.JsonElement

import core_lib.R

import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.AIAssistantQuestionsHelper

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * The private constructor leaves INSTANCE as the only way in, so every caller shares the same
 * flows, flags and sent-event list.
 */
class AIAssistantDataHolder private constructor(){
    companion object {
        @JvmStatic
        val INSTANCE: AIAssistantDataHolder by lazy {
            AIAssistantDataHolder()
        }
    }

    // 定義觸發事件的 Enum 和預設訊息
    enum class TriggerEvent(val message: String = "", @StringRes val messageId: Int = -1) {
        JOB_VACANCY_NOT_APPLIED_OVER_6_MONTHS("提醒您，有職缺在應徵匣裡存放超過半年了，再不行動，好機會可能就溜走囉><\n\nhttps://www.careers.example/?ajbl=A01_24"),
        USER_SEARCH_KEYWORDS_INSUFFICIENT("找不到對應的職缺嗎？\n修改關鍵字或描述，可以幫助我們推薦更適合您的職缺。\n\nhttps://www.careers.example/search/job?{KEY}"),
        USER_SUBMITTED_OVER_10_RESUMES_NO_INTERVIEWS_2_WEEKS("最近投遞履歷的成效似乎不太理想，試著改善履歷的內容，讓更多面試機會來敲門吧！\n\nhttps://event.careers.example/careermaster/resume/Home"),
        USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH("恭喜你完成履歷的更新，馬上來看看為你匹配的職缺吧！\n\nhttps://www.careers.example/search/job?{KEY}"),
        USER_REGISTERED_NO_RESUME("歡迎你加入範例求職網，現在只要填寫履歷，我們可以立即推薦你最適合的工作！\n\nhttps://www.careers.example/Resume/Index"),
        USER_REGISTERED_INCOMPLETE_RESUME_GUIDE_COMPLETE("填寫完整履歷，可以獲得更多優質工作喔! \n\nhttps://www.careers.example/Resume/Index"),
        USER_LOGIN_OVER_365_DAYS_SINCE_LAST_RESUME_UPDATE("Hihi! 你的履歷已經很久沒更新囉！ 保持履歷更新可以幫助你更快找到好工作\n\nhttps://www.careers.example/Resume/Index"),
        EMPLOYER_VIEWED_USER_RESUME("Hihi，有{KEY}家公司看過你的履歷唷，去瞧瞧吧!\n\nhttps://www.careers.example/CompanyHistory/Index"),
        USER_RECEIVED_INTERVIEW_NO_REPLY_3_DAYS("嘿！別忘了回覆廠商的面試邀約，積極回覆也是求職路上的加分唷！\n\nhttps://www.careers.example/CorpNotification/Index"),
        USER_RECEIVED_EMPLOYER_REJECTION("別灰心！ 我們還幫你準備了更多適合你的職缺，加油！\n\nhttps://www.careers.example/?ajbl=A01_25_P01-{KEY}"),
        MATCHING_CONDITION_USER_CHANGED_CRITERIA("依據您新設定的配對條件，我們幫你準備了以下職缺，現在就投遞應徵，搶得先機！\n\nhttps://www.careers.example/?ajbl=A01_26_P01-{KEY}"),
        MATCHING_CONDITION_JOB_VACANCIES_UPDATED("嗨，符合你的配對條件有新職缺唷，現在就投遞應徵，搶得先機！\n\nhttps://www.careers.example/?ajbl=A01_04"),
        /**
         * Uses both defaults, so message is empty and messageId is -1.
         */
        USER_SEARCH_INDUSTRY_NOT_MATCH_DEFAULT_CRITERIA(),
        /**
         * The only constant that gives a resource id instead of text; its message stays empty.
         */
        RECOMMEND_JOB_BY_AI_ASSISTANT(messageId = R.string.instantMessage_startRecommend),
        USER_HAS_INTERVIEW_IN_1_HOURS_TO_5_MINUTES("面試提醒：今日您有一場與 {COMPANY} 的 {JOB} 面試，時間為 {TIME}，祝您面試順利！\n\n[查看企業通知](https://www.careers.example/?ajbl=A01_05_P01)")
    }

    /**
     * Serializes job cards into message text and caches whole notification models as JSON.
     */
    private val gson by lazy { Gson() }

    // 儲存json格式錯誤列表
    private val _jsonExceptionList = MutableStateFlow<List<AIAssistantBaseException>>(emptyList())
    val jsonExceptionList: StateFlow<List<AIAssistantBaseException>> = _jsonExceptionList.asStateFlow()

    /**
     * Example: with 20 errors stored, a 21st makes addJsonException keep the newest 20, so the
     * oldest is dropped.
     */
    private val MAX_JSON_EXCEPTIONS = 20 // 限制最大資料量

    // 儲存message
    private val _messageList = MutableStateFlow<List<AIAssistantMessage>>(emptyList())
    /**
     * May hold Date separators, user and assistant GeneralMessages, a WaitingMessage, a
     * DefaultQAMessage and merged SystemMessages; new ids are taken from its last element.
     */
    val messageList: StateFlow<List<AIAssistantMessage>> = _messageList.asStateFlow()

    // 新增系統訊息清單
    private val _systemMessageList = MutableStateFlow<List<AIAssistantMessage>>(emptyList())
    /**
     * Kept apart from messageList; its items reach messageList only through
     * syncSystemMessageToMessageList.
     */
    val systemMessageList: StateFlow<List<AIAssistantMessage>> = _systemMessageList.asStateFlow()

    // 儲存預設問題列表
    private val _questionSections = MutableStateFlow<List<AIAssistantQuestions.QuestionSection>>(emptyList())
    val questionSections: StateFlow<List<AIAssistantQuestions.QuestionSection>> = _questionSections.asStateFlow()

    // 儲存AI階段Message的Feedback(chatId, state)
    private val _messageFeedbacks = MutableStateFlow<List<Pair<String, AIAssistantMessage.FeedbackState>>>(emptyList())
    /**
     * Pairs are appended, never replaced, so one chatId can appear several times with its latest
     * state last.
     */
    val messageFeedbacks: StateFlow<List<Pair<String, AIAssistantMessage.FeedbackState>>> = _messageFeedbacks.asStateFlow()

    // 儲存本次進入的滿意度
    private val _satisfactions = MutableStateFlow<List<AIAssistantEvents.AISatisfaction>>(emptyList())
    /**
     * Replaced as a whole by updateSatisfactions.
     */
    val satisfactions: StateFlow<List<AIAssistantEvents.AISatisfaction>> = _satisfactions.asStateFlow()

    // 防止 AIassistant 事件重複发送
    private val alreadySendEvents = mutableListOf<String>()

    /**
     * Plain field with no locking; stays null until updateCurrentLocationCity sets it.
     */
    fun getCurrentLocationCity(): String? = currentLocationCity
    private var currentLocationCity: String? = null
    fun updateCurrentLocationCity(locationCity: String?) {
        currentLocationCity = locationCity
    }

    /**
     * False until updateAskRequireLocationPermission sets it.
     */
    fun isAskRequireLocationPermission(): Boolean = isAskRequireLocationPermission
    private var isAskRequireLocationPermission = false
    fun updateAskRequireLocationPermission(flag: Boolean) {
        isAskRequireLocationPermission = flag
    }

    /**
     * Must run before the new item takes its id, so the separator comes first and the item's id
     * follows it. With items present, a Date stamped with sendTimestamp is added only when the
     * last Date exists and isNextDay says the day moved on. An empty list always gets a Date with
     * id 0 stamped with the current time.
     */
    private fun checkMessageDate(sendTimestamp: Long) {
        if(messageList.value.isNotEmpty()) {
            // findLast gives null when no Date exists yet, and then nothing is added.
            messageList.value.findLast { it is AIAssistantMessage.Date }.let { lastDate ->
                if(lastDate != null && isNextDay((lastDate as AIAssistantMessage.Date).timestamp, sendTimestamp)) {
                    _messageList.update { currentList ->
                        currentList + AIAssistantMessage.Date(getMessageNewId(), sendTimestamp)
                    }
                }
            }
        } else {
            _messageList.update { currentList ->
                currentList + AIAssistantMessage.Date(0, Instant.now().epochSecond)
            }
        }
    }

    /**
     * Example: last id 7 gives 8, and an empty list gives 0. This reads only the last element, so
     * a reused item keeps its id and the count does not advance.
     */
    private fun getMessageNewId(): Int {
        return if(messageList.value.isEmpty()) {
            0
        } else {
            messageList.value.last().id + 1
        }
    }

    /**
     * Compares year, then day of year. Callers pass epoch seconds from Instant.epochSecond, which
     * are converted to milliseconds here.
     */
    private fun isNextDay(previousTimestamp: Long, currentTimestamp: Long): Boolean {
        val previousDate = Calendar.getInstance().apply { timeInMillis = previousTimestamp * 1000L }
        val currentDate = Calendar.getInstance().apply { timeInMillis = currentTimestamp * 1000L }
        // Calendar uses the device's default time zone. Example: in the same year, previous day 40
        // and current day 41 give true, and two times on day 40 give false.
        return currentDate.get(Calendar.YEAR) > previousDate.get(Calendar.YEAR) ||
                currentDate.get(Calendar.DAY_OF_YEAR) > previousDate.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Example: "see (url)a b(/url)." becomes "see  a%20b ." because the span keeps only its inner
     * text, padded by one space on each side. The lazy match with DOT_MATCHES_ALL lets one span
     * cross line breaks without merging with the next span.
     */
    private fun removeUrlTagAndFormat(originalText: String): String {
        val regex = Regex("""\(url\)(.+?)\(/url\)""", RegexOption.DOT_MATCHES_ALL)
        return originalText.replace(regex) { matchResult ->
            val urlPart = matchResult.groupValues[1].replace(" ", "%20")
            " ${urlPart} "
        }
    }

    /**
     * Appends even when the text is already present; isSendEvent only tests membership, and the
     * list is not synchronized.
     */
    fun addSendEvent(eventMsg: String) {
        alreadySendEvents.add(eventMsg)
    }

    fun isSendEvent(eventMsg: String): Boolean {
        return alreadySendEvents.contains(eventMsg)
    }

    fun clearSendEvent() {
        alreadySendEvents.clear()
    }

    /**
     * Locks on the instance, so two stream updates cannot both read the last item before either
     * writes.
     */
    @Synchronized
    fun addAssistantNewMessage(message: AIAssistantReceiveMessageModel) {
        // Clears the placeholder first, so lastOrNull sees the real last item and the
        // placeholder's id is free again.
        removeWaitingMessage()

        val lastMessageItem = messageList.value.lastOrNull()
        // An open assistant item, one not mine and with endTimestamp 0, is replaced by this
        // update. Example: updates ending 0, 0, then nonzero collapse into one item with one id.
        val isReuseLastItem =
            (lastMessageItem != null) &&
                    lastMessageItem is AIAssistantMessage.BaseMessage &&
                    !lastMessageItem.isMyMessage &&
                    lastMessageItem.endTimestamp == 0L

        // A reused item already has its separator, so dates are checked only when a new item
        // starts.
        if (!isReuseLastItem) {
            checkMessageDate(message.endTimestamp)
        }

        // In multiline mode, a line holding only the JOB_CARD tag and whitespace becomes the job
        // cards JSON between (job_list) markers on its own line, or is removed when jobCards is
        // null.
        val jobListRegex = Regex("""(?m)^\s*${Regex.escape(AIAssistantMessageTag.JOB_CARD)}\s*$""")
        val handledJobList = jobListRegex.replace(message.content) { _ ->
            message.jobCards?.let {
                "\n" + "(job_list)" + gson.toJson(it) + "(/job_list)" + "\n"
            } ?: ""
        }
        // Example: content that is only the tag line, with jobCards null, ends blank and is stored
        // as "None".
        val handledResponseMessage = if (handledJobList.isNotBlank()) {
            handledJobList
        } else {
            "None"
        }
        // The smart cast from the reuse check makes lastMessageItem non-null here, so a reused
        // item keeps its id.
        val reuseMessageId = if (isReuseLastItem) {
            lastMessageItem.id
        } else {
            getMessageNewId()
        }

        val chatId = message.chatId
        val chatType = message.chatType
        val messageContent = removeUrlTagAndFormat(handledResponseMessage)
        val launchTime = message.beginTimestamp
        val responseTime = message.endTimestamp
        val isTyping = message.endTimestamp == 0L
        // Keeps the content as received, with its tag and url markers, while message holds the
        // processed text.
        val rawResponseMessage = message.content

        val suggestQuestions = message.suggestQuestions ?: emptyList()

        val newMessage =
            AIAssistantMessage.GeneralMessage(
                id = reuseMessageId,
                chatId = chatId,
                chatType = chatType,
                isMyMessage = false,
                message = messageContent,
                beginTimestamp = launchTime,
                endTimestamp = responseTime,
                isResponding = isTyping,
                suggestQuestions = suggestQuestions,
                rawContent = rawResponseMessage
            )

        // 安全地更新 StateFlow
        _messageList.update { oldList ->
            val newList = if (isReuseLastItem)
                // The item being replaced is always the last one, so dropping one element removes
                // exactly it.
                oldList.dropLast(1)
            else
                oldList
            newList + newMessage
        }
    }

    /**
     * Same streaming rules as addAssistantNewMessage but on systemMessageList; it still removes
     * the WaitingMessage from messageList and draws the new id past both messageList and
     * systemMessageList.
     */
    @Synchronized
    fun addAssistantNewSystemMessage(message: AIAssistantReceiveMessageModel) {
        removeWaitingMessage()
        // Looks at systemMessageList's last item, and no Date separator is added to either list.
        val lastMessageItem = systemMessageList.value.lastOrNull()
        val isReuseLastItem =
            (lastMessageItem != null) &&
                    lastMessageItem is AIAssistantMessage.BaseMessage &&
                    !lastMessageItem.isMyMessage &&
                    lastMessageItem.endTimestamp == 0L

        val jobListRegex = Regex("""(?m)^\s*${Regex.escape(AIAssistantMessageTag.JOB_CARD)}\s*$""")
        val handledJobList = jobListRegex.replace(message.content) { _ ->
            message.jobCards?.let {
                "\n" + "(job_list)" + gson.toJson(it) + "(/job_list)" + "\n"
            } ?: ""
        }
        val handledResponseMessage = if (handledJobList.isNotBlank()) {
            handledJobList
        } else {
            "None"
        }

        val isTyping = message.endTimestamp == 0L
        val reuseMessageId = if (isReuseLastItem) {
            lastMessageItem.id
        } else {
            // Example: messageList last id 9 gives 10 and systemMessageList last id 12 gives 13,
            // so the id is 13; an empty system list contributes -1 + 1 = 0.
            maxOf(getMessageNewId(), (systemMessageList.value.lastOrNull()?.id ?: -1) + 1)
        }
        val chatId = message.chatId
        val chatType = message.chatType
        val messageContent = removeUrlTagAndFormat(handledResponseMessage)
        val launchTime = message.beginTimestamp
        val responseTime = message.endTimestamp
        val rawResponseMessage = message.content
        val suggestQuestions = message.suggestQuestions ?: emptyList()

        val newMessage =
            AIAssistantMessage.SystemMessage(
                id = reuseMessageId,
                chatId = chatId,
                chatType = chatType,
                isMyMessage = false,
                message = messageContent,
                beginTimestamp = launchTime,
                endTimestamp = responseTime,
                isResponding = isTyping,
                suggestQuestions = suggestQuestions,
                rawContent = rawResponseMessage,
                isRead = false,
            )

        // 處理每日工作通知快取
        if (!isTyping && message.chatType == AIAssistantV4Model.ChatType.JOB_NOTIFICATION) {
            // 取得今日日期字串（台北時區）
            val todayDate = LocalDate.now(ZoneId.of("Asia/Taipei"))
                .format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
            val prefHelper = PreferenceHelper
            // Only the first finished JOB_NOTIFICATION of each Asia/Taipei day is cached, as its
            // date string paired with the whole model in JSON; later ones that day leave it as is.
            val cachedDate = prefHelper.aiAssistantTodayJobRecommend.first
            if (cachedDate != todayDate) {
                prefHelper.aiAssistantTodayJobRecommend = Pair(todayDate, gson.toJson(message))
            }
        }

        // 安全地更新 StateFlow
        _systemMessageList.update { oldList ->
            val newList =
                if (isReuseLastItem) {
                    oldList.dropLast(1)
                } else {
                    oldList
                }
            newList + newMessage
        }
    }

    /**
     * Closes every open assistant GeneralMessage by setting endTimestamp to now, so the next
     * update starts a new item instead of replacing one; isResponding keeps its value.
     */
    fun removeAssistantMessageWaitingState() {
        _messageList.update { currentList ->
            currentList.map { item ->
                if (item is AIAssistantMessage.GeneralMessage && !item.isMyMessage && item.endTimestamp == 0L) {
                    item.copy(endTimestamp = Instant.now().epochSecond)
                } else {
                    item
                }
            }
        }
    }

    /**
     * Only messageList changes; systemMessageList keeps its items for a later sync.
     */
    fun removeSystemMessageFromMessageList() {
        _messageList.update { currentList ->
            currentList.filterNot { it is AIAssistantMessage.SystemMessage }
        }
    }

    /**
     * Removing before appending keeps repeated calls from adding duplicates, and merged items
     * always go at the end. The copies placed in messageList keep the isRead they had before this
     * call; only systemMessageList is marked read.
     */
    fun syncSystemMessageToMessageList() {
        // 從 messageList 移除所有 SystemMessage，再將 systemMessageList 中的所有訊息新增到 messageList
        _messageList.update { currentList ->
            currentList.filterNot { it is AIAssistantMessage.SystemMessage } + systemMessageList.value
        }
        // 將 systemMessageList 中的所有訊息的 isRead 設定為 true
        _systemMessageList.update { currentList ->
            currentList.map { item ->
                if (item is AIAssistantMessage.SystemMessage) {
                    item.copy(isRead = true) // Update isRead property here
                } else {
                    item
                }
            }
        }
    }

    /**
     * Example: with last id 5 the placeholder gets 6, and once the next add method removes it the
     * new item takes 6. Calling this twice adds two placeholders, and removeWaitingMessage removes
     * them all.
     */
    fun addWaitingMessage() {
        _messageList.update {
            // 在尾部新增新的Message
            it + AIAssistantMessage.WaitingMessage(getMessageNewId())
        }
    }

    fun removeWaitingMessage() {
        _messageList.update { currentList ->
            currentList.filterNot { it is AIAssistantMessage.WaitingMessage }
        }
    }

    /**
     * Appends even when chatId already has an entry.
     */
    fun updateMessageFeedback(chatId: String, feedbackState: AIAssistantMessage.FeedbackState) {
        _messageFeedbacks.update { currentList ->
            currentList + (chatId to feedbackState)
        }
    }

    /**
     * Replaces the whole list, not merges with it.
     */
    fun updateSatisfactions(satisfactions: List<AIAssistantEvents.AISatisfaction>) {
        _satisfactions.update {
            satisfactions
        }
    }

    /**
     * Stores the sections, then updates any DefaultQAMessage in place, keeping its id, position
     * and timestamps; a new one is appended after a date check only when none exists, so repeated
     * calls never add a second.
     */
    fun addDefaultQAMessage(questions: AIAssistantQuestions) {
        _questionSections.update {
            questions.questionSections
        }

        if (messageList.value.any { it is AIAssistantMessage.DefaultQAMessage } ) {
            _messageList.update { currentList ->
                currentList.map { message ->
                    if (message is AIAssistantMessage.DefaultQAMessage) {
                        message.copy(
                            message = questions.defaultTipText,
                            questions = questions
                        )
                    } else {
                        message
                    }
                }
            }
        } else {
            val timestamp = Instant.now().epochSecond
            checkMessageDate(timestamp)
            val newMessage = AIAssistantMessage.DefaultQAMessage(
                id = getMessageNewId(),
                message = questions.defaultTipText,
                beginTimestamp = timestamp,
                endTimestamp = timestamp,
                questions = questions
            )
            _messageList.update { currentList ->
                currentList + newMessage
            }
        }
    }

    /**
     * Logs each error, then appends it and trims the list to the newest MAX_JSON_EXCEPTIONS
     * entries.
     */
    @Synchronized
    fun addJsonException(exception: AIAssistantBaseException) {
        Timber.e("AI New Json Exception ${exception.message}")
        _jsonExceptionList.update { oldList ->
            (oldList + exception).let {
                if (it.size > MAX_JSON_EXCEPTIONS) it.takeLast(MAX_JSON_EXCEPTIONS) else it
            }
        }
    }

    /**
     * Begin and end are both now, so this user item is never seen as open; chatId is empty and
     * type is GENERAL.
     */
    fun addMyNewMessage(message: String) {
        val messageTimestamp = Instant.now().epochSecond
        checkMessageDate(messageTimestamp)
        val newMessage = AIAssistantMessage.GeneralMessage(
            id = getMessageNewId(),
            chatId = "",
            chatType = AIAssistantV4Model.ChatType.GENERAL,
            isMyMessage = true,
            message = message,
            beginTimestamp = messageTimestamp,
            endTimestamp = messageTimestamp,
            isResponding = false,
            suggestQuestions = listOf(),
            rawContent = message)
        _messageList.update { currentList ->
            currentList + newMessage
        }
    }

    /**
     * Clears only messageList and calls parseQuestions on the questions helper. It then replays
     * each history entry as a user item with the current time and an assistant item with the
     * entry's requestTime and responseTime; a null response or null histories leaves messageList
     * empty.
     */
    fun updateAllMessages(resp: AIAssistantChatHistoryResponse?) {
        clearMessagesRecord()
        AIAssistantQuestionsHelper.INSTANCE.parseQuestions()
        resp?.histories?.forEach { history ->
            addMyNewMessage(history.input)
            // Collects objects from the "jobs" array in each data entry's toolOutput; a toolOutput
            // that is not an object, or has no such array, adds nothing.
            val jobsContent = history.data?.flatMap { historyData ->
                val toolOutputElement: JsonElement? = historyData.toolOutput

                val jobsArray = if (toolOutputElement?.isJsonObject == true) {
                    val toolOutputJsonObject = toolOutputElement.asJsonObject
                    toolOutputJsonObject.getAsJsonArray("jobs")
                } else {
                    null // 不是 JsonObject 或 toolOutput 為 null 則直接返回 null
                }

                jobsArray?.map { jobElement ->
                    jobElement.asJsonObject
                } ?: emptyList() // 如果 jobsArray 為 null，則返回空列表以維持 flatMap 的類型一致性
            }
            // Entries without job_id are skipped by return@forEach; every other field may be null.
            val jobCard = mutableListOf<AIAssistantReceiveMessageModel.JobCard>()
            jobsContent?.let {
                it.forEach { jobObject ->
                    jobCard.add(AIAssistantReceiveMessageModel.JobCard(
                        jobId = jobObject.get("job_id")?.asString ?: return@forEach,
                        url = jobObject.get("url")?.asString,
                        organName = jobObject.get("organ_name")?.asString,
                        jobName = jobObject.get("job_name")?.asString,
                        salary = jobObject.get("salary")?.asString,
                        city1 = jobObject.get("city1")?.asString,
                        city2 = jobObject.get("city2")?.asString)
                    )
                }
            }
            // jobCards is an empty list, not null, when no jobs were found, so a JOB_CARD line
            // becomes "(job_list)[](/job_list)" instead of being removed.
            addAssistantNewMessage(AIAssistantReceiveMessageModel(
                chatId = "",
                chatType = AIAssistantV4Model.ChatType.GENERAL,
                content = history.output,
                jobCards = jobCard,
                suggestQuestions = listOf(),
                beginTimestamp = history.requestTime,
                endTimestamp = history.responseTime
            )
            )
        }
    }
    
    /**
     * Builds a summary row from the last GeneralMessage or DefaultQAMessage, ignoring Date,
     * waiting and merged system items. The text is trimmed, and unreadCount counts SystemMessages
     * in systemMessageList whose isRead is false.
     */
    fun getLastMessageItem(): ImListData.AssistantMessage {
        val messageItems = messageList.value.filter { it is AIAssistantMessage.GeneralMessage || it is AIAssistantMessage.DefaultQAMessage }
        val systemMessageItems = systemMessageList.value.filterIsInstance<AIAssistantMessage.SystemMessage>()
        val unReadCount = systemMessageItems.filter { !it.isRead }.size
        val lastItem = messageItems.lastOrNull()
        val lastMessage = when (lastItem) {
            is AIAssistantMessage.GeneralMessage -> lastItem.message.trim()
            is AIAssistantMessage.DefaultQAMessage -> lastItem.message.trim()
            else -> ""
        }
        // An empty result gives 0. An open GeneralMessage with endTimestamp 0 falls back to its
        // beginTimestamp.
        val lastTime = when (lastItem) {
            null -> 0L
            is AIAssistantMessage.GeneralMessage -> {
                if (lastItem.endTimestamp != 0L) lastItem.endTimestamp else lastItem.beginTimestamp
            }
            is AIAssistantMessage.DefaultQAMessage -> lastItem.endTimestamp
            else -> Instant.now().epochSecond
        }
        return ImListData.AssistantMessage(
            message = lastMessage,
            date = lastTime,
            unreadCount = unReadCount
        )
    }

    /**
     * Empties messageList only; system messages, feedbacks, questions and satisfactions are kept.
     */
    fun clearMessagesRecord() {
        _messageList.update { currentList ->
            currentList.filter { false } // This will filter out all messages
        }
    }

    /**
     * Empties systemMessageList only; copies already merged into messageList stay there.
     */
    fun clearSystemMessagesRecord() {
        _systemMessageList.update { currentList ->
            currentList.filter { false } // This will filter out all system messages
        }
    }
}
