/*
 * A FrameLayout that fills its bounds with white at alpha 178 in onDraw, before its children are
 * drawn. On API 31 and above, when the canvas is hardware accelerated, the rectangle is recorded
 * into a RenderNode that carries a blur RenderEffect and is drawn through it. In every other case
 * the plain rectangle is drawn.
 */
package dorvovia.app1111.UtilsView.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 毛玻璃效果的容器：半透明白色底，Android 12 以上另將底色模糊。
 */
class FrostGlassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val frostPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(FROST_ALPHA, 255, 255, 255)
    }

    private var frostNode: RenderNode? = null

    init {
        // FrameLayout skips onDraw by default, and without this call the frost fill would never be
        // painted.
        setWillNotDraw(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            frostNode = RenderNode("frost").apply {
                setRenderEffect(RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val node = frostNode
        // drawRenderNode needs a hardware-accelerated canvas. A software canvas, such as one
        // drawing into a bitmap, takes the plain branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && node != null && canvas.isHardwareAccelerated) {
            // The node is positioned and re-recorded on every draw, so size changes are picked up.
            node.setPosition(0, 0, width, height)
            val recordingCanvas = node.beginRecording()
            recordingCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), frostPaint)
            node.endRecording()
            canvas.drawRenderNode(node)
        } else {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), frostPaint)
        }
        super.onDraw(canvas)
    }

    companion object {
        /**
         * 178 of 255 is about 70% opacity.
         */
        private const val FROST_ALPHA = 178
        private const val BLUR_RADIUS = 20f
    }
}
