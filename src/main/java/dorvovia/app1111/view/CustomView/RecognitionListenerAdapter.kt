package dorvovia.app1111.view.CustomView

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * RecognitionListener with empty bodies, so a caller overrides only the callbacks it needs.
 */
open class RecognitionListenerAdapter : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray) {}
    override fun onEndOfSpeech() {}
    override fun onError(errorCode: Int) {}
    override fun onResults(results: Bundle) {}
    override fun onPartialResults(partialResults: Bundle) {}
    override fun onEvent(eventType: Int, params: Bundle) {}
}
