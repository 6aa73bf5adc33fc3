/*
 * Applies the app's stored dark-mode preference as the device or app night mode, picking the
 * mechanism by API level. Instances come from init, which holds the activity only through a
 * WeakReference. Both public methods go through checkModeState, which does nothing once the
 * activity is gone, and then call one of three private setters.
 * UiModeManager.setApplicationNightMode is used on API 31+, AppCompatDelegate.setDefaultNightMode
 * on 28–30, and UiModeManager.setNightMode below that.
 */
package dorvovia.app1111.manager

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.lang.ref.WeakReference

/**
 * 深色
 */
class DarkModeManager private constructor(private val activity: WeakReference<FragmentActivity?>) {
    /**
     * Resolved once, when the object is built. It is null if the activity was already collected or
     * the service cast fails, and then the API 27 and API 31 setters do nothing.
     */
    private val uiModeManager = (activity.get()?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)

    //設定所有子頁面
    fun setAllFragmentUiMode() {
        activity.get()?.apply {
            // Proceeds only when the fragment manager and its fragment list are non-null.
            // Fragments are not visited one by one; the call applied is the same one setAppUiMode
            // makes.
            supportFragmentManager?.let { supportFragmentManager ->
                supportFragmentManager.fragments?.let {
                    checkModeState { isDarkMode ->
                        when {
                            // The S check must come first, because S devices also pass the P
                            // check.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                setApi31AboveUiMode(isDarkMode, uiModeManager)
                            }

                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                setApi28Through30UiMode(isDarkMode)
                            }

                            else -> {
                                setApi27BelowUiMode(isDarkMode, uiModeManager)
                            }
                        }
                    }
                }
            }
        }
    }

    //設定主介面
    fun setAppUiMode() = checkModeState { isDarkMode: Boolean ->
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> setApi31AboveUiMode(
                isDarkMode, uiModeManager
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> setApi28Through30UiMode(isDarkMode)

            else -> setApi27BelowUiMode(isDarkMode, uiModeManager)
        }
    }

    companion object {
        /**
         * Each call builds a new manager; no instance is cached.
         */
        fun init(activity: FragmentActivity?) = DarkModeManager(WeakReference(activity))

        // 獲取是否在深色模式
        fun isDarkMode(activity: FragmentActivity?): Boolean =
            init(activity).activity.get() != null &&
                PreferenceHelper.systemTheme == AppCompatDelegate.MODE_NIGHT_YES

    }

    /* Api27以下 黑暗模式設定 */
    private fun setApi27BelowUiMode(isDarkMode: Boolean, uiModeManager: UiModeManager?) =
        uiModeManager?.setNightMode(if (isDarkMode) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO)

    /* Api28~Api30 黑暗模式設定 */
    private fun setApi28Through30UiMode(isDarkMode: Boolean) =
        AppCompatDelegate.setDefaultNightMode(if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

    /* Api31以上 黑暗模式設定 */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun setApi31AboveUiMode(isDarkMode: Boolean, uiModeManager: UiModeManager?) =
        uiModeManager?.setApplicationNightMode(if (isDarkMode) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO)

    /* 依當前設定去判斷當前深色模式狀態 */
    private fun checkModeState(callBack: (isDarkMode: Boolean) -> Unit) {
        activity.get()?.apply {
            // Only an exact MODE_NIGHT_YES counts as dark; any other stored value maps to light
            // mode.
            callBack(PreferenceHelper.systemTheme == AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
