package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

interface OnTabSelectedListener {
    /**
     * Called when a tab is selected. Return true if the selection should be accepted.
     */
    fun onTabSelected(type: TabBarType): Boolean = true

    /**
     * Optional callback when the same tab is re-selected.
     */
    fun onTabReselected(type: TabBarType) {}

    /**
     * Optional callback when a tab is long-pressed.
     */
    fun onTabLongPressed(type: TabBarType) {}
}
