/*
 * Reacts to voice-processing worker results for the resume main fragment. The create-failed,
 * create-success and processing-failed results each clear the fragment's stored processing UUID
 * and reload the resume list from the API. Success also logs the response first. Any other result
 * type is ignored.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.helper.VoiceProcessingWorker

class VoiceProcessingResultHandler(private val fragment: ResumeMainFragment) : suspend (VoiceProcessingWorker.Result) -> Unit {
    override suspend fun invoke(result: VoiceProcessingWorker.Result) {
        when (result) {
            is VoiceProcessingWorker.Result.CreateResumeFailed -> {
                fragment.setVoiceProcessingUuid(null)
                fragment.getResumeListFromApi()
            }
            is VoiceProcessingWorker.Result.CreateResumeSuccess -> {
                // The whole response is serialized with Gson as the log payload.
                fragment.callApiCatchLog(CatchLogEvent.API, R.string.event_create_resume_from_voice, Gson().toJson(result.response))
                fragment.setVoiceProcessingUuid(null)
                fragment.getResumeListFromApi()
            }
            is VoiceProcessingWorker.Result.VoiceProcessingFailed -> {
                fragment.setVoiceProcessingUuid(null)
                fragment.getResumeListFromApi()
            }
            else -> {}
        }
    }
}
