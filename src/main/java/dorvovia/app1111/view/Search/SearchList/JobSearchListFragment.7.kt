package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

/**
 * Search results screen: sorting, salary filter and application-box toggles for a job list,
 * feeding a sticky recycler view whose adapter is reused across page loads unless a filter forces
 * a rebuild.
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener,
    MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback,
    OnJobListHandle {

    /**
     * These fields live in the companion, so they are shared by every instance and survive the
     * fragment being recreated; a new search must overwrite them or it inherits the last one.
     */
    companion object {
        var isCate = false
        var FROM_PAGE = 0

        var searchData: SearchData? = null
        private var mMatchData: MatchCategoryData? = null
        private var isFromPush = false
        /**
         * Leaves the category mode together with its match data, so later sorting falls back to
         * searchData.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    private var stickyView: StickyView? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var categoryCount = 0
    private var commend: TextView? = null
    private var news: TextView? = null
    private var mJobList: ArrayList<JobData>? = null
    private var searchParam: SearchParam? = null
    private val mSortMenuList: ArrayList<BaseMenuType> = ArrayList()
    private var isFilter = false

    // 我的最愛snackbar的下一步（賦予資料夾）的callback
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, {
                isLoading -> if (isLoading) showProgressView() else dismissProgressView()
            }, {
                folderList -> JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, folderList)
            })
        }
    }

    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val selectedMenuData: MutableList<BaseMenuType> = ArrayList()
        val sourceData = ArrayList<BaseMenuType>(mSortMenuList)
        // A fieldSort of zero or less counts as unset: a keyword search defaults to 1, a category
        // or match list defaults to 3. The default is written back, so the stored data changes
        // just by opening the sheet.
        if (!isCate && searchData != null) {
            if (searchData!!.fieldSort <= 0) {
                searchData!!.fieldSort = 1
            }
            for (o in mSortMenuList) {
                val no = (o).no
                if (no == searchData!!.fieldSort) {
                    selectedMenuData.add(o)
                }
            }
        } else {
            if (mMatchData != null) {
                if (mMatchData!!.fieldSort <= 0) {
                    mMatchData!!.fieldSort = 3
                }
                for (o in mSortMenuList) {
                    val no = (o).no
                    if (no == mMatchData!!.fieldSort) {
                        selectedMenuData.add(o)
                    }
                }
            }
        }
        // The sheet shows a copy of the sort list, so the adapter's own edits never touch
        // mSortMenuList.
        val adapter = BottomSheetCheckBoxAdapter(baseActivity, sourceData, selectedMenuData, true, this)
        customBottomSheet.recyclerView.adapter = adapter
        customBottomSheet.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet.rightTextView.visibility = View.INVISIBLE
        // The confirm button stays hidden; in single-choice mode BottomSheetCountListener clicks
        // it as soon as one item is checked, so a tap on a row applies the sort at once.
        customBottomSheet.checkButton.visibility = View.GONE
        customBottomSheet.checkButton.setOnClickListener { view: View? ->
            showProgressView()
            try {
                val event = String.format(
                    getString(R.string.event_job_search_order_by),
                    (adapter.des[0] as BaseMenuType).des
                )
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                val no = (adapter.des[0] as BaseMenuType).no
                // In category mode the sort lives only in categoryCount; searchData can be null
                // there, so it is left alone.
                if (!isCate) {
                    searchData!!.fieldSort = no
                    searchParam?.fieldSort = no
                }
                categoryCount = no
                // 1 highlights the recommend tab and 3 the newest tab; any other value clears
                // both.
                when (no) {
                    1 -> {
                        commend!!.isSelected = true
                        news!!.isSelected = false
                    }

                    3 -> {
                        news!!.isSelected = true
                        commend!!.isSelected = false
                    }

                    else -> {
                        news!!.isSelected = false
                        commend!!.isSelected = false
                    }
                }
                customBottomSheet.dismiss()
                refreshPage()
                // The choice is saved under JOB_LIST_FILTER so it carries over to later list
                // loads.
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.JOB_LIST_FILTER, no)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customBottomSheet.show()
    }

    /**
     * 顯示薪資待遇
     */
    private fun showWorkTreatmentBottomSheet() {
        getSearchWorkTreatmentHelper().showWorkTreatmentBottomSheet(
            this,
            getSearchData().advancedData?.salaryRangeStart,
            getSearchData().advancedData?.salaryRangeEnd,
            getSearchData().advancedData?.salaryData,
            workTreatmentSelectedListener()
        )
    }

    /**
     *  設定待遇選擇的callback
     */
    private fun workTreatmentSelectedListener(): SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
        return object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
            override fun onSelected(
                salaryRangeStart: String,
                salaryRangeEnd: String,
                salaryTypeData: BaseMenuType
            ) {
                // If advancedData is null, the safe calls drop the selection, yet the unchanged
                // searchData is still saved.
                getSearchData().advancedData?.salaryRangeStart = salaryRangeStart
                getSearchData().advancedData?.salaryRangeEnd = salaryRangeEnd
                getSearchData().advancedData?.salaryData = salaryTypeData
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
            }
        }
    }

    /**
     * 更新頁面
     * @param hasNextFlag 是否有下一頁
     */
    private fun updatePage(hasNextFlag: Boolean, addCount: Int, isRefresh: Boolean) {
        // Without a recycler view nothing can be shown, so the update stops here.
        val hasAdapter = try {
            stickyView!!.getmRecyclerView().adapter != null
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            // Reuse the adapter already attached unless a filter was applied
            if (hasAdapter && !isFilter) {
                if (categoryCount == 0) {
                    // Zero means no sort has been chosen yet; the default is 3, the same default
                    // the sort sheet uses for category lists.
                    categoryCount = 3
                }
                adapter = stickyView!!.getmRecyclerView().adapter as JobSearchListRecycleAdapter?
                adapter!!.setFieldSort(if (isCate) categoryCount else searchData!!.fieldSort)
                adapter!!.setNextFlag(hasNextFlag)
                setApplicationBoxState(mJobList)
                try {
                    if (isRefresh) {
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // The new rows are the last addCount items; for example, with 40 items and
                        // 20 added, rows 20 to 39 are refreshed. The 750 ms delay lets the append
                        // settle before the notify. With addCount 0 the whole list is refreshed
                        // instead.
                        val position = mJobList!!.size - addCount
                        stickyView!!.getmRecyclerView().postDelayed({
                            if (addCount == 0) {
                                // This runs later; if the fragment has gone by then, the !! calls
                                // can throw outside the surrounding try.
                                adapter!!.notifyDataSetChanged()
                            } else {
                                adapter!!.notifyItemRangeChanged(position, addCount)
                            }
                        }, 750)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                return
            }
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            if (categoryCount == 0) {
                categoryCount = 3
            }
        } catch (e: Exception) {
            e.stackTrace
            return
        }
        try {
            // Match mode follows mMatchData, not isCate, so a category list without match data
            // builds a non-match adapter.
            val isMatchPage = mMatchData != null
            setApplicationBoxState(mJobList)
            val newAdapter = JobSearchListRecycleAdapter(
                baseActivity,
                mJobList,
                isMatchPage,
                this,
                this,
                this
            ).apply {
                this.setOnApplicationBoxButtonClickListener { position, jobData ->
                    if (!isLogin) {
                        gotoNextPage(LoginFragment())
                        return@setOnApplicationBoxButtonClickListener
                    }
                    // positionID must hold a number; otherwise toInt throws. That exception would
                    // surface in the click handler, not in the catch around this setup.
                    val jobID = jobData.positionID.toInt()
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        context = baseActivity,
                        jobId = jobID,
                        isCheck = jobData.isDeliverFolder,
                        addCallback = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.addJobId(jobId = jobID)
                                // The local flag is flipped only after the server call succeeds
                                // and the shared holder is updated, so the row always matches the
                                // server state.
                                jobData.isDeliverFolder = !jobData.isDeliverFolder
                                adapter?.notifyItemChanged(position)
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        removeCallback = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId = jobID)
                                jobData.isDeliverFolder = !jobData.isDeliverFolder
                                adapter?.notifyItemChanged(position)
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        }
                    )
                }
                setType(2)
            }
            // The new adapter is built on every call but is only used on the first load or after a
            // filter; otherwise the existing adapter is kept.
            if (adapter == null || isFilter) {
                adapter = newAdapter
            }
            isFilter = false
            if (isCate) {
                adapter!!.setFieldSort(categoryCount)
            }
            // The order matters: this overrides the category sort above whenever searchData
            // exists. A push-opened list always uses categoryCount.
            if (searchData != null) {
                adapter!!.setFieldSort(
                    if (!isCate && !isFromPush) searchData!!.fieldSort else categoryCount
                )
            }
            when (FROM_PAGE) {
                2 -> {
                    adapter!!.hideMenu()
                    // Source page 2 hides the sort menu and passes -1, so no sort is marked.
                    adapter!!.setFieldSort(-1)
                }

                3 -> adapter!!.setFieldSort(categoryCount)

                4 -> {
                    adapter!!.hideMenu()
                    setPageTitle()
                }
            }
            adapter!!.setNextFlag(hasNextFlag)
            stickyView!!.setStickyViewAdapter(adapter)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (customBottomSheet != null) {
            // Single-choice sheets apply as soon as one item is checked. Multi-choice sheets only
            // enable the confirm button while at least one item is checked.
            if (isSingle) {
                if (isCheckCount > 0) {
                    customBottomSheet.checkButton.callOnClick()
                }
            } else {
                if (isCheckCount > 0) {
                    customBottomSheet.checkButton.isSelected = true
                    customBottomSheet.checkButton.isClickable = true
                } else {
                    customBottomSheet.checkButton.isSelected = false
                    customBottomSheet.checkButton.isClickable = false
                }
            }
        }
    }
}
