package dorvovia.app1111.Utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 記錄 APP 是否在前景(ProcessLifecycleOwner 的 onStart/onStop)。
 */
class AppLifecycleObserver : DefaultLifecycleObserver {

    var isInForeground: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
