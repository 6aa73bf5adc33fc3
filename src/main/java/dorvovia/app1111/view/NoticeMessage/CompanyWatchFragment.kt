/*
 * Shows the user's watched companies in a paged, pull-to-refresh list and lets the user open a
 * company, see its other jobs, favorite it, open a handpicked web page, or select and delete
 * entries. Each server page lands in fetchCompanyWatchList, is staged in tmpCompanyList, then
 * merged into mCompanyList by organ_no through getCompanyList. A pull-to-refresh sets the refresh
 * flag, so viewListSuccess routes the page to refreshPageSuccess; otherwise getCompanyListSuccess
 * appends it. Opening an unread entry lowers the ViewedCount kept in DataManager and reports the
 * entry as read to the server.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyViewData
import com.lorderel.api.data.JobData.CompanyViewListData
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.CompanyWatchDeleteAllListener
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.databinding.ResumeCompanylistBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.adapter.CompanyWatchAdapter
import dorvovia.app1111.view.Search.SearchFragment

import org.json.JSONObject

class CompanyWatchFragment : JobBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through
     * _binding?, so API callbacks that arrive after the view is destroyed change no views.
     */
    private var _binding: ResumeCompanylistBinding? = null

    private var adapter: CompanyWatchAdapter? = null

    /**
     * initAdapter reads this once, when the adapter is built, so setData must run before
     * onViewCreated for the adapter to receive it.
     */
    private var noticeMessageDeleteCallback: NoticeMessageDeleteCallback? = null

    /**
     * Total count taken from the latest list response; it is compared with mCompanyList.size to
     * decide whether more pages can be loaded.
     */
    private var _totalRecord: Int = 0

    private val dataManager by lazy {
        DataManager.getInstance(baseActivity)
    }

    /**
     * One-based page number sent with each list request; it is reset to 1 on refresh and
     * recomputed from the loaded count in getCompanyListSuccess.
     */
    private var mPageIndex = 1

    /**
     * Holds only the most recently fetched page, before it is merged.
     */
    private var tmpCompanyList: ArrayList<CompanyViewData> = ArrayList()

    /**
     * Every loaded entry, with no two sharing an organ_no; this is the list the adapter is
     * constructed with.
     */
    private var mCompanyList: ArrayList<CompanyViewData> = ArrayList()

    /**
     * Working copy of the adapter's selection, used while a delete is in progress.
     */
    private var mSelectList: ArrayList<CompanyViewData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = ResumeCompanylistBinding.inflate(inflater, container, false)

        return _binding?.root
    }

    /***
     * 通知編輯按鈕
     */
    fun setEditMode(editMode: Boolean) {
        // The adapter's selection is cleared first, so switching into or out of edit mode always
        // starts with nothing selected.
        adapter?.let {
            it.getSelectList()?.clear()
            it.setEditMode(editMode)
        }
    }

    /**
     * 關注公司刪除
     */
    fun onDeleteClick(listener: CompanyWatchDeleteAllListener) {
        mSelectList.clear()
        mSelectList.addAll(adapter?.getSelectList() ?: emptyList())
        if (mSelectList.isNotEmpty()) {
            // The request carries the selected ids joined by commas; for example, selections "A1"
            // and "B2" are sent as "A1,B2".
            val no = mSelectList.joinToString(",") { data -> data.organ_no }
            // This snapshot is independent of mSelectList, which setEditMode, onReadClick or
            // another delete may clear before the response arrives.
            val sentList = ArrayList(mSelectList)
            ApiManager.getInstance().deleteCompanyWatch(ApiAction.API_JOB_ACTION_DELETE_COMPANY_WATCH, getUserData(), no) { result ->
                dismissProgressView()
                onResult(result)
                if (result.rtnCode == 200) {
                    //Firebase制定事件送出
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_watched_delete), CatchLogEvent.CLICK)
                    (result.rtnData as? ResponseInfoData)?.let { data ->

                        if (data.status == 1) {
                            // The list sent in the request decides which companies leave
                            // mCompanyList.
                            val tmpData = mutableListOf<CompanyViewData>()
                            mSelectList.clear()
                            mSelectList.addAll(sentList)
                            tmpData.addAll(mSelectList)
                            mCompanyList.removeAll(tmpData.toSet())

                            // Leaves edit mode and empties the adapter's selection once the server
                            // confirms the delete.
                            setEditMode(false)

                            showBaseSnackBar(getTranslatedText(core_lib.R.string.g_delete_success))
                            listener.CompanyWatchDeleteAllListener()
                        } else {
                            data.message?.let {
                                if (it.isNotEmpty()) {
                                    showBaseSnackBar(it, SnackBarType.WARNING)
                                }
                            }
                        }
                        // Runs for both status outcomes: if nothing is left, page 1 is requested
                        // again, so the empty state follows the server's data.
                        if (mCompanyList.isEmpty()) {
                            fetchCompanyWatchList(showProgress = true, reset = true)
                        }
                        // Resyncs the staged page with the remaining rows; otherwise a later
                        // getCompanyListSuccess would merge the deleted rows back in.
                        tmpCompanyList.clear()
                        tmpCompanyList.addAll(mCompanyList)

                    }

                }
            }
        }
    }

    /**
     * 關注公司全選
     */
    fun choseAll(isAllSelect: Boolean) {
        adapter?.setAll(isAllSelect)
    }

    /**
     * 進入編輯模式
     */
    fun onReadClick() {
        // Re-runs the merge and view update on the already staged page without calling the server.
        mSelectList.clear()
        setEditMode(true)
        getCompanyListSuccess()
    }

    /**
     * 取得編輯狀態的資料
     */
    fun getSelectList(): ArrayList<CompanyViewData> {
        // Returns a new list, so callers cannot change the adapter's selection through it.
        return ArrayList(adapter?.getSelectList() ?: emptyList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {

        //Firebase頁面名稱送出
        mFireBaseEvent = getString(R.string.event_member_company_viewed)
        super.onResume()
        // Redraws rows whose isRead or isCollected changed while another page was shown on top.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before fetchCompanyWatchList, because the first response renders
        // through it.
        doInitialized()

        setListener()
        fetchCompanyWatchList(showProgress = true)

    }

    private fun doInitialized() {
        _binding?.run {
            //全部刷已讀布局
            sticky.stickyView.visibility = View.GONE
            noDataLayout.root.visibility = View.GONE
            noDataLayout.noticeNodataText.text = getTranslatedText(core_lib.R.string.notification_resume_no_views)
            noDataLayout.noticeFindJob.text = getTranslatedText(core_lib.R.string.notification_go_find_job)

            // refreshPage sets isRefreshing, and viewListSuccess checks that flag to choose the
            // refresh path.
            refreshLayout.setOnRefreshListener { refreshPage() }

            //Adapter建立
            initAdapter()
        }

    }

    private fun initAdapter(): ResumeCompanylistBinding? {
        return _binding?.apply {
            // Built once per view; each lambda forwards a row event to one of the handlers below.
            adapter = CompanyWatchAdapter(
                mCompanyList,
                false,
                noticeMessageDeleteCallback,
                { data -> handleJobItemClick(data) },
                { position, data -> handleCollectButtonClick(position, data) },
                { data -> handleJobMoreClick(data) },
                { data -> handleHandpickedButtonClick(data) },
                { handleLoadMore() }
            )
            sticky.getmRecyclerView().adapter = adapter
        }
    }

    private fun handleJobItemClick(data: CompanyViewData) {
        if (Utils.canClickAgain()) {
            // Any exception thrown inside is caught and its result discarded, so a failing click
            // does nothing instead of crashing the screen.
            runCatching {
                // A company with no open jobs only shows a toast; it is neither marked read nor
                // opened.
                if (data.job_count <= 0) {
                    Toast.makeText(
                        baseActivity,
                        getTranslatedText(core_lib.R.string.notification_company_close_job),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The isRead check limits the counter decrement to one per entry; for example,
                    // a counter of 3 drops to 2 on the first open and stays 2 on the next.
                    if (!data.isRead) {
                        val viewedCount = dataManager.getData(DataManagerKey.ViewedCount) as? Int ?: 0
                        dataManager.setData(DataManagerKey.ViewedCount, viewedCount - 1)
                        data.isRead = true
                    }

                    val jobCDFragment = CompanyDetailFragment.newInstance(data.organ_no)
                    // The read mark is sent on every open, even for entries already read, with
                    // this fragment as the callback.
                    ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, data.organ_no, getUserData(), this)

                    val screenName = baseActivity.getString(R.string.event_notice_watched_company_detail)
                    //Firebase頁面名稱送出
                    FirebaseAnalyticsManager.sendScreenName(baseActivity, screenName)

                    gotoNextPage(jobCDFragment)
                }
            }
        }
    }

    private fun handleCollectButtonClick(position: Int, data: CompanyViewData) {
        if (isLogin()) {
            val companyNo = data.organ_no
            // The flag is flipped only after the helper reports success, and then only this row is
            // redrawn by its position.
            if (data.isCollected) {
                CompanyCollectHelper.INSTANCE.delCollectCompany(baseActivity, companyNo!!) { result ->
                    if (result) {
                        data.isCollected = !data.isCollected
                        adapter?.notifyItemChanged(position)
                        CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            } else {
                CompanyCollectHelper.INSTANCE.collectCompany(baseActivity, companyNo!!) { result, msg ->
                    if (result) {
                        data.isCollected = !data.isCollected
                        adapter?.notifyItemChanged(position)
                        showFavoriteSnackbar(msg)
                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                }
            }
        } else {
            // A user who is not logged in is sent to LoginFragment, with IS_FROM_JOB_LIST set
            // beforehand.
            dataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
            gotoNextPage(LoginFragment())
        }
    }

    private fun handleHandpickedButtonClick(data: CompanyViewData) {
        // The handpicked URL and company id go into the log as one JSON string passed as otd.
        callApiCatchLog(
            CatchLogEvent.CLICK,
            R.string.event_handpicked,
            JSONObject().apply {
                put("weburl", data.handpickedUrl)
                put("companyId", data.organ_no)
            }.toString()
        )

        gotoNextPage(WebViewFragment.newInstance(data.handpickedUrl, "", true), null, true)
    }

    private fun handleJobMoreClick(data: CompanyViewData) {
        if (Utils.canClickAgain()) {
            // Unlike handleJobItemClick, this path navigates even when job_count is zero; only the
            // read marking depends on job_count.
            if (data.job_count > 0) {
                if (!data.isRead) {
                    val viewedCount = dataManager.getData(DataManagerKey.ViewedCount) as? Int ?: 0
                    dataManager.setData(DataManagerKey.ViewedCount, viewedCount - 1)
                    data.isRead = true
                }
                ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, data.organ_no, getUserData(), this)
            }

            val event = baseActivity.getString(R.string.event_notice_watched_company_position)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)

            val fragment = OtherJobFragment.newInstance(companyId = data.organ_no)
            //跳轉
            gotoNextPage(fragment)
        }
    }

    private fun handleLoadMore() {
        // Requests the current mPageIndex without resetting it and without a progress dialog.
        fetchCompanyWatchList(false)
    }

    /***
     * 設定監聽
     */
    private fun setListener(): ResumeCompanylistBinding? {
        return _binding?.apply {
            noDataLayout.noticeFindJob.setOnClickListener {
                gotoNextPage(SearchFragment.newInstance())
            }

            // Registers the collect helper's result callbacks for moving a favorite into a folder,
            // asking for a folder name and creating a folder; each loading callback toggles the
            // base progress view.
            CompanyCollectHelper.INSTANCE.setFragmentResultListener(
                fragment = this@CompanyWatchFragment,
                moveFolder = { collectFolderData ->
                    CompanyCollectHelper.INSTANCE.moveCollectFolder(
                        fragment = this@CompanyWatchFragment,
                        movedFolderInfo = collectFolderData,
                        showLoading = { progress ->
                            if (progress) showProgressView() else dismissProgressView()
                        },
                        showFavoriteSnackbar = { msg ->
                            showFavoriteSnackbar(msg)
                        }
                    )
                },
                showFolderNameInputDialog = {
                    CompanyCollectHelper.INSTANCE.showFolderNameInputDialog(this@CompanyWatchFragment)

                },
                createFolder = { folderName ->
                    CompanyCollectHelper.INSTANCE.createCompanyCollectFolder(
                        fragment = this@CompanyWatchFragment,
                        folderName = folderName,
                        showLoading = { progress ->
                            if (progress) showProgressView() else dismissProgressView()
                        },
                        showFavoriteSnackbar = { msg ->
                            showFavoriteSnackbar(msg)
                        }
                    )
                }
            )
        }
    }

    /***
     * 重新整理資料
     */
    private fun refreshPage() = _binding?.apply {
        // Set before the fetch so viewListSuccess sends the result to refreshPageSuccess.
        refreshLayout.isRefreshing = true
        fetchCompanyWatchList(showProgress = false, reset = true)
    }

    private fun refreshPageSuccess() = _binding?.apply {
        refreshLayout.isRefreshing = false
        // Clearing first means the merge rebuilds the list from the new page 1 only;
        // getCompanyList returns this same list object.
        mCompanyList.clear()
        mCompanyList = getCompanyList()
        if (mCompanyList.isNotEmpty()) {
            noDataLayout.root.visibility = View.GONE
            // More pages exist while fewer entries are loaded than the total; for example, 20 of
            // 45 loaded leaves load-more enabled.
            updatePage(mCompanyList.size < _totalRecord, true)
            sticky.getmRecyclerView().smoothScrollToPosition(0)
        } else {
            noDataLayout.root.visibility = View.VISIBLE
            noDataLayout.noticeNodataImg.setImageDrawable(
                ContextCompat.getDrawable(baseActivity, R.drawable.img_ill_10_invite)
            )
            updatePage(false, true)
        }
    }

    /**
     * 關注公司資料讀取
     */
    private fun fetchCompanyWatchList(showProgress: Boolean, reset: Boolean = false) {
        if (reset) mPageIndex = 1
        if (showProgress) showProgressView()
        ApiManager.getInstance().getCompanyWatchList(ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST, getUserData(), mPageIndex) { result ->
            onResult(result)
            dismissProgressView()

            if (result.rtnCode == 200) {
                (result.rtnData as? CompanyViewListData)?.run {
                    // Total and rows both come from the first element of data; an empty response
                    // yields a total of 0 and an empty page.
                    _totalRecord = data.firstOrNull()?.totalrecord ?: 0

                    viewListSuccess(data.firstOrNull()?.data_list ?: emptyList())
                }
            } else {
                // On a failed request only the refresh spinner is stopped; the existing list stays
                // as it is.
                _binding?.let { it.refreshLayout.isRefreshing = false }
            }
        }
    }


    private fun viewListSuccess(companyViewData: List<CompanyViewData>) = _binding?.apply {

        tmpCompanyList.clear()
        tmpCompanyList.addAll(companyViewData)

        // A pull-to-refresh replaces the whole list, while any other load appends to it.
        if (refreshLayout.isRefreshing) {
            refreshPageSuccess()
        } else {
            getCompanyListSuccess()
        }
        dismissProgressView()
    }

    /**
     * 合併目前已讀取及剛讀回資料變為最終呈現的公司訂閱資料
     */
    private fun getCompanyList(): ArrayList<CompanyViewData> {
        // For each fetched entry, the favorite flag or the read state is updated first, then the
        // entry is merged into mCompanyList.
        for (index in 0 until tmpCompanyList.size) {
            val fetchInfo = tmpCompanyList[index]

            if (fetchInfo.job_count > 0) {
                fetchInfo.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(fetchInfo.organ_no)
            } else {
                // Entries with no jobs are marked read automatically while loading, both locally
                // and on the server, but only once ViewedCount has been stored.
                val viewedCount = dataManager.getData(DataManagerKey.ViewedCount) as? Int
                if (viewedCount != null && !fetchInfo.isRead) {
                    dataManager.setData(DataManagerKey.ViewedCount, viewedCount - 1)
                    fetchInfo.isRead = true

                    ApiManager.getInstance().setCompanyWatchRead(
                        ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ,
                        fetchInfo.organ_no,
                        getUserData(),
                        this
                    )

                }
            }
            // A linear search by organ_no; a match replaces the entry at its old position,
            // otherwise the entry is appended. For example, [A,B] merged with B' and C becomes
            // [A,B',C].
            if (mCompanyList.isNotEmpty()) {
                var isSave = true
                var saveIndex = 0
                for (savedPosition in 0 until mCompanyList.size) {
                    if (mCompanyList[savedPosition].organ_no == fetchInfo.organ_no){
                        isSave = false
                        saveIndex = savedPosition
                        break
                    }
                }

                if (isSave) {
                    mCompanyList.add(fetchInfo)
                } else {
                    mCompanyList.removeAt(saveIndex)
                    mCompanyList.add(saveIndex, fetchInfo)
                }
            } else {
                mCompanyList.add(fetchInfo)
            }
        }

        // Recomputes isCollected for every entry, including zero-job entries and earlier pages
        // that the loop above skipped.
        mCompanyList.forEach { data ->
            data.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(data.organ_no)
        }

        return mCompanyList
    }

    private fun getCompanyListSuccess() = _binding?.apply {
        // The empty state is shown only when both the new page and the merged list are empty.
        if (tmpCompanyList.isEmpty() && mCompanyList.isEmpty()) {
            noDataLayout.root.visibility = View.VISIBLE
            noDataLayout.noticeNodataImg.setImageDrawable(
                ContextCompat.getDrawable(baseActivity, R.drawable.img_ill_10_invite)
            )
            adapter?.setNextFlag(false)
        } else {
            noDataLayout.root.visibility = View.GONE
        }

        mCompanyList = getCompanyList()
        if (mCompanyList.isNotEmpty()) {
            if (mCompanyList.size < _totalRecord) {
                // Derives the next page from the loaded count at 20 rows per page: 40 of 55 loaded
                // gives 40/20+1 = 3, and 25 loaded gives 2, whose repeated rows are merged by
                // organ_no.
                mPageIndex = mCompanyList.size / 20 + 1
            }
            // Load-more is turned off when the last page came back empty or when everything is
            // loaded; for example, 55 of 55 loaded gives false.
            updatePage(!(tmpCompanyList.isEmpty() || mCompanyList.size >= _totalRecord), false)
        }
    }

    /***
     * 更新刷頁面
     * @param isRefresh 更新全部資料
     */
    private fun updatePage(isNextEnable: Boolean, isRefresh: Boolean): ResumeCompanylistBinding? {
        return _binding?.apply {
            adapter?.setNextFlag(isNextEnable)
            // A full refresh redraws immediately and posts the scroll to the top until after
            // layout; appends are redrawn after a 750 ms delay.
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                sticky.getmRecyclerView().post { sticky.getmRecyclerView().scrollTo(0, 0) }
            } else {
                sticky.getmRecyclerView().postDelayed({ adapter?.notifyDataSetChanged() }, 750)
            }
        }
    }

    fun setData(deleteCallback: NoticeMessageDeleteCallback) {
        this.noticeMessageDeleteCallback = deleteCallback
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getmCompanyList() = mCompanyList

    /**
     * Returns true for an empty list.
     */
    fun isAllRead(): Boolean {
        mCompanyList.forEach {
            if (!it.isRead) {
                return false
            }
        }
        return true
    }

    /**
     * A public full reload; it does not set isRefreshing, so the result goes through
     * getCompanyListSuccess onto the cleared list, and nothing happens when there is no view.
     */
    fun refreshData(): ResumeCompanylistBinding? {
        return _binding?.apply {
            mCompanyList.clear()
            tmpCompanyList.clear()
            mSelectList.clear()
            mPageIndex = 1
            sticky.getmRecyclerView().scrollToPosition(0)
            fetchCompanyWatchList(showProgress = true)
        }
    }

    private fun showFavoriteSnackbar(message: String) {
        // The snackbar's edit button fetches the job collect folders and then shows the folder
        // chooser.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    fragment = this@CompanyWatchFragment,
                    showLoading = { progress ->
                        if (progress) showProgressView() else dismissProgressView()
                    },
                    showChooseFolderBottomSheet = { data -> JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@CompanyWatchFragment, data) }
                )
            }
        )
    }

    private fun callApiCatchLog(catchLogEvent: CatchLogEvent, @StringRes itemName: Int, otd: String? = null) {
        // Every log from this screen uses JOB_NOTIFY_COMPANY_WATCH, with the item name resolved
        // from the string resource.
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_NOTIFY_COMPANY_WATCH,
            event = catchLogEvent,
            itemName = getString(itemName),
            otd = otd
        )
    }
}
