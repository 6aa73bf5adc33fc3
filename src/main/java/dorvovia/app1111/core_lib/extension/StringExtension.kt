package dorvovia.app1111.core_lib.extension

/**
 * 將逗號分隔的字串轉換為去除前後空白且非空的字串列表。
 *
 * ## 使用範例：
 * ```
 * val raw1 = "apple, banana,  cherry ,, date"
 * val list1 = raw1.toStringList() // 結果: [apple, banana, cherry, date]
 *
 * val raw2 = "one,two,three"
 * val list2 = raw2.toStringList() // 結果: [one, two, three]
 *
 * val raw3 = "  ,  , "
 * val list3 = raw3.toStringList() // 結果: []
 *
 * val raw4: String? = null
 * val list4 = raw4.toStringList() // 結果: []
 * ```
 *
 * @param this@toStringList 一個可能為 null 的逗號分隔字串。
 * @return 返回一個 List<String>。如果原始字串為 null 或空，則返回一個空列表。
 */
fun String?.toStringList(): List<String> {
    // An empty string splits to one empty item, which the filter removes, giving an empty list.
    return this?.split(",") // 1. 如果字串不為 null，則使用逗號進行分割
        ?.map { it.trim() } // 2. 對分割後的每個子字串，執行修剪(trim)操作
        ?.filter { it.isNotEmpty() }  // 3. 過濾掉所有修剪後變為空字串的項目
        ?: emptyList() // 4. 如果原始字串為 null，則返回一個新的空列表
}
