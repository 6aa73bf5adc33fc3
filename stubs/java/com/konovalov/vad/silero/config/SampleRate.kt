package com.konovalov.vad.silero.config

/** Stand-in of the android-vad library (com.konovalov, not served here): the sample rates the app uses. */
enum class SampleRate(val value: Int) {
    SAMPLE_RATE_16K(16000)
}
