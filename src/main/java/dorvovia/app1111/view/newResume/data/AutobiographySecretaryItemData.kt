/*
 * Parcelable item with an id, title, description and a drawable resource id for its right icon.
 */
package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutobiographySecretaryItemData(
    val id: String,
    val title: String,
    val description: String,
    @DrawableRes val rightIcon: Int
) : Parcelable
