/*
 * Suspends while routing member badge visibility flags into MemberTabBadgeCollector.
 */
package dorvovia.app1111

/**
 * 會員欄位監聽
 */
internal suspend fun MainActivity.observeMemberBadge() {
    viewModel.memberNotifyVisible.collect(MemberTabBadgeCollector(this))
}
