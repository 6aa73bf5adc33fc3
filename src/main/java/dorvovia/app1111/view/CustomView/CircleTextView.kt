/*
 * A text view that paints a filled circle behind its text, in the color from the circleColor
 * attribute or red when the attribute is not set.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred

import dorvovia.app1111.R

import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint =
        Paint()
    private var circleColor: Int = Color.RED

    init {
        // The TypedArray is recycled right after the color is read, because it has to be returned
        // once it is no longer used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView)
        circleColor = typedArray.getColor(R.styleable.CircleTextView_circleColor, circleColor)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw filled circle behind text
        val centerX = width / 2f
        val centerY = height / 2f
        // The circle fits the shorter side. For example, a 200 by 100 view gets a radius of 50
        // centred at (100, 50), so the circle touches the top and bottom edges.
        val radius = Math.min(
            width,
            height
        ) / 2f
        paint.color = circleColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        canvas.drawCircle(centerX, centerY, radius, paint)

        // Draw text on top of the circle
        super.onDraw(canvas)
    }
}
