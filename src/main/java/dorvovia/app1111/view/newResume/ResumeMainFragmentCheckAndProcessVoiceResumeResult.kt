/*
 * Suspending callable that checks and processes the voice-resume work named by the stored uuid and
 * returns the worker's result.
 */
package dorvovia.app1111.view.newResume

import dorvovia.app1111.helper.VoiceProcessingWorker

internal class ResumeMainFragmentCheckAndProcessVoiceResumeResult(
    private val uuid: String
) {
    suspend operator fun invoke(): VoiceProcessingWorker.Result {
        return VoiceProcessingWorker.checkAndProcess(uuid)
    }
}
