/*
 * Runs a bound, sticky Android service that owns the assistant's WebSocket session and sends
 * outgoing chat messages one at a time. Callers bind, call connect with an activity used for log
 * events, and may call setCallback for connection callbacks. The public send methods build a
 * message model and push it into an unlimited channel. One coroutine loop takes a message, waits
 * until the socket reports connected, sends it, then suspends on a deferred ack completed by the
 * receive or failure events, so at most one message is in flight. disconnect clears the listeners,
 * closes the socket and cancels the loop, leaving queued messages for the next connect.
 */
package dorvovia.app1111.Service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.core.aiAssistant.AIAssistantBaseException
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketRepo
import com.lorderel.newapi.core.aiAssistant.ILogEventRecord
import com.lorderel.newapi.core.aiAssistant.IMessageEvent
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.prefs.UserPreference

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

/**
 * Implements CoroutineScope so every launch here runs on Dispatchers.IO under one SupervisorJob;
 * onDestroy cancels that job, which ends the send loop.
 */
class AIAssistantWebSocketService : Service(), CoroutineScope {

    private val binder = AIAssistantBinder()
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private val aiAssistantDataHolder by lazy { AIAssistantDataHolder.INSTANCE }
    private val funSwitchDataHolder by lazy { FunSwitchDataHolder.INSTANCE }
    private val resumeDataHolder by lazy { ResumeDataHolder.INSTANCE }

    private val i18nApiLogHelper by lazy { I18nApiLogHelper.INSTANCE }

    /**
     * With unlimited capacity and a channel that is never closed here, trySend in the send methods
     * does not fail for lack of space; messages wait here until a loop is running and the socket
     * is connected.
     */
    private val sendMessageQueue = Channel<AIAssistantSendMessageModel>(Channel.UNLIMITED)

    /**
     * Null or inactive means no loop is running; only ensureSendLoopRunning sets it and only
     * ensureSendLoopStopped clears it.
     */
    private var sendLoopJob: Job? = null

    @Volatile
    private var currentPendingAck: CompletableDeferred<Unit>? = null

    /**
     * Non-null only while the loop waits for a connection, so a message taken from the channel is
     * not lost if the loop is cancelled during that wait.
     */
    @Volatile
    private var heldMessage: AIAssistantSendMessageModel? = null

    /**
     * Starts a loop only when none is active, so repeated connect calls do not create two loops
     * draining the same queue and breaking the one-in-flight order.
     */
    private fun ensureSendLoopRunning() {
        if (sendLoopJob?.isActive != true) {
            sendLoopJob = launch { startSendMessageLoop() }
        }
    }

    /**
     * Cancelling the loop leaves unsent messages queued (a taken but unsent message is held); a
     * later connect starts a new loop that sends them.
     */
    private fun ensureSendLoopStopped() {
        sendLoopJob?.cancel()
        sendLoopJob = null
    }

    /**
     * Picks the dev endpoint when Utils.isTestFileExist() returns true and the prod endpoint
     * otherwise, then asks the factory for a repository built from that URL, the app UUID and the
     * bot id.
     */
    private fun getSocketManager(): AIAssistantWebSocketRepo {
        val wss = when {
            Utils.isTestFileExist() -> AI_ASSISTANT_SOCKET_URL_DEV
            else -> AI_ASSISTANT_SOCKET_URL_PROD
        }
        return AIAssistantWebSocketFactory.create(com.lorderel.newapi.core.ApiBase.url(wss), PreferenceHelper.getAppUUID(), AI_ASSISTANT_BOT_ID)

    }

    /**
     * Clients reach this instance through AIAssistantBinder and call its public methods directly.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
    }

    /**
     * disconnect runs before job.cancel, so listeners are cleared and the socket is closed before
     * the scope's coroutines are cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        disconnect()
        job.cancel()
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent is not
     * read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    /**
     * Connection events are logged as CLICK in the AI_ASSISTANT_CONNECTION group; otd carries
     * optional detail such as a failure reason or a reconnect count.
     */
    private fun sendConnectAPICatchLog(baseActivity: BaseActivity, logGroup: CatchLogName, type: String, otd: String? = null) {
        i18nApiLogHelper.callApiCatchLog(baseActivity, logGroup, CatchLogEvent.CLICK, CatchLogGroup.AI_ASSISTANT_CONNECTION, type, otd)
    }

    /**
     * The text goes into a JSON object under showText, so "hi" is logged as {"showText":"hi"}; the
     * job-notification path passes an empty string.
     */
    private fun sendMessageAPICatchLog(baseActivity: BaseActivity, message: String) {
        i18nApiLogHelper.callApiCatchLog(
            baseActivity,
            CatchLogName.APP_JOB,
            CatchLogEvent.CLICK,
            CatchLogGroup.AI_SECRETARY,
            getString(R.string.event_ai_assistant_send_message),
            JSONObject().apply {
                put("showText", message)
            }.toString()
        )
    }

    private suspend fun startSendMessageLoop() {
        while (true) {
            // A message taken before a disconnect is held and sent first by the next loop.
            val message = heldMessage ?: sendMessageQueue.receive()
            heldMessage = message

            // Polls every 3000 ms; delay is a cancellation point, so disconnect can stop the loop
            // while the message is still held.
            while (!isConnected()) {
                Timber.d("等待 AI 小精靈連線中...")
                delay(3000)
            }
            // No suspension happens between here and sendMessage, so cancellation cannot lose the
            // message between clearing and sending it.
            heldMessage = null

            // The deferred is created before sendMessage, so a reply that arrives at once still
            // completes the pending ack for this message.
            currentPendingAck = CompletableDeferred()

            getSocketManager().sendMessage(message)

            // Hold the next message until this one is answered or has failed
            try {
                // Only onMessageReceiveEvent or onMessageFailedEvent in connect complete this
                // deferred; no timeout is applied, so without either event the loop waits until it
                // is cancelled.
                currentPendingAck?.await()
            } catch (e: Throwable) {
                Timber.e(e, "startSendMessageLoop 錯誤")

                // Cancellation is the normal result of disconnect() stopping the loop, so only
                // other errors are reported to Crashlytics; the loop keeps running after any other
                // failed wait, while cancellation ends it.
                if (e !is CancellationException) {
                    Firebase.crashlytics.recordException(e)
                } else {
                    throw e
                }
            } finally {
                // Cleared in every outcome, so a late reply after failure or cancellation finds no
                // deferred to complete.
                currentPendingAck = null
            }
        }
    }

    /**
     * Installs reply routing plus log and message-event listeners bound to baseActivity, opens the
     * socket unless the assistant is hidden, and starts the send loop in either case, so queued
     * messages simply wait when no connection is made.
     */
    fun connect(baseActivity: BaseActivity) {

        val socketManager = getSocketManager()

        socketManager.onMessage = { item ->

            when(item.chatType) {
                AIAssistantV4Model.ChatType.GENERAL -> {
                    aiAssistantDataHolder.addAssistantNewMessage(item)
                }
                AIAssistantV4Model.ChatType.SYSTEM_NOTIFICATION, AIAssistantV4Model.ChatType.JOB_NOTIFICATION -> {
                    aiAssistantDataHolder.addAssistantNewSystemMessage(item)
                }
            }
        }

        socketManager.setLogEventRecord(object : ILogEventRecord {
            override fun onConnected() {
                sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_AI, baseActivity.getString(R.string.event_ai_assistant_connected))
            }

            override fun onConnectFailed(reasonMsg: String) {
                // Failure, close and timeout events are logged only when isRecordErrorEvent is on,
                // while start, connected, reconnect and max-retry events are logged
                // unconditionally.
                if (funSwitchDataHolder.isRecordErrorEvent()) {
                    sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_ERROR, baseActivity.getString(R.string.event_ai_assistant_connect_error), reasonMsg)
                }
            }

            override fun onConnectClosed() {
                if (funSwitchDataHolder.isRecordErrorEvent()) {
                    sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_ERROR, baseActivity.getString(R.string.event_ai_assistant_connect_close))
                }
            }

            override fun onConnectTimeout() {
                if (funSwitchDataHolder.isRecordErrorEvent()) {
                    sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_ERROR, baseActivity.getString(R.string.event_ai_assistant_connect_timeout))
                }
            }

            override fun onReconnect(times: Int) {
                sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_AI, baseActivity.getString(R.string.event_ai_assistant_reconnect_times), "連線次數 - $times")
            }

            override fun onStartConnect() {
                sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_AI, baseActivity.getString(R.string.event_ai_assistant_connect_start))
            }

            override fun onReachedMaxTimes() {
                sendConnectAPICatchLog(baseActivity, CatchLogName.APP_JOB_AI, baseActivity.getString(R.string.event_ai_assistant_max_reconnect), "已達最大連線")
            }
        })

        socketManager.setMessageEvent(object : IMessageEvent {

            override fun onMessageReceiveEvent(message: AIAssistantReceiveMessageModel) {
                i18nApiLogHelper.callApiCatchLog(
                    baseActivity,
                    CatchLogName.APP_JOB,
                    CatchLogEvent.CLICK,
                    CatchLogGroup.AI_SECRETARY,
                    getString(R.string.event_ai_assistant_receive_message),
                    message.content
                )

                // takeIf skips a deferred already completed or cancelled, so a duplicate reply has
                // no effect; completing it lets the loop send the next queued message.
                currentPendingAck?.takeIf { it.isActive }?.complete(Unit)
            }

            override fun onMessageSendEvent(message: AIAssistantSendMessageModel) {
            }

            override fun onMessageFailedEvent(throwable: Throwable) {
                // A failed send also releases the loop so later messages are not stalled; the
                // failed message is not retried.
                currentPendingAck?.takeIf { it.isActive }?.complete(Unit)
            }

            override fun onError(throwable: AIAssistantBaseException) {
                aiAssistantDataHolder.addJsonException(throwable)
            }
        })

        if (!funSwitchDataHolder.isHideAIAssistant()) {
            socketManager.connect()
        }

        ensureSendLoopRunning()
    }

    /**
     * Replaces every listener with null or no-op objects before closing, so close events and late
     * replies neither update the holders nor log against the old activity; the pending ack is left
     * uncompleted and stopping the loop cancels its wait.
     */
    fun disconnect() {
        val socketManager = getSocketManager()

        socketManager.onConnected = null
        socketManager.onReconnecting = null
        socketManager.onMessage = null
        socketManager.onClosing = null
        socketManager.onClosed = null
        socketManager.onFailure = null
        socketManager.setLogEventRecord(object : ILogEventRecord {
            override fun onConnected() {}
            override fun onConnectFailed(reasonMsg: String) {}
            override fun onConnectClosed() {}
            override fun onConnectTimeout() {}
            override fun onReconnect(times: Int) {}
            override fun onStartConnect() {}
            override fun onReachedMaxTimes() {}
        })
        socketManager.setMessageEvent(object : IMessageEvent {
            override fun onMessageReceiveEvent(message: AIAssistantReceiveMessageModel) {}
            override fun onMessageSendEvent(message: AIAssistantSendMessageModel) {}
            override fun onMessageFailedEvent(throwable: Throwable) {}
            override fun onError(throwable: AIAssistantBaseException) {}
        })
        socketManager.close()

        // A message that was already sent and awaiting its reply is not sent again by the next
        // loop.
        ensureSendLoopStopped()
    }

    fun isConnected(): Boolean {
        return getSocketManager().checkIsConnected()
    }


    fun isConnectedFlow(): MutableStateFlow<Boolean> {
        return getSocketManager().isConnectedFlow()
    }

    /**
     * Dropped when blank or when isIgnoredLocalEvent is on; unlike sendMessage it ignores
     * isHideAIAssistant, sends as SYSTEM_NOTIFICATION and adds nothing to the chat list.
     */
    fun sendEventMessage(baseActivity: BaseActivity, message: String) {
        if (message.isBlank() || funSwitchDataHolder.isIgnoredLocalEvent()) {
            return
        }

        Timber.d("事件發送 => 一般訊息: $message")

        sendMessageAPICatchLog(baseActivity, message)

        val data = AIAssistantSendMessageModel(
            userData = UserPreference.getUserData(),
            searchConditionData = resumeDataHolder.searchConditionData,
            message = message,
            chatType = AIAssistantV4Model.ChatType.SYSTEM_NOTIFICATION
        )
        sendMessageQueue.trySend(data)
    }

    /**
     * The message is always empty, so no blank check applies; only isHideAIAssistant blocks it,
     * and it is sent as JOB_NOTIFICATION.
     */
    fun sendJobNotificationMessage(baseActivity: BaseActivity) {
        if (funSwitchDataHolder.isHideAIAssistant()) {
            return
        }

        Timber.d("背景發送 => 推薦職缺")

        sendMessageAPICatchLog(baseActivity, "")

        val data = AIAssistantSendMessageModel(
            userData = UserPreference.getUserData(),
            searchConditionData = resumeDataHolder.searchConditionData,
            message = "",
            chatType = AIAssistantV4Model.ChatType.JOB_NOTIFICATION
        )
        sendMessageQueue.trySend(data)
    }

    /**
     * Queues the text as GENERAL, then adds the user's message and a waiting placeholder to the
     * chat list at once, before any reply arrives.
     */
    fun sendMessage(baseActivity: BaseActivity, message: String) {
        if (message.isBlank() || funSwitchDataHolder.isHideAIAssistant()) {
            return
        }

        Timber.d("一般發送 => $message")

        sendMessageAPICatchLog(baseActivity, message)

        val data = AIAssistantSendMessageModel(
            userData = UserPreference.getUserData(),
            searchConditionData = resumeDataHolder.searchConditionData,
            message = message,
            chatType = AIAssistantV4Model.ChatType.GENERAL
        )
        sendMessageQueue.trySend(data)

        aiAssistantDataHolder.addMyNewMessage(message = message)
        // The onConnected wrapper installed by setCallback removes waiting placeholders when a
        // connection is made.
        aiAssistantDataHolder.addWaitingMessage()
    }

    /**
     * Assigns all five callbacks on each call, so passing null clears that callback; onConnected
     * is always wrapped, so placeholder cleanup runs on each connection even when no callback is
     * given.
     */
    fun setCallback(
        onConnected: (() -> Unit)? = null,
        onReconnecting: (() -> Unit)? = null,
        onClosing: ((Int, String) -> Unit)? = null,
        onClosed: ((Int, String) -> Unit)? = null,
        onFailure: ((Throwable, Response?) -> Unit)? = null
    ) {
        val socketManager = getSocketManager()

        socketManager.onConnected = {
            runCatching {
                aiAssistantDataHolder.removeWaitingMessage()
                aiAssistantDataHolder.removeAssistantMessageWaitingState()
            }
            onConnected?.invoke()
        }

        socketManager.onReconnecting = onReconnecting

        socketManager.onClosing = onClosing

        socketManager.onClosed = onClosed

        socketManager.onFailure = onFailure
    }

    companion object {
        private const val AI_ASSISTANT_SOCKET_URL_DEV = "wss://ws.assistant.example/dev/"
        private const val AI_ASSISTANT_SOCKET_URL_PROD = "wss://ws.assistant.example/prod/"

        private const val AI_ASSISTANT_BOT_ID = "YOUR_AI_ASSISTANT_BOT_ID"
    }

    /**
     * Gives bound clients direct access to this service instance, which works only for clients in
     * the same process.
     */
    inner class AIAssistantBinder : Binder() {
        val service: AIAssistantWebSocketService
            get() = this@AIAssistantWebSocketService
    }
}
