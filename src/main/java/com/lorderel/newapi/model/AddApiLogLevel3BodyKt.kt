/*
 * Returns a copy with only requestContent replaced; the receiver is left unchanged.
 */
package com.lorderel.newapi.model

fun AddApiLogLevel3Body.replaceRequest(
    custom: String
): AddApiLogLevel3Body{
    return copy(
        requestContent = custom
    )
}
