/*
 * Manages one OkHttp WebSocket to the AI assistant, with subclasses supplying the request and
 * listener. connect() opens at most one socket at a time. reconnect() closes the socket and
 * schedules another connect() after a delay, up to a fixed number of tries. Queued tasks run when
 * executePendingTasks() drains them, and a timer reports timeouts to the optional ILogEventRecord
 * and IMessageEvent.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.core.logger.DebugLogger
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import dorvovia.app1111.core_lib.utils.TimeCounter
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class BaseAIAssistantWebSocket : AIAssistantWebSocketRepo, KoinComponent {
    companion object {
        protected const val MAX_TASK_QUEUE_SIZE = 50
        protected const val MAX_RECONNECT_TIMES = 5
        protected const val RECONNECT_DELAY_TIME = 10000L  // 單位：毫秒，10秒
        protected const val MAX_WAITING_TIME = 30           // 連線逾時時間，單位為秒(sec)
    }

    override var onMessage: ((AIAssistantReceiveMessageModel) -> Unit)? = null
    override var onClosing: ((code: Int, reason: String) -> Unit)? = null
    override var onClosed: ((code: Int, reason: String) -> Unit)? = null
    override var onFailure: ((t: Throwable, response: Response?) -> Unit)? = null
    override var onConnected: (() -> Unit)? = null
    override var onReconnecting: (() -> Unit)? = null
    /**
     * The getter is renamed because a Kotlin property starting with "is" gets a JVM getter named
     * isConnectedFlow(), which would clash with the isConnectedFlow() function below.
     */
    @get:JvmName("connectedStateFlow")
    protected val isConnectedFlow = MutableStateFlow(false)
    override fun isConnectedFlow() = isConnectedFlow
    protected var reconnectJob: Job? = null

    /**
     * connect() opens a new socket only while both flags are false. Here connect() only sets
     * isConnecting and never clears either flag.
     */
    protected var isConnected = false
    protected var isConnecting = false

    protected var iLogEventRecord: ILogEventRecord? = null
    protected var iMessageEvent: IMessageEvent? = null

    protected val client by lazy {
        OkHttpClient.Builder()
            .build()
    }

    protected val debugLogger: DebugLogger by inject()
    protected var webSocket: WebSocket? = null
    protected var mReconnectTimes = 0

    /** 任務佇列，用來當沒連線時暫時存放指令，連線後再執行 */
    protected val taskQueries = ConcurrentLinkedQueue<() -> Unit>()

    /** 同步用的鎖物件 */
    protected val lock = Any()

    protected abstract val webSocketRequest: Request
    protected abstract val webSocketListener: WebSocketListener

    protected val timeCounter by lazy {
        // When the counter reaches its target, the timeout is logged and passed to the message
        // event as a SocketTimeoutException. Each count only prints a debug line.
        TimeCounter(MAX_WAITING_TIME, 1000L).setCallback(object : TimeCounter.OnCallback {
            override fun onCount(count: Int) {
                Timber.d("等待 AI 小精靈：$count")
            }

            override fun onTargetReached() {
                Timber.e("AI 小精靈超過 30 秒未回應")
                debugLogger.e("", "AI 小精靈超過 30 秒未回應")
                iLogEventRecord?.onConnectTimeout()
                iMessageEvent?.onMessageFailedEvent(SocketTimeoutException("AI 小精靈超過 30 秒未回應"))
            }
        })
    }

    /** 記錄連線或關閉 ws 執行事件 */
    override fun setLogEventRecord(iLogEventRecord: ILogEventRecord) {
        this.iLogEventRecord = iLogEventRecord
    }

    override fun setMessageEvent(iMessageEvent: IMessageEvent) {
        this.iMessageEvent = iMessageEvent
    }

    override fun connect() {
        // A second call while a socket is open or opening leaves webSocket untouched.
        if (isConnected || isConnecting) return

        isConnecting = true
        iLogEventRecord?.onStartConnect()
        webSocket = client.newWebSocket(
            request = webSocketRequest,
            listener = webSocketListener
        )
    }

    /** 重新連線的方法
     * 在該方法裡設定重新連線的時間與最大重新連線的次數
     */
    protected open fun reconnect() {
        // 避免重複重連
        if (reconnectJob?.isActive == true) return

        // The counter rises before the check. With a limit of 5, calls 1 to 5 each schedule a
        // retry, and the sixth only logs that the limit was reached.
        mReconnectTimes++
        close()

        if (mReconnectTimes <= MAX_RECONNECT_TIMES) {
            Timber.d("嘗試開始重連 $mReconnectTimes/$MAX_RECONNECT_TIMES")
            /** 紀錄重新連線事件 */
            iLogEventRecord?.onReconnect(mReconnectTimes)

            // The job waits 10 000 ms on the main dispatcher. Because close() cancels it, a close
            // during the wait stops the retry. onReconnecting fires right after connect() starts
            // the socket, not once it opens.
            reconnectJob = CoroutineScope(Dispatchers.Main).launch {
                delay(RECONNECT_DELAY_TIME)
                connect()
                onReconnecting?.invoke()
            }
        } else {
            /** 重新連線超過最大次數 */
            iLogEventRecord?.onReachedMaxTimes()
            Timber.e("已達最大重連次數，不再重連")
        }
    }

    /**
     * Tasks run on the caller's thread. If one throws, the loop stops and the rest stay queued for
     * the next call.
     */
    protected fun executePendingTasks() {
        // Taking tasks one at a time lets a task enqueue more work; tasks added during the loop
        // are run in this same pass.
        generateSequence { taskQueries.poll() }.forEach { task -> task.invoke() }
    }

    override fun close(code: Int, reason: String?) {
        webSocket?.close(code, reason)
        // Cancels any pending reconnect delay so it will not call connect() after closing.
        reconnectJob?.cancel()
        reconnectJob = null
    }

    override fun checkIsConnected(): Boolean = isConnected
}
