/*
 * Streams 16-bit mono PCM at 24 kHz from a TTSAudioStream into one reused AudioTrack on an IO
 * coroutine. play cancels the running job and launches one that waits for it, then copies chunks
 * until the stream ends, a write fails or the job is cancelled. status shows IS_PLAYING while a
 * job runs, IDLE when it ends and STOPPED after stop. Once release cancels the scope, later play
 * launches never run.
 */
package com.lorderel.newapi.core.aiAssistant

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class AIAssistantVoicePlayer {
    // 播放狀態
    enum class Status { IDLE, IS_PLAYING, STOPPED }

    private val _status = MutableStateFlow(Status.IDLE)
    val status: StateFlow<Status> = _status.asStateFlow()

    private var playbackJob: Job? = null
    /**
     * Blocking stream reads and track writes run on IO, and the supervisor keeps a failed job from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var audioTrack: AudioTrack? = null
    private val sampleRate = 24000
    /**
     * Minimum buffer for the format, also used as the chunk size that play reads and writes.
     */
    private val bufferSize =
        AudioTrack.getMinBufferSize(
            sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )

    /**
     * A cached track is reused only in STATE_INITIALIZED; after release nulls the field, a new
     * streaming track with the same format is built and cached.
     */
    private fun getOrCreateAudioTrack(): AudioTrack {
        val existing = audioTrack
        // 如果已有且正常初始化，直接使用
        if (existing != null && existing.state == AudioTrack.STATE_INITIALIZED) {
            return existing
        }

        return AudioTrack
            .Builder()
            .setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            ).setAudioFormat(
                AudioFormat
                    .Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build(),
            ).setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
            .also { audioTrack = it }
    }

    /**
     * 播放音訊串流。
     * 如果正在播放，會自動中斷，播放最新的 ttsStream。
     */
    fun play(ttsStream: TTSAudioStream) {
        // 每次呼叫都會取消舊任務，達成「中斷舊有並播放新的」
        val previous = playbackJob
        previous?.cancel()

        // The new job waits for the old one to finish, so the old finally cannot overwrite the
        // new job's IS_PLAYING.
        playbackJob =
            scope.launch {
                try {
                    previous?.join()
                    _status.value = Status.IS_PLAYING
                    val track = getOrCreateAudioTrack()
                    // A track left playing by an earlier job is paused and flushed so its queued
                    // audio is dropped before the new stream.
                    if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                        track.pause()
                        track.flush()
                    }
                    track.play()

                    val buffer = ByteArray(bufferSize)
                    while (isActive) { // 檢查協程是否被中斷
                        val bytesRead = ttsStream.read(buffer)
                        // read can block, so cancellation is checked again to avoid writing one
                        // more chunk after stop.
                        if (!isActive) break
                        if (bytesRead == -1) break // 串流結束
                        if (bytesRead > 0) {
                            val written = track.write(buffer, 0, bytesRead)
                            Timber.d("AudioTrack read $bytesRead, write $written")
                            // A negative result is an AudioTrack error code, which ends this
                            // stream.
                            if (written < 0) {
                                Timber.e("AudioTrack write error: $written")
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A CancellationException thrown by join while cancelled also lands here and
                    // is only logged.
                    Timber.e(e, "Error during TTS playback for turnId: ${ttsStream.turnId}")
                } finally {
                    // The stream is closed on every exit path, so play takes ownership of
                    // ttsStream.
                    ttsStream.close()
                    // This also runs after stop cancels the job, so status moves from STOPPED to
                    // IDLE once the job finishes.
                    _status.value = Status.IDLE
                }
            }
    }

    fun release() {
        stop()
        // Cancelling the scope comes after stop so the current job is cancelled first and no new
        // job can start.
        scope.cancel()
        runCatching {
            audioTrack?.apply {
                stop()
                release()
            }
            audioTrack = null
        }
    }

    /**
     * Does not wait for the job; the track is paused and flushed right away while the job winds
     * down.
     */
    fun stop() {
        playbackJob?.cancel()
        _status.value = Status.STOPPED
        runCatching {
            audioTrack?.apply {
                pause()
                flush()
            }
        }
    }
}
