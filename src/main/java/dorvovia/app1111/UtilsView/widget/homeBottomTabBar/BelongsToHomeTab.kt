/*
 * Lets a fragment declare its home tab and whether the bottom bar shows.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

interface BelongsToHomeTab {
    val tabBarType: TabBarType

    /** 在該頁是否顯示 HomeBottomTabBar */
    val tabBarVisible: Boolean
}
