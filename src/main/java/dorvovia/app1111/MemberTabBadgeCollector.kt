/*
 * Passes each emitted visibility flag straight to the bottom tab bar's member-tab badge setter.
 */
package dorvovia.app1111

import kotlinx.coroutines.flow.FlowCollector

/**
 * 會員 Tab badge 收集器
 */
internal class MemberTabBadgeCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        activity.binding.bottomTabBar.setupMemberTabBadge(visible)
    }
}
