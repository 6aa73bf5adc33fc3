/*
 * Turns plain strings into styled CharSequences for TextViews: it colors or bolds every occurrence
 * of a substring, builds numbered and bulleted lists with hanging indents, and formats date
 * strings and second counts. Each styling function scans the text with indexOf, skipping past each
 * match, and attaches one span per occurrence to a new SpannableString. The list builders append
 * line by line into a SpannableStringBuilder and measure the "n. " prefix with a TextPaint, so the
 * leading margin matches the prefix width. create returns a TextStyleBuilder, whose color and bold
 * methods call back into these functions. The object holds no fields, so every call builds its own
 * objects.
 */
package dorvovia.app1111.core_lib.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import dorvovia.app1111.core_lib.widget.ParagraphAwareLeadingMarginSpan
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *
 * [TextMethod] — 文字處理工具集合（樣式 / 格式化 / 時間）
 *
 * 此類別提供常用的 UI 與文字處理工具函式，例如：
 *
 * - 文字樣式處理（粗體 / 顏色）
 * - 時間格式化（秒數／顯示轉換）
 * - 自訂 Span 與排版（BulletList / NumberedList）
 *
 * 此方法為靜態（`@JvmStatic`），可於 Kotlin 與 Java 直接呼叫。
 *
 * 建議使用方式：
 * ```kotlin
 * val styledText = TextMethod.create("abc")
 *     .color("b", Color.RED)
 *     .bold("a")
 *     .build()
 * ```
 *
 *
 *
 * @see CustomBulletSpan
 */
object TextMethod {
    // ──────────────────────────────────────────────
    // 基礎文字樣式
    // ──────────────────────────────────────────────

    /**
     * 將整段文字統一上色。
     */
    @JvmStatic
    fun changeColorFromText(text: String, @ColorInt color: Int): CharSequence {
        // Passing the text as its own target gives one span over the whole string. An empty string
        // comes back unchanged, with no span.
        return changeColorFromText(text, text, color)
    }

    /**
     * 將整段文字統一設為粗體。
     */
    @JvmStatic
    fun makeBoldFromText(text: String): CharSequence {
        return makeBoldFromText(text, text)
    }

    /**
     * 將字串中所有符合 [targetText] 的片段上色。
     *
     * *功能：*
     * - 多次出現的 targetText 都會一併上色
     */
    @JvmStatic
    fun changeColorFromText(
        fullText: String,
        targetText: String,
        @ColorInt color: Int,
    ): CharSequence {
        // An empty target must stop here. indexOf("") matches at every index and the loop steps
        // forward by targetText.length, which would be zero, so the loop would never end. The
        // caller gets the original String back, with no spans.
        if (targetText.isEmpty()) return fullText

        val spannableString = SpannableString(fullText)
        var startIndex = fullText.indexOf(targetText)

        while (startIndex >= 0) {
            val endIndex = startIndex + targetText.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes at the end of the match, so occurrences that overlap are not
            // styled twice. For example, "aaa" with target "aa" colors only 0..2.
            startIndex = fullText.indexOf(targetText, startIndex + targetText.length)
        }

        return spannableString
    }

    /**
     * 將字串中所有符合 [targetText] 的片段加粗。
     *
     * @sample
     * ```
     * TextMethod.makeBoldFromText("Abc", "Abc") -> Bold Style
     * ```
     */
    @JvmStatic
    fun makeBoldFromText(
        fullText: String,
        targetText: String,
    ): CharSequence {
        // Same empty-target guard as the color overload; without it the zero-length step would
        // loop forever.
        if (targetText.isEmpty()) return fullText

        val spannableString = SpannableString(fullText)
        var startIndex = fullText.indexOf(targetText)

        while (startIndex >= 0) {
            val endIndex = startIndex + targetText.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A new StyleSpan is created for each match, because one span object can occupy only
            // one range in a Spannable.
            startIndex = fullText.indexOf(targetText, startIndex + targetText.length)
        }

        return spannableString
    }

    /**
     * 使用 [ColorStateList] 為匹配文字套用顏色（可依狀態變化）。
     *
     * 適合依互動狀態（pressed / focused）調整顏色時使用。
     *
     * @param fullText 完整文字
     * @param targetText 要上色的片段
     * @param colors ColorStateList，可依 TextView 狀態切換顏色
     */
    @JvmStatic
    fun changeColorFromText(
        fullText: String,
        targetText: String,
        colors: ColorStateList,
    ): CharSequence {
        // Same scan as the ColorInt overload, but the span holds the whole ColorStateList. Which
        // color is drawn then follows the state of the view that shows the text.
        if (targetText.isEmpty()) return fullText

        val spannableString = SpannableString(fullText)
        var startIndex = fullText.indexOf(targetText)

        while (startIndex >= 0) {
            val endIndex = startIndex + targetText.length
            // 建立 TextAppearanceSpan，只套用顏色（大小、字體類型設為預設）
            spannableString.setSpan(
                TextAppearanceSpan(
                    null,           // 不需要 TextAppearance 風格 ID
                    Typeface.NORMAL,
                    -1,             // 不變更字體大小
                    colors,         // 顏色狀態清單
                    null            // 不設定連結顏色
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex = fullText.indexOf(targetText, startIndex + targetText.length)
        }

        return spannableString
    }

    /**
     * 將多個文字來源組合為具縮排 / 編號樣式的清單內容。
     *
     * *關鍵特性：*
     * - 自動為每個項目添加數字前綴（1., 2., 3., ...）
     * - hanging indent（第一行無縮排，後續行有縮排）
     * - 可重複呼叫，每次呼叫產生新的有編號清單塊
     * - 保留 CharSequence 中 span 樣式
     * - 每行文字之後自動插入換行
     * - 回傳 SpannableStringBuilder 可直接 append 為 TextView 最終文字
     *
     * @param items 要呈現的多行文字內容
     * @param textView 用於量測編號前綴寬度
     * @return SpannableStringBuilder（可直接設定或 append）
     */
    @JvmStatic
    fun buildStyledIndentedList(
        items: List<CharSequence>,
        textView: TextView,
    ): SpannableStringBuilder {
        // Lines from all items are appended here in order, and each line carries its own margin
        // span.
        val spannableStringBuilder = SpannableStringBuilder()
        // The view's own paint is used, so the prefix width is measured at the font and size the
        // TextView draws with.
        val textPaint: TextPaint = textView.paint

        items.forEachIndexed { index, item ->
            val number = index + 1
            val prefix = "$number. "

            // 分行處理，保證處理每一行（包含 \n）
            val rawLines = item.split("\n")
            // This is the start of the current raw line within item's text. It lets the span copy
            // for a line come from its own position.
            var lineOffset = 0

            rawLines.forEachIndexed { lineIndex, rawLine ->
                val isFirstLine = lineIndex == 0

                // 保留該行的 span 樣式
                val lineStyled: SpannableString = if (item is Spanned) {
                    // The search starts at this line's own offset, so repeated lines take their
                    // spans from their own position in the item.
                    val lineStartInOriginal = item.toString().indexOf(rawLine, lineOffset)
                    // If the line is not found, it falls back to an unstyled copy, so spans are
                    // lost for that line only.
                    if (lineStartInOriginal >= 0) {
                        val lineEndInOriginal = lineStartInOriginal + rawLine.length
                        SpannableString(item.subSequence(lineStartInOriginal, lineEndInOriginal))
                    } else {
                        SpannableString(rawLine)
                    }
                } else {
                    SpannableString(rawLine)
                }

                // Adds one for the "\n" removed by split. For example, in item "ab\nab" the second
                // line is searched from offset 3 and found at 3, not at 0.
                lineOffset += rawLine.length + 1

                val finalBuilder = SpannableStringBuilder()
                // Only the first line of an item is numbered. Its continuation lines carry no
                // prefix.
                if (isFirstLine) {
                    finalBuilder.append(prefix)
                }
                finalBuilder.append(lineStyled)

                val lineStart = spannableStringBuilder.length
                spannableStringBuilder.append(finalBuilder)
                // A newline follows every line, including the last one of the last item, so the
                // result always ends with "\n". This makes separate calls appendable as separate
                // blocks.
                spannableStringBuilder.append("\n")

                // Every line of an item measures the same "n. " prefix. Continuation lines
                // therefore get the width of their item's number, such as "10. " rather than "1.
                // ".
                val prefixWidth = textPaint.measureText(prefix).toInt()

                // The first line gets offset 0, because its visible prefix fills the gap.
                // Continuation lines and wrapped lines both get prefixWidth, which places them
                // under the text after the number.
                spannableStringBuilder.setSpan(
                    ParagraphAwareLeadingMarginSpan(
                        firstLineOffset = if (isFirstLine) 0 else prefixWidth,
                        restLineOffset = prefixWidth
                    ),
                    lineStart,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableStringBuilder
    }
    // ──────────────────────────────────────────────
    // 連鎖樣式 API（帶 Builder）
    // ──────────────────────────────────────────────
    /**
     * 提供具鏈式呼叫（Chained Style API）的樣式建構器入口。
     *
     * 範例：
     * ```kotlin
     * TextMethod.create("abc")
     *     .color("b", Color.RED)
     *     .bold("c")
     *     .build()
     * ```
     */
    @JvmStatic
    fun create(fullText: String): TextStyleBuilder {
        // Each call returns a fresh builder with its own SpannableString, so chains never share
        // state.
        return TextStyleBuilder(fullText)
    }
    // ──────────────────────────────────────────────
    // 清單文字（Bullet / Number List）
    // ──────────────────────────────────────────────

    /**
     * 產生帶 Bullet 樣式的清單文字。
     *
     * *特色：*
     * - 自訂圓點大小、顏色與間距
     *
     * @param context 用於取得顏色資源
     * @param bulletGapWidth 圓點與文字之間間距
     * @param bulletSize 圓點大小
     * @param textColor 圓點顏色（`@ColorRes`）
     * @param originTexts 每行文字
     *
     * @sample
     * ```
     * TextMethod.createBulletListText(
     *     context,
     *     bulletGapWidth,
     *     bulletSize,
     *     textColorRes,
     *     "第一行", "第二行"
     * )
     * ```
     */
    @JvmStatic
    fun createBulletListText(
        context: Context,
        @Dimension(unit = Dimension.DP) bulletGapWidth: Int,
        @Dimension(unit = Dimension.DP) bulletSize: Float,
        @ColorRes textColor: Int,
        vararg originTexts: String,
    ): SpannableStringBuilder {
        // Unlike buildStyledIndentedList, this adds a newline only between lines, so the result
        // does not end with one.
        val builder = SpannableStringBuilder()

        // Each line is wrapped in its own SpannableString and its own CustomBulletSpan, and the
        // span covers the trailing newline. Each input string is therefore one bulleted paragraph.
        originTexts.forEachIndexed { index, text ->
            val suffix = if (index == originTexts.lastIndex) "" else "\n"
            val textWithNewLine = text + suffix

            val spannableLineText = SpannableString(textWithNewLine)

            // 設定 span，只影響這行文字
            spannableLineText.setSpan(
                CustomBulletSpan(
                    bulletGapWidth,
                    ContextCompat.getColor(context, textColor),
                    bulletSize,
                ),
                0,
                spannableLineText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 將這行接到最終文字中
            builder.append(spannableLineText)
        }

        return builder
    }

    /**
     * 產生帶數字編號（1., 2., 3...）樣式的清單文字。
     *
     * *特色：*
     * - 自動根據每行編號前綴寬度計算縮排
     * - 可重複呼叫，每次產生獨立的清單塊
     * - 可設定字體大小、顏色
     *
     * @param context 用於取得顏色資源
     * @param textSizeSp 文字大小 (SP 單位)
     * @param textColor 文字顏色 (`@ColorRes`)
     * @param originTexts 每行文字
     *
     * @return SpannableStringBuilder 可直接 append 到 TextView 或其他文字結構
     * @sample
     * <List
     *  <- 1.
     *  <-  2.
     * >
     */
    @JvmStatic
    fun createNumberedListText(
        context: Context,
        @Dimension(unit = Dimension.SP) textSizeSp: Float,
        @ColorRes textColor: Int,
        vararg originTexts: String,
    ): SpannableStringBuilder {
        // The paint below is never attached to a view; it only measures prefix widths.
        val builder = SpannableStringBuilder()
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            // textSizeSp is converted to px, so the measured prefix width matches the text size
            // applied to the list text below.
            this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                context.resources.displayMetrics
            )
        }

        // The number restarts at 1 on every call, so each call produces an independent list.
        originTexts.forEachIndexed { index, text ->
            val number = index + 1
            val prefix = "$number. "

            // 計算編號前綴寬度，作為後續行的縮排
            val prefixWidth = textPaint.measureText(prefix).toInt()

            val rawSuffix = if (index == originTexts.lastIndex) "" else "\n"
            val combined = "$prefix$text$rawSuffix"

            val lineStart = builder.length
            builder.append(combined)
            val lineEnd = builder.length

            // 設定整行文字顏色
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
                lineStart,
                lineEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The one-argument AbsoluteSizeSpan reads its size as pixels, so it gets the converted
            // px value. For example, 14sp at a scale factor of 2 gives 28px. The drawn size then
            // equals the size the prefix was measured at.
            builder.setSpan(
                AbsoluteSizeSpan(textPaint.textSize.toInt()),
                lineStart,
                lineEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 設定左縮排
            builder.setSpan(
                LeadingMarginSpan.Standard(
                    0,
                    prefixWidth
                ),
                lineStart,
                lineEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return builder
    }


    // ──────────────────────────────────────────────
    // 日期 / 時間
    // ──────────────────────────────────────────────

    /**
     * 格式化日期字串。
     *
     * @param inputDate 原始日期字串
     * @param inputPattern 原始格式
     * @param outputPattern 輸出格式
     *
     * 若日期解析失敗，會回傳字串 `"Invalid date"`。
     */
    @JvmStatic
    fun formatDateString(
        inputDate: String,
        inputPattern: String,
        outputPattern: String
    ): String {
        // Any exception returns "Invalid date". That includes a bad pattern, which makes the
        // SimpleDateFormat constructor throw, and unparseable input.
        return try {
            // New formatters are built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
            val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
            val date = inputFormat.parse(inputDate)
            outputFormat.format(date)
        } catch (_: Exception) {
            "Invalid date"
        }
    }

    /**
     * 將秒數轉換為可顯示的時間字串。
     *
     * - 小於 1 分鐘：`00:ss`
     * - 小於 1 小時：`mm:ss`
     * - 一小時以上：`HH:mm:ss`
     */
    @JvmStatic
    fun formatSecondsString(seconds: Int): String {
        // Integer division breaks the total into hours, minutes and seconds. For example, 3725
        // gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, which is
        // "01:02:05".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {
            // Hours are checked first, so exactly 3600 shows all three fields: "01:00:00". Hours
            // have no upper bound: 360000 gives "100:00:00".
            hours > 0 -> String.format(
                locale = Locale.getDefault(),
                format = "%02d:%02d:%02d",
                hours,
                minutes,
                remainingSeconds
            )

            // Only the hours field is dropped here. For example, 60 gives "01:00" and 59 falls to
            // the last branch as "00:59".
            minutes > 0 -> String.format(
                locale = Locale.getDefault(),
                format = "%02d:%02d",
                minutes,
                remainingSeconds
            )

            else -> String.format(
                locale = Locale.getDefault(),
                format = "00:%02d",
                remainingSeconds
            )
        }
    }
}
