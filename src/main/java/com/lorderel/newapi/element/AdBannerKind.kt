/*
 * Maps each ad banner placement to the string key that identifies it.
 */
package com.lorderel.newapi.element

enum class AdBannerKind(val value: String) {
    /** 投遞後 */
    DELIVERED("mobileAPP_leaflet_delived"),

    /** 首頁大圖 */
    HOME_PAGE_FULL("mobileAPP_leaflet_homePageFull"),

    /** 首頁小圖 */
    HOME_PAGE_PART("mobileAPP_leaflet_homePagePart")
}
