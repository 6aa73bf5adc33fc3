/*
 * Describes one failed resume import with its creation method, name and failure message; the guid
 * may be null.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportFailureItemData(
    val importResumeGuid: String? = null,
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val importFailureMessage: String,
)
