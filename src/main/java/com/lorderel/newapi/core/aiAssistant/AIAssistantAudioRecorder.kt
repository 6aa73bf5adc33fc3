/*
 * Captures 16 kHz mono 16-bit microphone audio into a TTSAudioStream, optionally gated by a Silero
 * voice-activity detector. startRecording builds the AudioRecord, attaches echo cancelling and
 * noise suppression to its session, takes audio focus and launches a coroutine that reads
 * 1024-byte frames, passes them through detectVad and writes them to the stream only while the VAD
 * state is Active. readStream starts a second coroutine that reads that stream back and hands out
 * Base64 chunks, again only while Active. stopRecording cancels both jobs and releases the native
 * objects, and startRecording calls it first, so one recorder runs at most one session at a time.
 */
package com.lorderel.newapi.core.aiAssistant

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import android.os.Build
import android.util.Base64
import com.lorderel.randString
import com.konovalov.vad.silero.VadSilero
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * vadEnabled decides whether each session opens a Silero model; when it is false, detectVad gets
 * null and treats every full frame as speech.
 */
class AIAssistantAudioRecorder(private val context: Context, private val vadEnabled: Boolean = false) {
    private val _recorderState = MutableStateFlow(State.IDLE)
    val recorderStateFlow = _recorderState.asStateFlow()

    /**
     * Each subclass carries the instant the state was entered and a display label; detectVad
     * compares only the subclass, so startTime keeps the first frame of a run.
     */
    sealed class VadState(val  startTime: Instant, val  text: String){
        data class Idle(private val _startTime:Instant = Instant.now()): VadState(_startTime, "等待中")
        data class Active(private val _startTime:Instant = Instant.now()): VadState(_startTime, "錄音中")
        data class Stopped(private val _startTime:Instant = Instant.now()): VadState(_startTime, "已停止")
    }

    /**
     * Lets readStream find the stream that the running session writes to; stopRecording closes it
     * and sets it to null.
     */
    private var currentStream: TTSAudioStream? = null

    private val _vadActiveFlow = MutableStateFlow<VadState>(VadState.Idle())
    val vadActiveFlow = _vadActiveFlow.asStateFlow()

    private val _muteStateFlow = MutableStateFlow(false)
    val muteStateFlow = _muteStateFlow.asStateFlow()

    private var audioRecord: AudioRecord? = null
    private var acousticEchoCanceler: AcousticEchoCanceler? = null
    private var noiseSuppressor: NoiseSuppressor? = null

    // Audio configuration constants
    private val sampleRate = 16000 // Hz
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    /**
     * Internal AudioRecord buffer in bytes: at 16000 samples/s × 2 bytes = 32000 bytes/s it holds
     * 320 ms, or ten read frames.
     */
    private val bufferSize = 10240
    /**
     * 1024 bytes is 512 16-bit samples, which matches FRAME_SIZE_512 in openVad and is 32 ms of
     * audio; detectVad ignores frames of any other size.
     */
    private val readBufferSize = 1024

    // Coroutine management
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Both jobs run in scope, where the SupervisorJob keeps a failure in one job from cancelling
     * the other.
     */
    private var recordingJob: Job? = null
    private var readingJob: Job? = null

    // Audio focus management
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val audioAttributes =
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .apply {
                // setAllowedCapturePolicy only exists from Android Q, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
                }
            }.build()
    /**
     * Requests transient, duckable focus; the listener ignores focus changes, so losing focus does
     * not stop recording.
     */
    private val focusRequest =
        AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(audioAttributes)
            .setOnAudioFocusChangeListener { _ -> }
            .build()

    enum class State {
        IDLE,
        RECORDING,
    }

    init {
        Timber.d("Recorder ${this.hashCode()} created")
    }

    // Each recording session opens its own speech model and closes it when the session ends.
    private fun openVad(): VadSilero {
        return VadSilero(
            context,
            sampleRate = SampleRate.SAMPLE_RATE_16K,
            frameSize = FrameSize.FRAME_SIZE_512,
            mode = Mode.AGGRESSIVE,
            speechDurationMs = 50,
            silenceDurationMs = 500,
        )
    }

    /**
     * A non-speech verdict moves Active to Stopped and leaves Idle or Stopped as they are; a
     * speech verdict, or a null vad, moves every state to Active, e.g. Stopped plus speech gives
     * Active.
     */
    private fun detectVad(audioBuffer: ByteArray, vad: VadSilero?){
        // Short reads leave the state unchanged; only a read of exactly 1024 bytes is one model
        // frame.
        if (audioBuffer.size != readBufferSize) return

        val newVadState = if (vad != null && !vad.isSpeech(audioBuffer)) {
            when (_vadActiveFlow.value) {
                is VadState.Active -> VadState.Stopped(Instant.now())
                is VadState.Idle -> VadState.Idle(Instant.now())
                is VadState.Stopped -> VadState.Stopped(Instant.now())
            }
        } else {
            when (_vadActiveFlow.value) {
                is VadState.Active -> VadState.Active(Instant.now())
                is VadState.Idle -> VadState.Active(Instant.now())
                is VadState.Stopped -> VadState.Active(Instant.now())
            }
        }

        // Only a change of subclass is published, so the fresh Instant built for every frame does
        // not re-emit the flow and startTime keeps the moment the state began.
        if (newVadState::class != _vadActiveFlow.value::class){
            Timber.d("VAD: new state ${newVadState.text}")
            _vadActiveFlow.value = newVadState
        }
    }

    /**
     * Does nothing when no session is running, so it must follow startRecording; each call cancels
     * and replaces the previous reading job.
     */
    fun readStream(action: (String) -> Unit) {
        val stream = currentStream ?: return
        stream.isClosed

        // 如果已經有一個 listening job 在跑，先取消它
        readingJob?.cancel()

        // 啟動新的 listening job
        readingJob = scope.launch(Dispatchers.IO) {
            // Reads up to 12288 bytes per call, twelve recorder frames.
            val readBuffer = ByteArray(readBufferSize * 12)

            try {
                while (isActive) {
                    val bytesRead = stream.read(readBuffer)
                    // A result of -1 is treated as end of stream and ends the loop.
                    if(bytesRead == -1) break
                    yield()

                    // 只有至少讀到一些資料才發送
                    if (bytesRead > 0 && vadActiveFlow.value is VadState.Active) {
                        // Only the bytesRead prefix of the buffer is encoded, and NO_WRAP keeps
                        // each chunk on one line.
                        val audioData = Base64.encodeToString(readBuffer, 0, bytesRead, Base64.NO_WRAP)
                        action(audioData)
                    }
                }
            } catch (_: CancellationException){
                Timber.d("Cancelled successfully")
            } catch (e: Exception) {
                // Errors raised after the job is no longer active, and "Pipe closed" errors, are
                // not logged.
                if (isActive && !(e.message?.contains("Pipe closed") == true)) {
                    Timber.e(e, "Error reading from audio stream")
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startRecording(): TTSAudioStream {
        // Tears down any earlier session first, so its jobs, effects, focus and stream do not
        // carry into this one.
        stopRecording()

        Timber.d("Recorder ${this.hashCode()} start recording")

        val record = AudioRecord
            .Builder()
            .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            .setAudioFormat(
                AudioFormat
                    .Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelConfig)
                    .build(),
            ).setBufferSizeInBytes(bufferSize)
            .build()

        val fileName = Random.randString(12)
        // The stream exists before the initialization check, so the failure path can close it
        // along with the record.
        val stream = TTSAudioStream(fileName)
        currentStream = stream

        // On failure the record is released and the caller gets an IllegalStateException instead
        // of a stream.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            Timber.e("AudioRecord initialization failed")
            record.release()
            stream.close()
            throw IllegalStateException("AudioRecord initialization failed")
        }

        audioRecord = record
        val sessionId = record.audioSessionId

        // 啟用回音消除
        if (AcousticEchoCanceler.isAvailable()) {
            // The effect is bound to the record's session id; create may return null, which leaves
            // the field null.
            acousticEchoCanceler = AcousticEchoCanceler.create(sessionId)?.apply {
                enabled = true
                Timber.d("AcousticEchoCanceler enabled")
            }
        }

        // 啟用降噪
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(sessionId)?.apply {
                enabled = true
                Timber.d("NoiseSuppressor enabled")
            }
        }

        // Recording starts before focus is requested, and a refused focus request is only logged,
        // so capture continues either way.
        record.startRecording()

        val focusResult = audioManager.requestAudioFocus(focusRequest)
        if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.w("Audio focus request failed")
        }

        _recorderState.value = State.RECORDING
        // Each session starts Idle, so nothing is written until the first speech frame, or the
        // first full frame when VAD is off.
        _vadActiveFlow.value = VadState.Idle()

        recordingJob =
            scope.launch {
                // 錄音
                val buffer = ByteArray(readBufferSize)
                var vad: VadSilero? = null

                try {
                    // The model is opened inside the coroutine, on the IO dispatcher, and closed
                    // in the finally block.
                    if (vadEnabled) vad = openVad()
                    Timber.d("Recorder coroutine ${this.isActive}, state: ${record.recordingState == AudioRecord.RECORDSTATE_RECORDING}")
                    // The loop ends on cancellation, when stopRecording stops the record, or on a
                    // negative read.
                    while (isActive && record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        val bytesRead = record.read(buffer, 0, buffer.size)

                        if (bytesRead > 0) {
                            // 防呆檢查：是不是全是 0 ? 通常這代表 Mic 被別人搶走或被系統 Mute
                            val isSilence = buffer.all { it.toInt() == 0 }

                            if (isSilence){
                                Timber.e("別人在錄音 $bytesRead")
                                continue
                            }
                        }

                        // 麥克風靜音制
                        if (muteStateFlow.value){
                            // Muting zeroes the frame after the silence check, so VAD still runs
                            // on it, and while Active the zeros are written instead of being
                            // dropped.
                            buffer.fill(0)
                        }

                        // 判定是否由人說話
                        detectVad(buffer.copyOfRange(0, bytesRead), vad)

                        // 正常寫入資料到 Stream
                        if (bytesRead > 0 && vadActiveFlow.value is VadState.Active) {
                            Timber.d("AudioRecord: read $bytesRead bytes, expect $readBufferSize")
                            // Each frame is flushed at once so readStream sees it without waiting
                            // for more data.
                            stream.write(buffer, 0, bytesRead)
                            stream.flush()
                        } else if (bytesRead < 0) {
                            Timber.e("AudioRecord read error: $bytesRead")
                            break
                        }
                    }
                } catch (e: Exception) {
                    if (e is IOException && e.message?.contains("Pipe closed") == true){
                        Timber.e(e)
                    } else{
                        Timber.e(e, "Error writing audio data to stream")
                    }
                } finally {
                    // Runs on cancel, error or a normal end, so the reader always gets
                    // end-of-stream and the session's speech model is closed.
                    stream.markAsFinished()
                    vad?.close()
                }

            }
        return stream
    }

    fun stopRecording() {
        // The jobs are taken and the fields cleared before cancelling, so the fields never point
        // at a cancelled job.
        val reading = readingJob
        val recording = recordingJob

        readingJob = null
        recordingJob = null

        // cancel does not wait, so the recording coroutine's finally block (markAsFinished,
        // closing the model) may run after this method returns.
        recording?.cancel()
        reading?.cancel()

        try {
            acousticEchoCanceler?.release()
        } catch (e: Exception) {
            Timber.w(e, "Error releasing AcousticEchoCanceler")
        }

        try {
            noiseSuppressor?.release()
        } catch (e: Exception) {
            Timber.w(e, "Error releasing NoiseSuppressor")
        }

        try {
            audioRecord?.let {
                // stop is called only while recording; release runs in every case.
                if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    it.stop()
                }
                it.release()
            }
            audioRecord = null
        } catch (e: Exception) {
            Timber.e(e, "Error stopping AudioRecord")
        } finally {
            // Runs even if stopping or releasing throws, so focus, stream, effect fields and
            // recorder state are reset regardless.
            audioManager.abandonAudioFocusRequest(focusRequest)
            currentStream?.close()

            acousticEchoCanceler = null
            noiseSuppressor = null
            currentStream = null
            _recorderState.value = State.IDLE
        }
        // Each stop publishes Stopped, including the one startRecording begins with, before the
        // new session resets the state to Idle.
        _vadActiveFlow.value = VadState.Stopped()
        Timber.d("Recorder ${this.hashCode()} stop recording")
    }

    /**
     * Flips and returns the new mute value; the recording loop reads muteStateFlow on every frame,
     * so the change applies from the next frame.
     */
    fun toggleMute(): Boolean {
        val newMuteState = !_muteStateFlow.value
        _muteStateFlow.value = newMuteState

        return newMuteState
    }
}
