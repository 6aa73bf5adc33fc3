/*
 * Applies a work time selection to the current search. It copies the search with the new work time
 * list, saves the record, updates the view model's recommended search for the user, then reloads
 * the first page.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType

import dorvovia.app1111.helper.PartTimeHomeWorkTimeHelper

class FastOnJobHomeFragmentSetListener1411(
    private val current: SearchData,
    private val fragment: FastOnJobHomeFragment,
) : PartTimeHomeWorkTimeHelper.OnWorkTimeSelectedListener {
    override fun onSelected(workTimeData: List<BaseMenuType>) {
        val updated: SearchData = current.copy(
            _advancedData = current.advancedData.copy(
                workTimeTypeList = ArrayList(workTimeData),
            ),
        )
        fragment.saveSearchRecord(updated)
        fragment.viewModel.updateSearchRecommendData(fragment.getUserData(), updated)
        fragment.fetchJobList(isNextPage = false)
    }
}
