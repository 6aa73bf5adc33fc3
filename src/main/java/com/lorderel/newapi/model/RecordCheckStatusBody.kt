/*
 * Supplies uuid, tNo and os by overriding the BaseI18nBody properties.
 */
package com.lorderel.newapi.model

data class RecordCheckStatusBody(
    override val uuid: String,
    override val tNo: String,
    override val os: String
) : BaseI18nBody()
