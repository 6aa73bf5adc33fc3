/*
 * Handles a tap on a home ad banner: finds the full banner whose adId matches the tapped item,
 * logs it as JSON under the top-banner event, then opens the item's linkUrl through the fragment.
 */
package dorvovia.app1111.view.home

import com.lorderel.newapi.model.OtherAdBannerResponse

import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.R

/**
 * AD banner 點擊監聽器
 * 點擊後記錄所點的廣告資料並開啟linkUrl
 */
class HomeAdBannerItemClickListener(
    private val adBanners: List<OtherAdBannerResponse.Data.Data?>,
    private val fragment: HomeFragment
) : HomeAdBannerAdapter.OnItemClickListener {
    override fun onItemClick(data: HomeAdBannerViewData) {
        // A null adId never matches, leaving banner null.
        val banner = adBanners.firstOrNull {
            it != null && it.adId != null && it.adId == data.adId
        }
        fragment.callApiCatchLog(
            eventId = R.string.event_job_home_top_banner,
            content = fragment.gson.toJson(banner)
        )
        fragment.onAdBottomSheetClick(data.linkUrl)
    }
}
