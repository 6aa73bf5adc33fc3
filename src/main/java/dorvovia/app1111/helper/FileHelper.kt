/*
 * Validates a file against a FileConstraint by checking size first and then extension. It returns
 * the first failing FeedbackFileStatus, or Available.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.FileData

import dorvovia.app1111.DataEnum.FeedbackFileStatus
import dorvovia.app1111.DataEnum.FileConstraint
import dorvovia.app1111.Utils.Utils

object FileHelper {

    fun checkFile(fileData: FileData, constraint: FileConstraint): FeedbackFileStatus {
        val size: Long = fileData.size
        if (size > constraint.maxSize()) {
            // The reported size is in megabytes; for example, 5,242,880 bytes gives 5.0.
            return FeedbackFileStatus.SizeTooLarge(size / (1024 * 1024).toDouble())
        }

        // A name with no extension yields null and is rejected as FormatNotAllowed.
        val format: String = Utils.getFileExtension(fileData.name, false)
            ?.lowercase() ?: return FeedbackFileStatus.FormatNotAllowed

        // Both sides are lowercased, so an allowed "PDF" matches "report.pdf".
        constraint.allowedFormat()
            .map { it.lowercase() }
            .takeIf { it.contains(format) }
            ?: return FeedbackFileStatus.FormatNotAllowed

        return FeedbackFileStatus.Available
    }
}
