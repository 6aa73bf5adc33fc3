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

    companion object {
        /** No sort chosen yet: the id a list's sort menu starts from. */
        const val MENU_ID = 0

        /** The recommended order (fieldSort 3, the match lists' default). */
        const val RECOMMEND_LIST = 3
    }
}
