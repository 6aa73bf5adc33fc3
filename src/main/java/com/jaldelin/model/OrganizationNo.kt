/*
 * Integer number wrapper implementing AccountNo; it is parcelable and serializes as a plain Int.
 */
package com.jaldelin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = OrganizationNoSerializer::class) // kotlinx.serialization needs this
@Parcelize
@JvmInline
value class OrganizationNo(val uNo: Int) : AccountNo, Parcelable {
    override fun asInt() = uNo

    /**
     * Decimal form without padding, so OrganizationNo(7) gives "7", and parse turns it back.
     */
    override fun asString() = uNo.toString()

    companion object {
        fun parse(organizationNo: String): OrganizationNo {
            return OrganizationNo(organizationNo.toInt())
        }
    }
}
