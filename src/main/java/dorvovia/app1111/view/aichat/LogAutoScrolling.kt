/*
 * Writes a debug log line containing the given isAutoScrolling state holder.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.runtime.MutableState

import timber.log.Timber

internal suspend fun logAutoScrolling(isAutoScrolling: MutableState<Boolean>) {
    Timber.d("isAutoScrolling: $isAutoScrolling")
}
