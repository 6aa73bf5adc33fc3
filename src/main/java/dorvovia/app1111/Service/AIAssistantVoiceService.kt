/*
 * Bound service whose binder hands clients the service object, through which they reach the socket
 * client from AIAssistantVoiceWSImpl.instance; onBind asks that client to connect before returning
 * the binder, and onDestroy closes it.
 */
package dorvovia.app1111.Service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import timber.log.Timber

/**
 * AI 助理語音服務：綁定後提供語音 (STT/TTS) WebSocket，綁定時開始連線，服務結束時關閉連線
 */
class AIAssistantVoiceService : Service() {

    private val binder = AIAssistantVoiceBinder()

    /**
     * Re-read on each access, so this class stores no socket reference of its own.
     */
    val aiAssistantVoiceWSImpl: AIAssistantVoiceWSImpl
        get() = AIAssistantVoiceWSImpl.instance

    fun getAIAssistantVoiceWSImpl(): AIAssistantVoiceWSImpl = aiAssistantVoiceWSImpl

    override fun onBind(intent: Intent?): IBinder {
        // connect() returns at once when the socket is already open or still handshaking.
        aiAssistantVoiceWSImpl.connect()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        // 1000 is the WebSocket normal-closure status code.
        aiAssistantVoiceWSImpl.close(1000, "service destroyed")
    }

    inner class AIAssistantVoiceBinder : Binder() {
        val service: AIAssistantVoiceService
            get() = this@AIAssistantVoiceService
    }
}
