package dorvovia.app1111.core_lib.extension

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * # Fragment 的多語系擴充函式，在所有 Fragment 中共享。
 */
fun Fragment.getTranslatedText(@StringRes strRes: Int): String {
    // Text comes from the shared LanguageHelper, not the Fragment's own resources, so the app's
    // chosen language applies.
    return LanguageHelper.INSTANCE.getTranslatedText(strRes) //這個是單例全域使用
}

fun Fragment.getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
    return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
}

/**
 * Accepts a raw key or null; the result for null is whatever LanguageHelper returns.
 */
fun Fragment.getTranslatedText(str: String?): String {
    return LanguageHelper.INSTANCE.getTranslatedText(str)
}

/**
 * ## [擴充屬性] 取得 viewLifecycleOwner 的 lifecycleScope
 *
 * ### 注意：
 *   - Fragment 的 `viewLifecycleOwner` 只在 `onCreateView` 到 `onDestroyView` 之間有效，
 *     其它時間點訪問會拋出 `IllegalStateException`。
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() {
    // Jobs launched here cancel at onDestroyView, not onDestroy, so view-bound work stops with the
    // view.
    return viewLifecycleOwner.lifecycleScope
}
