/*
 * Outcome of checking a feedback file: usable, oversized with its size, or wrong format.
 */
package dorvovia.app1111.DataEnum

sealed class FeedbackFileStatus {

   data object Available : FeedbackFileStatus()

   data class SizeTooLarge(val fileSize: Double) : FeedbackFileStatus()

   data object FormatNotAllowed : FeedbackFileStatus()
}
