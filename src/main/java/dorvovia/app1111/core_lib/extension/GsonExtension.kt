package dorvovia.app1111.core_lib.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 將 JSON 格式的字串反序列化成指定類型的物件。
 *
 * 使用 `inline` + `reified` 保留泛型型別 T，透過 TypeToken<T> 取得完整的型別資訊
 * （例如 `List<String>` 而不僅僅是 `List`），呼叫端不需手動傳遞 Class 或 Type。
 */
inline fun <reified T> Gson.fromJson(jsonString: String): T {
    // The anonymous subclass captures the full generic type, e.g. List<String>, which a plain
    // class literal loses.
    val type = object : TypeToken<T>() {}.type
    return fromJson(jsonString, type)
}
