package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

@StabilityInferred(parameters = 0)
class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {

    private var adapter: SearchResultAdapter? = null

    private fun initView() {
        binding?.apply {
            icBack.setOnClickListener(onClickListener())
            imgItemSortingNew.setOnClickListener(onClickListener())
            searchKeyword.setOnClickListener(onClickListener())
            workTypeLayout.setOnClickListener(onClickListener())
            areaOptionLayout.setOnClickListener(onClickListener())
            resetFilterLayout.setOnClickListener(onClickListener())
            applicationBoxButton.setOnClickListener(onClickListener())
            gotoMatchButton.setOnClickListener(onClickListener())
            // Pull-to-refresh resets the search without the full-screen progress view, since the
            // refresh layout shows its own indicator.
            refreshLayout.setOnRefreshListener { resetSearchCallApi(isShowProgressView = false) }
            moreButton.setOnClickListener(onClickListener())
            searchNullButton.setOnClickListener(onClickListener())
            fastOnJobCategoryOptionLayout.setOnClickListener(onClickListener())
            workLocationOptionLayout.setOnClickListener(onClickListener())
        }
        customStickyRecyclerView?.apply {
            hideDivider()
            stickyView?.setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.read_background_2
                )
            )
            // The scroll listener goes on the inner recycler view, because the sticky wrapper does
            // not forward scroll events itself.
            getmRecyclerView()?.addOnScrollListener(scrollViewChangeDataListener())
        }

        setAIAssistantView()
        // The sort icon and the two sort chips are wired only for fragment type 6; on other types
        // they keep no listeners here.
        if (mFragmentInt == 6) {
            binding?.apply {
                imgSortingNew?.setOnClickListener(onClickListener())
            }
            chipCommendButton?.setOnClickListener(onClickListener())
            // Checking one chip unchecks the other in this listener, so at most one sort chip is
            // checked at a time.
            chipCommendButton?.setOnCheckedChangeListener(onChipCheckChangeListener())
            chipUpToDateButton?.setOnClickListener(onClickListener())
            chipUpToDateButton?.setOnCheckedChangeListener(onChipCheckChangeListener())
            // The chip listeners are attached before this line, so this check runs the uncheck
            // logic and the recommend chip starts selected.
            chipCommendButton?.isChecked = mFragmentInt == 6
        }
        setApplicationBoxCount()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            searchData: SearchData?,
            searchParam: SearchParam?,
            searchType: Int,
            fragmentRequestKey: String?,
            searchRecordKey: PreferenceHelper.SearchRecordType?,
        ): JobSearchResultFragment {
            val fragment = JobSearchResultFragment()
            fragment.arguments = fragmentConfig {
                pageConfig {
                    setSearchData = searchData
                    setParam =  searchParam
                    fragmentInt = searchType
                    requestKey = fragmentRequestKey
                    searchRecordType = searchRecordKey
                }
            }
            return fragment
        }
    }

    private fun jobSearchListButtonListener() = object : JobSearchListButtonCallback {
        override fun JobInterviewed(jobDetailData: JobDetailData) {
            // Guests are sent to the login page and the underage check is skipped until they sign
            // in.
            if (!isLogin()) {
                gotoNextPage(LoginFragment())
                return
            }
            checkUnderageState(JobInterviewedAction(this@JobSearchResultFragment, jobDetailData))
        }

        /***
         * 接收列表徵才訊息按鈕點選監聽
         * @param postionId 資料ID
         */
        override fun RecruitFlag(postionId: String?) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_contact_company), CatchLogEvent.CLICK)
            showProgressView()
            // The job detail result comes back through this fragment as the API callback, so the
            // progress view shown above stays up until that callback runs.
            ApiManager.getInstance().getJobDetail(20014, postionId, getUserId(), this@JobSearchResultFragment)
        }
    }

    /**
     * One shared listener for both chips, chosen by view id; unchecking a chip does nothing, so
     * both may end up unchecked.
     */
    private fun onChipCheckChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { view, isChecked ->
            when (view.id) {
                R.id.chip_up_to_date_button -> {
                    if (isChecked) {
                        chipCommendButton?.isChecked = false
                    }
                }
                R.id.chip_commend_button -> {
                    if (isChecked) {
                        chipUpToDateButton?.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * The returned callback flips the stored flag only on success and redraws just the row at
     * index; on failure nothing changes and no message is shown.
     */
    private fun onUncollectResult(data: JobData, fragment: JobSearchResultFragment, index: Int): (Boolean) -> Unit {
        return { isCollect ->
            if (isCollect) {
                data.isCollected = !data.isCollected
                adapter?.notifyItemChanged(index)

                JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(fragment.view)

                // The cancel event is sent only for fragment types 1 and 4.
                if (mFragmentInt == 1 || mFragmentInt == 4) {
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(R.string.event_job_search_result_collect_cancel),
                        CatchLogEvent.CLICK
                    )
                }
            }
        }
    }

    /**
     * Unlike the uncollect callback, a failure here shows the server message as an error snackbar.
     */
    private fun onCollectResult(data: JobData, fragment: JobSearchResultFragment, index: Int): (Boolean, String) -> Unit {
        return { isCollect, message ->
            if (isCollect) {
                // The flag is toggled, not set, so a repeated success callback for the same row
                // would flip it back.
                data.isCollected = !data.isCollected
                adapter?.notifyItemChanged(index)
                fragment.showFavoriteSnackbar(message)

                if (mFragmentInt == 1 || mFragmentInt == 4) {
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(R.string.event_job_search_result_collect),
                        CatchLogEvent.CLICK
                    )
                }
            } else {
                fragment.showBaseSnackBar(message, SnackBarType.ERROR)
            }
        }
    }

    // Loads the next page of the search result for the opened job detail page.
    private fun loadNextJobPage(jobDetailPage: JobDetailPageFragment, page: Int) {
        showProgressView()
        ApiManager.getInstance().getJobDataList(20003, searchData, page, userData) { data ->
            onNextJobPageLoaded(page, jobDetailPage, data)
        }
    }

    /**
     * The progress view is dismissed before parsing, so it closes even when the result is not a
     * JobListData.
     */
    private fun onNextJobPageLoaded(page: Int, jobDetailPage: JobDetailPageFragment, data: ResultHttpData) {
        dismissProgressView()
        val jobListData = data.rtnData as? JobListData
        // The result count is logged only for the first page, so paging through the detail view
        // does not log it again.
        if (page == 1) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.JOB_SEARCH_RESULT_JOBS,
                CatchLogEvent.API,
                baseActivity.getString(R.string.event_job_search_result_jobs, jobListData?.totalCount()),
                searchData.toJSONObject().toString()
            )
        }
        // A missing or wrongly typed result passes no data to the detail page, which then gets
        // nothing appended.
        if (jobListData != null) {
            jobDetailPage.setNextData(ConvertUtils.INSTANCE.convertJobDataList(jobListData))
        }
    }

    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            val binding = binding ?: return@OnClickListener
            with(binding) {
                // Views are matched by identity, so each branch fires only for the bound view
                // instance it names.
                when (view) {
                    icBack -> { backToJobHumt() }
                    // Both reset controls and the empty-result button lead to the same filter
                    // reset.
                    iiResetFilter, resetFilterLayout -> { resetFilter() }
                    imgSortingNew -> { ComponentProxy.showJobItemSortingPop(this@JobSearchResultFragment, imgSortingNew) }
                    applicationBoxButton -> { onClickApplicationBoxButton() }
                    gotoMatchButton -> { gotoMatch() }
                    moreButton -> { getMoreForJobSearch() }
                    fastOnJobCategoryOptionLayout -> { selectOptions(Keyword) }
                    workTypeLayout -> { selectOptions(Type) }
                    areaOptionLayout -> { selectOptions(Location) }
                    searchKeyword -> {
                        gotoAIFragment(
                            fragmentConfig = fragmentConfig {
                                // The AI search page is opened with caller type 4 and the current
                                // search data and parameters.
                                callFragment = 4
                                pageConfig {
                                    setSearchData = searchData
                                    setParam = param
                                }
                            }
                        )
                    }
                    searchNullButton -> { resetFilter() }
                    workLocationOptionLayout -> { updateAreaFilterItem() }
                }
            }
        }
    }
}
