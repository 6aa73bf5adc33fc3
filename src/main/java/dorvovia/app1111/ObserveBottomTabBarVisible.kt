/*
 * Suspends while it collects the bottom tab bar visibility flow and hands each value to
 * SetObserverTabBarCollector.
 */
package dorvovia.app1111

internal suspend fun MainActivity.observeBottomTabBarVisible() {
    viewModel.bottomTabBarVisible.collect(SetObserverTabBarCollector(this))
}
