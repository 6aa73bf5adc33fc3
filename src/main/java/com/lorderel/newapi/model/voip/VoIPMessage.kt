/*
 * Carries message text, identifiers and a uNos list; msgType is 6 unless given.
 */
package com.lorderel.newapi.model.voip

data class VoIPMessage(
    val oNo: String,
    val uNo: String,
    val uNos: List<Int>,
    val eNo: String,
    val msg: String,
    val msgType: Int = 6
)
