/*
 * Suspends while feeding the activity's re-login events to ReLoginCollector.
 */
package dorvovia.app1111

/**
 * 重新登入事件監聽
 */
internal suspend fun MainActivity.observeReLogin() {
    reLoginEvents.collect(ReLoginCollector(this))
}
