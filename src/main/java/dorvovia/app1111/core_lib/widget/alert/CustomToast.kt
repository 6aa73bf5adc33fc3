package dorvovia.app1111.core_lib.widget.alert

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseDialogFragment
import core_lib.databinding.WidgetCustomToastBinding

/**
 * 置中顯示的提示訊息，數秒後自動關閉。
 */
class CustomToast : BaseDialogFragment<WidgetCustomToastBinding>(WidgetCustomToastBinding::inflate) {

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val SHOW_MILLIS = 2000L

        @JvmStatic
        fun newInstance(message: String): CustomToast = CustomToast().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
        }
    }

    override val screenWidthPercent: Float = 0f

    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismissSafe() }

    override fun WidgetCustomToastBinding.initialize(view: View, savedInstanceState: Bundle?) {
        tvText.text = arguments?.getString(ARG_MESSAGE).orEmpty()
        handler.postDelayed(autoDismiss, SHOW_MILLIS)
    }

    override fun WidgetCustomToastBinding.destroy() {
        handler.removeCallbacks(autoDismiss)
    }
}
