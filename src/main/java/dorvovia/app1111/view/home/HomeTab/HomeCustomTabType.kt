/*
 * Each tab type carries a fixed type string in its type property.
 */
package dorvovia.app1111.view.home.HomeTab

enum class HomeCustomTabType(val type: String) {
    HOME_RESUME_PAIR_TYPE("2024030101"), // 推薦有效配對履歷
    HOME_SEARCH_RECORD_TYPE( "2024030102"), // 你可能也想投的職缺(無配對履歷)
    PART_TIME_HOME_TYPE( "2024030103")
}
