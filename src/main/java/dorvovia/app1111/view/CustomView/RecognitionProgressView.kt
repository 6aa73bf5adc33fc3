/*
 * Draws five rounded bars centred in the view and keeps redrawing them for as long as an
 * RmsAnimator exists, so on each frame the animator adjusts the bar heights before they are
 * painted. The view registers itself as the SpeechRecognizer's listener, feeds each volume reading
 * to the animator, and passes every recognition callback on to an optional outer listener. Bars
 * exist only after onSizeChanged has run.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View

/**
 * 語音辨識的音量動畫：一排圓角長條，play 之後由 RmsAnimator 依 SpeechRecognizer 回報的音量伸縮，stop 時回到最短。
 * 設定 SpeechRecognizer 後由本 View 接收辨識回呼，再轉給 setRecognitionListener 設定的監聽器。
 */
class RecognitionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), RecognitionListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val density = resources.displayMetrics.density
    /**
     * The same list object is passed to each new RmsAnimator. It is cleared and refilled in place
     * on every resize and is never reassigned.
     */
    private val bars = mutableListOf<RecognitionBar>()
    private var animator: RmsAnimator? = null
    private var recognitionListener: RecognitionListener? = null

    /**
     * After this call the recognizer reports to this view, not to the outer listener directly. A
     * null recognizer is ignored and leaves any earlier registration unchanged.
     */
    fun setSpeechRecognizer(speechRecognizer: SpeechRecognizer?) {
        speechRecognizer?.setRecognitionListener(this)
    }

    /**
     * This listener receives each callback after the view has handled it. Passing null stops the
     * forwarding.
     */
    fun setRecognitionListener(listener: RecognitionListener?) {
        recognitionListener = listener
    }

    fun setSingleColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Any running animator is stopped first so that two animators never drive the same bars. The
     * invalidate call then starts the redraw loop in onDraw.
     */
    fun play() {
        animator?.stop()
        animator = RmsAnimator(bars).also { it.start() }
        invalidate()
    }

    /**
     * Setting animator to null ends the redraw loop, because onDraw only asks for another frame
     * while an animator exists.
     */
    fun stop() {
        animator?.stop()
        animator = null
        invalidate()
    }

    /**
     * Worked example: with density 2, radius is 6, spacing is 12 and the row is 5*12 + 4*12 = 108
     * pixels wide. In a 300-pixel view, start = (300-108)/2 + 6 = 102, so the bar centres are 102,
     * 126, 150, 174 and 198. maxHeight is the view height, capped at 36 dp.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bars.clear()
        val radius = 3 * density
        val spacing = 6 * density
        val count = 5
        val start = (w - (count * radius * 2 + (count - 1) * spacing)) / 2 + radius
        repeat(count) { i ->
            bars.add(RecognitionBar(start + i * (radius * 2 + spacing), h / 2f, radius, h.toFloat().coerceAtMost(36 * density)))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The animator runs before drawing, so each frame shows the newest heights.
        animator?.animate()
        for (bar in bars) {
            canvas.drawRoundRect(bar.rect, bar.radius, bar.radius, paint)
        }
        // Invalidating from inside onDraw requests the next frame, which keeps a continuous loop
        // going until stop clears the animator.
        if (animator != null) invalidate()
    }

    override fun onRmsChanged(rmsdB: Float) {
        // The animator sees the level before the outer listener does.
        animator?.onRmsChanged(rmsdB)
        recognitionListener?.onRmsChanged(rmsdB)
    }

    override fun onReadyForSpeech(params: Bundle) {
        recognitionListener?.onReadyForSpeech(params)
    }

    override fun onBeginningOfSpeech() {
        recognitionListener?.onBeginningOfSpeech()
    }

    override fun onBufferReceived(buffer: ByteArray) {
        recognitionListener?.onBufferReceived(buffer)
    }

    override fun onEndOfSpeech() {
        recognitionListener?.onEndOfSpeech()
    }

    override fun onError(error: Int) {
        recognitionListener?.onError(error)
    }

    override fun onResults(results: Bundle) {
        recognitionListener?.onResults(results)
    }

    override fun onPartialResults(partialResults: Bundle) {
        recognitionListener?.onPartialResults(partialResults)
    }

    override fun onEvent(eventType: Int, params: Bundle) {
        recognitionListener?.onEvent(eventType, params)
    }
}
