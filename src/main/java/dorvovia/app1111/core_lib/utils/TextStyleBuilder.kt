package dorvovia.app1111.core_lib.utils

import android.text.SpannableString
import androidx.annotation.ColorInt

/**
 * 文字樣式工具類別，提供對 SpannableString 連鎖操作 API
 *
 * - 動態修改 [originalText] 的 [CharSequence] 樣式
 */
class TextStyleBuilder(
    private val originalText: String,
) {
    // 儲存當前動態修改的 SpannableString
    private var currentSpannable: SpannableString = SpannableString(originalText)
    /**
     * 合併原有 SpannableString 與新樣式的 Span
     * @param styledText 套用樣式後的 CharSequence
     * @param targetSection 需要應用樣式的目標文字
     */
    private fun mergeSpans(styledText: CharSequence, targetSection: String) {
        // 若 styledText 不是 SpannableString，直接忽略
        if (styledText !is SpannableString) return

        // Span positions line up with originalText because styledText is built from
        // currentSpannable's text, which is the same string.
        var startIndex = originalText.indexOf(targetSection)
        while (startIndex >= 0) {
            val endIndex = startIndex + targetSection.length

            // 從 styledText 中取出目標文字範圍內的 span
            val spans = styledText.getSpans(startIndex, endIndex, Any::class.java)

            spans.forEach { span ->
                // 取得 span 的範圍與標記（位置與原字串對齊）
                val spanStart = styledText.getSpanStart(span)
                val spanEnd = styledText.getSpanEnd(span)
                val flags = styledText.getSpanFlags(span)

                // 確保 span 範圍在此次出現的 targetSection 內
                if (spanStart >= startIndex && spanEnd <= endIndex) {
                    // 將 span 套用到 currentSpannable 的相同位置
                    currentSpannable.setSpan(span, spanStart, spanEnd, flags)
                }
            }

            // 尋找下一個可能出現的重複文字位置
            startIndex = originalText.indexOf(targetSection, startIndex + targetSection.length)
        }
    }

    /**
     * 設定顏色樣式
     * @param targetText 需要應用顏色的目標文字
     * @param color 顏色值（`@ColorInt`）
     * @return TextStyleBuilder 自身，支援連鎖操作
     */
    fun color(targetText: String, @ColorInt color: Int): TextStyleBuilder {
        // Each call searches for every occurrence of targetText across the whole text, not only
        // the first.
        val styledText = TextMethod.changeColorFromText(currentSpannable.toString(), targetText, color)
        mergeSpans(styledText, targetText)
        return this
    }

    /**
     * 設定粗體樣式
     * @param targetText 需要應用粗體的目標文字
     * @return TextStyleBuilder 自身，支援連鎖操作
     */
    fun bold(targetText: String): TextStyleBuilder {
        val styledText = TextMethod.makeBoldFromText(currentSpannable.toString(), targetText)
        mergeSpans(styledText, targetText)
        return this
    }

    /**
     * 搭建完成的 CharSequence
     * @return 最終樣式的 CharSequence
     */
    fun build(): CharSequence {
        return currentSpannable
    }
}
