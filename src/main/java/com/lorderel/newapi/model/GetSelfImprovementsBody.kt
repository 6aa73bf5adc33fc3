/*
 * Wraps a single resumeGUID string, so equality and copies depend on that value alone.
 */
package com.lorderel.newapi.model

data class GetSelfImprovementsBody(
    val resumeGUID: String
)
