/*
 * Builds one ImageView per full-job ad banner, loads its picture with Glide, opens the banner's
 * link on tap and keeps all the views in a single list. The first call returns that list while it
 * is still empty and fills it when the banner callback arrives. Later calls return the filled list
 * without a new request.
 */
package dorvovia.app1111.helper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import dorvovia.app1111.holder.HomeAdBannerDataHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首頁職缺列表中穿插的廣告活動(全職首頁的廣告圖)：每則廣告一個圖片 View，點擊開啟廣告連結。
 */
class HomePageAdCampaignsHelper {

    private val adViews = mutableListOf<View>()

    /**
     * 回傳的清單在廣告取得後才填入；已取得過的廣告直接放入。
     */
    fun getCommercialAdCampaigns(fragment: Fragment): List<View> {
        // The same mutable list object is returned on every call, so a caller holding it sees the
        // views appear later.
        if (adViews.isNotEmpty()) return adViews
        HomeAdBannerDataHolder.INSTANCE.getFullJobAdBanners(fragment.lifecycleScope) { banners ->
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val context = fragment.context ?: return@launch
                // Cleared before refilling, so several requests made while the list was empty do
                // not stack duplicate views.
                adViews.clear()
                banners.filterNotNull().forEach { banner ->
                    adViews.add(ImageView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        adjustViewBounds = true
                        contentDescription = banner.title
                        Glide.with(context).load(banner.imageUrl).into(this)
                        setOnClickListener {
                            val link = banner.linkUrl
                            if (!link.isNullOrEmpty()) {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            }
                        }
                    })
                }
            }
        }
        return adViews
    }
}
