/*
 * Names the three levels RegionCode.kind derives from trailing zero pairs.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class RegionKind: Parcelable {
    COUNTRY,
    PROVINCE_OR_CITY,
    DISTRICT
}
