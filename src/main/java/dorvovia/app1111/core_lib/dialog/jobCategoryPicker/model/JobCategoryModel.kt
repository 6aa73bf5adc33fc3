/*
 * Holds one parcelable job category entry: its code, kind, display name, parent code and several
 * text fields, with equality, hashing and text form covering every property.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobCategoryModel (
    val code: JobCategoryCode,
    val kind: JobCategoryKind,
    val name: String,
    val parent: JobCategoryCode?,
    val image: String,
    val chsAlike: String,
    val codeAlike: String,
    val chsNameA: String,
    val codeDefinition: String,
) : Parcelable {

    /**
     * Two models are equal only when all nine properties match, so entries that differ only in
     * image or name are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobCategoryModel) return false
        if (code != other.code) return false
        if (kind != other.kind) return false
        if (name != other.name) return false
        if (parent != other.parent) return false
        if (image != other.image) return false
        if (chsAlike != other.chsAlike) return false
        if (codeAlike != other.codeAlike) return false
        if (chsNameA != other.chsNameA) return false
        if (codeDefinition != other.codeDefinition) return false
        return true
    }

    /**
     * Combines the same nine properties as equals with a multiplier of 31, with a null parent
     * contributing 0, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + chsAlike.hashCode()
        result = 31 * result + codeAlike.hashCode()
        result = 31 * result + chsNameA.hashCode()
        result = 31 * result + codeDefinition.hashCode()
        return result
    }

    /**
     * Code and parent print through the code's own toString, so code 10000 appears as 010000.
     */
    override fun toString(): String {
        return "JobCategoryModel(code=$code, kind=$kind, name=$name, parent=$parent, image=$image, chsAlike=$chsAlike, codeAlike=$codeAlike, chsNameA=$chsNameA, codeDefinition=$codeDefinition)"
    }
}
