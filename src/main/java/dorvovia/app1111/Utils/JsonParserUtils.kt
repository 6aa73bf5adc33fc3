package dorvovia.app1111.Utils

import android.content.Context
import androidx.annotation.RawRes

/**
 * 讀取 res/raw 中的 JSON 文字。
 */
object JsonParserUtils {

    /** raw 資源的全文；context 為 null 或讀取失敗時為 null */
    @JvmStatic
    fun get(context: Context?, @RawRes rawRes: Int): String? {
        context ?: return null
        return runCatching {
            context.resources.openRawResource(rawRes).bufferedReader(Charsets.UTF_8).use { it.readText() }
        }.getOrNull()
    }
}
