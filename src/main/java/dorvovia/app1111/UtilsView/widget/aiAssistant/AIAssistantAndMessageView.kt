/*
 * Hosts an AIAssistantView and passes name, margin, embedded-mode and snap calls on to it. While
 * attached to a window, it collects AIAssistantDataHolder's systemMessageList in the view tree's
 * lifecycle scope. It counts the unread system messages and shows the notify dot when that count
 * is above zero. The click wrapper reads the same unreadCount field to decide whether to send the
 * extra notification-entry log through the optional AIAssistantViewMasaLogEvent before it calls
 * the caller's listener.
 */
package dorvovia.app1111.UtilsView.widget.aiAssistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.R
import dorvovia.app1111.databinding.WidgetAiAssistantAndMessageBinding
import dorvovia.app1111.holder.AIAssistantDataHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 頁面上的 AI 小幫手入口：浮動按鈕，並以未讀提示顯示小幫手的系統訊息(如每日推薦職缺)。
 */
class AIAssistantAndMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetAiAssistantAndMessageBinding.inflate(LayoutInflater.from(context), this, true)

    private var masaLogEvent: AIAssistantViewMasaLogEvent? = null
    /**
     * Holds the count from the latest emission; it stays 0 until the first list arrives.
     */
    private var unreadCount = 0
    private var observeJob: Job? = null

    fun updateAIAssistantName(name: String) {
        binding.aiAssistantView.setName(name)
    }

    /**
     * 依序為水平邊距與距離底部的高度(px)
     */
    fun setAIAssistantMargin(marginBottom: Float, marginEnd: Float) {
        binding.aiAssistantView.setMargin(marginBottom, marginEnd)
    }

    /**
     * 有未讀的系統訊息時，點擊另以「通知進入」送出 MASA log
     */
    fun setAIAssistantClickListener(listener: OnClickListener) {
        binding.aiAssistantView.setOnAssistantClickListener {
            // The log event is sent before the caller's listener runs. If no log callback is set,
            // nothing is logged, but the listener still runs.
            if (unreadCount > 0) {
                masaLogEvent?.onAIAssistantClickEvent(CatchLogEvent.CLICK, R.string.event_ai_assistant_notification_enter)
            }
            listener.onClick(it)
        }
    }

    fun setAIAssistantViewMasaLogEvent(listener: AIAssistantViewMasaLogEvent?) {
        masaLogEvent = listener
    }

    fun setEnterEmbeddedMode() {
        binding.aiAssistantView.enterEmbeddedMode()
    }

    fun setAutoExitEmbeddedMode(seconds: Int) {
        binding.aiAssistantView.setAutoExitEmbeddedMode(seconds)
    }

    /** 小幫手貼回最近的左右邊緣 */
    fun setAIAssistantSnapToEdge() {
        binding.aiAssistantView.snapToEdge()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 小幫手有未讀的系統訊息(如每日推薦職缺)時顯示提示
        observeJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            AIAssistantDataHolder.INSTANCE.systemMessageList.collect { list ->
                unreadCount = list.count { it is AIAssistantMessage.SystemMessage && !it.isRead }
                binding.aiAssistantView.setNotifyVisible(unreadCount > 0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the collection. A later attach starts a new collector.
        observeJob?.cancel()
        observeJob = null
        super.onDetachedFromWindow()
    }
}
