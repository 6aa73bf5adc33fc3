/*
 * A body that extends BaseBody; Gson writes its three nullable fields under the bkOrganNoDel,
 * bkOrgan and bkOrganNo keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatOrganHideUploadBody(
    @SerializedName("bkOrganNoDel")
    val unblockOrganNoList: List<String>?,
    @SerializedName("bkOrganNo")
    val blockOrganNo: String?,
    @SerializedName("bkOrgan")
    val blockOrganName: String?
): BaseBody()
