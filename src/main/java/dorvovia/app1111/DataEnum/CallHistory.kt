/*
 * Converts a VoIPLogRecord into one CallHistory subclass, or into null when its status does not
 * belong in the history. The record is first flattened into a BaseCallArgs with the shared fields.
 * Its duration comes from the start and end times, and its direction from callType. The call
 * status then picks the subclass, and the direction refines that choice. Only Answered and
 * Outgoing keep the duration. Any CallHistory can be turned back into a restricted VoIPMessage
 * addressed by its tNo and uNo.
 */
package dorvovia.app1111.DataEnum

import com.jaldelin.model.CallStatus
import com.jaldelin.model.CallType
import com.jaldelin.model.VoIPLogRecord
import com.jaldelin.model.VoIPMessage
import dorvovia.app1111.core_lib.utils.DateMethod
import java.time.LocalDateTime

/**
 * Gathers the fields that every subclass shares. It unwraps uId, tNo and uNo into plain Ints, with
 * companyId taken from uId. A missing organization name, logo or job title becomes an empty
 * string, so these fields are never null.
 */
private fun VoIPLogRecord.baseArgs() = BaseCallArgs(
    id = id,
    companyId = uId.uId,
    companyName = organizationName.orEmpty(),
    companyLogoUrl = organizationLogo.orEmpty(),
    jobId = jobId,
    jobName = jobTitle.orEmpty(),
    callTime = startTime,
    tNo = tNo.tNo,
    uNo = uNo.uNo
)

/**
 * Yields null when DateMethod returns no duration. That null passes straight into
 * callDurationSeconds, so it is not treated as an error.
 */
private fun VoIPLogRecord.callDurationSeconds(): Long? =
    DateMethod.calculateDurationInSeconds(start = startTime, end = endTime)

/**
 * Returns null for any status outside the two groups handled below, so callers must expect records
 * that produce no entry.
 */
fun VoIPLogRecord.toCallHistory(): CallHistory? {
    val base = baseArgs()
    // The safe call keeps a null duration as null instead of failing. The Long is narrowed to Int
    // for the subclass fields.
    val duration = callDurationSeconds()?.toInt()
    // Every call type other than INCOMING is handled by the outgoing branches below.
    val isIncoming = CallType.from(callType) == CallType.INCOMING

    // The status first decides whether the call went through, failed, or is left out; the
    // direction then refines the choice. For example, an incoming Rejected call becomes Missed,
    // while the same status on an outgoing call becomes NoResponse.
    return when (CallStatus.fromCode(callStatus)) {
        CallStatus.Connected,
        CallStatus.Disconnected -> {
            // Connected and Disconnected both count as a call that went through. This is the only
            // branch that carries the duration, so an incoming call maps to Answered and an
            // outgoing one to Outgoing.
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
                    callDurationSeconds = duration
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
                    callDurationSeconds = duration
                )
            }
        }

        // Five failure statuses share this branch. On an incoming call they all collapse into
        // Missed, so the specific failure is not kept.
        CallStatus.Missed,
        CallStatus.Cancelled,
        CallStatus.Busy,
        CallStatus.Rejected,
        CallStatus.Restricted -> {
            // Direction matters here: only outgoing failures keep a reason-specific subclass.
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
                    // The status is decoded again for the outgoing case. Only Busy and Cancelled
                    // get their own subclass, so an outgoing Missed, Rejected or Restricted call
                    // falls through to NoResponse in the else arm.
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
                    // An outgoing Cancelled call maps here, while an incoming Cancelled call is
                    // handled above as Missed.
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

/**
 * Sealed class representing different types of call history records
 * Each type contains only the fields that make sense for that state
 */
sealed class CallHistory {
    // Common fields shared by all types
    abstract val id: Int
    /**
     * Each subclass overrides these with the values from BaseCallArgs, so companyId holds the
     * record's uId. The string fields are empty rather than null when the record lacked them.
     */
    abstract val companyId: Int
    abstract val companyName: String
    abstract val companyLogoUrl: String
    abstract val jobId: Int
    abstract val jobName: String
    abstract val callTime: LocalDateTime
    abstract val tNo: Int
    abstract val uNo: Int

    // 接通
    data class Answered(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int,
        val callDurationSeconds: Int?
    ) : CallHistory()

    // 無接聽
    data class NoResponse(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int
    ) : CallHistory()

    // 通話中
    data class Busy(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int
    ) : CallHistory()

    // 未接
    data class Missed(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int
    ) : CallHistory()

    // 取消
    data class Cancelled(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int
    ) : CallHistory()

    // 撥出
    data class Outgoing(
        override val id: Int,
        override val companyId: Int,
        override val companyName: String,
        override val companyLogoUrl: String,
        override val jobId: Int,
        override val jobName: String,
        override val callTime: LocalDateTime,
        override val tNo: Int,
        override val uNo: Int,
        val callDurationSeconds: Int?
    ) : CallHistory()

    // Converts this record into a restricted VoIPMessage for the same tNo/uNo
    fun toRestrictedVoIPMessage(): VoIPMessage.Restricted {
        // The direction is ignored: fromNo is always tNo and toNo is always uNo, whichever side
        // placed the call.
        return VoIPMessage.Restricted(
            fromNo = this.tNo,
            toNo = this.uNo
        )
    }
}
