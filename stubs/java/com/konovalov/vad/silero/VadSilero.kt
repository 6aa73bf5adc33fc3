package com.konovalov.vad.silero

import android.content.Context
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlin.math.sqrt

/**
 * Stand-in of the android-vad library's Silero detector (com.konovalov, not served here), without its model: a frame
 * of 16-bit little-endian PCM counts as speech when its RMS level passes a threshold. As in the library, speech starts
 * after [speechDurationMs] of loud frames and ends after [silenceDurationMs] of quiet ones.
 */
class VadSilero(
    context: Context,
    sampleRate: SampleRate,
    frameSize: FrameSize,
    mode: Mode,
    speechDurationMs: Int = 50,
    silenceDurationMs: Int = 300,
) : java.io.Closeable {
    private val frameMs = frameSize.value * 1000 / sampleRate.value
    private val speechFrames = maxOf(1, speechDurationMs / frameMs)
    private val silenceFrames = maxOf(1, silenceDurationMs / frameMs)
    private val threshold = 300.0 * (mode.value + 1)
    private var loud = 0
    private var quiet = 0
    private var speaking = false

    fun isSpeech(audioData: ByteArray): Boolean {
        var sum = 0.0
        val samples = audioData.size / 2
        for (i in 0 until samples) {
            val s = (audioData[2 * i].toInt() and 0xFF) or (audioData[2 * i + 1].toInt() shl 8)
            sum += s.toDouble() * s
        }
        val rms = if (samples == 0) 0.0 else sqrt(sum / samples)
        if (rms >= threshold) { loud++; quiet = 0 } else { quiet++; loud = 0 }
        if (!speaking && loud >= speechFrames) speaking = true
        if (speaking && quiet >= silenceFrames) speaking = false
        return speaking
    }

    /** The library closes its model's session here; the stand-in holds none. */
    override fun close() {}
}
