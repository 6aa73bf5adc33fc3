/*
 * Models a self-improvement attachment as either a file, which may carry a remote URL, a local Uri
 * or both, or a titled link.
 */
package dorvovia.app1111.Data

import android.net.Uri

sealed class SelfImprovementAttachmentData {
    data class File(
        val no: String? = null,
        val fileName: String,
        val fileUrl: String? = null,
        val fileUri: Uri? = null,
        val fileExtension: String
    ) : SelfImprovementAttachmentData()

    data class Link(
        val no: String? = null,
        val linkTitle: String,
        val link: String
    ) : SelfImprovementAttachmentData()
}
