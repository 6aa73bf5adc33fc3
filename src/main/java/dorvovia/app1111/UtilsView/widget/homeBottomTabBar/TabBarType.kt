/*
 * Identifies the six home bottom-bar tabs, keying selection and config visuals.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

enum class TabBarType {
    HOME,
    MESSAGE,
    SEARCH,
    RESUME,
    APPLICATION_BOX,
    MEMBER,
    ;
}
