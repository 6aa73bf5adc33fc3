/*
 * Runs one AI assistant chat session over an OkHttp WebSocket. It builds the connect URL and
 * outgoing request JSON, and sends them, queueing sends while disconnected. It assembles streamed
 * replies into one message model. Incoming text or binary frames go through handleMessageType,
 * which reads the "type" field, parses the frame with Gson and passes it to handleMessage.
 * handleMessage grows tempMessage from stream start, through chunks and event data, to stream end
 * or error, then emits it. The connected flags, tempMessage, pendingChatTypeMap and the timer are
 * shared between the listener callbacks and sendMessage, and releaseData resets them on close or
 * failure.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.element.aiAssistant.AIAssistantMessageTag
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.AiEventData
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.AiStreamEndResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.AiStreamMessageResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.AiStreamStartResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.BaseResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.ChatType
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.ErrorResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.RespType
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model.SendMessageReq
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * socketUrl is the base of the connect URL, sessionId becomes the middle part of mSessionId, and
 * botId is sent as config.apiName in every request.
 */
internal class AIAssistantWebSocketV4Impl(socketUrl: String, sessionId: String, private val botId: String) : BaseAIAssistantWebSocket() {

    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    private fun encode(value: String) = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())

    /**
     * Created once per instance, so the request_id in the URL and mSessionId end with the same
     * random UUID. URLEncoder leaves a UUID's letters, digits and hyphens unchanged.
     */
    private val randomString by lazy { encode(UUID.randomUUID().toString()) }
    /**
     * Only the random part passes through encode; sessionId is inserted as given. The same value
     * goes into the URL's session_id and into every request's metadata.
     */
    private val mSessionId by lazy { "session_${sessionId}_$randomString" }

    /**
     * The reply being assembled from streamed frames; null between replies and after releaseData.
     */
    private var tempMessage: AIAssistantReceiveMessageModel? = null

    private val gson by lazy { Gson() }

    // 缓存 requestId 与 ChatType 的映射
    private val pendingChatTypeMap = ConcurrentHashMap<String, ChatType>()

    /**
     * Evaluated once per instance, so the timestamp and request_id are fixed at first access. With
     * time 1000 the query is
     * "?request_id=req_1000_<uuid>&timestamp=1000&session_id=session_<sessionId>_<uuid>".
     */
    override val webSocketRequest by lazy {
        val time = encode(System.currentTimeMillis().toString())
        // trimEnd drops any trailing slashes, so a base ending in "/" still gets "?" directly
        // after its path.
        val url = socketUrl.trimEnd('/') +
                "?request_id=req_${time}_$randomString" +
                "&timestamp=$time" +
                "&session_id=$mSessionId"

        Request.Builder()
            .url(url)
            .build()
    }

    /**
     * Every callback that ends the connection calls releaseData first, so user callbacks already
     * see isConnected false and no half-built reply.
     */
    override val webSocketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            handleMessageType(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are decoded as UTF-8 and then take the same JSON path as text frames.
            handleMessageType(bytes.utf8())
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("已關閉連線")
            releaseData()

            onClosed?.invoke(code, reason)
            iLogEventRecord?.onConnectClosed()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("關閉連線中")
            releaseData()
            // Answers the server's close frame with the same code (normal closure when the frame
            // carried no status code) so the close handshake can finish and onClosed follows.
            webSocket.close(if (code == 1005) 1000 else code, reason)
            onClosing?.invoke(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t, "連線發生錯誤")
            releaseData()
            onFailure?.invoke(t, response)
            iLogEventRecord?.onConnectFailed(t.message ?: "未知錯誤")
            iMessageEvent?.onMessageFailedEvent(t)
            // Called after releaseData has cleared isConnecting, so the retry is not blocked by a
            // stale connecting flag.
            reconnect()
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("連線成功")
            // A successful open resets the retry count and clears reconnectJob before any callback
            // runs.
            mReconnectTimes = 0
            isConnecting = false
            isConnected = true
            isConnectedFlow.value = true
            reconnectJob = null
            onConnected?.invoke()
            iLogEventRecord?.onConnected()
            // Runs last, after isConnected is true, so queued closures that call sendMessage take
            // the connected branch and are sent rather than queued again.
            executePendingTasks()
        }
    }

    /**
     * 處理 Websocket 訊息回應類型
     */
    @Throws(Exception::class)
    private fun handleMessage(type: String, messageResp: BaseResp): Unit = synchronized(lock) {
        // The entry is removed by the first frame carrying that requestId. Later chunks keep the
        // type because copy carries chatType over from tempMessage. Frames with an unknown or
        // missing id fall back to GENERAL.
        val chatType = pendingChatTypeMap.remove(messageResp.requestId) ?: ChatType.GENERAL
        when (type) {
            RespType.Error.value -> {
                val resp = messageResp as ErrorResp
                // An error ends any reply in progress: its message is appended to the text so far,
                // and it becomes the end time. A begin time of 0 is replaced by the error's
                // timestamp. With no reply in progress, a message with an empty chatId holds only
                // the error text.
                tempMessage = tempMessage?.copy(
                    content = (tempMessage?.content.orEmpty()) + resp.message,
                    beginTimestamp = tempMessage?.beginTimestamp?.takeIf { it != 0L } ?: resp.timestamp,
                    endTimestamp = resp.timestamp
                ) ?: AIAssistantReceiveMessageModel(
                    chatId = "",
                    chatType = chatType,
                    content = resp.message,
                    beginTimestamp = resp.timestamp,
                    endTimestamp = resp.timestamp
                )

                timeCounter.resetCounting()
                // tempMessage was assigned just above, so it is non-null here. Unlike plain
                // chunks, errors also reach iMessageEvent as a finished message.
                onMessage?.invoke(tempMessage!!)
                iMessageEvent?.onMessageReceiveEvent(tempMessage!!)

                // Cleared so the next frame starts a new reply instead of appending to this one.
                tempMessage = null
            }

            RespType.AiStreamStart.value -> {
                val resp = messageResp as AiStreamStartResp
                // A start frame always replaces any unfinished reply and begins with empty text
                // and endTimestamp 0, which marks the reply as still streaming.
                tempMessage = AIAssistantReceiveMessageModel(
                    chatId = resp.chatId,
                    chatType = chatType,
                    content = "",
                    beginTimestamp = resp.timestamp,
                    endTimestamp = 0L
                )

                // 開啟計時器
                timeCounter.resetCounting()
                timeCounter.startCounting()
            }

            RespType.AiStreamMessage.value -> {
                val resp = messageResp as AiStreamMessageResp
                // Chunks are appended in arrival order: "Hel" followed by "lo" gives content
                // "Hello". If no start frame arrived, the first chunk creates the message with its
                // own chatId and timestamp.
                tempMessage = tempMessage?.copy(
                    content = (tempMessage?.content.orEmpty()) + resp.content,
                    beginTimestamp = tempMessage?.beginTimestamp?.takeIf { it != 0L } ?: resp.timestamp,
                    endTimestamp = 0L
                ) ?: AIAssistantReceiveMessageModel(
                    chatId = resp.chatId,
                    chatType = chatType,
                    content = resp.content,
                    beginTimestamp = resp.timestamp,
                    endTimestamp = 0L
                )
                timeCounter.resetCounting()
                // Each partial state goes to onMessage only; iMessageEvent hears about the reply
                // once it ends or errors.
                onMessage?.invoke(tempMessage!!)
                timeCounter.startCounting()
            }

            RespType.AIEventData.value -> {
                messageResp as AiEventData
                // A frame without data is recorded and thrown. handleMessageType catches it and
                // reports it as invalid JSON.
                val data = messageResp.data ?: run {
                    crashlytics.recordException(
                        AIAssistantException.AIAssistantExceptionNoData()
                    )
                    throw Exception("找不到 Data")
                }
                // jobData wins when both keys are present. A data map with neither key leaves
                // tempMessage unchanged.
                if (data.containsKey("jobData")) {
                    val dataSet = data["jobData"] as? Map<String, Any?> ?: run {
                        throw JSONException("找不到 jobData")
                    }
                    val jobs = dataSet["jobs"] as? List<*> ?: run {
                        throw JSONException("找不到 jobs")
                    }
                    // Entries that are not maps or lack a string job_id are dropped. Other fields
                    // become null when missing or not strings. For [{job_id:"a"}, {url:"x"}] one
                    // card with jobId "a" results.
                    val jobCards = jobs.mapNotNull { job ->
                        val jobData = job as? Map<*, *> ?: return@mapNotNull null
                        val jobId = jobData["job_id"] as? String ?: return@mapNotNull null
                        AIAssistantReceiveMessageModel.JobCard(
                            jobId = jobId,
                            url = jobData["url"] as? String,
                            organName = jobData["organ_name"] as? String,
                            jobName = jobData["job_name"] as? String,
                            salary = jobData["salary"] as? String,
                            city1 = jobData["city1"] as? String,
                            city2 = jobData["city2"] as? String,
                        )
                    }

                    // An empty card list is logged but still attached, so the reply ends with an
                    // empty jobCards rather than null.
                    if (jobCards.isEmpty()) {
                        crashlytics.log(gson.toJson(data))
                        crashlytics.recordException(AIAssistantException.AIAssistantExceptionJobCardEmpty())
                        Timber.e("職缺卡片資料為空，記錄錯誤")
                        iLogEventRecord?.onConnectFailed(gson.toJson(messageResp))
                    }

                    // Event data adds cards without touching the text or the timer. They are
                    // delivered with the reply at stream end.
                    tempMessage = tempMessage?.copy(
                        content = tempMessage?.content.orEmpty(),
                        jobCards = jobCards,
                        endTimestamp = 0L
                    ) ?: AIAssistantReceiveMessageModel(
                        chatId = messageResp.chatId,
                        chatType = chatType,
                        content = "",
                        beginTimestamp = messageResp.timestamp,
                        endTimestamp = 0L,
                        jobCards = jobCards
                    )
                } else if (data.containsKey("nextSuggestedQuestion")) {
                    val questions = data["nextSuggestedQuestion"] as? List<*> ?: run {
                        throw JSONException("找不到 nextSuggestedQuestion")
                    }
                    // Non-string items are dropped: ["a", 1, null] yields ["a"].
                    val suggestedQuestions = questions.filterIsInstance<String>()

                    if (suggestedQuestions.isEmpty()) {
                        Timber.e("推薦問題為空，記錄錯誤")
                        iLogEventRecord?.onConnectFailed(gson.toJson(messageResp))
                    }

                    tempMessage = tempMessage?.copy(
                        content = tempMessage?.content.orEmpty(),
                        suggestQuestions = suggestedQuestions,
                        endTimestamp = 0L
                    ) ?: AIAssistantReceiveMessageModel(
                        chatId = messageResp.chatId,
                        chatType = chatType,
                        content = "",
                        beginTimestamp = messageResp.timestamp,
                        endTimestamp = 0L,
                        suggestQuestions = suggestedQuestions
                    )
                }
            }

            RespType.AiStreamEnd.value -> {
                val resp = messageResp as AiStreamEndResp
                // The end frame sets endTimestamp and keeps the text built so far. Without a start
                // frame, the message it produces has empty text.
                tempMessage = tempMessage?.copy(
                    beginTimestamp = tempMessage?.beginTimestamp?.takeIf { it != 0L } ?: resp.timestamp,
                    endTimestamp = resp.timestamp
                ) ?: AIAssistantReceiveMessageModel(
                    chatId = resp.chatId,
                    chatType = chatType,
                    content = "",
                    beginTimestamp = resp.timestamp,
                    endTimestamp = resp.timestamp
                )
                tempMessage?.let {
                    // The text names a job card tag, yet no jobData event arrived for this reply,
                    // so the mismatch is logged before emitting.
                    if (it.content?.contains(AIAssistantMessageTag.JOB_CARD) == true && it.jobCards == null) {
                        Timber.e("訊息結束，職缺卡片為 Null，記錄錯誤")
                        iLogEventRecord?.onConnectFailed(gson.toJson(messageResp))
                    }
                }
                timeCounter.resetCounting()
                onMessage?.invoke(tempMessage!!)
                iMessageEvent?.onMessageReceiveEvent(tempMessage!!)

                tempMessage = null
            }
        }
    }

    /**
     * 處理收到訊息類型
     */
    private fun handleMessageType(jsonMessage: String) {
        // Any exception below, including rethrown ones and failures inside handleMessage, ends in
        // the outer onFailure, which reports the frame as invalid JSON.
        runCatching {
            // A frame that is not a JSON object or has no string "type" is logged, then rethrown
            // by getOrThrow to stop processing.
            val type = runCatching {
                JSONObject(jsonMessage).getString("type")
            }.onFailure { e ->
                debugLogger.e("type 錯誤", jsonMessage)
                Timber.e("找不到 type，記錄錯誤")
                crashlytics.log(jsonMessage)
                crashlytics.recordException(AIAssistantException.AIAssistantExceptionRespErr())
                iLogEventRecord?.onConnectFailed(jsonMessage)
                iMessageEvent?.onMessageFailedEvent(
                    AIAssistantException.AIAssistantExceptionInvalidJson(jsonMessage)
                )
            }.getOrThrow()

            // Each branch parses the frame into its own response class before handleMessage casts
            // it back, so the type string and the class always match.
            when (type) {
                RespType.Error.value -> {
                    // Server errors are logged and recorded before parsing, so they are kept even
                    // if the Gson parse then throws.
                    iLogEventRecord?.onConnectFailed(jsonMessage)
                    crashlytics.log(jsonMessage)
                    crashlytics.recordException(AIAssistantException.AIAssistantExceptionRespErr())
                    debugLogger.e("小精靈中猴", jsonMessage)
                    val messageResp = gson.fromJson(jsonMessage, ErrorResp::class.java)
                    handleMessage(type, messageResp)
                }

                RespType.AiStreamStart.value -> {
                    val messageResp = gson.fromJson(jsonMessage, AiStreamStartResp::class.java)
                    handleMessage(type, messageResp)
                    debugLogger.d("回應開始", messageResp.chatId.take(5))
                }

                RespType.AiStreamMessage.value -> {
                    val messageResp = gson.fromJson(jsonMessage, AiStreamMessageResp::class.java)
                    handleMessage(type, messageResp)
                    debugLogger.d("回應", messageResp.chatId.take(5) + "," + messageResp.content)
                    Timber.d("AiStreamMessage ${messageResp.content}")
                }

                RespType.AIEventData.value -> {
                    // The rethrow sends event-data failures on to the outer handler after these
                    // reports.
                    runCatching {
                        val messageResp = gson.fromJson(jsonMessage, AiEventData::class.java)
                        handleMessage(type, messageResp)
                    }.onFailure { e ->
                        debugLogger.e("解析錯誤", jsonMessage)
                        Timber.e("系統事件資料解析錯誤，記錄錯誤")
                        iMessageEvent?.onMessageFailedEvent(
                            AIAssistantException.AIAssistantExceptionInvalidJson(jsonMessage)
                        )
                        iLogEventRecord?.onConnectFailed(jsonMessage)
                        throw e
                    }
                }

                RespType.AiStreamEnd.value -> {
                    val messageResp = gson.fromJson(jsonMessage, AiStreamEndResp::class.java)
                    handleMessage(type, messageResp)
                    debugLogger.d("回應結束", messageResp.chatId.take(5))
                }

                else -> {
                    // Unknown types are reported and dropped; tempMessage and the timer are left
                    // as they were.
                    crashlytics.log(jsonMessage)
                    crashlytics.recordException(AIAssistantException.AIAssistantExceptionUnknownType())
                    iMessageEvent?.onMessageFailedEvent(
                        AIAssistantException.AIAssistantExceptionInvalidJson(jsonMessage)
                    )
                    debugLogger.e("未知中猴", jsonMessage)
                    Timber.e("發現未支的 type：$type\njsonMessage=$jsonMessage")
                }
            }
        }.onFailure { e ->
            crashlytics.log(jsonMessage)
            // The same exception type is recorded whatever the real cause; the cause itself is
            // only in the Timber log.
            crashlytics.recordException(AIAssistantException.AIAssistantExceptionInvalidJson(jsonMessage))
            iMessageEvent?.onMessageFailedEvent(
                AIAssistantException.AIAssistantExceptionInvalidJson(jsonMessage)
            )
            debugLogger.e("未知中猴", jsonMessage)
            Timber.e(e, "解析訊息發生錯誤：$jsonMessage")
        }
    }

    /**
     * 清除資料
     */
    private fun releaseData() {
        // Resets connection flags, the partial reply, pending chat types and the timer. Any reply
        // in progress is discarded without being emitted.
        isConnecting = false
        isConnected = false
        isConnectedFlow.value = false
        tempMessage = null
        pendingChatTypeMap.clear()
        timeCounter.resetCounting()
    }

    /**
     * 發送聊天訊息
     *
     * @param message 要發送的訊息內容模型
     */
    override fun sendMessage(message: AIAssistantSendMessageModel) {
        // While disconnected, the message is wrapped in a closure that calls sendMessage again. If
        // that closure runs while still disconnected, it queues itself once more.
        if (!isConnected) {
            Timber.e(
                """
                sendMessage: 尚未連線，暫存執行方法，等待下次連線執行
                儲存 -> Message：${message.message}, ChatType：${message.chatType}
            """.trimIndent()
            )

            // The queue is capped at 50 closures; further messages are only logged and are lost.
            if (taskQueries.size < 50) {
                taskQueries.add {
                    sendMessage(message)
                }
            } else {
                Timber.e("sendMessage: 已達最大可執行任務數，不暫存執行方法")
            }

            // A reconnect is started only when none is in progress, so repeated sends do not start
            // parallel attempts.
            if (!isConnecting) {
                reconnect()
            }
        } else {
            // 生成 requestId 並加入到 json 內
            val requestId = UUID.randomUUID().toString()
            // Each send gets a fresh UUID requestId, which links the server's replies back to this
            // message's chat type.
            val timestamp = System.currentTimeMillis().toString()
            val sendMessageReq = SendMessageReq(
                requestId = requestId,
                timestamp = timestamp,
                metadata = SendMessageReq.Metadata(
                    userId = message.userData?.talentNo,
                    sessionId = mSessionId,
                ),
                config = SendMessageReq.Config(
                    apiName = botId,
                ),
                data = SendMessageReq.Data(
                    chatType = message.chatType.value,
                    message = message.message,
                ),
                jobSearchCondition = message.searchConditionData?.let {
                    SendMessageReq.JobSearchCondition(
                        ks = it.dutyN,
                        c0 = it.cityN
                    )
                }
            )

            // 將 requestId 與 chatType 存入 map
            pendingChatTypeMap[requestId] = message.chatType

            // The chat type is mapped before the frame is sent, so even an immediate reply finds
            // its entry.
            val messageJson = gson.toJson(sendMessageReq)
            webSocket?.send(messageJson.toString())
            iMessageEvent?.onMessageSendEvent(message)
            Timber.d("sendMessage: $messageJson")

            // The timer restarts on every send and is reset again by each chunk, error or stream
            // end.
            timeCounter.resetCounting()
            timeCounter.startCounting()
        }
    }
}
