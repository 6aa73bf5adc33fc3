/*
 * Shows each emitted audio output device as the call screen's icon and label, then passes that
 * same device on to the call service.
 */
package com.jaldelin.activity

import android.media.AudioDeviceInfo
import com.jaldelin.extension.toIcon
import com.jaldelin.extension.toText
import kotlinx.coroutines.flow.FlowCollector

class AudioOutputCollector(private val activity: CallActivity) : FlowCollector<AudioDeviceInfo> {
    override suspend fun emit(value: AudioDeviceInfo) {
        activity.binding.ampImg.setImageResource(value.toIcon())
        activity.binding.ampTv.text = value.toText()
        activity.callService.updateAudioOutputDevice(value)
    }
}
