/*
 * A request body that carries only an integer kind.
 */
package com.lorderel.api.data.body

import com.lorderel.newapi.model.BaseBody

data class GetMemberInfoBody(
    val kind: Int
) : BaseBody()
