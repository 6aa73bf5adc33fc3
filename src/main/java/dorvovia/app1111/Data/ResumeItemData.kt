/*
 * Gathers every kind of resume list row into one sealed type, so an exhaustive when over it must
 * handle all six cases.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData

/**
 * Each subclass fixes viewType in its constructor call, so it always matches that subclass's case.
 */
sealed class ResumeItemData(val viewType: ResumeItemViewType) {
    data class Importing(val data: ResumeImportingItemData) : ResumeItemData(ResumeItemViewType.IMPORTING)
    data class ImportSuccess(val data: ResumeImportSuccessItemData) : ResumeItemData(ResumeItemViewType.IMPORT_SUCCESS)
    data class ImportFailure(val data: ResumeImportFailureItemData) : ResumeItemData(ResumeItemViewType.IMPORT_FAILURE)
    data class VoiceImportSuccess(val data: VoiceImportSuccessItemData) : ResumeItemData(ResumeItemViewType.VOICE_IMPORT_SUCCESS)
    data class VoiceImportFailure(val data: VoiceImportFailureItemData) : ResumeItemData(ResumeItemViewType.VOICE_IMPORT_FAILURE)
    data class Resume(val data: ResumeData) : ResumeItemData(ResumeItemViewType.RESUME)

}
