/*
 * A FrameLayout that inflates widget_ai_assistant, whose root is the drag container. Margin,
 * embedded-mode, auto-exit and snap calls are forwarded to that root. Clicks go to the icon and
 * the name. The notify dot starts hidden and changes only through setNotifyVisible.
 */
package dorvovia.app1111.UtilsView.widget.aiAssistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import dorvovia.app1111.databinding.WidgetAiAssistantBinding

/**
 * AI 小幫手浮動按鈕：可拖曳的圖示(widget_ai_assistant)、名稱與未讀提示。
 * 拖曳、貼邊與嵌入(半隱藏)模式由其中的 DraggableViewGroup 處理。
 */
class AIAssistantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetAiAssistantBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The dot starts hidden so that it appears only after an unread count is reported.
        binding.imgNotifyCount.isVisible = false
    }

    fun setName(name: String) {
        binding.tvAssistant.text = name
    }

    fun setNotifyVisible(isVisible: Boolean) {
        binding.imgNotifyCount.isVisible = isVisible
    }

    /**
     * DraggableViewGroup 自己不觸發點擊，點擊交給圖示與名稱
     */
    fun setOnAssistantClickListener(listener: OnClickListener) {
        // The same listener is set on both views, so a tap on either one counts as a click.
        binding.imgAssistant.setOnClickListener(listener)
        binding.tvAssistant.setOnClickListener(listener)
    }

    fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        // Arguments are passed in the same order they were received.
        binding.root.setMargin(horizontalMargin, verticalMargin)
    }

    fun enterEmbeddedMode() {
        binding.root.enterEmbeddedMode()
    }

    fun setAutoExitEmbeddedMode(seconds: Int) {
        // Auto-exit is always switched on here, and only the delay in seconds comes from the
        // caller.
        binding.root.setAutoExitEmbeddedMode(true, seconds)
    }

    fun snapToEdge() {
        binding.root.snapToEdge()
    }
}
