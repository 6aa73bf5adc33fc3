/*
 * A part-time salary option with a nullable description, min–max range, unit and role, plus
 * mutable selection state.
 */
package com.lorderel.api.data.JobPost

data class PartSalaryType(
    val no: Int? = null,
    val des: String? = null,
    val min: Int? = null,
    val unit: String? = null,
    val role: Int? = null,
    val max: Int? = null,
    var isSelected: Boolean = false,
    var typeName: String? = null
)
