package com.lorderel.newapi.model

/**
 * @property guidNo     總session
 * @property talentNo   人才庫編號
 * @property resumeGuid 履歷 Guid
 */
data class GetRStep4Body(
    override val action: String,
    val guidNo: String,
    val talentNo: String,
    val resumeGuid: String,
): V5BaseBody(action)
