package dorvovia.app1111.core_lib.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt

/**
 * Bullet of [bulletSizeDp] in [color] before the first line of its paragraph, followed by a gap of
 * [gapWidthDp]; wrapped lines are indented to the text.
 */
class CustomBulletSpan(
    gapWidthDp: Int,
    @ColorInt private val color: Int,
    bulletSizeDp: Float,
) : LeadingMarginSpan {

    private val density = Resources.getSystem().displayMetrics.density
    private val bulletSize = bulletSizeDp * density
    private val gapWidth = (gapWidthDp * density).toInt()

    override fun getLeadingMargin(first: Boolean): Int = bulletSize.toInt() + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val oldStyle = p.style
        val oldColor = p.color
        p.style = Paint.Style.FILL
        p.color = color
        val radius = bulletSize / 2f
        val centerY = (top + bottom) / 2f
        c.drawCircle(x + dir * radius, centerY, radius, p)
        p.style = oldStyle
        p.color = oldColor
    }
}
