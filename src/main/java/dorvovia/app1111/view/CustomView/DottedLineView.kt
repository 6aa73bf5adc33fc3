/*
 * Draws a horizontal row of ten gray dots spread across the view. After showNumber is called with
 * a value from 1 to 10, that number is drawn in black in place of the matching dot. reset and
 * showNumber only store the value and invalidate, so all placement is worked out in onDraw.
 * onMeasure supplies a 200dp default width and a text-based default height when the layout asks
 * for wrap_content.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.utils.DimensionUtil

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class DottedLineView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    // 畫圓點
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_lite_gray)
        style = Paint.Style.FILL
    }

    // 畫文字
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = Utils.spToPx(context, 26f) * 1.0f
        textAlign = Paint.Align.CENTER
    }

    // 圓點數量
    private val dotCount = 10

    // 圓點大小
    private val dotSize = DimensionUtil.dip2px(context, 6f)

    // 左右側留下的空白預留空間
    private val padding = DimensionUtil.dip2px(context, 4f)

    private var number = -1 // 圓點數字

    /**
     * Measured from the top to the bottom of the font metrics, so it covers full ascent and
     * descent; it also sets the default height in onMeasure.
     */
    private val textHeight =
        textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top // 紀錄文字高

    /**
     * Spacing uses integer arithmetic: width 400px, padding 8px and dotSize 12px give viewWidth
     * 384, circlesLength 120, gap 264/10 = 26 and startX (384 - (120 + 9*26))/2 = 15, so dot i is
     * centred at x = 15 + 38i + 6, and every dot is vertically centred.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        //  view 格線長
        val viewWidth = width - padding * 2

        //  view 格線寬
        val viewHeight = height

        // 總體圓點所需長度
        val circlesLength = dotCount * dotSize

        // 點之間的縫隙
        val gap = (viewWidth - circlesLength) / dotCount

        // 左空白
        val startX = (viewWidth - (circlesLength + (dotCount - 1) * gap)) / 2

        // 畫圓區
        for (i in 0 until dotCount) {
            // -1 means no number; any other value outside 1..10 matches no index, so only dots are
            // drawn.
            if (number != -1) {
                if (i == number - 1) {
                    // The y passed is the text baseline, set to half of viewHeight plus a quarter
                    // of textHeight.
                    canvas.drawText(
                        number.toString(),
                        startX + i * (dotSize + gap) + dotSize / 2f,
                        (viewHeight + textHeight / 2) / 2f,
                        textPaint
                    )
                } else {
                    canvas.drawCircle(
                        startX + i * (dotSize + gap) + dotSize / 2f,
                        (viewHeight - dotSize) / 2 + dotSize / 2f,
                        dotSize / 2f,
                        dotPaint
                    )
                }
            } else {
                canvas.drawCircle(
                    startX + i * (dotSize + gap) + dotSize / 2f,
                    (viewHeight - dotSize) / 2 + dotSize / 2f,
                    dotSize / 2f,
                    dotPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val defaultWidth = DimensionUtil.dip2px(context, 200f) // 預設寬度
        // 130% of the text height, truncated, so a 70px text height gives 91px.
        val defaultHeight = textHeight.toInt() * 13 / 10 // 預設高度

        // When neither dimension is WRAP_CONTENT, the size set by super.onMeasure stays in effect.
        if (layoutParams.width == LayoutParams.WRAP_CONTENT && layoutParams.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, defaultHeight)
        } else if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, heightSize)
        } else if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, defaultHeight)
        }
    }

    fun reset() {
        number = -1
        invalidate()
    }

    fun showNumber(number: Int) {
        this.number = number
        invalidate()
    }

}
