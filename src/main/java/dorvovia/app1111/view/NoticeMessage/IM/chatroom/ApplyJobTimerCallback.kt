/*
 * Drives a countdown label on IMDetailFragment from TimeCounter ticks. When the target is reached,
 * it zeroes the label, calls showApplyJobSuccessPage(false) and refetches all data through the
 * fragment's view model.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import dorvovia.app1111.core_lib.utils.TimeCounter

import kotlin.math.max

class ApplyJobTimerCallback(
    private val totalSeconds: Int,
    private val fragment: IMDetailFragment
) : TimeCounter.OnCallback {
    override fun onCount(count: Int) {
        // count is ticks so far, so with totalSeconds 60 and count 45 the label shows 15; max
        // keeps it at 0 once count passes the total.
        val remain = max(0, totalSeconds - count)
        fragment.updateApplyTimerLabel(remain)
    }

    override fun onReset() {
        super.onReset()
    }

    override fun onStarted() {
        super.onStarted()
    }

    override fun onStopped() {
        super.onStopped()
    }

    override fun onTargetReached() {
        fragment.updateApplyTimerLabel(0)
        fragment.showApplyJobSuccessPage(false)
        fragment.viewModel.fetchAllData()
    }
}
