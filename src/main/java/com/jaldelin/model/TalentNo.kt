/*
 * Integer wrapper implementing AccountNo; it is parcelable and serializes as a bare Int.
 */
package com.jaldelin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = TalentNoSerializer::class) // kotlinx.serialization needs this
@Parcelize
@JvmInline
value class TalentNo(val tNo: Int) : AccountNo, Parcelable {
    override fun asInt() = tNo

    override fun asString() = tNo.toString()

    companion object {
        // Throws NumberFormatException on empty or non-numeric input; "15" gives TalentNo(15).
        fun parse(talentNoString: String): TalentNo {
            return TalentNo(talentNoString.toInt())
        }
    }
}
