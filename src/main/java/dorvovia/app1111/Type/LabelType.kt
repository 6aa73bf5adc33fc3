/*
 * Two constants with no fields, telling home-page label sources apart.
 */
package dorvovia.app1111.Type

/**
 * 首頁標籤來源：履歷配對的職缺，或搜尋紀錄。
 */
enum class LabelType {
    RESUME_MATCH,
    SEARCH_HISTORICAL,
}
