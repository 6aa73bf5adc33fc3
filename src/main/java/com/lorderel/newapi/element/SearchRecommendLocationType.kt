/*
 * Maps integer location-type codes to enum constants and looks a code up through the companion.
 */
package com.lorderel.newapi.element

enum class SearchRecommendLocationType(val code: Int) {
    // 縣市
    CITY(1),
    // 自訂標籤
    CustomLabel(2),
    // 學校
    School(3),
    // 目前位置
    CurrentLocation(4);

    companion object {
        fun fromCode(code: Int): SearchRecommendLocationType {
            // Builds a code-keyed map on each call; an unknown code such as 7 yields CustomLabel.
            return values().associateBy(SearchRecommendLocationType::code)[code] ?: CustomLabel
        }
    }
}
