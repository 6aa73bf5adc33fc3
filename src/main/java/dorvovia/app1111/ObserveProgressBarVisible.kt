/*
 * Suspends while it collects the progress bar visibility flow and hands each value to
 * SetObserverProgressCollector.
 */
package dorvovia.app1111

internal suspend fun MainActivity.observeProgressBarVisible() {
    viewModel.progressBarVisible.collect(SetObserverProgressCollector(this))
}
