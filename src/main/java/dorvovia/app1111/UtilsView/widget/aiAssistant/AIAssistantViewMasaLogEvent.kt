package dorvovia.app1111.UtilsView.widget.aiAssistant

import androidx.annotation.StringRes

import com.lorderel.newapi.element.masaLog.CatchLogEvent

/**
 * AI 小幫手點擊時的 MASA log 回調，由頁面送出 callApiCatchLog
 */
interface AIAssistantViewMasaLogEvent {
    fun onAIAssistantClickEvent(event: CatchLogEvent, @StringRes itemName: Int)
}
