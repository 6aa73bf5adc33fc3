/*
 * Holds one selectable area entry: its type, optional parent code and checked state.
 */
package dorvovia.app1111.Data

/**
 * 表示目前可選區域內容的資料節點
 * 表示目前為哪一個縣市（或名稱）+ 父層縣市代號
 */
data class AreaNode(
    val no: Int,
    val name: String,
    val type: Int,
    val parentCode: Int?,
    val checked: Boolean = false,
) {
    /**
     * Allowed values for type, telling cities from districts.
     */
    companion object {
        const val TYPE_CITY = 2
        const val TYPE_DISTRICT = 3
    }
}
