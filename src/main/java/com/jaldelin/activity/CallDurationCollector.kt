/*
 * Formats each emitted duration as hours:minutes:seconds and writes it into the activity's
 * duration text view.
 */
package com.jaldelin.activity

import java.time.Duration

import kotlinx.coroutines.flow.FlowCollector

class CallDurationCollector(private val activity: CallActivity) : FlowCollector<Duration> {
    override suspend fun emit(value: Duration) {
        val duration = value
        // toHoursPart wraps at 24, so 25h05m03s shows as 01:05:03.
        activity.binding.durationTv.text = String.format(
            "%02d:%02d:%02d",
            duration.toHoursPart(),
            duration.toMinutesPart(),
            duration.toSecondsPart()
        )
    }

}
