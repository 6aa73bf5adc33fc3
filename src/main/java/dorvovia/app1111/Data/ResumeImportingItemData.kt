/*
 * Carries the name, creation method and texts shown for a resume import still in progress.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportingItemData(
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val importingMessage: String,
    val statusText: String
)
