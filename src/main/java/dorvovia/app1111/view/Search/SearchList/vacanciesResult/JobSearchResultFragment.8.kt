package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.EnterSearchResultResponse
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.MatterDialogFragment

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {
    private var adapter: SearchResultAdapter? = null

    //項目列表型態
    private var itemTypeFlag = 0

    //載入更多時使用的頁數
    private var moreItemPage: Int = 0

    //刷新頁面重置位置
    private var updateResetFlag: Boolean = false

    private var searchJobData: SearchData? = null

    private var searchParam: SearchParam? = null

    //JobData item 項目列表
    private lateinit var itemJobList: ArrayList<JobData>

    /**
     * Builds the adapter on first use, or else updates the existing SearchResultAdapter and keeps
     * it in the adapter field.
     */
    private fun setupUpdateItemData(jobData: ArrayList<JobData>?, count: Int) {
        //Update ListView
        if (getCustomStickyRecyclerView()?.getmRecyclerView()?.adapter == null) {
            //尚未有 Adapter 時依目前的項目型態建立
            setAdapterItemType(itemTypeFlag)
            //設置下一頁Flag
            SearchResultAdapter.setNextFlag { count != jobData?.size }
        } else {
            (getCustomStickyRecyclerView()?.getmRecyclerView()?.adapter as? SearchResultAdapter).also { adapter = it }?.apply {
                // The sort group is read when the adapter asks, through convertFieldSortType, with
                // a fieldSort of 0 when no search data is set.
                setSortGroupFlag {
                    dataHelper.convertFieldSortType(searchJobData?.fieldSort ?: 0)
                }
                // From the third page onward the submit is posted 750 ms later and the next-page
                // flag is set inside that post, so the flag never changes before the new list is
                // shown.
                if (moreItemPage > 2) {
                    getCustomStickyRecyclerView()?.getmRecyclerView()?.postDelayed({
                        if (jobData != null) {
                            submitList(jobData)
                        }
                        //設置下一頁Flag
                        SearchResultAdapter.setNextFlag { count != jobData?.size }
                    }, 750)
                } else if ((count ?: 0) != 0) {
                    if (jobData != null) {
                        submitList(jobData)
                    }
                    //設置下一頁Flag
                    SearchResultAdapter.setNextFlag { count != jobData?.size }
                }
            }
        }
    }

    /**
     * A count of 0 shows the plain label in black; any other count, null included, adds it in
     * brackets and uses the button colour, e.g. "(3)".
     */
    private fun setupWorkLocationView(count: Int?): ResultSearchJobListLayoutBinding? {
        return binding?.also { binding ->
            if (count == 0) {
                binding.tvWorkLocationOption.text = getTranslatedText(core_lib.R.string.resume_workingPlace)
                binding.tvWorkLocationOption.setTextColor(
                    ContextCompat.getColor(baseActivity, R.color.black)
                )
                binding.ivWorkLocationOption.setColorFilter(
                    ContextCompat.getColor(baseActivity, R.color.black)
                )
            } else {
                binding.tvWorkLocationOption.text = "${getTranslatedText(core_lib.R.string.resume_workingPlace)} ($count)"
                binding.tvWorkLocationOption.setTextColor(
                    ContextCompat.getColor(baseActivity, R.color.button_color)
                )
                binding.ivWorkLocationOption.setColorFilter(
                    ContextCompat.getColor(baseActivity, R.color.button_color)
                )
            }
        }
    }

    /**
     * Same rule as the work location label: 0 shows the plain label in black, any other value,
     * null included, is shown in brackets in the button colour.
     */
    private fun setupWorkTimeView(selectCode: Int?) {
        if (selectCode == 0) {
            getTextWorkType()?.text = getTranslatedText(core_lib.R.string.search_workShift)
            getTextWorkType()?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            getImageWorkType()?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            getTextWorkType()?.text = "${getTranslatedText(core_lib.R.string.search_workShift)} ($selectCode)"
            getTextWorkType()?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            getImageWorkType()?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    private fun showEnterSearchResultAlertDialog(response: EnterSearchResultResponse.Alert) {
        val alertTitle = getTranslatedText(response.alertTitle)
        val alertMessage = getTranslatedText(response.alertMessage)
        val action = response.alertAction
        // The dialog is shown only when exactly two actions are given; index 0 becomes the cancel
        // button and index 1 the confirm button. Any other count shows nothing.
        if (action.size == 2) {
            PromptMessageDialog.newInstanceWithDefaultStyle(
                baseActivity = baseActivity,
                title = alertTitle,
                message = alertMessage,
                confirm = getTranslatedText(action.getOrNull(1)?.actionTitle ?: ""),
                cancel = getTranslatedText(action.getOrNull(0)?.actionTitle ?: ""),
                isSingleBtn = false
            ).setCallback(
                EnterSearchResultAlertCallback(
                    actions = action,
                    context = this
                )
            ).show(childFragmentManager)
        }
    }

    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            parentView = view,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this,
                { isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                {
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, it)
                }
            )
        }
    }

    private fun translatedTextOnView(): ResultSearchJobListLayoutBinding? {
        return binding?.apply {
            searchKeywordText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            textWorkType.text = getTranslatedText(core_lib.R.string.g_jobCategoryType)
            textAreaOption.text = getTranslatedText(core_lib.R.string.g_regionalOptions)
            textAdvancedSearch.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
            chipCommendButton.text = getTranslatedText(core_lib.R.string.searchResult_relevance)
            chipUpToDateButton.text = getTranslatedText(core_lib.R.string.searchResult_latest)
            tvItemSorting.text = getTranslatedText(core_lib.R.string.searchResult_sort)
            applicationBoxButton.text = getTranslatedText(core_lib.R.string.g_applyBox)
            textSubscriptSuccess.text = getTranslatedText(core_lib.R.string.searchResult_subscribeJobAlertsSuccess)
            textGoSee.text = getTranslatedText(core_lib.R.string.searchResult_viewNow)
            searchNullButton.text = getTranslatedText(core_lib.R.string.searchResult_tryItNow)
        }
    }

    /**
     * With a SearchParam the page is written into it: page 1 resets to the first page, any other
     * value uses moreItemPage. Without one, pageIndex goes to the search data call as it is.
     */
    private fun updateSearchData(pageIndex: Int?) {
        if (searchParam != null) {
            if (pageIndex == 1) {
                searchParam?.currentPage = 1
                // The search list event is sent only for a first-page load, not for load-more, on
                // both paths.
                val eventName = baseActivity.getString(R.string.event_job_search_list)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            } else {
                searchParam?.currentPage = moreItemPage
            }
            searchParam?.let { callAPIGetJobDataList(searchParam = it, userData = getUserData()) }
        } else {
            if (pageIndex == 1) {
                val eventName = baseActivity.getString(R.string.event_job_search_list)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            }
            callAPIGetJobDataList(searchData = searchJobData, pageIndex = pageIndex, userData = getUserData())
        }
    }

    /**
     * Runs once per pull-to-refresh: the flag is cleared here, and the list scrolls to the top
     * only when it holds items.
     */
    private fun updateSmoothScrollToPositionOne() {
        if (updateResetFlag) {
            getRefreshLayout()?.isRefreshing = false
            updateResetFlag = false
            if (getCustomStickyRecyclerView()?.getmRecyclerView()?.adapter != null) {
                if ((getCustomStickyRecyclerView()?.getmRecyclerView()?.adapter?.itemCount ?: 0) > 0) {
                    getCustomStickyRecyclerView()?.getmRecyclerView()?.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Clears the job list filter and the ProcessActiveDelivery steps before leaving, so that state
     * is gone when the page closes.
     */
    override fun handleOnBackPressed() {
        if (dataManager.getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            dataManager.removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        AIAssistantLogHelper.INSTANCE.clearProcessSteps(AIAssistantLogHelper.Event.ProcessActiveDelivery)
        // A caller that passed FRAGMENT_REQUEST_KEY gets ON_BACK_PRESSED = true under that key;
        // with no key no result is sent.
        arguments?.getString("FRAGMENT_REQUEST_KEY")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf("ON_BACK_PRESSED" to true)
            )
        }

        gotoBack()
    }

    /**
     * A job that is already collected is removed from the collection, any other is added. A user
     * who is not logged in is sent to the login page and nothing is called.
     */
    override fun onClickCollect(position: Int, data: Any) {
        // This cast throws if data is not a JobData.
        val jobInfo = data as JobData
        if (isLogin) {
            if (jobInfo.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(
                    baseActivity = baseActivity,
                    jobId = jobInfo.positionID,
                    result = { isSuccess ->
                        onClickCollectResult(jobInfo, this, position, isSuccess)
                    }
                )
            } else {
                JobCollectHelper.INSTANCE.collectJob(
                    baseActivity = baseActivity,
                    jobId = jobInfo.positionID,
                    result = { isSuccess, msg ->
                        onClickCollectMessage(jobInfo, this, position, isSuccess, msg)
                    }
                )
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    override fun onClickJobItem(position: Int, data: Any) {
        // The current load-more page is stored under JOBRESULT_PAGEKEY before the detail page
        // opens.
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.JOBRESULT_PAGEKEY, moreItemPage
        )
        gotoNextPage(JobDetailPageFragment().apply {
            // The detail page gets the whole itemJobList and the tapped position. itemJobList is
            // lateinit, so it must be set before any item can be tapped.
            setData(itemJobList, position, true) { collect ->
                onClickJobItemResult(this@JobSearchResultFragment, this, collect)
            }
            // A value of 6 in mFragmentInt marks the detail page as opened from voice search and
            // sends its own preview event.
            if (mFragmentInt == 6) {
                this.setFromVoice(true)
                val eventName = this@JobSearchResultFragment.getString(R.string.event_voice_search_job_detail_preview)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            }
            this.setCollecUpdateListListener(searchDataUpdateListener())
        })
    }

    override fun onClickJobMore(position: Int, data: Any) {
        if (data is JobData) {
            MatterDialogFragment.newInstance(data).apply {
                isCancelable = true
                show(baseActivity.supportFragmentManager, TAG)
            }
        }
        // The Firebase event is sent even when data is not a JobData and no dialog is shown.
        sendFirebaseEvent(true)
    }
}
