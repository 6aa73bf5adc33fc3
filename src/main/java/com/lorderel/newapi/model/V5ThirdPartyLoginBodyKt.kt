/*
 * Builds a V5ThirdPartyLoginBody from a ThirdPartyLoginSource, putting its id in the slot that
 * matches its subtype.
 */
@file:JvmName("V5ThirdPartyLoginBodyKt")

package com.lorderel.newapi.model

fun ThirdPartyLoginSource.toBody(deviceId: String, tokenId: String, os: String, model: String, xPoint: String? = null, yPoint: String? = null): V5ThirdPartyLoginBody {
    // Each safe cast gives null unless the source is that subtype.
    val fbId = (this as? ThirdPartyLoginSource.Facebook)?.id
    val googleId = (this as? ThirdPartyLoginSource.Google)?.id
    val lineId = (this as? ThirdPartyLoginSource.Line)?.id
    val site = site.value

    return V5ThirdPartyLoginBody(fbId, googleId, lineId, deviceId, tokenId, os, model, site, xPoint, yPoint)
}
