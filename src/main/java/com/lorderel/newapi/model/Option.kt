/*
 * A parcelable answer option whose JSON keys are mapped by SerializedName and whose equality
 * ignores the mutable checked flag.
 */
package com.lorderel.newapi.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
    @SerializedName("answertext")
    val answerText: String,
    @SerializedName("answervalue")
    val answerValue: Int,
    @SerializedName("ischecked")
    var isChecked: Boolean
) : Parcelable {
    // The mutable selection state is not part of an option's identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option) return false
        return answerText == other.answerText && answerValue == other.answerValue
    }

    override fun hashCode(): Int {
        // Hashes only the two fields that equals compares, so toggling isChecked never changes the
        // hash and an option stays findable in hash sets.
        var result = answerText.hashCode()
        result = 31 * result + answerValue.hashCode()
        return result
    }
}
