package dorvovia.app1111.view.aichat

import android.text.Spannable
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Collector that adds each entry to the WebSocket log and shows the log in the TTS status box
internal class TranscriptCollector(private val fragment: AIChatFragment) : FlowCollector<Spannable> {
    override suspend fun emit(transcript: Spannable) {
        // The add happens on the caller's dispatcher; only the text update switches to Main.
        fragment.wsLog.add(transcript)
        withContext(Dispatchers.Main) {
            // Interleaves a newline after each entry and drops the last, so three entries give
            // five parts with no trailing newline.
            fragment.binding.ttsStatus.text = TextUtils.concat(*fragment.wsLog.toList().flatMap {
                listOf(it, "\n")
            }.dropLast(1).toTypedArray())
        }
    }
}
