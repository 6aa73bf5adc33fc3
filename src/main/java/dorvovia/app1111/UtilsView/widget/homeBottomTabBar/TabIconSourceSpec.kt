package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 圖示的來源規格：
 * - unSelectedUrl/selectedUrl 是 remote url
 * - defaultResId 當未提供 url 時的預設 drawable
 */
@StabilityInferred(parameters = 1)
data class TabIconSourceSpec(
    val unSelectedUrl: String? = null,
    val selectedUrl: String? = null,
    @DrawableRes val defaultResId: Int,
    @ColorInt val unSelectedColor: Int,
    @ColorInt val selectedColor: Int,
)
