/*
 * Bundles a bonus item's type, drawable icon resource, title and edit flag into a Parcelable
 * value.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import dorvovia.app1111.DataEnum.AddBonusItemType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddBonusItemViewData(
    val type: AddBonusItemType, @DrawableRes val icon: Int, val title: String, val isEdit: Boolean
) : Parcelable
