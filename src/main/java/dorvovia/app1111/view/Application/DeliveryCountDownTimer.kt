/*
 * Counts down the cancel window for DeliveryFragment once per second, writing mm:ss into both of
 * its time views.
 */
package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import java.util.Locale

class DeliveryCountDownTimer(
    // 實例化外部，方便取用其內部屬性
    private val fragment: DeliveryFragment,
    millisInFuture : Long
) : CountDownTimer(millisInFuture, 1000.toLong()) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished : Long) {
        // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as 02:05.
        val mTimeStr = String.format(
            Locale.getDefault(), "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished % 60000 / 1000
        )
        // Both text views must already be bound, or the !! throws.
        fragment.timeText!!.setText(mTimeStr)
        fragment.mTimeText!!.text = mTimeStr
    }
    override fun onFinish() {
        // 通知前面不行取消
        fragment.canCancel = false
        // 倒數結束不能點撤銷投遞
        fragment.cancelDelivery!!.visibility = View.GONE
        fragment.mCancelDelivery!!.visibility = View.GONE
    }
}
