/*
 * Supplies a tab's text colors for its selected and unselected states, each resolved again on
 * every call from its hex string through Method.parseColorOrNull.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

import dorvovia.app1111.core_lib.utils.Method

/**
 * 文字顏色規格：
 * - selected/unselect 是 hex（例如 "#FF01275E"）
 * - 若缺或解析失敗，使用 fallback color
 */
@StabilityInferred(parameters = 1)
data class TabTextColorSpec(
    val unSelectedHex: String? = null,
    val selectedHex: String? = null,
    @ColorInt val unSelectedDefaultColor: Int,
    @ColorInt val selectedDefaultColor: Int,
) {
    /**
     * A null or unparsable selectedHex yields selectedDefaultColor; otherwise the parsed color
     * int.
     */
    @ColorInt
    fun selectedColor(): Int = Method.parseColorOrNull(selectedHex) ?: selectedDefaultColor

    /**
     * Same resolution for the unselected state, using unSelectedHex and unSelectedDefaultColor.
     */
    @ColorInt
    fun unselectColor(): Int = Method.parseColorOrNull(unSelectedHex) ?: unSelectedDefaultColor
}
