package com.jaldelin

import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.model.MumbleService

// --- Start Incoming Call to updateCallInfo to show in service ---
internal fun IncomingCallService.startIncomingCallInfo(payload: IncomingCallPayload) {
    // The organisation logo URL becomes the avatar, shown with the job and caller names.
    val callInfo = CallInfo(payload.mumbleInfo.oLogo, payload.mumbleInfo.jobName, payload.mumbleInfo.callerName)
    _callInfoStateFlow.value = callInfo
    MumbleService.updateCallInfo(callInfo)
}
