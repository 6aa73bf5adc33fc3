/*
 * Pairs a tutorial image resource with an optional caption resource.
 */
package dorvovia.app1111.helper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialContent(
    @DrawableRes val drawableResId: Int,
    @StringRes val stringResId: Int? = null,
)
