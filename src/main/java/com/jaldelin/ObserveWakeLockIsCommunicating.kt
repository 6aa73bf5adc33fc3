/*
 * Decides whether the wake lock should be held, which is only while the call is COMMUNICATING and
 * the output device is the built-in earpiece, so a null device gives false.
 */
package com.jaldelin

import android.media.AudioDeviceInfo
import com.jaldelin.model.CallActivityStatus
import timber.log.Timber

// --- WakeLock Screen Management ---
internal fun IncomingCallService.isWakeLockCommunicating(
    state: CallActivityStatus,
    device: AudioDeviceInfo?
): Boolean {
    val isCommunicating = state is CallActivityStatus.COMMUNICATING
    val isEarpiece = (device != null && device.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
    Timber.d("WakeLock $isCommunicating, $isEarpiece, isHeld ${wakeLock.isHeld}")
    return isCommunicating && isEarpiece
}
