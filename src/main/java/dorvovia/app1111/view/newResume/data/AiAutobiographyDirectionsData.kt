/*
 * Bundles four Boolean section flags with a used count and a maximum count into one Parcelable
 * value.
 */
package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAutobiographyDirectionsData(
    val isConditionChecked: Boolean,
    val isEducationChecked: Boolean,
    val isWorkExperienceChecked: Boolean,
    val isSkillChecked: Boolean,
    val gptUsedCount: Int,
    val gptMaxCount: Int,
) : Parcelable
