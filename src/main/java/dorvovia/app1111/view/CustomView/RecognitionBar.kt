package dorvovia.app1111.view.CustomView

import android.graphics.RectF

/**
 * 音量動畫中的一根長條：中心 (x, y)、寬度 2 * radius，高度介於 2 * radius 與 maxHeight 之間。
 */
class RecognitionBar(
    val x: Float,
    val y: Float,
    val radius: Float,
    val maxHeight: Float,
) {
    val minHeight: Float get() = radius * 2
    var height: Float = radius * 2

    val rect: RectF
        get() = RectF(x - radius, y - height / 2, x + radius, y + height / 2)
}
