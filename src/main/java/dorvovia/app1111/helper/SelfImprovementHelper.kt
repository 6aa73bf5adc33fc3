/*
 * Holds two helpers on one lazily created singleton. One wraps a content Uri as an OkHttp
 * RequestBody that streams from the ContentResolver. The other builds "current/max" counter text
 * and colors only the current number according to how it compares with max.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class SelfImprovementHelper private constructor() {

    companion object {

        @JvmStatic
        val INSTANCE: SelfImprovementHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SelfImprovementHelper() }
    }

    fun createRequestBodyFromUri(context: Context, uri: Uri): RequestBody {
        return object : RequestBody() {
            /**
             * Falls back to "application/octet-stream" when the resolver reports no MIME type.
             */
            override fun contentType() = context.contentResolver.getType(uri)?.toMediaType()
                ?: "application/octet-stream".toMediaType()

            override fun writeTo(sink: BufferedSink) {
                // The stream is reopened on every writeTo call and closed by use; if the resolver
                // returns null, nothing is written.
                context.contentResolver.openInputStream(uri)?.use {
                    sink.writeAll(it.source())
                }
            }
        }
    }

    fun getColoredCountText(context: Context, current: Int, max: Int): SpannableString {
        val text = "$current/$max"
        val spannable = SpannableString(text)

        // The span runs from 0 to the length of current's digits, so for 12/10 only "12" takes the
        // error color.
        when {
            current >= max -> {
                val color = ContextCompat.getColor(context, R.color.core_self_improvement_error_text)
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    current.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            // Excludes max, which the branch above handles; values of zero or below match neither
            // branch and stay uncolored, as in "0/5".
            current in 1..<max -> {
                val color = ContextCompat.getColor(context, R.color.blue)
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    current.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return spannable
    }
}
