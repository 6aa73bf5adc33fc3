package dorvovia.app1111

/**
 * 履歷匯入中 Tab badge 監聽
 */
internal suspend fun MainActivity.observeResumeTabBadge() {
    // collect suspends until the calling coroutine is cancelled, so nothing after this line runs.
    viewModel.resumeImportingVisible.collect(ResumeTabBadgeCollector(this))
}
