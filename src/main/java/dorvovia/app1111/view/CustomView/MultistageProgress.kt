package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.lorderel.CustomLib.utils.DimensionUtil

/**
 * A progress bar split into stageCount equal segments with small gaps between them; the first
 * `progress` segments are drawn in the progress colour, the rest in the normal colour.
 */
class MultistageProgress(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    // 段落數量
    private var stageCount = 0

    // 已完成的段落數
    private var progress = 0

    private var normalColor = Color.LTGRAY
    private var progressColor = Color.DKGRAY

    // 段落間距
    private val gap = DimensionUtil.dip2px(context, 4f).toFloat()

    // 預設高度
    private val barHeight = DimensionUtil.dip2px(context, 6f)

    /** Sets the number of stages and the colours of the stages not reached and reached. */
    fun setMultistagProgress(count: Int, normalColor: Int, progressColor: Int) {
        this.stageCount = count
        this.normalColor = normalColor
        this.progressColor = progressColor
        invalidate()
    }

    /** Marks the first [progress] stages as reached. */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(barHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stageCount <= 0) return
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val segment = (width - paddingLeft - paddingRight - gap * (stageCount - 1)) / stageCount
        for (i in 0 until stageCount) {
            paint.color = if (i < progress) progressColor else normalColor
            val start = left + i * (segment + gap)
            canvas.drawRect(start, top, start + segment, bottom, paint)
        }
    }
}
