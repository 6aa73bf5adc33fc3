/*
 * Counts up to totalCount, one step per interval, in a main-dispatcher coroutine, and reports to
 * an optional callback. startCounting first stops any running job, so onStopped comes before
 * onStarted. Stopping keeps count, so a restart resumes from it, while resetCounting sets it to
 * zero.
 */
package dorvovia.app1111.core_lib.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeCounter(private val totalCount: Int, private val interval: Long) {
    private var counterJob: Job? = null
    private var callback: OnCallback? = null
    private var count: Int = 0

    interface OnCallback {
        fun onStarted() {}
        fun onCount(count: Int) {}
        fun onReset() {}
        fun onTargetReached() {}
        fun onStopped() {}
    }

    /**
     * Notifies only when the value changes, so resetting a count that is already zero fires no
     * onCount.
     */
    private fun setCount(count: Int) {
        if (this.count != count) {
            this.count = count
            callback?.onCount(count)
        }
    }

    fun resetCounting() {
        stopCounting()
        setCount(0)
        callback?.onReset()
    }

    fun setCallback(callback: OnCallback?): TimeCounter {
        this.callback = callback
        return this
    }

    fun startCounting() {
        stopCounting()
        counterJob = CoroutineScope(Dispatchers.Main).launch {
            callback?.onStarted()

            // With totalCount 3, onCount receives 1, 2 and 3 one interval apart, then
            // onTargetReached fires; cancelling during delay skips onTargetReached.
            while (count < totalCount) {
                delay(interval)
                setCount(count + 1)
            }

            callback?.onTargetReached()
        }
    }

    fun stopCounting() {
        counterJob?.cancel()
        counterJob = null
        callback?.onStopped()
    }
}
