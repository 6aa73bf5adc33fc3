package dorvovia.app1111.helper

import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper

object AppModeHelper {
    /**
     * 取得APP模式
     * @return AppMode
     * */
    fun getAppMode(): AppMode {
        // 取得APP模式
        return AppMode.fromCode(PreferenceHelper.getAppMode())
    }

    /**
     * 設置APP模式
     * @param mode AppMode
     * */
    fun setAppMode(
        mode: AppMode,
        bottomTabBar: HomeBottomTabBar?
    ) {
        // 設置APP模式
        PreferenceHelper.setAppMode(mode.code)
        // 重新套用 Bottom Tab Bar 主題
        bottomTabBar?.applyConfig(CustomThemeHelper.getHomeTabBarConfig(bottomTabBar.context))
    }
}
