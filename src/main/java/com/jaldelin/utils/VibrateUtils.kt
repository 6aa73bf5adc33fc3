package com.jaldelin.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * The ringing pattern: vibrate one second, pause one second, repeated until cancelVibrate.
 */
private val RING_PATTERN = longArrayOf(0, 1000, 1000)

private fun vibrator(ctx: Context): Vibrator =
    (ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator

fun vibrate(ctx: Context) {
    vibrator(ctx).vibrate(VibrationEffect.createWaveform(RING_PATTERN, 1))
}

fun cancelVibrate(ctx: Context) {
    vibrator(ctx).cancel()
}
