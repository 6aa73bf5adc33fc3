/*
 * Runs one voice WebSocket that carries two kinds of exchange as JSON frames: speech-to-text turns
 * (voice start, audio chunks, voice end) and text-to-speech requests and cancels. Incoming frames
 * are routed by their "type" field. Transcripts are published on aiTextOutput, and decoded TTS
 * audio is written into TTSAudioStream objects that are exposed on ttsStreamStateFlow. Shared
 * state ties the calls together: turnId marks the open STT turn, ttsTurnId marks the latest TTS
 * request, and ttsAudioStream is the stream being written. While the socket is down, each send
 * method queues a retry of itself (at most 50 queued) and starts a reconnect; onOpen then runs the
 * queue.
 */
package com.lorderel.newapi.core.aiAssistant

import android.util.Base64
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.AudioChunkReq
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.SttError
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.TtsCancelReq
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.TtsRequestReq
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceEndReq
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceRespType
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceStartReq
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceSttChunk
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceSttResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceTtsChunkResp
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel.VoiceTtsEndResp
import com.lorderel.randString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.core_lib.utils.TimeCounter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.random.Random
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Single shared instance; the constructor is private and instance calls it with no arguments, so
 * the default URL parameter is always the one used.
 */
class AIAssistantVoiceWSImpl private constructor(
    private val voiceSocketUrl: String = "wss://speech.example/ws",
) : BaseAIAssistantWebSocket() {

    companion object {
        val instance: AIAssistantVoiceWSImpl by lazy {
            AIAssistantVoiceWSImpl()
        }
    }

    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    private val gson: Gson by lazy { Gson() }

    private var tempMessage: AIAssistantReceiveMessageModel? = null

    /**
     * Stream that receives decoded TtsChunk audio. When this is null, the next chunk that is not
     * cancelled opens a new stream.
     */
    private var ttsAudioStream: TTSAudioStream? = null
    /**
     * Holds every stream created by initTtsStreams until it is pruned as closed, removed by
     * closeTtsStreams, or cleared by releaseData or reset.
     */
    private val ttsStreamList = mutableListOf<TTSAudioStream>()
    private val _ttsStreamStateFlow = MutableStateFlow<TTSAudioStream?>(null)
    val ttsStreamStateFlow: StateFlow<TTSAudioStream?> = _ttsStreamStateFlow.asStateFlow()

    private val _aiTextOutput = MutableStateFlow<AIAssistantVoiceModel?>(null)
    val aiTextOutput: StateFlow<AIAssistantVoiceModel?> = _aiTextOutput.asStateFlow()

    /**
     * Id of the latest TTS request; cancelTts does nothing while this is null and clears it after
     * sending a cancel.
     */
    private var ttsTurnId: String? = null

    /**
     * Id of the open STT turn. It is set by sendVoiceStart and cleared by sendVoiceEnd and
     * SttOutput. An stt_error sets it to "", which isNullOrEmpty treats as no turn.
     */
    private var turnId: String? = null

    /**
     * Ids passed to cancelTts; a TtsChunk carrying one of these ids is dropped when no stream is
     * open.
     */
    private val cancelledTtsId: MutableList<String> = mutableListOf()

    /**
     * When the counter reaches its target, the callback ends the current STT turn through
     * sendVoiceEnd.
     */
    private val fiveSecondTimer: TimeCounter by lazy {
        TimeCounter(5, 1000).setCallback(object : TimeCounter.OnCallback {
            override fun onTargetReached() {
                Timber.d("5 秒時間到！")
                sendVoiceEnd()
            }
        })
    }

    override val webSocketRequest: Request by lazy {
        Request.Builder()
            .url(com.lorderel.newapi.core.ApiBase.url(voiceSocketUrl))
            .build()
    }

    /**
     * Every callback that loses the connection (onClosing, onClosed, onFailure) runs releaseData
     * before notifying listeners.
     */
    override val webSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            handleMessageType(text)
        }

        // Binary frames are read as UTF-8 text and parsed the same way as text frames.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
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
            // The close handshake is answered with the same code and reason (normal closure when the
            // frame carried no status code), so onClosed follows.
            webSocket.close(if (code == 1005) 1000 else code, reason)
            onClosing?.invoke(code, reason)
        }

        // After clearing state and notifying listeners, a failure always triggers reconnect.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t, "連線發生錯誤")
            debugLogger.e("語音", "連線錯誤 " + t.message)
            releaseData()
            onFailure?.invoke(t, response)
            iLogEventRecord?.onConnectFailed(t.message ?: "未知錯誤")
            iMessageEvent?.onMessageFailedEvent(t)
            reconnect()
        }

        // Flags are set before executePendingTasks runs, so queued send methods see isConnected as
        // true and send instead of queueing themselves again.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("連線成功 $this@AIAssistantVoiceWSImpl")
            mReconnectTimes = 0
            isConnecting = false
            isConnected = true
            isConnectedFlow.value = true
            reconnectJob = null
            onConnected?.invoke()
            iLogEventRecord?.onConnected()
            // 連線成功後，執行所有暫存的任務
            executePendingTasks()
        }
    }

    /**
     * Applies form-style URL encoding to the value as UTF-8, so a space becomes "+".
     */
    private fun encode(value: String): String {
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
    }

    /**
     * Reads "type" with org.json, maps it through VoiceRespType.fromValue, then parses the whole
     * frame with Gson into the matching model. runCatching catches any exception from parsing,
     * decoding or stream writes and sends it to onFailure.
     */
    private fun handleMessageType(jsonMessage: String) {
        runCatching {
            // getString throws JSONException when the text is not a JSON object or has no "type"
            // key.
            val type = try {
                JSONObject(jsonMessage).getString("type")
            } catch (e: JSONException) {
                crashlytics.log(jsonMessage)
                crashlytics.recordException(AIAssistantVoiceException.AIAssistantExceptionUnknownType())
                debugLogger.e("type 錯誤", jsonMessage)
                Timber.e("找不到 type，記錄錯誤")
                iLogEventRecord?.onConnectFailed(jsonMessage)
                iMessageEvent?.onMessageFailedEvent(AIAssistantException.AIAssistantExceptionUnknownType())
                // The rethrow ends handling and also runs onFailure, so a frame with no type is
                // reported both as an unknown type and as invalid JSON.
                throw e
            }

            val responseType = VoiceRespType.fromValue(type)

            when (responseType) {
                // A final transcript clears turnId, so the next sendAudioChunk opens a new turn.
                VoiceRespType.SttOutput -> {
                    val message: VoiceSttResp = gson.fromJson(jsonMessage, VoiceSttResp::class.java)
                    Timber.d("WS 轉出文字 ${message.transcript}")
                    debugLogger.i("STT", message.transcript)
                    _aiTextOutput.value = message
                    turnId = null
                }

                // Partial transcripts replace the published value but leave the turn open.
                VoiceRespType.SttChunk -> {
                    val message: VoiceSttChunk = gson.fromJson(jsonMessage, VoiceSttChunk::class.java)
                    Timber.d("WS 轉出文字 Chunk ${message.transcript}")
                    _aiTextOutput.value = message
                }

                VoiceRespType.TtsChunk -> {
                    val message: VoiceTtsChunkResp = gson.fromJson(
                        jsonMessage,
                        object : TypeToken<VoiceTtsChunkResp>() {}.type
                    )

                    // 初始化音訊流
                    if (ttsAudioStream == null) {
                        // 跳過已經取消過的
                        if (cancelledTtsId.contains(message.requestId)) return@runCatching
                        // This line runs only when the id was not cancelled; return@runCatching
                        // above drops that chunk without reaching onFailure.
                        debugLogger.d("TTS", "TTS 開始")
                        Timber.d("init stream ${message.requestId}")
                        initTtsStreams(message.requestId)
                    }
                    // The current stream is published on every chunk; StateFlow emits only when
                    // the value changes, so collectors see each new stream once.
                    _ttsStreamStateFlow.value = ttsAudioStream

                    // Logs only every hundredth chunk, for example seq 0, 100 and 200.
                    if (message.seq % 100 == 0) {
                        Timber.d("TtsChunk Seq: ${message.seq}, ts: ${message.requestId}")
                    }

                    // When a stream is already open, the chunk goes into it whatever its
                    // requestId. Malformed Base64 throws IllegalArgumentException, which ends in
                    // onFailure.
                    val audioBytes = android.util.Base64.decode(message.audio, android.util.Base64.DEFAULT)
                    ttsAudioStream?.write(audioBytes)
                    // 清空流：確保所有殘留資料都被送出
                    ttsAudioStream?.flush()
                }

                // Marks the stream with the matching id as finished, stops writing to it if it is
                // current, and then removes every listed stream whose isClosed is true.
                VoiceRespType.TtsEnd -> {
                    val message: VoiceTtsEndResp = gson.fromJson(
                        jsonMessage,
                        object : TypeToken<VoiceTtsEndResp>() {}.type
                    )
                    debugLogger.d("TTS", "TTS 結束")
                    Timber.d("TTS 語音串流結束 ${message.requestId}")
                    // 標記該 requestId 對應的串流已收到 End
                    ttsStreamList
                        .find { it.turnId == message.requestId }
                        ?.markAsFinished()

                    // 若剛好是目前正在寫入的串流，也可在這裡統一作收尾
                    if (ttsAudioStream?.turnId == message.requestId) {
                        // With no current stream, the next TtsChunk opens a new one.
                        ttsAudioStream = null
                    }

                    // 清除已經關閉的串流
                    ttsStreamList.removeAll { it.isClosed }
                }

                // Every error frame is logged to Crashlytics. Only the code "stt_error" also
                // closes out the stream whose id matches the error's turnId.
                VoiceRespType.Error -> {
                    val message: SttError = gson.fromJson(
                        jsonMessage,
                        object : TypeToken<SttError>() {}.type
                    )

                    val errorCode = message.code

                    debugLogger.e("STT", "STT 錯誤, ${message.code}, ${message.message}")

                    crashlytics.log(jsonMessage)
                    crashlytics.recordException(AIAssistantVoiceException.AIAssistantExceptionRespErr())

                    if (errorCode == "stt_error") {
                        // 標記該 turnId 對應的串流已結束
                        ttsStreamList
                            .find { it.turnId == message.turnId }
                            ?.markAsFinished()

                        // 若剛好是目前正在寫入的串流，也可在這裡統一作收尾
                        if (ttsAudioStream?.turnId == message.turnId) {
                            ttsAudioStream = null
                        }

                        // 清除已經關閉的串流
                        ttsStreamList.removeAll { it.isClosed }

                        // An empty id makes the next sendAudioChunk start a fresh turn.
                        // sendVoiceStart does not send an end for an empty id first, because
                        // isNullOrEmpty treats it as no turn.
                        turnId = ""
                    }

                    Timber.e("STT_ERROR: $message")
                }

                // Unknown types are only logged and reported; no state changes.
                VoiceRespType.Unknown -> {
                    debugLogger.e("STT", "STT 未知錯誤, $type, $jsonMessage")
                    Timber.e("Unknown response type $type, message $jsonMessage")
                    crashlytics.log(jsonMessage)
                    crashlytics.recordException(AIAssistantVoiceException.AIAssistantExceptionUnknownType())
                }
            }
        }.onFailure { e ->
            debugLogger.e("STT", "STT 解析錯誤, $jsonMessage")
            // Reached for every exception in the handler, including the rethrown JSONException.
            crashlytics.log(jsonMessage)
            crashlytics.recordException(AIAssistantVoiceException.AIAssistantExceptionInvalidJson())
            Timber.e(e, "解析訊息發生錯誤：$jsonMessage")
        }
    }

    /**
     * Keys the new stream by the server's requestId, appends it to the list and makes it the
     * stream that chunks are written to.
     */
    private fun initTtsStreams(turnId: String) {
        val stream = TTSAudioStream(turnId)
        ttsStreamList.add(stream)
        ttsAudioStream = stream
    }

    /**
     * Clears connection flags, turn ids, timers and every stream, but leaves both public flows
     * unchanged, so collectors keep their last values.
     */
    private fun releaseData() {
        isConnecting = false
        isConnected = false
        isConnectedFlow.value = false
        tempMessage = null
        turnId = null
        ttsTurnId = null
        timeCounter.resetCounting()
        fiveSecondTimer.stopCounting()
        ttsStreamList.forEach { it.close() }
        ttsStreamList.clear()
        ttsAudioStream = null
    }

    /**
     * When disconnected, a reference to this method is queued, so the retry reads ttsTurnId again
     * when it runs. Once sent, the id is recorded as cancelled so late chunks for it are dropped.
     */
    fun cancelTts() {
        ttsTurnId?.let {
            if (!isConnected) {
                // The queue is capped at 50 entries; a call made while it is full is dropped. A
                // reconnect starts only when none is in progress.
                if (taskQueries.size < 50) {
                    taskQueries.add(this::cancelTts)
                }
                if (!isConnecting) {
                    reconnect()
                }
                return
            }
            debugLogger.i("TTS", "TTS 取消 ")

            val request = TtsCancelReq(turnId = it)

            val jsonString = gson.toJson(request)
            webSocket?.send(jsonString)
            ttsAudioStream?.close()
            ttsAudioStream = null
            ttsTurnId = null
            cancelledTtsId.add(it)
            Timber.d("sendTtsCancel: $jsonString")
        }
    }

    /**
     * Called by a consumer that is done with a stream. It removes every listed stream with that id
     * and unpublishes it if it is current, but does not close it.
     */
    fun closeTtsStreams(inputStream: TTSAudioStream) {
        ttsStreamList.removeAll { it.turnId == inputStream.turnId }
        if (_ttsStreamStateFlow.value?.turnId == inputStream.turnId) {
            _ttsStreamStateFlow.value = null
        }
    }

    /**
     * Does the same cleanup as releaseData except for the connection flags, and also empties both
     * public flows.
     */
    fun reset() {
        tempMessage = null
        turnId = null
        ttsTurnId = null
        timeCounter.resetCounting()
        fiveSecondTimer.stopCounting()
        ttsStreamList.forEach { it.close() }
        ttsStreamList.clear()
        ttsAudioStream = null
        _aiTextOutput.value = null
        _ttsStreamStateFlow.value = null
    }

    fun resetFiveSecondTimer() {
    }

    /**
     * sendVoiceStart assigns turnId before it checks the connection, so a turn id exists even when
     * both calls get queued. The queued lambda keeps the audio and reads turnId again when it
     * runs.
     */
    fun sendAudioChunk(audioBase64: String) {
        if (turnId.isNullOrEmpty()) {
            // 確保有 turnId，若沒有則重新開始
            sendVoiceStart()
        }
        val turnIdloc = turnId ?: throw IllegalStateException("turnId is null")
        if (!isConnected) {
            if (taskQueries.size < 50) {
                taskQueries.add { sendAudioChunk(audioBase64) }
            }
            if (!isConnecting) {
                reconnect()
            }
            return
        }
        val request = AudioChunkReq(
            turnId = turnIdloc,
            audio = audioBase64
        )

        val jsonString = gson.toJson(request)
        webSocket?.send(jsonString)
        Timber.d("sendAudioChunk (size: ${audioBase64.length}) $turnIdloc")
        resetFiveSecondTimer()
    }

    override fun sendMessage(message: AIAssistantSendMessageModel) {
        TODO("Use AIAssistantWebSocketV4Impl")
    }

    /**
     * Each call makes a new 12-character id and stores it before the connection check, so a queued
     * retry replaces it with a fresh id when it runs.
     */
    fun sendTtsRequest(text: String) {
        val turnIdLoc = Random.randString(12)
        ttsTurnId = turnIdLoc
        debugLogger.i("TTS", "TTS 送出請求 ${text.take(10)} ... ")

        if (!isConnected) {
            if (taskQueries.size < 50) {
                taskQueries.add { sendTtsRequest(text) }
            }
            if (!isConnecting) {
                reconnect()
            }
            return
        }
        val request = TtsRequestReq(
            turnId = turnIdLoc,
            text = text
        )

        val jsonString = gson.toJson(request)
        webSocket?.send(jsonString)
        Timber.d("sendTtsRequest: $jsonString")
    }

    /**
     * Does nothing without an open turn; after sending, the turn id is cleared so the next chunk
     * opens a new turn.
     */
    fun sendVoiceEnd() {
        turnId?.let {
            debugLogger.w("TTS", "STT 請求結束 $turnId")
            if (!isConnected) {
                if (taskQueries.size < 50) {
                    taskQueries.add { sendVoiceEnd() }
                }
                if (!isConnecting) {
                    reconnect()
                }
                return
            }
            val request = VoiceEndReq(turnId = it)
            val jsonString = gson.toJson(request)
            webSocket?.send(jsonString)
            Timber.d("sendVoiceEnd: $jsonString")
            stopFiveSecondTimer()
            turnId = null
        }
    }

    /**
     * Defaults to 16000 Hz and the "pcm_s16le" format. A turn still open from before is ended
     * first, so only one turn is active at a time.
     */
    fun sendVoiceStart(
        sampleRate: Int = 16000, // 固定採樣率或從外部傳入
        format: String = "pcm_s16le", // 預設音訊格式
    ) {
        if (!turnId.isNullOrEmpty()) {
            // 如果 turnId 存在，表示可能之前沒有正確結束
            Timber.d("sendVoiceEnd before sendVoiceStart")
            sendVoiceEnd() // 先結束舊的串流
        }
        turnId = Random.randString(12)
        debugLogger.w("TTS", "STT 送出請求 $turnId")
        Timber.d("turnId = $turnId")
        // turnId is a mutable property, so the local copy gives the request a non-null value that
        // cannot change under it.
        val turnIdLoc = turnId ?: return
        if (!isConnected) {
            if (taskQueries.size < 50) {
                taskQueries.add { sendVoiceStart(sampleRate, format) }
            }
            if (!isConnecting) {
                reconnect()
            }
            return
        }
        val request = VoiceStartReq(
            turnId = turnIdLoc,
            sampleRate = sampleRate,
            format = format
        )

        val jsonString = gson.toJson(request)
        webSocket?.send(jsonString)
        Timber.d("sendVoiceStart: $jsonString")
        resetFiveSecondTimer()
    }

    fun stopFiveSecondTimer() {
    }

}
