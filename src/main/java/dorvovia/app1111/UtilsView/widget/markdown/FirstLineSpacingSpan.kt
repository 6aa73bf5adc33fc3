package dorvovia.app1111.UtilsView.widget.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

/**
 * The counterpart of Markwon's LastLineSpacingSpan: adds [spacing] pixels above the first line of
 * the text the span covers, and leaves the other lines alone.
 */
class FirstLineSpacingSpan(private val spacing: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (text is Spanned && text.getSpanStart(this) == start) {
            fm.ascent -= spacing
            fm.top -= spacing
        }
    }
}
