/*
 * Sums unread system messages and the view model's message count to drive the message-tab badge.
 */
package dorvovia.app1111

import dorvovia.app1111.holder.AIAssistantDataHolder

import kotlinx.coroutines.flow.combine

/**
 * 訊息 Tab badge 邏輯
 */
internal suspend fun MainActivity.observeSystemMessageBadge() {
    // Recomputes on each emission once both flows have emitted at least once.
    combine(
        AIAssistantDataHolder.INSTANCE.systemMessageList,
        viewModel.messageNotifyCount
    ) { systemMessages, resumeProgress ->
        countUnreadSystemMessages(systemMessages, resumeProgress)
    }
        .collect(MessageTabBadgeCollector(this))
}
