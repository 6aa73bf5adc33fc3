package dorvovia.app1111.DataEnum

import com.jaldelin.model.VoIPMessage
import java.time.LocalDateTime

/**
 * Sealed class representing different types of call history records
 * Each type contains only the fields that make sense for that state
 */
sealed class CallHistory {
    // Common fields shared by all types
    abstract val id: Int
    /**
     * Every subtype must override all of these, so adding a common field means touching all six
     * data classes, and because the class is sealed, a when over it must list each subtype.
     */
    abstract val companyId: Int
    abstract val companyName: String
    /**
     * Only Answered and Outgoing add a duration, and it is nullable there, so callers must handle
     * a missing value even for those two.
     */
    abstract val companyLogoUrl: String
    abstract val jobId: Int
    abstract val jobName: String
    /**
     * LocalDateTime holds no zone or offset, so ordering records by callTime assumes they were all
     * recorded in the same local time.
     */
    abstract val callTime: LocalDateTime
    /**
     * tNo and uNo are the only fields that toRestrictedVoIPMessage reads.
     */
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
        // Only tNo and uNo are carried over, so every subtype with the same pair produces an equal
        // message, and company, job, call time and duration are dropped.
        return VoIPMessage.Restricted(
            tNo = this.tNo,
            uNo = this.uNo
        )
    }
}
