/*
 * Shows the saved search history for one record type, and lets the user rerun an entry, delete one
 * entry or clear them all. newInstance puts the record type and a numeric type in the arguments,
 * and onCreate reads them back. The binding is inflated in onCreateView and filled by initView
 * from onViewCreated. It is set to null in onDestroyView, so every view getter returns null after
 * that. Both row callbacks read the history again from SearchHistoryManager and turn the on-screen
 * position into a storage index, because the rows show the stored list in reverse.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper.SearchRecordType
import dorvovia.app1111.databinding.HistoricalRecordLayoutBinding
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.HistoricalRecordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

@StabilityInferred(parameters = 0)
class HistoricalRecordFragment : SearchBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: HistoricalRecordLayoutBinding? = null
    /**
     * While this is null, no history is loaded, cleared or removed, and initView leaves both
     * layouts as inflated.
     */
    private var recordType: SearchRecordType? = null
    /**
     * Chooses the branch in saveDataAndToResultFragment. It stays 1 when the fragment has no
     * arguments.
     */
    private var type: Int = 1
    /**
     * Counts the rows still shown. Deletes lower it, and it decides when to switch to the
     * empty-state layout.
     */
    private var searchRecordCount: Int = 0

    private val noDataLayout: LinearLayout?
        get() = _binding?.noDataLayout

    private val recordCount: TextView?
        get() = _binding?.recordCount

    private val recycleView: RecyclerView?
        get() = _binding?.searchRecordRecycle

    /**
     * HTML text built from two string resources around a coloured literal. initView renders it
     * with Html.fromHtml.
     */
    private val reserveCount: String
        get() {
            return baseActivity.resources.getString(R.string.save_count_1) +
                "<font color=\"#58C1C0\">15</font>" +
                baseActivity.resources.getString(R.string.save_count_2)
        }

    private val searchRecordClear: LinearLayout?
        get() = _binding?.searchRecordClear

    private val searchRecordLayout: LinearLayout?
        get() = _binding?.searchRecordLayout

    /**
     * Turns each record into a display string through SearchHistoryHelper. Every element must be
     * non-null because of the !! on each one. A null recordType gives an empty list. The final
     * reverse puts the last stored record at row 0.
     */
    private fun getShareNameData(searchRecordData: ArrayList<SearchRecordData?>): ArrayList<String> {
        val data: ArrayList<String> = ArrayList()
        val historyHelper: SearchHistoryHelper = SearchHistoryHelper.init(baseActivity)
        if (null != this.recordType) {
            val size: Int = searchRecordData.size
            var index = 0
            while (index < size) {
                val name = historyHelper.checkSearchDataNotMatter(this.recordType!!, searchRecordData.get(index)!!)
                data.add(name)
                ++index
            }
        }
        data.reverse()
        return data
    }

    private fun initView() {
        _binding?.titleName?.setText(baseActivity?.getString(R.string.search_history))
        _binding?.icBack?.setOnClickListener(View.OnClickListener { gotoBack() })
        recordCount?.setText(Html.fromHtml(reserveCount) as CharSequence)
        // Clearing switches the layouts at once, so the adapter's rows are not touched. They are
        // only hidden behind the empty-state layout.
        searchRecordClear?.setOnClickListener(View.OnClickListener {
            if (null != recordType) {
                SearchHistoryManager.clearSearchHistory(recordType!!)
            }
            searchRecordLayout?.let {
                it.visibility = View.GONE
            }
            noDataLayout?.let {
                it.visibility = View.VISIBLE
            }
        })
        // The layout visibility is set only when a record type exists.
        if (null != recordType) {
            val list: List<SearchRecordData>? = SearchHistoryManager.getSearchHistory(recordType!!)
            if (list?.isNotEmpty() == true) {
                searchRecordLayout?.let {
                    it.visibility = View.VISIBLE
                }
                noDataLayout?.let {
                    it.visibility = View.GONE
                }
                // Seeds the counter that SearchRecordDeleteCallback counts down.
                searchRecordCount = list.size
                recycleView?.layoutManager = LinearLayoutManager(baseActivity)
                // The names are the reversed copy, so the adapter position pos matches stored
                // index size - 1 - pos.
                recycleView?.adapter = HistoricalRecordAdapter(
                    getShareNameData(ArrayList(list)),
                    null,
                    onSearchRecordListener()
                )
            } else {
                searchRecordLayout?.let {
                    it.visibility = View.GONE
                }
                noDataLayout?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onSearchRecordListener(): SearchRecordCallback {
        return object  : SearchRecordCallback {
            /**
             * Fetches the list again instead of using the one shown, so the index comes from the
             * current storage size.
             */
            override fun SearchRecordCallback(pos: Int) {
                if (null != recordType) {
                    val list: List<SearchRecordData> = SearchHistoryManager.getSearchHistory(recordType!!)
                    if (list.isNotEmpty()) {
                        // The list is displayed newest first, so positions count from the end
                        val index: Int = list.size - 1 - pos
                        // A position that maps outside the current list is ignored, so nothing is
                        // logged or opened.
                        if ((index >= 0) && (index < list.size)) {
                            // Logs the search event before it navigates.
                            sendFirebaseSearch(
                                getString(R.string.event_job_search_job_title),
                                list[index]!!,
                                false
                            )
                            saveDataAndToResultFragment(list.get(index)!!.searchData)
                            // Saves the chosen entry's search data again under the same record
                            // type after it opens the result page.
                            SearchHistoryManager.saveSearchRecord(recordType!!, list.get(index)!!.searchData)
                        }
                    }
                }
            }

            /**
             * The counter drops even when recordType is null, so the layout can switch to empty
             * while storage stays the same.
             */
            override fun SearchRecordDeleteCallback(pos: Int) {
                searchRecordCount--
                if (null != recordType) {
                    val list: List<SearchRecordData> = SearchHistoryManager.getSearchHistory(recordType!!)
                    // Same position mapping as the click path. With 3 stored records, deleting row
                    // 0 removes stored index 2.
                    SearchHistoryManager.removeSearchHistoryAt(recordType!!, list.size - 1 - pos)
                }

                // A non-zero count only keeps the list visible. The empty-state layout is never
                // hidden here.
                if (searchRecordCount > 0) {
                    searchRecordLayout?.let {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    searchRecordLayout?.let {
                        it.visibility = View.GONE
                    }
                    noDataLayout?.let {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Each branch stores the search under its own DataManagerKey and then opens the matching
     * result page. Any type without a branch does nothing.
     */
    private fun saveDataAndToResultFragment(searchData: SearchData) {
        when (type) {
            1 -> {
                dataManager!!.setData(DataManagerKey.SEARCH_DATA, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData))
            }

            2 -> {
                dataManager!!.setData(DataManagerKey.SEARCH_DATA_COMPANY, searchData)
                val companyFragment: CompanySearchListFragment = CompanySearchListFragment()
                companyFragment.setData(searchData, false)
                gotoNextPage(companyFragment)
            }

            4 -> {
                dataManager!!.setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData, null, type, null, null))
            }

            // Type 7 opens the result page with type 4 and stores nothing in dataManager.
            7 -> {
                gotoNextPage(JobSearchResultFragment.newInstance(searchData, null, 4, null, null))
            }

            // Type 9 opens the same page as type 1 but stores nothing in dataManager.
            9 -> {
                gotoNextPage(JobSearchResultFragment.newInstance(searchData))
            }

            // Type 10 stores under SEARCH_FAST_ON_JOB and passes its own type on, as type 4 does.
            10 -> {
                dataManager!!.setData(DataManagerKey.SEARCH_FAST_ON_JOB, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData, null, type, null, null))
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, recordType stays null and type stays 1.
        if (null != arguments) {
            // On API 33 and up, the typed getParcelable is used. Below that, the untyped call is
            // cast with as?, so a parcelable of a different class becomes null.
            recordType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(KEY_HISTORICAL_SHARED_NAME, SearchRecordType::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<Parcelable>(KEY_HISTORICAL_SHARED_NAME) as? SearchRecordType
            }
            // A missing key reads as 0, and no branch in saveDataAndToResultFragment handles 0.
            type = requireArguments().getInt(KEY_HISTORICAL_TYPE)
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container here. The fragment system attaches the returned root.
        _binding = HistoricalRecordLayoutBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not keep them once its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        private val KEY_HISTORICAL_SHARED_NAME: String = "KEY_HISTORICAL_SHARED_NAME"
        private val KEY_HISTORICAL_TYPE: String = "KEY_HISTORICAL_TYPE"

        /**
         * Only this factory writes the two argument keys that onCreate reads.
         */
        fun newInstance(recordType: SearchRecordType, type: Int): HistoricalRecordFragment {
            val mFragment = HistoricalRecordFragment()
            val args = Bundle()
            args.putParcelable(KEY_HISTORICAL_SHARED_NAME, recordType)
            args.putInt(KEY_HISTORICAL_TYPE, type)
            mFragment.arguments = args
            return mFragment
        }
    }
}
