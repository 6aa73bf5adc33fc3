/*
 * Builds a Material Snackbar whose own content is hidden and replaced by an inflated custom layout
 * showing a type icon, the message, an optional action label and an optional close icon. show
 * works out the duration and creates the Snackbar. It has setupCustomView fill the layout, swaps
 * that layout into the Snackbar's view, then attaches the optional dismiss callback and lifecycle
 * binding before showing it. Both buttons run the caller's callback and then dismiss.
 * bindToLifecycle closes the Snackbar on pause or destroy and detaches its observer whichever way
 * the Snackbar ends.
 */
package dorvovia.app1111.core_lib.widget.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import core.designSystem.R
import core_lib.databinding.WidgetCustomSnackbarBinding

/**
 * 自訂 Snackbar 工具類
 * 支援多種樣式與配置選項
 *
 * 使用範例：
 * ```kotlin
 * CustomSnackbar.show(
 *     view = rootView,
 *     config = CustomSnackbar.Config(
 *         lifecycleOwner = null,
 *         message = "操作成功",
 *         type = CustomSnackbar.Type.SUCCESS,
 *         autoDismiss = true
 *     )
 * )
 * ```
 */
object CustomSnackbar {

    /**
     * Snackbar 類型
     */
    enum class Type {
        /** 基礎文字（無圖示） */
        DEFAULT,

        /** 成功 */
        SUCCESS,

        /** 資訊 */
        INFO,

        /** 警告 */
        WARNING,

        /** 錯誤 */
        ERROR
    }

    /**
     * Snackbar 配置參數
     */
    data class Config(
        /** Lifecycle owner（用於生命週期綁定） */
        val lifecycleOwner: LifecycleOwner?,

        /** 訊息文字 */
        val message: String,

        /** 類型（決定顯示的圖示） */
        val type: Type = Type.DEFAULT,

        /** 錨定 View（Snackbar 會顯示在此 View 上方） */
        val anchorView: View? = null,

        /** 是否自動收起 */
        val autoDismiss: Boolean = true,

        /** 顯示時長（需搭配 autoDismiss 使用） */
        val duration: Int = Snackbar.LENGTH_SHORT,

        /** 是否顯示右側關閉按鈕 */
        val showCloseButton: Boolean = false,

        /** 關閉按鈕點擊事件 */
        val onCloseClick: (() -> Unit)? = null,

        /** Action 按鈕文字（最多顯示一個按鈕） */
        val actionText: String? = null,

        /** Action 按鈕點擊事件 */
        val onActionClick: (() -> Unit)? = null,

        /** Snackbar 消失時的回調 */
        val onDismiss: (() -> Unit)? = null,

        /** 動畫模式 */
        val animationMode: Int = Snackbar.ANIMATION_MODE_FADE
    )

    /**
     * 顯示自訂 Snackbar
     *
     * @param view 根 View（用於獲取 Context 與建立 Snackbar）
     * @param config Snackbar 配置
     * @return 建立的 Snackbar 實例（可用於進階控制）
     */
    fun show(view: View, config: Config): Snackbar {
        /**
         * When autoDismiss is false, config.duration is ignored. For example, autoDismiss=false
         * with LENGTH_LONG stays up until a button, the lifecycle binding or the caller dismisses
         * it.
         */
        val duration = if (config.autoDismiss) config.duration else Snackbar.LENGTH_INDEFINITE

        // 建立 Snackbar
        val snackbar = Snackbar.make(view, "", duration).apply {
            // 設定錨定 View
            config.anchorView?.let { setAnchorView(it) }

            // 設定動畫模式
            setAnimationMode(config.animationMode)

            // this.view is the Snackbar's own layout; clearing its background leaves only the
            // custom layout's styling visible.
            val contentLayout = this.view
            contentLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            // If the layout is not a ViewGroup, container is null and the custom view is never
            // attached, though it is still configured.
            val container = contentLayout as? ViewGroup

            // 渲染自訂 View
            val binding = WidgetCustomSnackbarBinding.inflate(
                LayoutInflater.from(view.context),
                null,
                false
            ).also { binding ->
                // 配置內容
                setupCustomView(binding, config, this)
            }

            // 隱藏原本的內容並加入自訂 View
            container?.apply {
                // Padding is zeroed and every existing child is set GONE rather than removed. This
                // means the empty text passed to make never shows, and the custom root becomes the
                // last child.
                setPadding(0, 0, 0, 0)
                for (i in 0 until childCount) {
                    getChildAt(i).visibility = View.GONE
                }
                addView(binding.root)
            }

            // 設定消失回調
            config.onDismiss?.let { callback ->
                addCallback(object : Snackbar.Callback() {
                    // Fires on every dismissal path (timeout, action, close button, lifecycle or
                    // caller), and the event code is not passed on.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        callback()
                    }
                })
            }

            // 生命週期綁定
            config.lifecycleOwner?.let { owner ->
                bindToLifecycle(this, owner)
            }
        }

        // 顯示 Snackbar
        snackbar.show()
        /**
         * Returned already shown, so the caller can dismiss it early or add more callbacks.
         */
        return snackbar
    }


    /**
     * 配置自訂 View
     */
    private fun setupCustomView(
        binding: WidgetCustomSnackbarBinding,
        config: Config,
        snackbar: Snackbar
    ) {
        // 圖示顯示/隱藏
        binding.imgIcon.isVisible = config.type != Type.DEFAULT

        // 設定圖示
        when (config.type) {
            // Visibility was already decided above; DEFAULT sets no image and keeps the icon
            // hidden.
            Type.SUCCESS -> {
                binding.imgIcon.setImageResource(R.drawable.vector_success_fill)
            }

            Type.INFO -> {
                binding.imgIcon.setImageResource(R.drawable.vector_info_fill)
            }

            Type.WARNING -> {
                binding.imgIcon.setImageResource(R.drawable.vector_warning_fill)
            }

            Type.ERROR -> {
                binding.imgIcon.setImageResource(R.drawable.vector_error_fill)
            }

            Type.DEFAULT -> {
                // 不顯示圖示
            }
        }

        // 訊息文字
        binding.tvText.text = config.message

        // Action 按鈕
        val hasAction = !config.actionText.isNullOrBlank()
        // A null or blank actionText hides the label, so onActionClick alone never runs.
        binding.tvAction.isVisible = hasAction
        if (hasAction) {
            binding.tvAction.text = config.actionText
            // The caller's callback runs before dismiss, so onActionClick happens before
            // onDismiss.
            binding.tvAction.setOnClickListener {
                config.onActionClick?.invoke()
                snackbar.dismiss()
            }
        }

        // 關閉按鈕
        binding.imgClose.isVisible = config.showCloseButton
        // When showCloseButton is false, no listener is set and onCloseClick is never used.
        if (config.showCloseButton) {
            binding.imgClose.setOnClickListener {
                config.onCloseClick?.invoke()
                snackbar.dismiss()
            }
        }
    }

    /**
     * 綁定到 Lifecycle，在 onPause 或 onDestroy 時自動關閉
     */
    private fun bindToLifecycle(
        snackbar: Snackbar,
        lifecycleOwner: LifecycleOwner
    ) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Pausing also closes the Snackbar, including an indefinite one, so it does
                    // not survive the owner going to the background.
                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_DESTROY -> {
                        snackbar.dismiss()
                        // 移除觀察者
                        lifecycleOwner.lifecycle.removeObserver(this)
                    }

                    else -> { /* 忽略其他事件 */
                    }
                }
            }
        }
        // The observer holds the Snackbar, so it must be detached when the Snackbar ends;
        // otherwise the owner keeps it reachable.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Detaches the observer when the Snackbar is dismissed by any other path. After a
        // lifecycle-driven dismiss, removal is also attempted here, since both paths remove the
        // observer.
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        })
    }
}
