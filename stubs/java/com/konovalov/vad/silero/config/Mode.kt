package com.konovalov.vad.silero.config

/** Stand-in of the android-vad library: the detection modes the app uses. */
enum class Mode(val value: Int) {
    AGGRESSIVE(2)
}
