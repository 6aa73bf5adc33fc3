/*
 * Declares callbacks for call outcomes, each taking a VoIPMessagePack; an ended call also passes
 * its duration in seconds.
 */
package com.jaldelin

import com.jaldelin.model.VoIPMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

interface IVoIPMessageService {
    fun onCalleeBusy(voIPMessagePack: VoIPMessagePack)
    fun onCallMissed(voIPMessagePack: VoIPMessagePack)
    fun onCallRejected(voIPMessagePack: VoIPMessagePack)
    fun onCallEnded(voIPMessagePack: VoIPMessagePack, durationSeconds: Int)
    fun onCancelled(voIPMessagePack: VoIPMessagePack)
    fun onRestricted(voIPMessagePack: VoIPMessagePack)
    /**
     * The default getter returns a new, separate flow on each access, pairing a Long with each
     * VoIPMessage.
     */
    val lastMessageFlow: SharedFlow<Pair<Long, VoIPMessage>> get() = MutableSharedFlow<Pair<Long, VoIPMessage>>().asSharedFlow()
}
