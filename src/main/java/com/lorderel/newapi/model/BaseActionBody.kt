/*
 * Request body that holds only an action, which it also passes to V5BaseBody.
 */
package com.lorderel.newapi.model

data class BaseActionBody(
    override val action: String
) : V5BaseBody(action)
