/*
 * Describes one tab; TabsLayout copies all three values onto a TabsView.
 */
package dorvovia.app1111.core_lib.widget.tabLayout

data class TabsItem(val title: String, val badge: Int = 0, val maxBadge: Int = -1)
