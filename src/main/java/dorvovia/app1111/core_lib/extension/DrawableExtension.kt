package dorvovia.app1111.core_lib.extension

import android.content.Context

/**
 * 從 Drawable 資源 ID 來取得資源名稱 (ex. avatar1、user_avatar)
 *
 * @return 圖片名稱 (不含副檔名)
 */
fun Int.toDrawableName(context: Context): String {
    // Throws Resources.NotFoundException for an id that is not a valid resource.
    return context.resources.getResourceEntryName(this)
}

/**
 * 從 Drawable 資源名稱來取得資源 ID
 *
 * @return 如果找到，就回傳對應的 Drawable 資源 ID (Int)；如果找不到，就回傳 null
 */
fun String.toDrawableResId(context: Context): Int? {
    // 使用 getIdentifier 來查找資源 ID
    val resId = context.resources.getIdentifier(
        this,           // 要查找的資源名稱 (從擴展函式的接收者取得)
        "drawable",     // 資源類型
        context.packageName // App 的套件名稱
    )

    // getIdentifier() 找不到資源時會回傳 0
    // 我們判斷 resId 是否不為 0
    return if (resId != 0) {
        // A name with an extension or from another resource type does not match and falls to null.
        resId
    } else {
        null
    }
}
