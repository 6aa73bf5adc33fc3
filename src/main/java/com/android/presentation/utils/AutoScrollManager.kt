/*
 * Moves a RecyclerView forward one item at a time on a main-thread Handler timer, and pauses while
 * the user touches or drags the list or while the lifecycle owner is paused. The runnable scrolls
 * only when the enabled, touching, scrolling and lifecycle flags all allow it. pause() keeps the
 * unused part of the interval, so a plain resume() waits only that remainder, while forceResume
 * starts a full interval. The lifecycle flag is set only in onResume, so the manager must be added
 * as a lifecycle observer and then start() called. A touch timeout clears a touch that never gets
 * UP or CANCEL.
 */
package com.android.presentation.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * RecyclerView 自動滾動管理器
 * 支援生命週期感知
 */
class AutoScrollManager(
    private val recyclerView: RecyclerView,
    private val intervalMillis: Long = 3000L,
    private val getCurrentPosition: () -> Int
) : DefaultLifecycleObserver {

    companion object {
        /**
         * A touch flagged for this long, 10 seconds, is treated as ended by touchTimeoutRunnable.
         */
        private const val TOUCH_TIMEOUT_MILLS = 10000L
    }

    /**
     * Posts to the main looper, so the runnables run on the UI thread, the same thread as the
     * touch and scroll callbacks that change the flags.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var isEnabled = false
    private var isRunning = false
    private var isUserTouching = false
    private var isUserScrolling = false
    private var isLifecycleActive = false
    /**
     * Wall-clock time of the last post of autoScrollRunnable; 0 means it was never posted, and
     * pause() then skips the elapsed-time step.
     */
    private var lastScheduledTime = 0L
    /**
     * Delay the next resume() waits; e.g. interval 3000, paused 1200 ms after posting, gives 1800.
     */
    private var remainingDelay = intervalMillis
    /**
     * -1 means no drag is being tracked.
     */
    private var positionBeforeScroll = -1
    private val touchTimeoutMillis = TOUCH_TIMEOUT_MILLS

    private fun startTouchTimeout() {
        handler.removeCallbacks(touchTimeoutRunnable)
        handler.postDelayed(touchTimeoutRunnable, touchTimeoutMillis)
    }

    private fun cancelTouchTimeout() {
        handler.removeCallbacks(touchTimeoutRunnable)
    }

    /**
     * Fallback for a lost UP or CANCEL: if the touch is still flagged, clear it and restart a full
     * interval unless a drag is still in progress.
     */
    private val touchTimeoutRunnable = Runnable {
        if (isUserTouching) {
            setUserTouching(false)
            // 防禦：確保回復時仍可滾動
            if (isEnabled && isLifecycleActive && !isUserScrolling) {
                resume(forceResume = true)
            }
        }
    }

    /**
     * Changes to the touch flag go through here, so the timeout is started or cancelled together
     * with it.
     */
    private fun setUserTouching(value: Boolean) {
        isUserTouching = value
        if (value) {
            // 啟動保險計時器
            startTouchTimeout()
        } else {
            cancelTouchTimeout()
        }
    }

    private fun shouldAutoScroll(): Boolean = isEnabled && !isUserTouching && !isUserScrolling && isLifecycleActive

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Clearing isRunning lets a later resume() schedule the runnable again.
            if (!shouldAutoScroll()) {
                isRunning = false
                return
            }

            runCatching {
                // Advances relative to the caller's position, e.g. current 4 scrolls to 5.
                val nextPosition = getCurrentPosition() + 1
                recyclerView.smoothScrollToPosition(nextPosition)

                // A full interval starts after each scroll, so the leftover from an earlier pause
                // is dropped.
                remainingDelay = intervalMillis
                lastScheduledTime = System.currentTimeMillis()
                handler.postDelayed(this, intervalMillis)
            }.onFailure { e ->
                Timber.e(e, "AutoScroll failed")
                // On failure the timer stops, but isEnabled stays set, so a later touch, scroll or
                // lifecycle resume can restart it.
                pause()
            }
        }
    }

    /**
     * Only watches touches; returning false lets them reach the list and its children.
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    setUserTouching(true)
                    pause()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    setUserTouching(false)
                    if (isEnabled && isLifecycleActive) {
                        resume()
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // The position is saved at drag start so the IDLE branch can tell whether the
                    // page changed.
                    positionBeforeScroll = getCurrentPosition()
                    isUserScrolling = true
                    pause()
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    // Smooth scrolls started by the runnable also pass through SETTLING; that sets
                    // this flag but leaves the already posted runnable in place.
                    isUserScrolling = true
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    isUserScrolling = false
                    if (isEnabled && isLifecycleActive && !isUserTouching) {
                        val currentPos = getCurrentPosition()
                        // E.g. a drag from 2 to 3 restarts a full interval; a drag back to 2, or
                        // an auto-scroll with no recorded drag (-1), resumes with the remainder,
                        // which returns early if the timer is still running.
                        val didPageChange =
                            positionBeforeScroll != -1 && currentPos != positionBeforeScroll
                        resume(forceResume = didPageChange)
                        positionBeforeScroll = -1
                    }
                }
            }
        }
    }

    init {
        // Listeners are attached at construction and detached only in onDestroy.
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    // 免外部自行處理 ACTION_DOWN/UP，將事件委派給管理器
    fun handleBlankAreaTouch(event: MotionEvent) {
        // Same handling as the touch listener, for touches on views the list doesn't receive.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setUserTouching(true)
                pause()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setUserTouching(false)
                if (isEnabled && isLifecycleActive) {
                    resume()
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isLifecycleActive = true
        // Resumes with the remainder saved by onPause, not a full interval.
        if (isEnabled && !isUserTouching && !isUserScrolling) {
            resume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        isLifecycleActive = false
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        isLifecycleActive = false
        stop()
        cancelTouchTimeout()
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        // Clears any runnable still queued on this handler after the listeners are detached.
        handler.removeCallbacksAndMessages(null)
    }

    fun pause() {
        if (!isRunning) return
        isRunning = false
        handler.removeCallbacks(autoScrollRunnable)

        // E.g. remainingDelay 3000, 3500 ms since posting: 3000 - 3500 is clamped to 0, so the
        // next resume() scrolls at once.
        if (lastScheduledTime > 0) {
            val elapsed = System.currentTimeMillis() - lastScheduledTime
            remainingDelay = (remainingDelay - elapsed).coerceAtLeast(0L)
        }
    }

    fun resume(forceResume: Boolean = false) {
        // forceResume skips both guards and reschedules even when already running or disabled.
        if (!forceResume && (isRunning || !isEnabled)) return
        isRunning = true
        handler.removeCallbacks(autoScrollRunnable)

        val delay = if (forceResume) {
            intervalMillis.also { remainingDelay = it }
        } else {
            remainingDelay
        }

        lastScheduledTime = System.currentTimeMillis()
        handler.postDelayed(autoScrollRunnable, delay)
    }

    fun start() {
        if (!isEnabled) {
            isEnabled = true
            // If the lifecycle or the user still blocks scrolling, start() only sets isEnabled,
            // and onResume or the end of a touch starts the timer later.
            if (shouldAutoScroll()) {
                remainingDelay = intervalMillis
                resume(forceResume = true)
            }
        }
    }

    fun stop() {
        // pause() acts only if the timer is running, but clearing isEnabled stops later non-forced
        // resumes either way.
        isEnabled = false
        pause()
    }

    fun isRunning(): Boolean = isRunning
    fun isEnabled(): Boolean = isEnabled
}
