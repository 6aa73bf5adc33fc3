/*
 * Adapts a plain lambda into a SearchRecommendDialog.Callback, passing each chosen SearchData to
 * that lambda unchanged.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

class FastOnJobHomeFragmentDisplaySearchRecommendDialog1(
    private val onResult: (SearchData) -> Unit,
) : SearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        onResult.invoke(item)
    }
}
