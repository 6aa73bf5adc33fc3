/*
 * Keeps one shared instance that holds the recording state: the finished segment files, the active
 * MediaRecorder and its file, the MediaPlayer, and a main-thread ticker that reports elapsed
 * seconds. Recording and playback each begin by calling stopAudio. stopSegment moves the active
 * file into the segment list, and mergeAndCompress later joins that list in order. release stops
 * both and deletes the segments along with everything else in the cache folder.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

/**
 * 語音履歷的錄音工具：每一題錄成一段 AAC (ADTS) 音檔，可播放、刪除，最後依序合併成一個檔案上傳。
 * ADTS 串流可直接首尾相接，合併時不需重新編碼。
 */
class VoiceResumeAudioRecordUtil private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE: VoiceResumeAudioRecordUtil by lazy { VoiceResumeAudioRecordUtil() }

        private const val DIR_NAME = "voice_resume"
        /**
         * Sent with the permission request; the activity's permission-result callback receives the
         * outcome under this code.
         */
        private const val REQUEST_RECORD_AUDIO = 1001
        private const val TICK_MILLIS = 1000L
    }

    /**
     * Ticker callbacks run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var segmentDir: File? = null
    private val segments = mutableListOf<File>()
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var player: MediaPlayer? = null
    private var ticker: Runnable? = null

    fun hasRecordAudioPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun requestRecordAudioPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
    }

    /**
     * 開始錄一段新音檔；onProgress 每秒回報已錄秒數，onFinished 在錄音器自行結束時呼叫。
     * 回傳這段的檔案。
     */
    fun startNewSegment(context: Context, onProgress: (Int) -> Unit, onFinished: () -> Unit): File {
        stopAudio()
        val dir = File(context.applicationContext.cacheDir, DIR_NAME).apply { mkdirs() }
        segmentDir = dir
        val file = File(dir, "segment_${System.currentTimeMillis()}.aac")
        recorder = AiImportRecorderFactory.createMediaRecorder(context).apply {
            // MediaRecorder needs this order: source, output format, encoder and output file, then
            // prepare before start; a different order throws IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            // MAX_DURATION_REACHED arrives only when a maximum duration is set on the recorder;
            // the segment is stored before onFinished runs.
            setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopSegment()
                    onFinished()
                }
            }
            prepare()
            start()
        }
        recordingFile = file
        startTicker(onProgress)
        return file
    }

    /** 停止目前的錄音並保留這段；沒有在錄音時回傳 null。 */
    fun stopSegment(): File? {
        stopTicker()
        val file = recordingFile ?: return null
        recorder?.run {
            // stop() throws when called right after start with no data; catching it lets release
            // still run, and the file still joins the segments, where checkAnySegment skips it if
            // it is empty.
            runCatching { stop() }
            release()
        }
        recorder = null
        recordingFile = null
        segments += file
        return file
    }

    fun deleteSegment(file: File): Boolean {
        // The file leaves the list even when delete() returns false.
        segments.remove(file)
        return file.delete()
    }

    /** 是否有任何已錄好的音檔段落 */
    fun checkAnySegment(): Boolean = segments.any { it.exists() && it.length() > 0 }

    /** 依錄音順序把所有段落接成一個檔案，檔名為 uuid */
    fun mergeAndCompress(uuid: String): File {
        // Falls back to the first segment's folder, then to the JVM temp dir, when no segment was
        // started in this instance.
        val dir = segmentDir ?: segments.firstOrNull()?.parentFile ?: File(System.getProperty("java.io.tmpdir"))
        val merged = File(dir, "$uuid.aac")
        merged.outputStream().use { out ->
            segments.filter { it.exists() }.forEach { segment -> segment.inputStream().use { it.copyTo(out) } }
        }
        return merged
    }

    /** 音檔長度（秒）；讀不到時為 0 */
    fun getAudioDurationSec(file: File): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            // Wrapped so a failure in release cannot replace the value being returned.
            runCatching { retriever.release() }
        }
    }

    /** 播放音檔；onProgress 每秒回報播放秒數，播完時呼叫 onFinished */
    fun playAudio(file: File, onProgress: (Int) -> Unit, onFinished: () -> Unit) {
        stopAudio()
        player = MediaPlayer().apply {
            setDataSource(file.absolutePath)
            // The player and ticker are shut down through stopAudio before onFinished runs.
            setOnCompletionListener {
                stopAudio()
                onFinished()
            }
            prepare()
            start()
        }
        startTicker(onProgress)
    }

    fun stopAudio() {
        stopTicker()
        player?.run {
            // stop() can throw in some player states; release still runs.
            runCatching { stop() }
            release()
        }
        player = null
    }

    /** 停止錄音與播放，並刪除這次錄下的所有段落 */
    fun release(context: Context) {
        stopAudio()
        // stopSegment adds an in-progress recording to segments, so the loop below deletes it too.
        stopSegment()
        segments.forEach { it.delete() }
        segments.clear()
        // This also removes other files in that folder, such as a merged file written there.
        File(context.cacheDir, DIR_NAME).listFiles()?.forEach { it.delete() }
    }

    private fun startTicker(onProgress: (Int) -> Unit) {
        // Any earlier ticker is stopped first, so only one counts at a time.
        stopTicker()
        var second = 0
        val runnable = object : Runnable {
            override fun run() {
                // The first call runs at once with 0, then 1 about a second later, and so on,
                // until stopTicker removes the posted runnable.
                onProgress(second++)
                handler.postDelayed(this, TICK_MILLIS)
            }
        }
        ticker = runnable
        handler.post(runnable)
    }

    private fun stopTicker() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }
}
