/*
 * Parcelable bottom-sheet item with a numeric code, a title, and an optional icon and tint.
 */
package dorvovia.app1111.Data

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreBottomSheetViewData(
    val code: Int,
    val title: CharSequence,
    @DrawableRes val titleIcon: Int? = null,
    @ColorInt val titleIconTint: Int? = null
) : Parcelable
