/*
 * Applies each mute flag to the mic button and to the session's self-mute state; the Long in the
 * pair is ignored.
 */
package com.jaldelin.activity

import kotlinx.coroutines.flow.FlowCollector
import se.talvitec.mumla.R

class MicStateCollector(private val activity: CallActivity) : FlowCollector<Pair<Boolean, Long>> {
    override suspend fun emit(value: Pair<Boolean, Long>) {
        // If there is no service or session, nothing is updated, not even the icon.
        activity.mumbleService?.HumlaSession()?.apply {
            val mute = value.first

            activity.binding.micImg.setImageResource(if (mute) R.drawable.ic_microphone_off else R.drawable.ic_microphone)
            // The tag holds the same drawable id, so the current icon can be read back from the
            // view.
            activity.binding.micImg.tag = if (mute) R.drawable.ic_microphone_off else R.drawable.ic_microphone
            activity.binding.micTv.text = if (mute) "開啟麥克風" else "關閉麥克風"
            setSelfMuteDeafState(mute, false)
        }
    }
}
