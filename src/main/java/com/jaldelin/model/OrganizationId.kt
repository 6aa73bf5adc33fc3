/*
 * Integer id wrapper that is parcelable and serializes as a plain Int.
 */
package com.jaldelin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = OrganizationIdSerializer::class) // kotlinx.serialization needs this
@Parcelize
@JvmInline
value class OrganizationId(val uId: Int) : Parcelable {
    companion object {
        /**
         * toInt throws NumberFormatException on empty, non-numeric or out-of-range text; "42"
         * gives OrganizationId(42).
         */
        fun parse(organizationId: String): OrganizationId {
            return OrganizationId(organizationId.toInt())
        }
    }
}
