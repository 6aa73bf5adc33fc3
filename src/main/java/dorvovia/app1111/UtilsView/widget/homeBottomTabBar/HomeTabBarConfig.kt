/*
 * Holds the visuals for each tab and the bar background; backgroundColor returns the parsed
 * backgroundHex, or backgroundFallback whenever Method.parseColorOrNull yields null.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

import dorvovia.app1111.core_lib.utils.Method

@StabilityInferred(parameters = 0)
data class HomeTabBarConfig(
    val visuals: Map<TabBarType, TabVisual>,
    val backgroundHex: String? = null,
    @param:ColorInt val backgroundFallback: Int,
) {

    @StabilityInferred(parameters = 1)
    data class TabVisual(
        val icon: TabIconSourceSpec,
        val text: TabTextColorSpec,
    )

    @ColorInt
    fun backgroundColor(): Int =
        Method.parseColorOrNull(backgroundHex) ?: backgroundFallback
}
