/*
 * Builds a BaseMenuType by copy, turning a null no into 0 and a null des into "".
 */
@file:JvmName("BaseMenuTypeKt")

package com.lorderel.api.data.JobPost

fun newBaseMenuType(no: Int?, des: String?): BaseMenuType {
    return BaseMenuType().copy(no?:0, des ?: "")
}

fun newBaseMenuType(no: Int?, des: String?, key: String?): BaseMenuType {
    return BaseMenuType().copy(no?:0, des ?: "", key)
}
