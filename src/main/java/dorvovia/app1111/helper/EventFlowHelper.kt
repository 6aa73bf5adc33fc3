/*
 * Broadcasts "resume list should update" signals to subscribers through one shared flow. Kotlin
 * callers emit with the suspending function, Java callers with a fire-and-forget launch, and
 * listeners collect updateResumeListEventFlow.
 */
package dorvovia.app1111.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object EventFlowHelper {

    /**
     * With no replay, late collectors miss earlier signals. One buffered slot with DROP_OLDEST
     * means emit never suspends and keeps only the newest pending value.
     */
    private val _updateResumeList = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @JvmStatic
    suspend fun updateResumeList(update: Boolean) {
        _updateResumeList.emit(update)
    }

    @JvmStatic
    fun updateResumeListFromJava(update: Boolean) {
        // A new scope is created per call and emission runs later on IO, so the signal may arrive
        // after this returns.
        CoroutineScope(Dispatchers.IO).launch {
            updateResumeList(update)
        }
    }

    val updateResumeListEventFlow: SharedFlow<Boolean> get() = _updateResumeList
}
