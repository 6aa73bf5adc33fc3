/*
 * Plain holder of two mutable values for other code to read: a foreground flag that onStart sets
 * and onStop clears on whatever lifecycle it observes, and the last tag passed to
 * setVisibleFragment; they start as false and null.
 */
package dorvovia.app1111.Utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 記錄 APP 是否在前景(ProcessLifecycleOwner 的 onStart/onStop)，以及目前可見 Fragment 的 Tag
 * (JobBaseFragment.onResume 設定)。
 */
class AppLifecycleObserver : DefaultLifecycleObserver {

    private var isInForeground: Boolean = false

    private var visibleFragment: String? = null

    fun isAppInForeground(): Boolean = isInForeground

    fun getCurrentVisibleFragment(): String? = visibleFragment

    fun setVisibleFragment(tag: String?) {
        visibleFragment = tag
    }

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
