package com.jaldelin.model

import java.time.LocalDateTime

/**
 * 语音通话日志记录
 */
@kotlinx.serialization.Serializable
data class VoIPLogRecord(
    // 主要标识
    val id: Int,

    @kotlinx.serialization.SerialName("job_id")
    val jobId: Int,

    @kotlinx.serialization.SerialName("job_title")
    val jobTitle: String?,

    @kotlinx.serialization.SerialName("call_type")
    val callType: Int,

    @kotlinx.serialization.SerialName("call_status")
    val callStatus: Int,

    val tNo: TalentNo,

    val uNo: OrganizationNo,

    @kotlinx.serialization.SerialName("start_time")
    val _startTime: String,

    @kotlinx.serialization.SerialName("end_time")
    val _endTime: String?,

    @kotlinx.serialization.SerialName("tNo_device")
    val tNoDevice: String,

    @kotlinx.serialization.SerialName("uNo_device")
    val uNoDevice: String,

    // 可选关联信息（可为 null）
    @kotlinx.serialization.SerialName("member_name")
    val memberName: String? = null,

    @kotlinx.serialization.SerialName("member_avatar")
    val memberAvatar: String? = null,

    @kotlinx.serialization.SerialName("uNo_member_name")
    val uNoMemberName: String? = null,

    @kotlinx.serialization.SerialName("uNo_member_account")
    val uNoMemberAccount: String? = null,

    @kotlinx.serialization.SerialName("organization_name")
    val organizationName: String? = null,

    @kotlinx.serialization.SerialName("organization_logo")
    val organizationLogo: String? = null,

    @kotlinx.serialization.SerialName("oNo")
    val uId: OrganizationId
) {
    /** 由 start_time 解析得到 */
    @kotlinx.serialization.Contextual
    @kotlin.jvm.Transient
    val startTime: LocalDateTime = LocalDateTime.parse(_startTime, dateTimeFormatter)

    /** 由 end_time 解析得到，end_time 为空时为 null */
    @kotlinx.serialization.Contextual
    @kotlin.jvm.Transient
    val endTime: LocalDateTime? = _endTime?.let { LocalDateTime.parse(it, dateTimeFormatter) }

}
