package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import core_lib.R

/**
 * 圓形圖片，可畫外框，也可在中間顯示文字(例如數量徽章)。
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var centerText: String = ""
    private val clipPath = Path()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 0f
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        try {
            centerText = array.getString(R.styleable.CircleImageView_circleImageCenterText).orEmpty()
            textPaint.color = array.getColor(R.styleable.CircleImageView_circleImageCenterTextColor, Color.WHITE)
            strokePaint.color = array.getColor(R.styleable.CircleImageView_circleImageStrokeColor, Color.TRANSPARENT)
            strokePaint.strokeWidth = array.getDimension(R.styleable.CircleImageView_circleImageStrokeWidth, 0f)
        } finally {
            array.recycle()
        }
    }

    fun setCircleImageCenterText(text: String) {
        centerText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (strokePaint.strokeWidth > 0f) {
            canvas.drawCircle(cx, cy, radius - strokePaint.strokeWidth / 2f, strokePaint)
        }
        if (centerText.isNotEmpty()) {
            textPaint.textSize = radius
            val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(centerText, cx, baseline, textPaint)
        }
    }
}
