/*
 * A map search filter screen that edits one shared SearchData (keyword, job nature, duty and trade
 * lists, distance) and hands it back to the map through a static MapSelectFilterCallBack before
 * going back. The data arrives in the fragment arguments and is copied into a companion field in
 * onCreate; onResume replaces a missing value with an empty SearchData and pushes it into the
 * views. Picker screens write back through searchCallback and KeyWordListener. For a logged-in
 * user it also loads a horizontal resume list, whose select action hands the chosen resume to the
 * same callback.
 */
package dorvovia.app1111.view.Search.Map

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.MapFilterResumeCallBack
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.UserResumeAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment

import java.util.Arrays

class MapFilterFragment : SearchBaseFragment(), KeyWordListener {
    private var searchText: TextView? = null
    private var mResumeRecyclerView: RecyclerView? = null
    private var mDistanceText: TextView? = null
    private var mDutyText: TextView? = null
    private var mTradeText: TextView? = null
    private var mNaturetext: TextView? = null
    private var mSeekBar: SeekBar? = null
    /**
     * Resumes from the last successful resume-list response; the edit callback indexes it by
     * adapter position.
     */
    private var arrayList: ArrayList<ResumeData>? = null

    companion object {
        private const val FILTER_SEARCH_DATA_KEY = "FILTER_SEARCH_DATA_KEY"
        /**
         * Companion fields are shared by every instance of this fragment and outlive any single
         * view, so the callback and filter data stay set across recreation until overwritten.
         */
        private var mCallBack: MapSelectFilterCallBack? = null
        private var mSearchData: SearchData? = null

        /**
         * The data travels as a Serializable argument and is read back in onCreate.
         */
        fun newInstance(data: SearchData?): MapFilterFragment {
            val args = Bundle()
            args.putSerializable(FILTER_SEARCH_DATA_KEY, data)
            val fragment = MapFilterFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Must be called before the user taps search or picks a resume, or those results go
         * nowhere.
         */
        fun addMapSelectFilterCallBack(callBack: MapSelectFilterCallBack?) {
            mCallBack = callBack
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments that lack the key, or hold another type, mSearchData becomes null;
        // onResume then substitutes an empty SearchData.
        arguments?.let {
            mSearchData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    FILTER_SEARCH_DATA_KEY,
                    SearchData::class.java
                )
            } else {
                it.getSerializable(FILTER_SEARCH_DATA_KEY) as? SearchData
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mView = inflater.inflate(R.layout.view_map_filter, container, false)

        mView.findViewById<Button>(R.id.filter_search).setOnClickListener { mapSearchCallBack() }
        mView.findViewById<TextView>(R.id.type_clear_button).setOnClickListener(mFilterClickListener)
        mView.findViewById<ImageView>(R.id.map_filter_back).setOnClickListener {
            gotoBack()
        }
        mSeekBar = mView.findViewById(R.id.map_filter_seekbar)
        mSeekBar?.setOnSeekBarChangeListener(mSeekBarChangeListener)
        searchText = mView.findViewById(R.id.search_text)
        mDistanceText = mView.findViewById(R.id.map_distance_text)
        mResumeRecyclerView = mView.findViewById(R.id.map_resume_recyclerview)
        val mResumeLayout = mView.findViewById<LinearLayout>(R.id.map_resume_recyclerlayout)
        // Only the resume strip is hidden; getResumeList still runs whenever getUserData() is
        // non-null.
        if (!isLogin()) {
            mResumeLayout.visibility = View.GONE
        }
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        mResumeRecyclerView?.layoutManager = mLayoutManager
        mResumeRecyclerView?.itemAnimator = DefaultItemAnimator()
        // Must come before onResume, because setDataValue uses the nature, duty and trade labels
        // assigned here with non-null assertions.
        setSearchDataOnClick(mView)

        getResumeList()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getResumeList() {
        if (getUserData() != null) {
            showProgressView()
            // Passes this fragment as the listener, so the response comes back through onResult.
            ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2, this)
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // The progress view goes with any response, a failed one too. Only a 200 response with
        // tag 20044, which matches the request from getResumeList, fills the resume list.
        dismissProgressView()
        if (data != null && data.rtnCode == 200){
            when (data.tag) {
                ApiAction.API_JOB_ACTION_GET_RESUME -> if (data.rtnData != null) {
                    try {
                        // If rtnData is not an Array<ResumeData>, the cast throws, the exception
                        // is swallowed and the previous list and adapter stay as they were.
                        arrayList = ArrayList((Arrays.asList<ResumeData>(*data.rtnData as Array<ResumeData>)))
                        getResumeSuccess()
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    private fun getResumeSuccess() {
        dismissProgressView()
        val mAdapter = UserResumeAdapter(baseActivity, arrayList, resumeCallBack)
        mResumeRecyclerView!!.adapter = mAdapter
        // The last argument is passed unchanged to the helper; its meaning is not set here.
        Utils.setRecyclerViewPadding(mResumeRecyclerView, mAdapter,1)
    }

    private val resumeCallBack = object : MapFilterResumeCallBack {
        // Selecting a resume forwards its guid to the map and closes the filter without sending
        // the other filter settings.
        override fun OnFilterResumeCallBack(resumeGuid: String) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_map_condition_resume), CatchLogEvent.CLICK)
            if (mCallBack != null) {
                mCallBack!!.OnResumeSelect(resumeGuid)
            }
            gotoBack()
        }

        override fun OnFilterResumeEditCallBack(position: Int) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_edit), CatchLogEvent.CLICK)
            val mResumeData: ResumeData = arrayList!![position]
            dataManager.setData(DataManagerKey.RESUME_DATA, mResumeData)
            // The single-resume flag is set for a one-item list and removed otherwise, so a stale
            // flag from an earlier visit cannot carry over.
            if (arrayList!!.size == 1) {
                dataManager.setData(DataManagerKey.RESUME_LIST_SINGLE, true)
            } else {
                dataManager.removeData(DataManagerKey.RESUME_LIST_SINGLE)
            }
            gotoNextPage(ResumeDetailFragment.newInstance(mResumeData.convertToResumeDetailDefaultViewData()))
        }
    }

    private fun mapSearchCallBack() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_map_condition_search), CatchLogEvent.CLICK)
        if (mSearchData != null) {
            // The seek bar counts kilometres and searchRange stores metres: progress 15 gives
            // 15000.
            mSearchData!!.searchRange = (mSeekBar?.progress ?: 0) * 1000
        }
        if (mCallBack != null) {
            // mSearchData can still be null here, and the callback then receives null.
            mCallBack!!.OnFilterCallBack(mSearchData)
        }
        gotoBack()
    }

    private fun setDataValue() {
        mNaturetext!!.text = getTypeText(mSearchData!!)
        mDutyText!!.text = getDutyText(mSearchData!!)
        mTradeText!!.text = getTradeText(mSearchData!!)
        // The reverse of the conversion in mapSearchCallBack: 20000 metres sets progress 20. A
        // range that is not above zero falls back to 15 km.
        if (mSearchData!!.searchRange > 0) {
            mSeekBar!!.progress = mSearchData!!.searchRange / 1000
        } else {
            mSeekBar!!.progress = 15
        }
    }

    private fun setSearchDataOnClick(mView: View) {
        val mNatureLayout = mView.findViewById<LinearLayout>(R.id.jobNature_btn)
        val mTypeLayout = mView.findViewById<LinearLayout>(R.id.jobType_btn)
        val mTradeLayout = mView.findViewById<LinearLayout>(R.id.trade_btn)
        val keyWordLayout = mView.findViewById<RelativeLayout>(R.id.search_keyword)
        mNaturetext = mView.findViewById(R.id.nature_text)
        mDutyText = mView.findViewById(R.id.duty_text)
        mTradeText = mView.findViewById(R.id.trade_text)

        mNatureLayout.setOnClickListener(mFilterClickListener)
        mTypeLayout.setOnClickListener(mFilterClickListener)
        mTradeLayout.setOnClickListener(mFilterClickListener)
        keyWordLayout.setOnClickListener(mFilterClickListener)

    }

    // id 1: duty list, id 3: trade list
    private val searchCallback = SearchCallback { id: Int, result: ArrayList<BaseOptionType> ->
        var mWorkType = getWorkText(result)
        // An empty label is replaced by the string for job_no_matter.
        if (mWorkType!!.isEmpty()) {
            mWorkType = baseActivity.getString(R.string.job_no_matter)
        }
        when (id) {
            1 -> {
                mSearchData!!.dutyList = result
                mDutyText!!.text = mWorkType
            }
            3 -> {
                mSearchData!!.tradeList = result
                mTradeText!!.text = mWorkType
            }
        }
        dataManager.setData(DataManagerKey.MAP_FILTER_DATA, mSearchData)
    }

    private val mFilterClickListener = View.OnClickListener { v ->
        if (mSearchData != null) {
            if (v.id == R.id.search_keyword) {
                val mSearchFragment = JobKeyWordSearchFragment()
                // This fragment is the listener, so the chosen keyword comes back through
                // KeyWordListener.
                mSearchFragment.setData(searchText!!.text.toString(), this, 55)
                gotoNextPage(mSearchFragment, null, true)
            } else if (v.id == R.id.jobNature_btn) {
                mSearchData!!.isFromMapFilter = true
                setJobTypeSelectClick(mSearchData, mNaturetext, FROM_MAP, false)
            } else if (v.id == R.id.jobType_btn) {
                var mType = 1
                // Only types 2, 4 and 16 pick their own work-type list; any other value, such as
                // 8, or a value of zero or less, uses list 1.
                if (mSearchData!!.type > 0) {
                    mType = when (mSearchData!!.type) {
                        2 -> 2
                        4 -> 4
                        16 -> 16
                        else -> 1
                    }
                }
                val mPreDuty = PreferenceHelper.getWorkTypeList(mType)
                // The id 1 passed here makes searchCallback store the result as dutyList; the
                // trade branch passes 3 for tradeList.
                searchTypeAndTrade(mPreDuty, mSearchData!!.dutyList, searchCallback, 1, 10)
            } else if (v.id == R.id.trade_btn) {
                val mIndustryList = PreferenceHelper.getTradeList()
                searchTypeAndTrade(mIndustryList, mSearchData!!.tradeList, searchCallback, 3, 5)
            } else if (v.id == R.id.type_clear_button) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_clear), CatchLogEvent.CLICK)
                // Clearing replaces the shared object, so selections made before are lost.
                mSearchData = SearchData()
                searchText!!.text = ""
                mSeekBar!!.progress = 0
                mDistanceText!!.text = 0.toString() + "Km"
                // setDataValue then sets the seek bar from the new object's range, or to 15 when
                // that is not above zero, and the seek bar listener rewrites the "0Km" label to
                // match.
                setDataValue()
            }
        }
    }

    override fun onResume() {
        // Assigned before super.onResume, so the value is in place when the base implementation
        // runs.
        mFireBaseEvent = baseActivity.getString(R.string.event_map_condition)
        super.onResume()
        if (mSearchData == null) {
            mSearchData = SearchData()
        }
        setDataValue()
    }

    override fun KeyWordListener(key: String) {
        // Updates both the label and the filter; the keyword is sent only when the user taps
        // search.
        searchText!!.text = key
        mSearchData!!.keyword = key
    }

    private val mSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val step = 5
            // Integer division snaps the thumb down to a multiple of 5: 17 becomes 15, 4 becomes
            // 0.
            val p = progress / step * step
            try {
                // Setting progress calls this listener again with the snapped value, which snaps
                // to itself, so the loop ends after one extra call.
                seekBar.progress = p
                mDistanceText!!.text = seekBar.progress.toString() + "Km"
            } catch (e: Exception) {
                e.message
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
