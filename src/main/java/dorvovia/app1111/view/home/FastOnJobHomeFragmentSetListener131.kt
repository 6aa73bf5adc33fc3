/*
 * Reacts to a salary type choice by saving it as a search record, storing it in the view model,
 * then starting a fresh first-page job search.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.view.Search.filterDialog.salaryType.SalaryTypeDialog

class FastOnJobHomeFragmentSetListener131(
    private val fragment: FastOnJobHomeFragment,
) : SalaryTypeDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.saveSearchRecord(item)
        fragment.viewModel.updateSearchData(item)
        fragment.fetchJobList(isNextPage = false)
    }
}
