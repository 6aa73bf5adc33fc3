package dorvovia.app1111.DataEnum

import com.jaldelin.model.CallStatus
import com.jaldelin.model.CallType
import com.jaldelin.model.VoIPLogRecord
import dorvovia.app1111.core_lib.utils.DateMethod

/**
 * Null organization name, logo and job title become empty strings, so history entries never hold
 * null text.
 */
private fun VoIPLogRecord.baseArgs() = BaseCallArgs(
    id = id,
    companyId = uId,
    companyName = organizationName.orEmpty(),
    companyLogoUrl = organizationLogo.orEmpty(),
    jobId = jobId,
    jobName = jobTitle.orEmpty(),
    callTime = startTime,
    tNo = tNo,
    uNo = uNo
)

/**
 * Yields null when no duration can be computed, and the entry then carries a null duration.
 */
private fun VoIPLogRecord.callDurationSeconds(): Long? =
    DateMethod.calculateDurationInSeconds(start = startTime, end = endTime)

fun VoIPLogRecord.toCallHistory(): CallHistory? {
    val base = baseArgs()
    // Narrowing to Int truncates high bits only for durations beyond about 68 years.
    val duration = callDurationSeconds()?.toInt()
    val isIncoming = CallType.from(callType) == CallType.INCOMING

    // Only Connected, Disconnected and the five unanswered statuses produce a history entry; any
    // other code returns null.
    return when (CallStatus.fromCode(callStatus)) {
        CallStatus.Connected,
        CallStatus.Disconnected -> {
            if (isIncoming) {
                // Connected/Disconnected under incoming => user answered
                CallHistory.Answered(
                    id = base.id,
                    companyId = base.companyId,
                    companyName = base.companyName,
                    companyLogoUrl = base.companyLogoUrl,
                    jobId = base.jobId,
                    jobName = base.jobName,
                    callTime = base.callTime,
                    tNo = base.tNo,
                    uNo = base.uNo,
                    duration = duration
                )
            } else {
                // Connected/Disconnected under outgoing => hr answered
                CallHistory.Outgoing(
                    id = base.id,
                    companyId = base.companyId,
                    companyName = base.companyName,
                    companyLogoUrl = base.companyLogoUrl,
                    jobId = base.jobId,
                    jobName = base.jobName,
                    callTime = base.callTime,
                    tNo = base.tNo,
                    uNo = base.uNo,
                    duration = duration
                )
            }
        }

        // All five unanswered statuses collapse to Missed for incoming calls, so the reason is
        // kept only for outgoing ones.
        CallStatus.Missed,
        CallStatus.Cancelled,
        CallStatus.Busy,
        CallStatus.Rejected,
        CallStatus.Restricted -> {
            if (isIncoming) {
                // Incoming but not answered by user => Missed
                CallHistory.Missed(
                    id = base.id,
                    companyId = base.companyId,
                    companyName = base.companyName,
                    companyLogoUrl = base.companyLogoUrl,
                    jobId = base.jobId,
                    jobName = base.jobName,
                    callTime = base.callTime,
                    tNo = base.tNo,
                    uNo = base.uNo
                )
            } else {
                // Outgoing but not accepted => show detailed reason
                when (CallStatus.fromCode(callStatus)) {
                    CallStatus.Busy -> CallHistory.Busy(
                        id = base.id,
                        companyId = base.companyId,
                        companyName = base.companyName,
                        companyLogoUrl = base.companyLogoUrl,
                        jobId = base.jobId,
                        jobName = base.jobName,
                        callTime = base.callTime,
                        tNo = base.tNo,
                        uNo = base.uNo
                    )
                    CallStatus.Cancelled -> CallHistory.Cancelled(
                        id = base.id,
                        companyId = base.companyId,
                        companyName = base.companyName,
                        companyLogoUrl = base.companyLogoUrl,
                        jobId = base.jobId,
                        jobName = base.jobName,
                        callTime = base.callTime,
                        tNo = base.tNo,
                        uNo = base.uNo
                    )
                    else -> CallHistory.NoResponse(
                        id = base.id,
                        companyId = base.companyId,
                        companyName = base.companyName,
                        companyLogoUrl = base.companyLogoUrl,
                        jobId = base.jobId,
                        jobName = base.jobName,
                        callTime = base.callTime,
                        tNo = base.tNo,
                        uNo = base.uNo
                    )
                }
            }
        }

        else -> null // Ignore non-history statuses
    }
}
