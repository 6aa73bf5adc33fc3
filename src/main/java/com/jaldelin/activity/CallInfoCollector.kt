/*
 * Shows each emitted call info on the call screen as the avatar, the job line and the title.
 */
package com.jaldelin.activity

import com.jaldelin.CallInfo
import kotlinx.coroutines.flow.FlowCollector

class CallInfoCollector(private val activity: CallActivity) : FlowCollector<CallInfo> {
    override suspend fun emit(value: CallInfo) {
        // Destructuring is positional, so reordering CallInfo's components would swap avatar, job
        // and name.
        val (avatar, job, name) = value
        activity.binding.logoImage.setAvatar(avatar, name)
        activity.binding.jobTv.text = job
        activity.binding.titleTv.text = name
    }
}
