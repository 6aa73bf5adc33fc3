/*
 * Maps each emitted count to message-tab badge visibility: shown only when the count exceeds zero
 * and the user is logged in.
 */
package dorvovia.app1111

import dorvovia.app1111.core_lib.helper.PreferenceHelper

import kotlinx.coroutines.flow.FlowCollector

/**
 * 訊息 Tab badge 收集器
 */
internal class MessageTabBadgeCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        activity.binding.bottomTabBar.setupMessageTabBadge(count > 0 && PreferenceHelper.isLogin)
    }
}
