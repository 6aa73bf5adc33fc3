/*
 * Forwards each emitted application-box count, unchanged, to the bottom tab bar's badge.
 */
package dorvovia.app1111

import kotlinx.coroutines.flow.FlowCollector

/**
 * 應徵信箱 Tab badge 收集器
 */
internal class ApplicationBoxTabBadgeCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        activity.binding.bottomTabBar.setupApplicationBoxTabBadge(count)
    }
}
