/*
 * Four constants with no fields, one per search-page tab.
 */
package dorvovia.app1111.Type

/**
 * 搜尋頁的分頁：找工作、找打工、找公司、速上班。
 */
enum class SearchTabType {
    JOB,
    WORK,
    COMPANY,
    FAST_ON_JOB,
}
