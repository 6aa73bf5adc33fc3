/*
 * Holds a picked file's cached copy, source URI, display name and size in bytes.
 */
package dorvovia.app1111.view.Application.foreignersVerify

import android.net.Uri
import java.io.File

data class FileInfo(
    val file: File,
    val uri: Uri,
    val fileName: String,
    val fileSize: Long
)
