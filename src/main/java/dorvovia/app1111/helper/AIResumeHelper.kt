/*
 * Builds one PDF from image Uris on the IO dispatcher, one A4 page per image in list order, and
 * saves it under cacheDir/pdf with a name stamped by the current time. onLoadingStart runs first.
 * Once the work returns, onPdfGenerated receives the file, or onError receives the cause. The
 * cleanup call wipes both the CameraX photo folder and the PDF folder.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.io.File

/**
 * AI 匯入履歷(拍照/相簿)：把選取的圖片組成一份 PDF 上傳，並清除拍照與 PDF 的暫存檔。
 */
object AIResumeHelper {

    /** 拍照(CameraX)存放照片的暫存資料夾，位於 cacheDir 下 */
    const val CAMERA_X_CACHE_DIR = "camerax"

    /** 產生的 PDF 暫存資料夾，位於 cacheDir 下 */
    const val PDF_CACHE_DIR = "pdf"

    // A4 (1/72 inch)
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    /**
     * Kept on every side, leaving a 547 by 794 area for each image.
     */
    private const val PAGE_MARGIN = 24

    /**
     * 每張圖片一頁，等比縮放置中於 A4 頁面；圖片讀不到或寫檔失敗時呼叫 onError。
     */
    suspend fun generatePdfWithImages(
        context: Context,
        imageUris: List<Uri>,
        onLoadingStart: () -> Unit,
        onPdfGenerated: (File) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        onLoadingStart()
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val document = PdfDocument()
                try {
                    // A Uri that cannot be opened or decoded throws and aborts the whole document
                    // before any file is written; runCatching passes the error to onError.
                    imageUris.forEachIndexed { index, uri ->
                        val bitmap = decodeBitmap(context, uri) ?: error("Cannot decode image $uri")
                        val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, index + 1).create())
                        page.canvas.drawColor(Color.WHITE)
                        page.canvas.drawBitmap(bitmap, null, fitRect(bitmap), null)
                        document.finishPage(page)
                        // Freed as soon as its page is finished, so only one decoded image is held
                        // at a time.
                        bitmap.recycle()
                    }
                    val dir = File(context.cacheDir, PDF_CACHE_DIR).apply { mkdirs() }
                    val pdfFile = File(dir, "resume_${System.currentTimeMillis()}.pdf")
                    pdfFile.outputStream().use { document.writeTo(it) }
                    pdfFile
                } finally {
                    document.close()
                }
            }
        }
        result.onSuccess(onPdfGenerated).onFailure {
            Timber.e(it, "generatePdfWithImages")
            onError(it)
        }
    }

    fun deleteAllCameraXAndPdfCachedFiles(context: Context) {
        // deleteRecursively removes the folders themselves; generatePdfWithImages recreates its
        // folder with mkdirs.
        File(context.cacheDir, CAMERA_X_CACHE_DIR).deleteRecursively()
        File(context.cacheDir, PDF_CACHE_DIR).deleteRecursively()
    }

    private fun decodeBitmap(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /**
     * Scales by the smaller of the two fit ratios and centres the result. For example, a 1094 x
     * 1000 image gets scale 0.5, becomes 547 x 500 and lands at Rect(24, 171, 571, 671). Small
     * images are enlarged as well, since the scale can exceed 1.
     */
    private fun fitRect(bitmap: Bitmap): Rect {
        val maxWidth = PAGE_WIDTH - PAGE_MARGIN * 2
        val maxHeight = PAGE_HEIGHT - PAGE_MARGIN * 2
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = (bitmap.width * scale).toInt()
        val height = (bitmap.height * scale).toInt()
        val left = (PAGE_WIDTH - width) / 2
        val top = (PAGE_HEIGHT - height) / 2
        return Rect(left, top, left + width, top + height)
    }
}
