/*
 * Immutable record of one failed voice import, held as four strings.
 */
package dorvovia.app1111.Data

data class VoiceImportFailureItemData(
    val resumeName: String,
    val errorMessage: String,
    val analyticsStatus: String,
    val uuid: String
)
