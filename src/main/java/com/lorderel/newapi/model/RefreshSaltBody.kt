package com.lorderel.newapi.model

/**
 * 刷新鹽值
 */
data class RefreshSaltBody(override val action: String, val talentNo: String) : V5BaseBody(action)
