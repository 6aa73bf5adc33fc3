/*
 * Shows the saved search-keyword history for one record type, lets the user clear it or delete
 * single entries, and hands a tapped keyword back to the caller as a fragment result before
 * closing. onCreate reads the SearchKeywordRecordViewData argument and loads the stored history
 * into keywordList, and onViewCreated then wires the views. Every edit follows the same order:
 * change keywordList, persist it through SearchKeywordManager, then resubmit it to the adapter and
 * toggle the empty layout. The binding exists only between onCreateView and onDestroyView, so all
 * view access goes through nullable calls.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.designsystem.extension.getDP

import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentSearchKeywordRecordBinding
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.Search.SearchAdapter.SearchKeywordRecordAdapter

class SearchKeywordRecordFragment : JobBaseFragment() {
    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * binding reads it and is null outside that window.
     */
    private var _binding: FragmentSearchKeywordRecordBinding? = null
    private val binding get() = _binding
    private val recyclerView get() = binding?.recyclerView
    private var searchKeywordRecordAdapter: SearchKeywordRecordAdapter? = null
    private var viewData: SearchKeywordRecordViewData? = null
    /**
     * In-memory history that is filled in onCreate, not in initView, so it keeps the user's edits
     * when only the view is recreated.
     */
    private var keywordList = mutableListOf<String>()

    private fun initView() {
        binding?.icBack?.setOnClickListener {
            gotoBack()
        }
        // Clearing saves an empty list, and updateList then shows the no-data layout.
        binding?.searchRecordClear?.setOnClickListener {
            keywordList.clear()
            saveKeywordRecord(keywordList)
            updateList(keywordList)
        }
        setSearchKeywordMaximumNumber()
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.addItemDecoration(
            SpacesItemDecoration(
                Direction.VERTICAL, 16.getDP(), 0, 0, 16.getDP()
            )
        )
        searchKeywordRecordAdapter =
            SearchKeywordRecordAdapter(object : SearchKeywordRecordAdapter.OnItemClickListener {
                override fun onItemClick(text: String) {
                    // The listener registered under viewData's fragmentResultRequestKey receives
                    // the tapped keyword under ON_ITEM_CLICK, and then the fragment navigates
                    // back.
                    setFragmentResult(
                        viewData?.fragmentResultRequestKey.orEmpty(),
                        bundleOf(ON_ITEM_CLICK to text)
                    )
                    gotoBack()
                }
            }, object : SearchKeywordRecordAdapter.OnDeleteButtonClickListener {
                override fun onDeleteButtonClick(text: String) {
                    // MutableList.remove drops only the first matching entry, so if a keyword were
                    // stored twice, one copy would remain.
                    keywordList.remove(text)
                    saveKeywordRecord(keywordList)
                    updateList(keywordList)
                }
            })
        recyclerView?.adapter = searchKeywordRecordAdapter
        updateList(keywordList)
    }

    private fun saveKeywordRecord(dataList: List<String>) {
        // Without viewData nothing is persisted, although callers still refresh the on-screen
        // list.
        viewData?.let {
            SearchKeywordManager.saveKeywordHistory(it.recordDataType, dataList)
        }
    }

    private fun setSearchKeywordMaximumNumber() {
        val spannableString = SpannableString(
            baseActivity.getString(
                R.string.search_keyword_record_maximum_number,
                MAX_NUMBER_OF_HISTORY
            )
        )
        // Locates the formatted limit inside the label text; the span covers two characters,
        // matching the two digits of 15, so if "15" starts at index 4, characters 4 and 5 are
        // colored.
        val redStartIndex =
            spannableString.indexOf(MAX_NUMBER_OF_HISTORY.toString())
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_color
                )
            ), redStartIndex, redStartIndex + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.recordCount?.text = spannableString
    }

    private fun showNoDataLayout(show: Boolean) {
        if (show) {
            binding?.noDataLayout?.visibility = View.VISIBLE
        } else {
            binding?.noDataLayout?.visibility = View.GONE
        }
    }

    private fun updateList(dataList: List<String>) {
        // Hands the adapter a copy, so later in-place edits to keywordList don't change the list
        // it already holds.
        searchKeywordRecordAdapter?.submitList(dataList.toList())
        showNoDataLayout(dataList.isEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or of another type, the safe cast leaves viewData null and
        // the history stays empty.
        viewData = arguments?.getParcelable<Parcelable>(VIEW_DATA) as? SearchKeywordRecordViewData
        viewData?.let {
            keywordList.addAll(
                SearchKeywordManager.getKeywordHistory(it.recordDataType)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchKeywordRecordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        private const val VIEW_DATA = "view_data"

        /**
         * Used here only in the record-count label; this fragment does not trim the history to
         * this size.
         */
        private const val MAX_NUMBER_OF_HISTORY = 15

        /**
         * Stores viewData as a Parcelable argument under VIEW_DATA, which onCreate reads back.
         */
        fun newInstance(viewData: SearchKeywordRecordViewData): SearchKeywordRecordFragment {
            return SearchKeywordRecordFragment().apply {
                arguments = bundleOf(
                    VIEW_DATA to viewData
                )
            }
        }

        /**
         * Bundle key under which the tapped keyword is delivered in the fragment result.
         */
        const val ON_ITEM_CLICK = "on_item_click"
    }
}
