/*
 * Replaces its range with the same text drawn at a converted sp size and a fixed colour; getSize
 * and draw use the same derived paint, so the measured width matches what is drawn, and draw puts
 * the baseline where the glyphs' vertical centre meets the middle of the top-to-bottom line box.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * 以 [textSizeSp] 的字級與 [color] 繪製文字，並與同一行的文字垂直置中。
 */
class CenterVerticalSpan(context: Context, textSizeSp: Int, @ColorInt private val color: Int) : ReplacementSpan() {

    private val textSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), context.resources.displayMetrics
    )

    /**
     * A copy, so the paint shared by the rest of the line keeps its own size and colour.
     */
    private fun spanPaint(paint: Paint) = Paint(paint).apply {
        textSize = textSizePx
        this.color = this@CenterVerticalSpan.color
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return spanPaint(paint).measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (text == null) return
        val p = spanPaint(paint)
        val fm = p.fontMetricsInt
        val baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f
        canvas.drawText(text, start, end, x, baseline, p)
    }
}
