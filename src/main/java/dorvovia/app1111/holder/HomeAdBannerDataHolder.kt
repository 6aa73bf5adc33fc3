/*
 * Caches the home-page ad banner lists for the full-time and part-time kinds in one process-wide
 * instance, so each list is fetched from the injected repository and then reused. Each getter
 * checks its own nullable field. If the field is null, the getter launches a coroutine on the IO
 * dispatcher in the caller's lifecycle scope and requests that banner kind. A successful response
 * stores the list and passes it to onComplete. A failed or mistyped response passes an empty list
 * and leaves the field null, so the next call requests again.
 */
package dorvovia.app1111.holder

import androidx.lifecycle.LifecycleCoroutineScope
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.model.OtherAdBannerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.LazyThreadSafetyMode

class HomeAdBannerDataHolder private constructor(): KoinComponent {

    companion object {
        @JvmStatic
        val INSTANCE: HomeAdBannerDataHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeAdBannerDataHolder() }
    }

    /**
     * Null means no successful fetch yet. An empty list means the fetch succeeded with no banners,
     * and that still stops further requests.
     */
    private var fullJobAdBanners: List<OtherAdBannerResponse.Data.Data?>? = null
    private var partTimeJobAdBanners: List<OtherAdBannerResponse.Data.Data?>? = null

    /**
     * Koin resolves the repository lazily, on the first call that needs it.
     */
    private val apiService: ApiRepository by inject()

    fun getFullJobAdBanners(scope: LifecycleCoroutineScope, onComplete: (List<OtherAdBannerResponse.Data.Data?>) -> Unit) {
        if (fullJobAdBanners == null) { // 尚未取得資料時才執行 API 呼叫。
            scope.launch(Dispatchers.IO) {
                apiService.adBanner(AdBannerKind.HOME_PAGE_FULL) { connectData ->
                    val adBanner: OtherAdBannerResponse? = connectData.rtnData as? OtherAdBannerResponse ?: return@adBanner onComplete(emptyList())
                    if (adBanner!!.isSuccess == true) {
                        // Only the first entry of data is read. If data has two entries, only
                        // entry 0's dataList is cached, and a missing list caches as empty.
                        fullJobAdBanners = adBanner.data?.getOrNull(0)?.dataList ?: emptyList()
                        onComplete(fullJobAdBanners ?: emptyList())
                    } else {
                        onComplete(emptyList())
                    }
                }
            }
        } else {
            onComplete(fullJobAdBanners ?: emptyList())     // 如果已經呼叫過此 API，則直接執行後續的程式碼。
        }
    }

    fun getPartTimeJobAdBanners(scope: LifecycleCoroutineScope, onComplete: (List<OtherAdBannerResponse.Data.Data?>) -> Unit) {
        if (partTimeJobAdBanners == null) { // 尚未取得資料時才執行 API 呼叫。
            scope.launch(Dispatchers.IO) {
                apiService.adBanner(AdBannerKind.HOME_PAGE_PART) { connectData ->
                    val adBanner: OtherAdBannerResponse? = connectData.rtnData as? OtherAdBannerResponse ?: return@adBanner onComplete(emptyList())
                    if (adBanner!!.isSuccess == true) {
                        partTimeJobAdBanners = adBanner.data?.getOrNull(0)?.dataList ?: emptyList()
                        onComplete(partTimeJobAdBanners ?: emptyList())
                    } else {
                        onComplete(emptyList())
                    }
                }
            }
        } else {
            onComplete(partTimeJobAdBanners ?: emptyList())     // 如果已經呼叫過此 API，則直接執行後續的程式碼。
        }
    }
}
