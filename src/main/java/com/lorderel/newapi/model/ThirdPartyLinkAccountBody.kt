/*
 * Builds the link-account request: toBody turns a ThirdPartyLinkSource and the user's credentials
 * into a ThirdPartyLinkAccountBody, which V5BaseBody tags with the link-account action string.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.ApiAction
import com.google.gson.annotations.SerializedName

data class ThirdPartyLinkAccountBody(
    @SerializedName("userID")
    val userId: String,
    val password: String,
    @SerializedName("fbid")
    val fbId: String? = null,
    @SerializedName("googleID")
    val googleId: String? = null,
    @SerializedName("lineid")
    val lineId: String? = null,
) : V5BaseBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_LINK_ACCOUNT))

/**
 * Only the id field that matches the source's subclass is set. For example, a Google source fills
 * googleId, while fbId and lineId stay null.
 */
internal fun ThirdPartyLinkSource.toBody(
    userId: String,
    password: String,
) = ThirdPartyLinkAccountBody(
    userId = userId,
    password = password,
    fbId = (this as? ThirdPartyLinkSource.Facebook)?.id,
    googleId = (this as? ThirdPartyLinkSource.Google)?.id,
    lineId = (this as? ThirdPartyLinkSource.Line)?.id,
)
