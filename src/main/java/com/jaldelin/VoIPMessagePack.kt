package com.jaldelin

/**
 * Every field has a default so a partially filled or empty payload still deserializes. Zero and
 * empty strings stand for absent values.
 */
data class VoIPMessagePack(
    val organizationId: String = "",     // 사업체 번호
    val uNo: Int = 0,
    val uNos: List<Int> = emptyList(),
    val jobId: Int = 0,                  // 공고 번호
    val jobName: String = "",
    val talentNo: Int = 0,               // 자원 번호
    val talentName: String = "",
    val duration: Int = 0,               // 콜 duration
    val callerIsTalent: Boolean = false // 콜 시작자가 talent인지 아닌지
)
