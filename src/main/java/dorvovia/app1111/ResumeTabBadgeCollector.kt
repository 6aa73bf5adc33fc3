/*
 * Passes each emitted visibility flag straight to the bottom tab bar's resume-tab badge setter.
 */
package dorvovia.app1111

import kotlinx.coroutines.flow.FlowCollector

/**
 * 履歷 Tab badge 收集器
 */
internal class ResumeTabBadgeCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        activity.binding.bottomTabBar.setupResumeTabBadge(visible)
    }
}
