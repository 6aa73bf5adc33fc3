/*
 * Lets a fragment pick an image or PDF through the system content chooser, copies the result into
 * the app cache and hands a FileInfo to the matching callback. register must run before pickImage
 * or pickPdf, because both launchers are lateinit and only set there. A cancelled pick or a failed
 * copy calls no callback.
 */
package dorvovia.app1111.view.Application.foreignersVerify

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class ForeignersVerifyFilePicker(
    private val context: Context,
    private val onImagePicked: (FileInfo) -> Unit,
    private val onPdfPicked: (FileInfo) -> Unit
) {
    private lateinit var imageLauncher: ActivityResultLauncher<String>
    private lateinit var pdfLauncher: ActivityResultLauncher<String>

    /**
     * Returns null on any failure, such as a missing stream or an I/O error, after logging and
     * reporting it. The cache file keeps the picked name, so a later pick with the same name
     * overwrites it.
     */
    private fun copyUriToCache(uri: Uri, fileName: String): File? {
        return runCatching {
            // Only the last path segment is used so the copy stays inside the cache directory
            File(context.cacheDir, File(fileName).name).also { file ->
                val inputStream = context.contentResolver.openInputStream(uri)
                    ?: error("No input stream for uri")
                inputStream.use { input ->
                    val outputStream = FileOutputStream(file)
                    outputStream.use { output -> input.copyTo(output) }
                }
            }
        }.onFailure { e ->
            Timber.e(e, "Failed to copy file from URI")
            Firebase.crashlytics.recordException(e)
        }.getOrNull()
    }

    private fun getFileInfo(uri: Uri): FileInfo? {
        val name = getFileName(uri)
        val file = copyUriToCache(uri, name) ?: return null
        // The size comes from the cached copy, not from the provider.
        return FileInfo(file, uri, name, file.length())
    }

    /**
     * Uses the provider's DISPLAY_NAME for content URIs when present. Otherwise it takes the last
     * path segment, so the path /a/b/c.pdf gives c.pdf, and failing that a timestamped name.
     */
    private fun getFileName(uri: Uri): String {
        return runCatching {
            var result: String? = null
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) result = cursor.getString(index)
                    }
                }
            }
            result ?: uri.path?.let {
                val cut = it.lastIndexOf('/')
                if (cut != -1) it.substring(cut + 1) else it
            } ?: "temp_file_${System.currentTimeMillis()}"
        }.getOrElse {
            Timber.e(it)
            "unknown_file"
        }
    }

    fun pickImage() {
        imageLauncher.launch("image/*")
    }

    fun pickPdf() {
        pdfLauncher.launch("application/pdf")
    }

    fun register(fragment: Fragment) {
        // A null uri means the user cancelled the chooser, so nothing is reported.
        imageLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { getFileInfo(it)?.let { info -> onImagePicked(info) } }
        }

        pdfLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { getFileInfo(it)?.let { info -> onPdfPicked(info) } }
        }
    }
}
