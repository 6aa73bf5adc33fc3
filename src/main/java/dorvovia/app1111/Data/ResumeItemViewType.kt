/*
 * Names one view type per ResumeItemData case, used to tell row kinds apart.
 */
package dorvovia.app1111.Data

enum class ResumeItemViewType {
    IMPORTING,
    IMPORT_SUCCESS,
    IMPORT_FAILURE,
    VOICE_IMPORT_SUCCESS,
    VOICE_IMPORT_FAILURE,
    RESUME
}
