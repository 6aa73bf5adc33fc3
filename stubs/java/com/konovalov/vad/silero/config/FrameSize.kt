package com.konovalov.vad.silero.config

/** Stand-in of the android-vad library: the frame sizes (samples a frame) the app uses. */
enum class FrameSize(val value: Int) {
    FRAME_SIZE_512(512)
}
