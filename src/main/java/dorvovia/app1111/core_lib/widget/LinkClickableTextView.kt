/*
 * Renders a message in which every match of each regex in LinkType.regexMap becomes an underlined,
 * link-coloured clickable span that reports its type and originally matched text to the listener.
 * Website matches can be shown under a replacement label. Keyword colours are then laid over the
 * finished text. setClickableText must run first, because addKeywordColor and clearKeywordColors
 * re-render from the message, colour and label it stores.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import dorvovia.app1111.core_lib.enumeration.LinkType

class LinkClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface LinkClickListener {
        fun onLinkClick(type: LinkType, linkStr: String)
    }

    /**
     * start and end index the unmodified message, with end exclusive, so they must be shifted
     * before use on the edited builder.
     */
    private data class MatchLinkType(
        val type: LinkType,
        val start: Int,
        val end: Int,
        val originalText: String
    )

    private var clickListener: LinkClickListener? = null
    private var spannableString: SpannableString? = null
    private var fullText: String = ""

    @ColorInt
    private var linkColor: Int = Color.WHITE
    private var replaceWebLinkText: String = ""
    private val keywordColorMap = mutableMapOf<String, Int>()

    private val findMatchLinks = mutableListOf<MatchLinkType>()

    fun setLinkClickListener(listener: LinkClickListener?) {
        this.clickListener = listener
    }

    /**
     * Keywords are escaped so they match literally, and they are searched in the already replaced
     * text, so a word inside a website label gets coloured but the hidden URL does not. Setting
     * LinkMovementMethod is what lets the ClickableSpans react to taps.
     */
    private fun applyKeywordColorAndSetText() {
        for ((keyword, color) in keywordColorMap) {
            val regex = Regex(Regex.escape(keyword))
            val matches = regex.findAll(spannableString.toString())
            for (match in matches) {
                spannableString?.setSpan(
                    ForegroundColorSpan(color),
                    match.range.first,
                    match.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        text = spannableString
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Adding an existing keyword overwrites its colour. Before any message is set, the colour is
     * only stored and takes effect on the next setClickableText.
     */
    fun addKeywordColor(keyword: String, @ColorInt color: Int) {
        keywordColorMap[keyword] = color
        if (fullText.isNotEmpty()) {
            applyKeywordColorAndSetText()
        }
    }

    /**
     * Colour spans already on the text cannot be taken back here, so the whole text is rebuilt
     * from the stored arguments without keywords.
     */
    fun clearKeywordColors() {
        keywordColorMap.clear()
        if (fullText.isNotEmpty()) {
            setClickableText(fullText, linkColor, replaceWebLinkText)
        }
    }

    fun release() {
        try {
            spannableString = null
            movementMethod = null
        } catch (ignore: Exception) {
        }
    }

    fun setClickableText(message: String, @ColorInt linkColor: Int, replaceWebLinkText: String = "") {
        this.fullText = message
        this.linkColor = linkColor
        this.replaceWebLinkText = replaceWebLinkText

        val spannableStringBuilder = SpannableStringBuilder(this.fullText)
        this.findMatchLinks.clear()
        LinkType.regexMap.forEach { (linkType, regex) ->
            for (matches in regex.findAll(spannableStringBuilder)) {
                this.findMatchLinks.add(
                    MatchLinkType(
                        linkType,
                        matches.range.first,
                        matches.range.last + 1,
                        matches.value
                    )
                )
            }
        }
        // Matches arrive grouped by link type in regexMap order, not by position, and the offset
        // walk below needs them in ascending start order.
        if (this.findMatchLinks.size > 1) {
            this.findMatchLinks.sortBy { it.start }
        }

        // 依起始位置依序替換，並以 offset 修正前面替換造成的位置偏移
        var offset = 0
        // lastEnd is in original-message coordinates, the same as start, so the overlap test is
        // not affected by the replacements.
        var lastEnd = 0
        this.findMatchLinks.forEach { link ->
            val (type, start, end, originalText) = link
            // A match that overlaps an earlier one is left as plain text.
            if (start < lastEnd) return@forEach
            lastEnd = end
            val targetStart = start + offset
            val targetEnd = end + offset

            // Only WEBSITE matches are relabelled, and only when the label is not blank; every
            // other match keeps its own text.
            val replaceText =
                if (type == LinkType.WEBSITE && replaceWebLinkText.isNotBlank()) replaceWebLinkText else originalText

            spannableStringBuilder.replace(
                targetStart,
                targetEnd,
                replaceText
            )

            spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The listener receives the original match, such as the real URL, even
                        // when a label is displayed, and it is read at click time, so a listener
                        // set later still applies.
                        clickListener?.onLinkClick(type, originalText)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                },
                targetStart,
                targetStart + replaceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Worked example: a 20-character URL at 10..30 replaced by a 4-character label adds
            // -16, so a later match originally at 40 is written at 24.
            offset += (replaceText.length - (targetEnd - targetStart))
        }

        spannableString = SpannableString(spannableStringBuilder)

        applyKeywordColorAndSetText()
    }
}
