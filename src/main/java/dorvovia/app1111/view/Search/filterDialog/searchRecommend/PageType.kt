package dorvovia.app1111.view.Search.filterDialog.searchRecommend

import com.lorderel.api.data.JobData.SearchData
import java.io.Serializable

/**
 * The page the recommend dialog opens on, with the search data it starts from. It goes into the
 * dialog's arguments bundle, so it is Serializable.
 */
sealed class PageType(open val data: SearchData) : Serializable {
    /** First use: job recommend, then work area. */
    data class FirstUse(override val data: SearchData) : PageType(data)

    data class JobRecommend(override val data: SearchData) : PageType(data)

    data class WorkArea(override val data: SearchData) : PageType(data)
}
