/*
 * Immutable record pairing a success message and resume name with ResumeData.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData

data class VoiceImportSuccessItemData(
    val message: String,
    val resumeName: String,
    val resumeData: ResumeData
)
