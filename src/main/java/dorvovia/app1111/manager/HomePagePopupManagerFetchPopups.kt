/*
 * Gathers candidate home-page popups concurrently in the given scope, appends them to a list the
 * caller owns, and logs the collected tags.
 */
package dorvovia.app1111.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

// Starts every request at once, then adds the non-null results in this fixed order.
private suspend fun fetchPopups(
    scope: CoroutineScope,
    manager: HomePagePopupManager,
    buildList: MutableList<HomePagePopupManager.PopupType>,
) {
    // Awaiting in list order keeps the result order fixed no matter which request finishes first,
    // and a null result simply adds nothing.
    listOf(
        scope.async { manager.updateAnnouncementDeferred() },
        scope.async { manager.coverAdDeferred() },
        scope.async { manager.returnDetailDeferred() },
        scope.async { manager.featurePageDeferred() },
        scope.async { manager.adminAnnouncementDeferred() },
    ).forEach { deferred -> deferred.await()?.also { buildList.add(it) } }
    Timber.d("取得的 Popup：${buildList.map { it.tag }}")
}
