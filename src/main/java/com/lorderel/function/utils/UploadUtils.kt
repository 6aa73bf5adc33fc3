/*
 * Turns an optional bitmap into Base64 text of its JPEG bytes, or returns null when no bitmap is
 * given.
 */
package com.lorderel.function.utils

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

class UploadUtils {
    companion object {
        fun convertBitmapToBase64(imageBitmap: Bitmap?): String? {
            val byteArrayOutputStream = ByteArrayOutputStream()
            if (imageBitmap != null) {
                // Quality 60 of 100 makes a smaller, lossy JPEG.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)
                val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
                // With the DEFAULT flag, the output is wrapped with line breaks.
                return Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
            return null
        }
    }
}
