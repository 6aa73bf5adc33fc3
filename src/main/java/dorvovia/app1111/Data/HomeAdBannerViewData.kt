package dorvovia.app1111.Data

/**
 * 首頁廣告橫向圖卡所需資料。
 *
 *@param adId 廣告 id
 *@param imageUrl 圖片 URL
 *@param linkUrl 點擊連結
 */
data class HomeAdBannerViewData(
    val adId: Int,
    val imageUrl: String,
    val linkUrl: String
)
