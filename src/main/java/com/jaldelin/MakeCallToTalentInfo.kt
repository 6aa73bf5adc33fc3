package com.jaldelin

import com.jaldelin.model.MumbleService

// --- Call to Talent, updateCallInfo to show in service ---
internal fun IncomingCallService.makeCallToTalentInfo(talentAvatar: String, jobName: String, talentName: String) {
    val callInfo = CallInfo(talentAvatar, jobName, talentName)
    // The local state flow is set before the shared service so both hold the same CallInfo.
    _callInfoStateFlow.value = callInfo
    MumbleService.updateCallInfo(callInfo)
}
