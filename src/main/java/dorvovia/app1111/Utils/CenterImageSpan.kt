/*
 * Measures and draws its drawable around the text's vertical midpoint: getSize rewrites the line
 * metrics so the drawable's height straddles that midpoint and returns its width plus the left
 * margin, and draw shifts the canvas to the same midpoint and margin before drawing.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * 與文字垂直置中的圖示；setMarginLeft 在圖示左側留白。
 */
class CenterImageSpan : ImageSpan {

    private var marginLeft = 0

    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context, resourceId)

    fun setMarginLeft(margin: Int) {
        marginLeft = margin
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val center = fontMetrics.ascent + fontHeight / 2
            // Example: ascent -30 and descent 10 give centre -10; a drawable 24 px tall sets
            // ascent and top to -22, and descent and bottom to 2.
            fm.ascent = center - rect.height() / 2
            fm.top = fm.ascent
            fm.descent = center + rect.height() / 2
            fm.bottom = fm.descent
        }
        // A drawable whose bounds were never set (empty) measures as just the margin.
        return rect.right + marginLeft
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x + marginLeft, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
