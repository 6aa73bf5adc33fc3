/*
 * Drives one RecognitionBar's height from speech volume. Volume feeds onRmsChanged, and each
 * animate call moves the bar while start is in effect.
 */
package dorvovia.app1111.view.CustomView

import dorvovia.app1111.InterViewCallback.BarParamsAnimator

/**
 * 依音量 (rmsdB) 伸縮一根長條：onRmsChanged 設定目標高度，animate 每一影格朝目標移動一段；停止後回到最短。
 */
class BarRmsAnimator(private val bar: RecognitionBar) : BarParamsAnimator {
    private var isPlaying = false
    private var targetHeight = bar.minHeight

    fun onRmsChanged(rmsdB: Float) {
        // rmsdB 約在 -2..10 之間，換算成 0..1 的比例
        val level = ((rmsdB + 2f) / 12f).coerceIn(0f, 1f)
        // For example, rmsdB 4 gives level 0.5, a target halfway between minHeight and maxHeight.
        targetHeight = bar.minHeight + (bar.maxHeight - bar.minHeight) * level
    }

    override fun start() {
        isPlaying = true
    }

    override fun stop() {
        isPlaying = false
        targetHeight = bar.minHeight
        bar.height = bar.minHeight
    }

    override fun animate() {
        if (!isPlaying) return
        // Each frame closes 30% of the remaining gap, so a height of 10 moving toward 20 becomes
        // 13, then 15.1.
        bar.height += (targetHeight - bar.height) * 0.3f
    }
}
