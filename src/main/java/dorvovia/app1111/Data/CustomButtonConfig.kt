/*
 * Parcelable image and placement settings for a custom button, where every field but the image has
 * a default.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomButtonConfig(
    @DrawableRes val imageResId: Int,
    val gravity: Int = Gravity.BOTTOM or Gravity.END,
    val marginStart: Int = 0,
    val topMargin: Int = 0,
    val marginEnd: Int = 0,
    val bottomMargin: Int = 0,
    val width: Int? = null,
    val height: Int? = null
) : Parcelable
