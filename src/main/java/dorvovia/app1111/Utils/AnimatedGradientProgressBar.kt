/*
 * Indeterminate bar drawn in onDraw as a grey rounded track with a rounded gradient bar over it.
 * An infinite linear animator runs only while the view is attached, writes its 0..1 fraction into
 * offset and invalidates; onSizeChanged rebuilds the gradient across the current width, and onDraw
 * turns offset into a horizontal shift of that gradient, so the colours appear to flow.
 */
package dorvovia.app1111.Utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 不定進度的圓角進度條：漸層色帶持續由左向右流動，用於履歷匯入中的項目。
 */
class AnimatedGradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = TRACK_COLOR }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val shaderMatrix = Matrix()
    private var offset = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // MIRROR repeats the gradient reversed beyond its width, so a shifted shader still fills
        // the whole bar without a hard seam.
        barPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            GRADIENT_COLORS, null, Shader.TileMode.MIRROR
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // With MIRROR the pattern repeats every two widths, so shifting by offset × 2 × width
        // makes offset 1 look the same as offset 0 and the loop has no jump; e.g. at width 300,
        // offset 0.5 shifts 300 px.
        shaderMatrix.setTranslate(offset * width * 2, 0f)
        barPaint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DURATION = 1500L
        private val TRACK_COLOR = Color.parseColor("#E6E6E6")
        private val GRADIENT_COLORS = intArrayOf(
            Color.parseColor("#FF7A2F"),
            Color.parseColor("#FFC24B"),
            Color.parseColor("#FF7A2F")
        )
    }
}
