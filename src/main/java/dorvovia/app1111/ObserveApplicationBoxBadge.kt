/*
 * Suspends while collecting application-box counts into the tab badge collector.
 */
package dorvovia.app1111

/**
 * 應徵信箱未讀數量
 */
internal suspend fun MainActivity.observeApplicationBoxBadge() {
    viewModel.applicationBoxNotifyCount.collect(ApplicationBoxTabBadgeCollector(this))
}
