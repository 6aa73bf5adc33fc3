/*
 * Drives page navigation for a FragmentActivity through its support FragmentManager, within one
 * container view. It can push, pop, replace, hide-and-add, reset and query pages. Each method that
 * changes the stack takes the same steps in order: it rejects a null activity with check, skips
 * with a warning once state is saved, calls Utils.hideKeyboard, and then commits a transaction.
 * Apart from the getTag helpers, every method catches any Throwable, logs it with Timber.e and
 * records it to Crashlytics, so callers never receive an exception. The query methods return false
 * or null instead. Back stack entries are named by tag, which defaults to the fragment's Java
 * class name, the same value getTag yields, so gotoBack and isTagInBackStack can find entries
 * pushed by gotoNextPage or hideAndGoToNextPage.
 */
package dorvovia.app1111.manager

import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * FragmentSwitchManager
 *
 * 特性：
 * - 錯誤一律以 Timber.e 記錄並寫入 Crashlytics（Firebase.crashlytics.recordException），不往外拋出。
 * - 可選參數預設值：containerId 預設 R.id.container。
 * - FragmentManager 狀態已儲存（onSaveInstanceState）時略過操作。
 * - Java 相容：Java 呼叫 @JvmStatic；Kotlin 呼叫不需 object/companion。
 */
object FragmentSwitchManager {

    /**
     * Pushes fragment into containerId as a new back stack entry named tag. With isAdd false the
     * container's current fragment is replaced; with isAdd true the new one is added on top and
     * the old one stays attached. commit is asynchronous, so the page appears only after the
     * manager runs its pending transactions.
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun gotoNextPage(
        activity: FragmentActivity?,
        fragment: Fragment,
        isAdd: Boolean = false,
        transitionView: View? = null,
        tag: String = fragment.javaClass.name,
        @IdRes containerId: Int = R.id.container,
        @AnimRes enterAnim: Int = R.anim.slide_in_right,
        @AnimRes exitAnim: Int = R.anim.slide_out_left,
        @AnimRes popEnterAnim: Int = R.anim.slide_in_left,
        @AnimRes popExitAnim: Int = R.anim.slide_out_right,
    ) {
        try {
            // A failed check throws IllegalStateException, which the catch below absorbs, so a
            // null activity only produces a log and a Crashlytics record.
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            // A commit after onSaveInstanceState would throw, so the navigation is dropped here
            // and only the warning records it.
            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法前往下一頁")
                return
            }

            Utils.hideKeyboard(activity)

            // Making the new fragment the primary navigation fragment is what lets
            // getCurrentFragment return it before any container lookup.
            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .apply {

                    // The transition name is read once and used as the shared element name, so a
                    // view whose transitionName is "avatar" gives addSharedElement(view,
                    // "avatar").
                    val tn = transitionView?.transitionName

                    // A shared element and the slide animations are mutually exclusive; a null
                    // view or a blank or missing transition name falls back to the four custom
                    // animations.
                    if (transitionView != null && !tn.isNullOrBlank()) {
                        addSharedElement(transitionView, tn)
                    } else {
                        setCustomAnimations(
                            enterAnim,
                            exitAnim,
                            popEnterAnim,
                            popExitAnim,
                        )
                    }

                }
                .also { txn ->
                    if (isAdd) {
                        txn.add(containerId, fragment, tag)
                    } else {
                        txn.replace(containerId, fragment, tag)
                    }
                }
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(tag)
                .commit()

        } catch (e: Throwable) {
            Timber.e(e, "gotoNextPage 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Pops the back stack asynchronously. A blank or null tag pops one entry. Otherwise the tag
     * must name some entry, and if it names the top entry isIncludeSelf must be true. Example:
     * with stack [A, B, C] and tag B, false pops C so B is on top, and true pops both B and C. Tag
     * C with false fails the check, so nothing is popped.
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun gotoBack(
        activity: FragmentActivity?,
        tag: String? = null,
        isIncludeSelf: Boolean = false,
    ) {
        try {
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法返回前一頁")
                return
            }

            Utils.hideKeyboard(activity)

            val count = fragmentManager.backStackEntryCount

            if (count > 0) {

                if (tag.isNullOrBlank()) {
                    Timber.d("popBackStack 一層")
                    fragmentManager.popBackStack()
                } else {

                    // Linear scan over all entries, so the tag may sit at any depth, not only near
                    // the top.
                    val exists = (0 until count).any {
                        fragmentManager.getBackStackEntryAt(it).name == tag
                    }

                    check(exists) { "找不到指定 tag: $tag，無法執行 popBackStack" }

                    // Only the topmost entry is compared, so a tag that also appears deeper in the
                    // stack still counts as on top when the last entry carries it.
                    val entryIndex = count - 1

                    /**
                     * 放最後一個 index：index = getBackStackEntryCount - 1
                     */
                    val isTopFragment = tag == fragmentManager.getBackStackEntryAt(entryIndex).name

                    // Popping to the top entry with flag 0 would do nothing, so that combination
                    // is rejected as an error instead.
                    check(isTopFragment.not() || isIncludeSelf) {
                        "tag $tag 已在頂部且 isIncludeSelf = false，無法 pop"
                    }

                    Timber.d("popBackStack to [$tag], includeSelf = $isIncludeSelf")

                    fragmentManager.popBackStack(
                        tag,
                        if (isIncludeSelf) {
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        } else {
                            // Flag 0 pops everything above the named entry and keeps the entry
                            // itself.
                            0
                        },
                    )

                }

            } else {
                // An empty stack is not an error, because the activity's own back handling decides
                // what to do next.
                Timber.d("Back stack 為空，略過 popBackStack")
            }

        } catch (e: Throwable) {
            Timber.e(e, "gotoBack 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    @JvmStatic
    @MainThread
    fun replacePage(
        activity: FragmentActivity?,
        fragment: Fragment,
        @IdRes containerId: Int = R.id.container,
    ) {
        try {
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法替換 Fragment")
                return
            }

            Utils.hideKeyboard(activity)

            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit()

        } catch (e: Throwable) {
            Timber.e(e, "gotoFragmentAndPop 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 隱藏目前頁面（若有父 Fragment 則隱藏父 Fragment），並在容器上加入下一頁，同時加入返回堆疊。
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun hideAndGoToNextPage(
        activity: FragmentActivity?,
        currentFragment: Fragment,
        nextFragment: Fragment,
        tag: String = nextFragment.javaClass.name,
        @IdRes containerId: Int = R.id.container,
        @AnimRes enterAnim: Int = R.anim.slide_in_right,
        @AnimRes exitAnim: Int = R.anim.slide_out_left,
        @AnimRes popEnterAnim: Int = R.anim.slide_in_left,
        @AnimRes popExitAnim: Int = R.anim.slide_out_right,
    ) {
        try {
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法前往下一頁")
                return
            }

            Utils.hideKeyboard(activity)

            // A child fragment lives in its parent's child manager, so the parent is hidden
            // instead, because the parent is what sits in the activity's container. Popping this
            // entry reverses both the hide and the add, which shows that page again with its state
            // intact.
            val currentRootFragment = currentFragment.parentFragment ?: currentFragment

            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim,
                )
                .hide(currentRootFragment)
                .add(containerId, nextFragment, tag)
                .setPrimaryNavigationFragment(nextFragment)
                .addToBackStack(tag)
                .commit()

        } catch (e: Throwable) {
            Timber.e(e, "hideAndGoToNextPage 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Resets navigation to a single page. commitNow means the fragment is in place when the call
     * returns, and the page is not added to the back stack.
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun initPage(
        activity: FragmentActivity?,
        fragment: Fragment,
        tag: String = fragment.javaClass.name,
        @IdRes containerId: Int = R.id.container,
    ) {
        try {
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法初始化 Fragment")
                return
            }

            Utils.hideKeyboard(activity)

            if (fragmentManager.backStackEntryCount > 0) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and it does so
                // synchronously, so the replace below runs against an empty stack.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment, tag)
                .setPrimaryNavigationFragment(fragment)
                .commitNow()

        } catch (e: Throwable) {
            Timber.e(e, "initPage 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Reads the stack without changing it, so no state-saved check is needed; a null activity or
     * any failure yields false.
     */
    @JvmStatic
    @MainThread
    fun isTagInBackStack(
        activity: FragmentActivity?,
        tag: String,
    ): Boolean {

        try {

            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            val count = fragmentManager.backStackEntryCount
            if (count <= 0) return false

            return (0 until count).any { fragmentManager.getBackStackEntryAt(it).name == tag }

        } catch (e: Throwable) {
            Timber.e(e, "isTagInBackStack 錯誤")
            Firebase.crashlytics.recordException(e)
        }

        return false

    }

    /**
     * Empties the back stack and optionally makes sure rootFragment's class is what the container
     * shows. With forceReplace false and a fragment of the same class already present, the
     * existing instance is kept and the passed one is never attached.
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun clearBackstack(
        activity: FragmentActivity?,
        rootFragment: Fragment? = null,
        @IdRes containerId: Int = R.id.container,
        forceReplace: Boolean = false,
    ) {
        try {
            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            if (fragmentManager.isStateSaved) {
                Timber.w("Fragment 狀態為 onSaveInstanceState，無法清除 Back Stack")
                return
            }

            Utils.hideKeyboard(activity)

            // 一次性清空返回堆疊（同步）
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // 設定 root
            if (rootFragment != null) {
                // The container view must already exist in the activity layout before commitNow
                // replaces into it; otherwise the check fails and is logged.
                checkNotNull(activity.findViewById<View>(containerId)) {
                    "找不到容器（id=$containerId），無法替換 root"
                }

                // 目前容器上的 Fragment
                val current = getCurrentFragment(activity, containerId)
                // Classes are compared, not instances. Example: the container shows a HomeFragment
                // and a new HomeFragment is passed, so sameClass is true and no replace happens
                // unless forceReplace is set.
                val sameClass = current?.javaClass == rootFragment.javaClass

                if (forceReplace || !sameClass) {
                    fragmentManager.beginTransaction()
                        .replace(containerId, rootFragment, getTag(rootFragment))
                        .setPrimaryNavigationFragment(rootFragment)
                        .commitNow()

                    Timber.d("clearBackstack -> replace root with ${rootFragment.javaClass.simpleName} (force=$forceReplace)")
                } else {
                    // 不替換根；確保 primary nav 是 current
                    if (fragmentManager.primaryNavigationFragment != current) {
                        // Only the primary navigation fragment is updated, so getCurrentFragment
                        // keeps pointing at the kept root after the stack is cleared.
                        fragmentManager.beginTransaction()
                            .setPrimaryNavigationFragment(current)
                            .commitNow()

                        Timber.d("clearBackstack -> keep existing root: ${current?.javaClass?.simpleName}")
                    }
                }
            }

        } catch (e: Throwable) {
            Timber.e(e, "clearBackstack 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 回傳目前的 Fragment：優先取 primary navigation fragment，否則取容器上的 Fragment
     */
    @MainThread
    fun getCurrentFragment(
        activity: FragmentActivity?,
        @IdRes containerId: Int = R.id.container,
    ): Fragment? {

        try {

            check(activity != null) { "Activity 為 Null" }
            val fragmentManager = activity.supportFragmentManager

            // The primary navigation fragment wins because each navigation method here sets it;
            // the container lookup covers fragments attached by other code. This method has no
            // @JvmStatic, so Java reaches it through INSTANCE and passes both arguments.
            return fragmentManager.primaryNavigationFragment ?: run {
                fragmentManager.findFragmentById(containerId)
            }

        } catch (e: Throwable) {
            Timber.e(e, "getCurrentFragment 錯誤")
            Firebase.crashlytics.recordException(e)
        }

        return null

    }

    /**
     * Matches the default tag used by gotoNextPage, hideAndGoToNextPage and initPage, so the
     * result can be passed to gotoBack or isTagInBackStack.
     */
    fun getTag(fragment: Fragment): String = fragment.javaClass.name

    /**
     * This uses the Java class name, so nested classes match the default tag of gotoNextPage.
     */
    fun getTag(clazz: KClass<out Fragment>) = clazz.java.name

    /**
     * Same value as the KClass overload, for Java callers holding a Class.
     */
    fun getTag(clazz: Class<out Fragment>): String = clazz.name

}
