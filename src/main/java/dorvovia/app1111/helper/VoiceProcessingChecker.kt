/*
 * Calls VoiceProcessingWorker.checkAndProcess for one uuid over and over inside the owner's
 * lifecycleScope, passing each result to handler and waiting intervalMillis between checks.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoiceProcessingChecker(
    private val lifecycleOwner: LifecycleOwner,
    private val uuid: String,
    private val intervalMillis: Long = 10000L,
    private val handler: suspend (VoiceProcessingWorker.Result) -> Unit
) {
    private var job: Job? = null

    companion object {
        private val TAG = VoiceProcessingChecker::class.java.simpleName
    }

    fun start() {
        // A second start while polling is ignored; stop clears the job so start can run again.
        if (job?.isActive == true) {
            return
        }

        job = lifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The first check runs at once, and the delay starts only after handler returns,
                // so a slow handler stretches each cycle.
                handler(VoiceProcessingWorker.checkAndProcess(uuid = uuid))
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
