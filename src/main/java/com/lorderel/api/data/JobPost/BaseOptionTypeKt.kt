/*
 * Factory functions build BaseOptionType objects from a number, a layer and names. JvmName exposes
 * them to Java as static methods of BaseOptionTypeKt.
 */
@file:JvmName("BaseOptionTypeKt")

package com.lorderel.api.data.JobPost

/**
 * 產生 BaseOptionType 物件
 */
fun newBaseOptionType(no: Int, name: String): BaseOptionType = BaseOptionType().apply {
    this.no = no
    // The two-argument form always fixes layer at 3.
    layer = 3
    nameA = name
}

fun newBaseOptionType(no: Int, layer: Int, name: String): BaseOptionType = BaseOptionType().apply {
    this.no = no
    this.layer = layer
    nameA = name
    nameB = ""
    nameC = ""
}

fun newBaseOptionType(no: Int, layer: Int, nameA: String, nameB: String, nameC: String): BaseOptionType = BaseOptionType().apply {
    this.no = no
    this.layer = layer
    this.nameA = nameA
    this.nameB = nameB
    this.nameC = nameC
}

/**
 * Copies only the number, layer and three names; coordinates, image, other codes and UI flags stay
 * at their defaults.
 */
fun newBaseOptionType(type: BaseOptionType): BaseOptionType = BaseOptionType().apply {
    no = type.no
    layer = type.layer
    nameA = type.nameA
    nameB = type.nameB
    nameC = type.nameC
}
