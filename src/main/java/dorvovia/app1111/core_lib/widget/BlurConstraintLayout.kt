package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 在內容之下鋪一層半透明白色遮罩的 ConstraintLayout，讓後方畫面呈霧面；子 View 保持清晰。
 */
class BlurConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(MASK_ALPHA, 255, 255, 255)
    }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        super.onDraw(canvas)
    }

    companion object {
        private const val MASK_ALPHA = 204
    }
}
