/*
 * Keeps a HomeBottomTabBar in step with whichever fragment is showing in one container of a
 * FragmentManager. After start, back-stack changes and resumes of fragments inside that container
 * call sync. sync picks the primary navigation fragment if it sits in the container, otherwise the
 * topmost resumed visible one there. A BelongsToHomeTab target selects its tab and reports
 * visibility through the callback given to start, and stop removes both listeners and drops the
 * callback.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

@StabilityInferred(parameters = 0)
class HomeBottomTabBarObserver(
    private val fm: FragmentManager,
    @IdRes private val containerId: Int,
    private val tabBar: HomeBottomTabBar
) {

    private var onBottomBarVisible: ((Boolean) -> Unit)? = null

    private val backstackListener = FragmentManager.OnBackStackChangedListener {
        sync()
    }

    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (isInContainer(f)) {
                sync()
            }
        }
    }

    /**
     * Walks fm.fragments from last to first, so the latest fragment that is added, has a view, is
     * visible, resumed and inside the container wins; null if none qualifies.
     */
    private fun findTopVisibleInContainer(): Fragment? {
        val list = fm.fragments
        for (i in list.indices.reversed()) {
            val f = list[i]
            if (!f.isAdded || f.view == null) continue
            if (!f.isVisible) continue // ✅只看可視
            if (!f.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) continue
            if (!isInContainer(f)) continue // ✅只處理你這個容器內的頁
            return f
        }
        return null
    }

    /**
     * True if the fragment or any ancestor reached through parentFragment has the container id, so
     * nested children of a page count; null gives false.
     */
    private fun isInContainer(fragment: Fragment?): Boolean {
        var cur: Fragment? = fragment
        while (cur != null) {
            if (cur.id == containerId) return true
            cur = cur.parentFragment
        }
        return false
    }

    /**
     * A fragment that is not BelongsToHomeTab yields (null, false), which makes sync hide the bar.
     */
    private fun resolveTabBar(fragment: Fragment): Pair<TabBarType?, Boolean> {
        val belongs = fragment as? BelongsToHomeTab ?: return Pair(null, false)
        return Pair(belongs.tabBarType, belongs.tabBarVisible)
    }

    private fun sync() {
        val target = fm.primaryNavigationFragment
            ?.takeIf { isInContainer(it) }
            ?: findTopVisibleInContainer()
            ?: return

        val (type, shouldShow) = resolveTabBar(target)

        // 1) 切 Tab
        if (type != null && tabBar.getTabBarType() != type) {
            tabBar.select(
                type = type,
                forceEmit = false,
                emitToListener = true
            )
        }

        // 2) 控制 bottomBar 顯示/隱藏
        onBottomBarVisible?.invoke(type != null && shouldShow)
    }

    fun start(onBottomBarVisible: (Boolean) -> Unit) {
        this.onBottomBarVisible = onBottomBarVisible
        fm.addOnBackStackChangedListener(backstackListener)
        // Recursive registration also reports resumes of nested child fragments, which
        // isInContainer then matches through their parents.
        fm.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
        // Syncs once right away so the bar matches the current screen before any change event.
        sync()
    }

    fun stop() {
        this.onBottomBarVisible = null
        fm.removeOnBackStackChangedListener(backstackListener)
        fm.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }
}
