/*
 * Lists saved job search records as selectable rows. onViewCreated hides the hint and empty-state
 * views and loads the Job search history. The adapter gets each record's display text paired with
 * its time, plus the time of the record currently chosen on the home page, or empty when none is
 * chosen. Picking a row writes into shared static fields on HomeFragment: the matching record and
 * the refreshResumePage flag. The home page is not refreshed directly from here.
 */
package dorvovia.app1111.view.home.labelSource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentLabelSourceSubBinding
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.labelSource.adapter.SourcePageAdapter

/**
 * The job search records that can feed the home's search-record tab (HomeLabelSourceFragment's SEARCH_HISTORICAL
 * page); the record chosen becomes HomeFragment.targetSearchRecordData, and the home fetches its tabs again.
 */
class SearchHistoricalSourceFragment : JobBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLabelSourceSubBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind works on this view because onCreateView returned this binding's root.
        val binding = FragmentLabelSourceSubBinding.bind(view)
        binding.tvHint.visibility = View.GONE
        // The empty-state view stays hidden here even when the record list is empty.
        binding.includeNoData.noDataMainLayout.visibility = View.GONE
        val type = PreferenceHelper.SearchRecordType.Job
        val records = SearchHistoryManager.getSearchHistory(type)
        val helper = SearchHistoryHelper.init(baseActivity)
        // Each row is (what the record searched for, its time); the footer's button opens the search.
        val adapter = SourcePageAdapter(
            LabelType.SEARCH_HISTORICAL,
            records.map { helper.checkSearchDataNotMatter(type, it) to it.time },
            HomeFragment.targetSearchRecordData?.time.orEmpty(),
            onSearchClick = { gotoNextPage(SearchFragment.newInstance()) }
        )
        // Records are matched by time, so time acts as the key. If no record matches, the target
        // becomes null, and if two records share a time the first one wins. refreshResumePage is
        // set in every case.
        adapter.addHistoryItemSelectListener { time, _ ->
            HomeFragment.targetSearchRecordData = records.firstOrNull { it.time == time }
            HomeFragment.refreshResumePage = true
        }
        binding.recycleView.layoutManager = LinearLayoutManager(baseActivity)
        binding.recycleView.adapter = adapter
    }
}
