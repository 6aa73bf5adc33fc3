package dorvovia.app1111.core_lib.widget.alert

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.android.presentation.base.BaseDialogFragment
import core_lib.databinding.WidgetCustomToastBinding

/**
 * 置中顯示的提示訊息(可帶圖示)，數秒後自動關閉。
 */
class CustomToast : BaseDialogFragment<WidgetCustomToastBinding>(WidgetCustomToastBinding::inflate) {

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_ICON = "arg_icon"
        private const val SHOW_MILLIS = 2000L

        @JvmStatic
        fun newInstance(message: String, @DrawableRes icon: Int = 0): CustomToast = CustomToast().apply {
            arguments = bundleOf(ARG_MESSAGE to message, ARG_ICON to icon)
        }
    }

    override val screenWidthPercent: Float = 0f

    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismissSafe() }

    override fun WidgetCustomToastBinding.initialize(view: View, savedInstanceState: Bundle?) {
        tvText.text = arguments?.getString(ARG_MESSAGE).orEmpty()
        val icon = arguments?.getInt(ARG_ICON) ?: 0
        imgIcon.isVisible = icon != 0
        if (icon != 0) imgIcon.setImageResource(icon)
        handler.postDelayed(autoDismiss, SHOW_MILLIS)
    }

    override fun WidgetCustomToastBinding.destroy() {
        handler.removeCallbacks(autoDismiss)
    }
}
