/*
 * Handles taps on home ad banners. It finds the raw ad response whose adId matches the tapped
 * banner, logs it as a top banner event, then opens the banner's link.
 */
package dorvovia.app1111.view.home

import com.lorderel.newapi.model.OtherAdBannerResponse

import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.R

class FastOnJobHomeFragmentSetHomeAdBanner11Adapter1(
    private val items: List<OtherAdBannerResponse.Data.Data?>,
    private val fragment: FastOnJobHomeFragment,
) : HomeAdBannerAdapter.OnItemClickListener {
    override fun onItemClick(data: HomeAdBannerViewData) {
        // adData is null when no non-null item has a matching non-null adId, and that null is what
        // gets serialized into the log.
        val adData: OtherAdBannerResponse.Data.Data? = items.firstOrNull {
            it != null && it.adId != null && it.adId == data.adId
        }
        fragment.callApiCatchLog(eventId = R.string.event_job_home_top_banner, content = fragment.gson.toJson(adData))
        fragment.onAdBottomSheetClick(data.linkUrl)
    }
}
