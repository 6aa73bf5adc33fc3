/*
 * Plays a video into a TextureView while an image on top shows a still taken from the start of the
 * video, then fades that cover away once the first frame is rendered. Playback begins only after
 * both the surface and a URI are ready, in either order, and each attempt builds a fresh
 * MediaPlayer. Once bound to a lifecycle, the view pauses on pause, restarts on resume and
 * releases itself on destroy. release, which also runs when the surface is destroyed, clears every
 * readiness flag and puts the cover back.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class LogoVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener,
    DefaultLifecycleObserver {

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var videoUri: Uri? = null
    private var onPrepared: (() -> Unit)? = null
    private var loop: Boolean = true
    /**
     * Together with uriReady, this gates playback so that whichever of the surface callback or the
     * URI call comes second is the one that starts the player.
     */
    private var surfaceReady = false
    private var uriReady = false
    /**
     * One-shot guard so the fade and the onPrepared callback run only on the first rendered frame
     * after each new URI.
     */
    private var firstFrameDrawn = false

    /**
     * Kept transparent until the first frame arrives, so no black or empty surface shows before
     * the video.
     */
    private val textureView: TextureView = TextureView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        alpha = 0f
    }

    /**
     * Added after the texture view, so it is drawn on top of it.
     */
    private val coverView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundColor(Color.TRANSPARENT)
    }

    init {
        addView(textureView)
        addView(coverView)
        textureView.surfaceTextureListener = this
    }

    /**
     * The video is made opaque right away under the cover, which fades over 300 ms. It is then
     * hidden and reset to alpha 1, so a later release can show it fully again.
     */
    private fun fadeInVideo() {
        coverView.animate().alpha(0f).setDuration(300).withEndAction {
            coverView.visibility = View.GONE
            coverView.alpha = 1f
        }.start()
        textureView.alpha = 1f
    }

    /**
     * Runs on the calling thread. On failure, the error is logged and the cover is left without an
     * image.
     */
    private fun generatePlaceholderFromFirstFrame(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            coverView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Timber.e(e, "擷取影片第一幀失敗")
        } finally {
            // release() sits in finally, so it runs even if an earlier call throws.
            retriever.release()
        }
    }

    private fun maybeStartPlayback() {
        if (surfaceReady && uriReady && surface != null && videoUri != null) {
            // Any earlier player is released, so repeated calls never leave two players bound to
            // the same surface.
            mediaPlayer?.release()
            val player = MediaPlayer()
            mediaPlayer = player
            try {
                player.apply {
                    setSurface(surface)
                    setDataSource(context, videoUri!!)
                    isLooping = loop
                    // prepareAsync returns at once, and playback starts only from this listener
                    // once preparation finishes.
                    setOnPreparedListener {
                        start()
                    }
                    setOnErrorListener { _, what, extra ->
                        Timber.e("播放失敗\nwhat=$what\nextra=$extra")
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call an OnCompletionListener.
                        true
                    }
                    prepareAsync()
                }
            } catch (e: Exception) {
                // setDataSource or prepareAsync can throw. The half-built player is then freed and
                // cleared, so isPlaying and pause see no player.
                Timber.e(e, "播放失敗")
                player.release()
                mediaPlayer = null
            }
        }
    }

    fun bindToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun detachFromLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        detachFromLifecycle(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    /**
     * This does nothing until a player exists, so a resume before both surface and URI are ready
     * starts nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (!isPlaying()) {
            start()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surface)
        surfaceReady = true
        maybeStartPlayback()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        // Returning true lets the TextureView release its SurfaceTexture. Because release also
        // clears uriReady, a new surface alone will not restart playback until the URI is set
        // again.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (!firstFrameDrawn) {
            firstFrameDrawn = true
            // Posted to the view's thread, so the animation and the callback run there. onPrepared
            // therefore fires on the first visible frame, not when MediaPlayer finishes preparing.
            post {
                fadeInVideo()
                onPrepared?.invoke()
            }
        }
    }

    fun pause() = mediaPlayer?.pause()

    /**
     * Resets every flag and the views to their initial state. After this call, both a surface and
     * a fresh setVideoURIWhenReady call are needed to play again.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        this.surface?.release()
        this.surface = null
        surfaceReady = false
        uriReady = false
        firstFrameDrawn = false

        textureView.alpha = 0f
        coverView.visibility = VISIBLE
        coverView.alpha = 1f
    }

    /**
     * The cover frame is extracted before playback is attempted, so the placeholder is in place
     * before any video frame can appear.
     */
    fun setVideoURIWhenReady(uri: Uri, loop: Boolean = true, onPrepared: (() -> Unit)? = null) {
        this.videoUri = uri
        this.loop = loop
        this.onPrepared = onPrepared
        uriReady = true
        firstFrameDrawn = false
        generatePlaceholderFromFirstFrame(uri)
        maybeStartPlayback()
    }

    fun start() = mediaPlayer?.start()

    fun stop() = mediaPlayer?.stop()

}
