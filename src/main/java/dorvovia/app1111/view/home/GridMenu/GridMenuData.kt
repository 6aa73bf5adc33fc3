/*
 * Holds one grid menu entry: an id, a title string resource and an image resource.
 */
package dorvovia.app1111.view.home.GridMenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GridMenuData(
    val id: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int
)
