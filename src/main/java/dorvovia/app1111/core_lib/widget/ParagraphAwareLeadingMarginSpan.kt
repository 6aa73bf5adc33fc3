package dorvovia.app1111.core_lib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Leading margin for one source line: [firstLineOffset] for its first line and [restLineOffset]
 * for the lines it wraps onto.
 */
class ParagraphAwareLeadingMarginSpan(
    private val firstLineOffset: Int,
    private val restLineOffset: Int,
) : LeadingMarginSpan.LeadingMarginSpan2 {

    override fun getLeadingMargin(first: Boolean): Int = if (first) firstLineOffset else restLineOffset

    override fun getLeadingMarginLineCount(): Int = 1

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Nothing is drawn; the span only shifts the text.
    }
}
