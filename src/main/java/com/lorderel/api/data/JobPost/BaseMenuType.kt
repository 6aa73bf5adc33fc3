package com.lorderel.api.data.JobPost

import java.io.Serializable

data class BaseMenuType(
    var no: Int = 0,
    var des: String? = "",
    var key: String? = ""
) : Serializable {

    /**
     * A null des is shown as "" instead of "null".
     */
    override fun toString(): String {
        return des ?: ""
    }
}
