/*
 * Carries the display fields and resume data for a row reporting a successful resume import.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportSuccessItemData(
    val importResumeGuid: String? = null,
    val message: String,
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val resumeData : ResumeData
)
