package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener,
    MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback,
    OnJobListHandle {

    //相依性注入的數據
    private val gson: Gson by inject()
    private val tutorialHelper: TutorialHelper by inject()

    private var adapter: JobSearchListRecycleAdapter? = null
    private var mJobList: ArrayList<JobData>? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var tmpJobList: ArrayList<JobData>? = null

    // 數據狀態變數
    private var mSearchCount = 0

    // UI 布局
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var searchNullLayout: LinearLayout? = null
    private var mPageIndex = 0

    private var first = false

    private val searchWorkTreatmentHelper: SearchWorkTreatmentHelper by lazy {
        SearchWorkTreatmentHelper(
            getBaseActivity(),
        )
    }

    private fun checkTutorial() {
        launchAndRepeatStarted {
            val unwatchedTutorials =
                tutorialHelper.getUnwatchedTutorials(requireContext(), Page.SEARCH_CHAT)
            // Nothing is shown when every tutorial page was already watched.
            if (unwatchedTutorials.isEmpty()) return@launchAndRepeatStarted

            val drawableIds = unwatchedTutorials.toDrawableIds()

            // Marked as watched before showing, so a later restart of the started state does not
            // show the same pages again.
            tutorialHelper.saveWatchedDrawableIds(requireContext(), drawableIds)

            getTutorialUIUseCase()
                .showTutorial(
                    listOf(
                        TutorialSection.Image(
                            pages = unwatchedTutorials.map { content ->
                                TutorialSection.Page.WithCustomButton(
                                    drawableRes = content.drawableResId
                                )
                            }
                        )
                    )
                )
        }
    }

    // 檢查年齡層的資料
    private fun checkUnderageState(
        isCallApi: Boolean? = false,
        jobDetailData: JobDetailData? = null
    ) {
        // The age check needs a signed-in user; otherwise the user is sent to login.
        if (isLogin) {
            checkUnderageState(
                checkUnderageStateCallback(
                    isCallApi,
                    this,
                    jobDetailData
                )
            )
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    // 分頁設定
    private fun checkpageIndex(): Int {
        // Pages hold 20 items. Once the index reaches the last full page it jumps one past it and
        // stays there; e.g. mSearchCount 45 gives 45 / 20 = 2, so index 2 becomes 3 and later
        // calls keep returning 3.
        if (mPageIndex >= (mSearchCount / 20)) {
            mPageIndex = (mSearchCount / 20) + 1
        } else {
            mPageIndex += 1
        }

        return mPageIndex
    }

    // 取得第一筆非置頂資料的搜尋總筆數
    private fun getAllCount(dataList: ArrayList<JobData>?) {
        if (dataList != null) {
            if (dataList.isEmpty()) {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_job_search_null),
                    CatchLogEvent.CLICK
                )
            }

            // Reset first so a list without a non-pinned item does not keep the previous search's
            // total.
            mSearchCount = 0
            for (jd in dataList) {
                // Pinned (isTop) items are skipped because the total is read from the first
                // non-pinned item; an empty or all-pinned list leaves the count at 0.
                if (!jd.isTop) {
                    mSearchCount = jd.totalCount
                    break
                }
            }

            setPageTitle()
        }
    }

    /**
     * This is a property getter with side effects: every read repeats the whole merge and UI
     * update, and tmpJobList must be non-null when it is read.
     */
    private val jobListSuccess: Unit
        get() {
            dismissProgressView()
            if (DataManager.getInstance(getBaseActivity())
                    .getData(DataManagerKey.JOBRESULT_PAGEKEY) != null
            ) {
                DataManager.getInstance(getBaseActivity())
                    .removeData(DataManagerKey.JOBRESULT_PAGEKEY)
            }

            if (mJobList == null) {
                mJobList = ArrayList()
            }

            var increase = tmpJobList!!.size

            if (tmpJobList!!.isNotEmpty()) {
                mJobList?.let {

                    // Once the list already holds the reported total, no items are counted as
                    // added, even if a page arrived.
                    if (it.size > 0 && it.size >= mSearchCount) {
                        //已取得所有資料，不再增加筆數
                        increase = 0
                    } else {

                        // If the first item of the new page is already in the list, the page
                        // counts as a repeat and adds nothing.
                        if (!it.contains(tmpJobList!![0])) {
                            mJobList = getJobList()
                        } else {
                            increase = 0
                        }
                    }
                }
            }

            // Another page is offered only when this page was full (20 items) and fewer items than
            // the total are held so far.
            val hasNextFlag =
                tmpJobList!!.size >= 20 && (mJobList?.size ?: 0) < mSearchCount

            if (hasNextFlag) {
                checkpageIndex()
            }

            // increase tells the pager how many items were added; it is 0 for a repeated or
            // surplus page.
            updatePage(hasNextFlag, increase, false)

            if (isFromPush) {
                setPageTitle()
            }

            //判斷要顯示搜尋結果頁或是返回頁
            if (mJobList?.isEmpty() == true && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE
                if (isCate) {
                    searchNullText!!.text = baseActivity.getString(R.string.re_edit_resume)
                    searchNullButton!!.visibility = View.VISIBLE
                    searchNullButton!!.setOnClickListener { activity!!.onBackPressed() }
                } else {
                    searchNullText!!.text = if (searchData!!.keyword.isEmpty()) {
                        baseActivity.getString(R.string.search_no_job_no_key)
                    } else {
                        baseActivity.getString(R.string.search_no_job_has_key)
                    }
                }
            } else {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            }

            // Cleared so the next read merges only a newly received page.
            tmpJobList = null
        }

    private fun getJobtypeDeslist(workTime: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        if (workTime.isEmpty()) {
            return arrayListOf()
        }

        // xjt is a comma-separated id list; blank parts are dropped, e.g. "1,,3" gives {"1", "3"}.
        val xjtIds =
            searchData?.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()

        val matched = workTime.filter { xjtIds.contains(it.no.toString()) }

        // When no id matches, the first work-time entry is returned, so a non-empty input never
        // yields an empty result.
        return ArrayList(matched.ifEmpty { listOf(workTime.first()) })
    }

    private fun onClickCollect(data: JobData, index: Int) {
        // The collected flag flips only after the server call succeeds, so the item does not
        // change state when the call fails.
        if (data.isCollected) {
            JobCollectHelper.INSTANCE.removeCollect(data) { isSuccess ->
                if (isSuccess) {
                    data.isCollected = !data.isCollected
                    adapter?.notifyItemChanged(index)
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.addCollect(data) { isSuccess, message ->
                if (isSuccess) {
                    data.isCollected = !data.isCollected
                    adapter?.notifyItemChanged(index)
                    showFavoriteSnackbar(message)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    /**
     * These live in the companion, so they are shared by every instance of this fragment and
     * outlive any single one.
     */
    companion object {
        private var isCate = false
        private var isFromPush = false
        private var searchData: SearchData? = null
    }
}
