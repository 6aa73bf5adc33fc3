/*
 * Shows a paged list of submitted job applications for the user returned by getUserData, with an
 * edit mode for marking selected records read or deleting them, and a per-record path to cancel a
 * submission. Server calls pass this fragment as the callback, and onResult routes each reply by
 * its action tag: the list reply appends a page to deliverList and builds or refreshes the
 * adapter, while the recall, delete and mark-read replies end edit mode or reload from page one.
 * Paging state lives in page and isLoading, which the scroll listener, refreshListData and
 * onResult all read and write. Edit mode is toggled by reading the select button's current text,
 * and the adapter holds the selected record keys that the read and delete actions use. Views are
 * reached through nullable binding getters, so once onDestroyView clears the binding every view
 * call through ?. does nothing.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ApplyRecordData
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.ApplyRecordNo
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnDeliverCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.NoticeApplicationLayoutBinding
import dorvovia.app1111.databinding.NoticeNoDataLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverAdapter
import dorvovia.app1111.view.Search.SearchFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NoticeApplicationFragment : NoticeBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every view getter at the bottom of the
     * class reads through this, so they return null outside that window.
     */
    private var _binding: NoticeApplicationLayoutBinding? = null
    private val binding: NoticeApplicationLayoutBinding? get() = _binding
    private val includeBinding: NoticeNoDataLayoutBinding? get() = binding?.layoutInclude

    private val dataManager: DataManager by lazy { DataManager.getInstance(requireContext()) }

    /**
     * Stays true when the fragment has no arguments; onCreate overwrites it from KEY_IS_EDIT,
     * which reads false if the bundle lacks the key.
     */
    private var isCanEdit = true
    /**
     * Filled from the record's employeeno just before the recall request and read again in
     * onResult once the recall succeeds, so only one cancel can be in flight at a time.
     */
    private var cancelId = ""

    /**
     * 1-based page number sent with the list request; loadMore increments it and refreshListData
     * resets it to 1.
     */
    private var page = 1

    private var noticeDeliverAdapter: NoticeDeliverAdapter? = null
    /**
     * While true the scroll listener will not request another page; failed replies and adapter
     * updates clear it, and setPageNextFlag may set it.
     */
    private var isLoading = false
    private var isJustApplied = false
    /**
     * Holds every record loaded so far, across pages; each list reply appends to it and the
     * adapter is given this same list.
     */
    private var deliverList: ArrayList<ApplyRecordData> = ArrayList()
    /**
     * Set to the tapped record in deliverCancel.
     */
    private var deliverData: ApplyRecordData? = ApplyRecordData()


    /**
     * Runs from onViewCreated: wires the click handlers, sets the empty-state texts and image, and
     * starts the first list request.
     */
    private fun initView() {
        titleText?.text = baseActivity?.getString(R.string.notice_application)
        // INVISIBLE rather than GONE, so the button keeps its space in the title bar even when
        // editing is disabled.
        buttonSelectText?.visibility = if (isCanEdit) View.VISIBLE else View.INVISIBLE
        selectReadDeleteLayout?.isVisible = false
        binding?.imageBack?.setOnClickListener(onClickListener())
        refreshLayout?.setOnRefreshListener {
            refreshListData()
        }
        buttonSelectText?.setOnClickListener(onClickListener())
        buttonReadText?.setOnClickListener(onClickListener())
        buttonDeleteText?.setOnClickListener(onClickListener())
        checkAll?.setOnClickListener(onClickListener())
        findWorkButton?.setOnClickListener(onClickListener())
        includeBinding?.noticeNodataImg?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.img_ill_7_send))
        noDataText?.text = baseActivity?.getString(R.string.not_have_apply_notice)
        findWorkButton?.text = getString(R.string.go_to_find_job)
        // Passes the StickyView's inner RecyclerView to the base class setup; the adapter itself
        // is attached later, when the first list reply arrives.
        setRecyclerView(this.recyclerViewRecord?.getmRecyclerView())
        callAPIGetDeliverNoticeData()
    }

    /**
     * Returns a new listener on each call, so each view gets its own instance; the branch taken
     * depends only on the clicked view's id.
     */
    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            when (view.id) {
                R.id.image_back -> {
                    //返回上一頁
                    gotoBack()
                }
                R.id.tv_select_btn -> {
                    val event = getString(R.string.event_notice_application_edit)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    // The flag only changes whether the check-all box and the read/delete buttons
                    // look enabled and can be clicked; edit mode is toggled either way.
                    setBottomSelectLayout(deliverList.size != 0)
                }
                R.id.check_box_chose_all -> {
                    // Applies the check-all box's new state to every row through the adapter.
                    noticeDeliverAdapter?.setAll(checkAll?.isChecked == true)
                }
                R.id.tv_read_button_text -> {
                    // Both read and delete do nothing when no row is selected, so no confirmation
                    // dialog appears.
                    if (getSelectIdList().size != 0) {
                        showDialogSureAboutRead()
                    }
                }
                R.id.tv_delete_button_text -> {
                    if (getSelectIdList().size != 0) {
                        showDialogSureAboutDelete()
                    }

                }
                R.id.notice_find_job -> {
                    gotoNextPage(SearchFragment.newInstance(), null, true)
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes only when at least one selected record was sent more
     * than 24 hours ago; otherwise it shows a notice and, when that notice is confirmed, leaves
     * edit mode and reloads.
     */
    private fun showDialogSureAboutDelete() {
        showCustomDialog(baseActivity?.getString(R.string.delete), baseActivity?.getString(R.string.sure_about_delete), object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {
            }

            override fun dataCallBack() {
                titleText?.text = baseActivity?.getString(R.string.already_select)
                val list = getSelectIdList()
                // Looks up each selected key's record by sid in deliverList; a key with no match
                // passes null, which checkMoreThan24Hour counts as not older than 24 hours.
                val containsNotIn48Hours = list.any { checkMoreThan24Hour(getDeliverData(it.sid)) }
                if (containsNotIn48Hours) {
                    // The sid and eno lists only hold keys where both values are non-empty, and
                    // are sent to the server joined by Utils.setListToString.
                    val (_, sIdList, eNoList) = getListSidAndEno()
                    setDeliverRead(list)
                    val eNo = Utils.setListToString(eNoList)
                    val sId = Utils.setListToString(sIdList)
                    callAPIDeleteApplyRecord(eNo, sId)
                } else {
                    showCustomDialog(baseActivity?.getString(R.string.tip_title), baseActivity?.getString(R.string.today_not_delete), object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {
                        }

                        override fun dataCallBack() {
                            closeEdit()
                            refreshListData()
                        }
                    }, true)
                }
            }
        })
    }

    /**
     * After confirmation it marks the selected rows read locally, adjusts the unread counter, then
     * sends the eno list to the server; the SET_DELIVER_READ reply closes edit mode when its
     * status is 1.
     */
    private fun showDialogSureAboutRead() {
        showCustomDialog(baseActivity?.getString(R.string.is_read), baseActivity?.getString(R.string.sure_about_read), object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {
            }

            override fun dataCallBack() {
                titleText?.text = baseActivity?.getString(R.string.already_select)
                val triple = getListSidAndEno()
                val (list, sIdList, eNoList) = triple
                // Must run before setDeliverListRead, because it decrements deliverCount only for
                // rows that are still unread.
                setDeliverRead(list)
                setDeliverListRead(sIdList)
                val eNo = Utils.setListToString(eNoList)
                callAPISetDeliverRead(eNo)
                // Calls closeEdit once for each record that has a send date and is already read,
                // so edit mode can end here before the server replies.
                for (deliverData in deliverList) {
                    val dateSend = deliverData.datesend
                    if (!dateSend.isNullOrEmpty() && deliverData.isReaded) {
                        closeEdit()
                    }
                }

            }
        })
    }

    /**
     * First: every selected key; second and third: parallel lists holding the sid and eno of each
     * key where both are non-empty. Example: keys (A,1) and ("",2) give [A] and [1].
     */
    private fun getListSidAndEno(): Triple<ArrayList<ApplyRecordNo>, ArrayList<String>, ArrayList<String>> {
        val list = getSelectIdList()
        var sIdList = ArrayList<String>()
        var eNoList = ArrayList<String>()
        list.forEach {
            if (!it.sid.isNullOrEmpty() && !it.eno.isNullOrEmpty()) {
                sIdList.add(it.sid)
                eNoList.add(it.eno)
            }
        }
        return Triple(list, sIdList, eNoList)
    }

    /**
     * For each sid, only the first record with that sid in group 1 is marked read; a sid with no
     * such record is skipped.
     */
    private fun setDeliverListRead(idList: ArrayList<String>) {
        for (id in idList) {
            // indexOf finds the first element equal to the match, which is expected to be the same
            // record that firstOrNull returned.
            val indexOfFirstSid = deliverList.firstOrNull { it.sid == id && it.group == 1 }?.let { deliverList.indexOf(it) } ?: -1
            if (indexOfFirstSid != -1 && indexOfFirstSid >= 0 && indexOfFirstSid < deliverList.size) {
                deliverList[indexOfFirstSid].isReaded = true
            }
        }
        setUpdateVisibilityView(deliverList)
        noticeDeliverAdapter?.setData(deliverList)
        // Clears the list returned by the adapter's getDeliverIdList, then re-shows the row
        // checkboxes.
        noticeDeliverAdapter?.getDeliverIdList()?.clear()
        reSetAdapter(true)
    }

    /**
     * Returns the adapter's getDeliverIdList result, or a new empty list when there is no adapter
     * or it returns null, so callers never see null.
     */
    private fun getSelectIdList(): ArrayList<ApplyRecordNo> {
        return if (noticeDeliverAdapter?.getDeliverIdList() != null) {
            noticeDeliverAdapter?.getDeliverIdList() ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    /**
     * Callback the adapter uses to report the selection count for the title and to sync the
     * check-all box; LoadingMore does nothing.
     */
    private fun onNoticeMessageDeleteListener(): NoticeMessageDeleteCallback {
        return object : NoticeMessageDeleteCallback {
            override fun LoadingMore() {

            }

            /**
             * Example: three rows selected shows the already_select text followed by "(3)".
             */
            override fun deleteCallback(count: Int) {
                titleText?.text = baseActivity?.getString(R.string.already_select) + "(" + count + ")"
            }

            override fun AllCheckBox(boolean: Boolean) {
                checkAll?.isChecked = boolean
            }
        }
    }

    /**
     * editCancelSetting sets the title to notice_application and this then replaces it with the
     * notice string, so the call order decides which title stays.
     */
    internal fun closeEdit() {
        editCancelSetting()
        reSetAdapter(false)
        titleText?.text = baseActivity?.getString(R.string.notice)
    }

    /**
     * Decides between entering and leaving edit mode by comparing the select button's text with
     * the select and btn_cancel strings; text matching neither leaves the mode unchanged.
     */
    private fun setBottomSelectLayout(isHasData: Boolean) {
        setCheckAllSetting(isHasData)
        setButtonSetting(isHasData)
        if (buttonSelectText?.text == baseActivity?.getString(R.string.select)) {
            editSelectSetting()
            reSetAdapter(true)
        } else if (buttonSelectText?.text == baseActivity?.getString(R.string.btn_cancel)) {
            editCancelSetting()
            reSetAdapter(false)
        }
    }

    /**
     * Leaves edit mode: clears the check-all box and the selected keys, restores the select button
     * and hides the bottom action bar.
     */
    private fun editCancelSetting() {
        checkAll?.isChecked = false
        titleText?.text = baseActivity?.getString(R.string.notice_application)
        buttonSelectText?.text = baseActivity?.getString(R.string.select)
        buttonSelectText?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        // Clears the list returned by getSelectIdList, which is the adapter's own selection list
        // when an adapter exists.
        getSelectIdList().clear()
        selectReadDeleteLayout?.isVisible = false
    }

    /**
     * Enters edit mode; the row checkboxes are shown separately through reSetAdapter(true).
     */
    private fun editSelectSetting() {
        titleText?.text = baseActivity?.getString(R.string.already_select)
        buttonSelectText?.text = baseActivity?.getString(R.string.btn_cancel)
        buttonSelectText?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        selectReadDeleteLayout?.isVisible = true
    }

    /**
     * Sets the colour, background and clickability of the read and delete buttons together, so
     * they always look and act alike.
     */
    private fun setButtonSetting(boolean: Boolean) {
        buttonReadText?.setTextColor(ContextCompat.getColor(baseActivity, if (boolean) R.color.button_color else R.color.gray))
        buttonReadText?.setBackgroundResource(if (boolean) R.drawable.background_round_frame_green else R.drawable.button_gray)
        buttonReadText?.isClickable = boolean
        buttonDeleteText?.setTextColor(ContextCompat.getColor(baseActivity, if (boolean) R.color.button_color else R.color.gray))
        buttonDeleteText?.setBackgroundResource(if (boolean) R.drawable.background_round_frame_green else R.drawable.button_gray)
        buttonDeleteText?.isClickable = boolean
    }

    private fun setCheckAllSetting(boolean: Boolean) {
        checkAll?.setTextColor(ContextCompat.getColor(baseActivity, if (boolean) R.color.button_color else R.color.gray))
        checkAll?.isClickable = boolean
    }

    /**
     * Switches the adapter between showing and hiding the row checkboxes.
     */
    private fun reSetAdapter(isShowCheckBox: Boolean) {
        noticeDeliverAdapter?.settingDeliver(isShowCheckBox)
    }

    /**
     * 重新整理資料清單
     */
    internal fun refreshListData() {
        // Does nothing when there is no user data; otherwise it drops every loaded record and
        // requests page 1 again, without the progress view.
        getUserData() ?: return
        deliverList.clear()
        page = 1
        callAPIGetApplyRecordList()
    }

    /**
     * 工作交件箱 setRecycleViewData
     */
    private fun setRecycleViewAdapter(responseList: ArrayList<ApplyRecordData>, deliverList: ArrayList<ApplyRecordData>, totalRecord: Int) {
        // The first reply creates the adapter around deliverList and attaches it to the
        // StickyView; later replies give the adapter the same list again and notify it.
        val adapter = noticeDeliverAdapter
        if (adapter == null) {
            // Built with the fragment's deliverList, so later appends to that list are what later
            // replies hand to the adapter.
            noticeDeliverAdapter = NoticeDeliverAdapter(baseActivity, deliverList, deliverCallBackListener(), onNoticeMessageDeleteListener())
            setPageNextFlag(false, responseList, totalRecord)
        } else {
            // Cleared here so the scroll listener can request the next page, though
            // setPageNextFlag may set it to true again right after.
            isLoading = false
            adapter.setData(deliverList)
            setPageNextFlag(true, responseList, totalRecord)
        }
    }

    /**
     * 工作交件箱 DeliverCallBackListener
     */
    private fun deliverCallBackListener(): OnDeliverCallBack {
        // Row callbacks from the adapter: open a record's detail, open a job page, reload, or
        // cancel a submission; deliverCallBackMail does nothing.
        return object : OnDeliverCallBack {
            override fun deliverCallBackMail(mailID: String) {
            }

            /**
             * A record whose send time is still in the future opens only a reminder dialog; any
             * other record is marked read and opens its detail page.
             */
            override fun deliverCallBackJobPage(data: ApplyRecordData) {
                try {
                    if (!checkCanCancel(data)) {
                        saveReadData(data)
                        gotoNextPage(NoticeDeliverDetailFragment.newInstance(data), null, true)
                    } else {
                        //出現任務提醒視窗
                        showSingleCustomDialog(baseActivity?.getString(R.string.remind_title), baseActivity?.getString(R.string.look_send_resume_detail_tip), object : CustomDialogCallBack {
                            override fun dataCallBack() {

                            }

                            override fun dataCallBack(editstr: String) {
                            }
                        }, true)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            /**
             * Marks the record read, then opens the job detail page for its employeeno.
             */
            override fun deliverCallBackResume(data: ApplyRecordData) {
                saveReadData(data)
                val event = getString(R.string.event_notice_application_interview_again)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                gotoNextPage(JobDetailPageFragment().apply { setId(data.employeeno) }, null, true)
            }

            /**
             * Requests the notice tab list; onResult has no branch for that tag, so its reply only
             * dismisses the progress view.
             */
            override fun reload() {
                callAPIGetNoticeTabListByPage()
            }

            /**
             * Shows a confirm dialog, and checks again on confirm whether the record can still be
             * cancelled, because its send time may pass while the dialog is open.
             */
            override fun deliverCancel(data: ApplyRecordData, position: Int) {
                val event = getString(R.string.event_notice_application_interview_cancel)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                deliverData = data
                showCustomDialog(baseActivity?.getString(R.string.remind_title), baseActivity?.getString(R.string.cancel_send_resume_tip), baseActivity?.getString(R.string.tips_ok),
                        object : CustomDialogCallBack {
                            override fun dataCallBack(editstr: String) {
                            }

                            override fun dataCallBack() {
                                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_application_interview_tips_ok), CatchLogEvent.CLICK)
                                // Still cancellable: remember the id in cancelId and send the
                                // recall; too late: show a snackbar and reload the list.
                                if (checkCanCancel(data)) {
                                    cancelId = data.employeeno
                                    callAPIRecallMailToOrgan(cancelId)
                                } else {
                                    showBaseSnackBar(baseActivity?.getString(R.string.send_resume_success_not_cancel))
                                    showProgressView()
                                    refreshListData()
                                }
                            }
                        }, baseActivity?.getString(R.string.btn_cancel), null)
            }
        }
    }

    /**
     * 檢查 是否超過一天
     */
    private fun checkMoreThan24Hour(deliverData: ApplyRecordData?): Boolean {
        // Parses datesend with the yyyy-MM-dd HH:mm:ss pattern and compares it with the current
        // time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
        val currentDate = Date(System.currentTimeMillis())
        val sendDate = try {
            deliverData?.datesend?.let { sdf.parse(it) }
        } catch (ex: ParseException) {
            null
        }
        // A missing or unparsable datesend gives a diff of 0, so the record counts as within 24
        // hours.
        val diff = if (sendDate != null) currentDate.time - sendDate.time else 0L
        // 24*60*60*1000 is 86,400,000 ms; a record sent 25 hours ago gives 90,000,000, which is
        // more, so this returns true. Exactly 24 hours returns false.
        return diff > 24 * 60 * 60 * 1000
    }

    /**
     * 檢查是否可以取消投遞
     * @return true：可以取消，false：不可取消
     */
    internal fun checkCanCancel(data: ApplyRecordData): Boolean {
        // Returns false when datesend cannot be parsed, so such records are treated as not
        // cancellable.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
            val sendDate: Date? = sdf.parse(data.datesend)
            val now = Calendar.getInstance().time
            // 發送時間仍在未來時才可取消
            if (sendDate != null) {
                // Example: a send time one minute from now gives about +60,000 ms, so true; a time
                // already past gives a value of zero or less, so false.
                return sendDate.time - now.time > 0
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 狀態變更 寄信給廠商
     */
    private fun callAPIRecallMailToOrgan(employeeno: String) {
        // The reply is handled by the RECALL_MAIL_TO_ORGAN branch of onResult, which reads
        // cancelId.
        showProgressView()
        ApiManager.getInstance().recallMailToOrgan(ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN, userId, employeeno, this)
    }

    private fun callAPIGetNoticeTabListByPage() {
        showProgressView()
        // Requests the notice tab list for this user; no branch in onResult handles this tag.
        ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, userId, 2, this)
    }

    /**
     * 工作交件箱 updateViewVisibility
     */
    private fun setUpdateVisibilityView(list: ArrayList<ApplyRecordData>?) {
        // Despite its name, isHasData is true when the list is null or empty; in that case the
        // list is hidden and the empty-state layout shown.
        val isHasData = list.isNullOrEmpty()
        recyclerViewRecord?.isVisible = isHasData.not()
        noDataLayout?.isVisible = isHasData
    }

    /**
     * 工作交件箱 SetPageNextFlag
     */
    private fun setPageNextFlag(isUpdated: Boolean, responseList: ArrayList<ApplyRecordData>, totalRecord: Int) {
        //更新過 為已存在的資料列表 上拉繼續增加資料
        val isHasGroup0 = responseList.any { it.group == 0 }

        // With a group 0 record in the page: loading stops once the page size equals totalRecord,
        // and the next-page flag is set only if the page holds more than totalRecord records.
        // Otherwise the flag is set when the page holds 20 or more records, e.g. 20 sets it and 19
        // does not.
        if (isHasGroup0) {
            isLoading = responseList.size == totalRecord
            noticeDeliverAdapter?.setNextFlag(!responseList.isNullOrEmpty() && responseList.size > totalRecord)
        } else {
            noticeDeliverAdapter?.setNextFlag(!responseList.isNullOrEmpty() && responseList.size >= 20)
        }

        // true refreshes the adapter that is already attached; false attaches the newly created
        // adapter to the StickyView.
        if (isUpdated) {
            noticeDeliverAdapter?.notifyDataSetChanged()
        } else {
            recyclerViewRecord?.setStickyViewAdapter(noticeDeliverAdapter)
        }
    }

    private fun setDeliverRead(idList: ArrayList<ApplyRecordNo>?) {
        // Decrements deliverCount once for each unread record whose sid matches a selected key; it
        // does not change isReaded.
        loop@ for (deliverData in deliverList) {
            if (idList.isNullOrEmpty()) {
                continue@loop
            }
            for (id in idList) {
                if (id.sid == deliverData.sid && !deliverData.isReaded) {
                    deliverCount--
                    break
                }
            }
        }
    }

    /**
     * 移除此職缺的已投遞狀態
     */
    private fun setJobCancelSend(positionId: String) {
        (dataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData)?.run {
            // Only acts when the stored CORP_AND_JOB value is a CropAndJobStatusData; otherwise
            // nothing is removed.
            setup()
            jobDeliverHashSet?.remove(positionId)
        }
    }

    /**
     * 上拉刷新 加入data list
     */
    private fun loadMore() {
        // Goes through callAPIGetDeliverNoticeData, so the progress view is not shown because page
        // is above 1 here.
        page++
        callAPIGetDeliverNoticeData()
    }

    /**
     * 上拉刷新 監聽器
     */
    private fun recycleViewScrollListener() {
        // Each call adds another listener. A page is requested when the last item becomes visible
        // and isLoading is false, and isLoading is then set to block repeat requests until a reply
        // clears it.
        recyclerViewRecord?.getmRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast throws if the inner RecyclerView uses a layout manager that is not a
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val itemCount: Int = layoutManager.itemCount
                if (!isLoading) {
                    if (lastVisibleItem == itemCount - 1) {
                        loadMore()
                        isLoading = true
                    }
                }
            }
        })
    }

    /**
     * 更新已讀資料
     */
    private fun saveReadData(data: ApplyRecordData) {
        // Adjusts the local unread count only for unread records, but always sends the read update
        // to the server.
        if (!data.isReaded) {
            getUnReadCount(dataManager)
            deliverCount--
            //已讀未讀 - 1
            dataManager.setData(DataManagerKey.DeliverCount, deliverCount)
        }
        //呼叫API 將此投遞履歷的已讀狀態改為已讀
        callAPIUpdateRead(data.employeeno)
    }

    /**
     * 已讀API
     */
    private fun callAPIUpdateRead(employeeno: String) {
        // onResult has no branch for this tag, so its reply only dismisses the progress view.
        ApiManager.getInstance().updateRead(ApiAction.API_JOB_ACTION_UPDATE_READ, userId, employeeno, null, this)
    }

    /**
     * 刪除工作交件箱架構
     */
    private fun callAPIDeleteApplyRecord(sEno: String, sSid: String) {
        // The eno and sid strings are built from the same filtered keys; the reply is handled by
        // the DEL_APPLY_RECORD_LIST branch.
        showProgressView()
        ApiManager.getInstance().deleteApplyRecord(ApiAction.API_JOB_ACTION_DEL_APPLY_RECORD_LIST, sEno, sSid, getUserData(), this)
    }

    private fun callAPISetDeliverRead(sEno: String) {
        // Its reply closes edit mode when the server returns status 1.
        showProgressView()
        ApiManager.getInstance().setDeliverRead(ApiAction.API_JOB_ACTION_SET_DELIVER_READ, sEno, getUserData(), this)
    }

    /**
     * 取得工作交件箱資料  必須要userData
     */
    internal fun callAPIGetDeliverNoticeData() {
        // Does nothing without user data; the full-screen progress view is shown only for page 1
        // when no swipe refresh is already running.
        getUserData() ?: return
        if (page == 1 && refreshLayout?.isRefreshing == false) {
            showProgressView()
        }
        callAPIGetApplyRecordList()
    }

    /**
     * 取得交件箱記錄Api
     */
    private fun callAPIGetApplyRecordList() {
        // Uses the current page, so page must be set before this call; the reply is the
        // GET_APPLY_RECORD_LIST branch of onResult.
        ApiManager.getInstance().getApplyRecordList(ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST, page, getUserData(), this, false)
    }

    private fun getDeliverData(positionID: String): ApplyRecordData? {
        return deliverList.firstOrNull { it.sid == positionID }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding that onCreateView inflated, so it has to run after
        // onCreateView.
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isCanEdit = it.getBoolean(KEY_IS_EDIT)
        }
        // Refreshes the unread count from DataManager before any row can be marked read.
        getUnReadCount(dataManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = NoticeApplicationLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override  fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Any failed or empty response dismisses the progress view, stops the swipe refresh
        // indicator and clears the loading flag.
        if (data == null || data.rtnData == null || data.rtnCode != 200) {
            refreshLayout?.isRefreshing = false
            isLoading = false
            return
        }
        // Replies whose tag matches no branch are ignored after the progress view is dismissed.
        when (data.tag) {
            ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST -> {
                //表示取得交件箱NO
                val getNoResult = data.rtnData as? ApplyRecordListData
                if (getNoResult != null) {
                    // Assumes the reply holds at least one element whose data_list is not null;
                    // otherwise indexing or !! throws here.
                    val responseList = getNoResult.data[0].data_list!!
                    val totalRecord = getNoResult.data[0].totalrecord
                    if (responseList.isNotEmpty()) {
                        responseList.forEach {
                            deliverList.add(it)
                        }
                    }
                    setRecycleViewAdapter(responseList, deliverList, totalRecord)
                    // An empty later page still bases visibility on the records already loaded, so
                    // the list is not replaced by the empty state.
                    setUpdateVisibilityView(if (responseList.isNullOrEmpty()) deliverList else responseList)
                }
                // Runs for every list reply, adding another scroll listener each time.
                recycleViewScrollListener()
                refreshLayout?.isRefreshing = false
            }
            ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN -> {
                val result = data.rtnData as? ExhibitEditResponse
                if (result?.result?.status != true) {
                    //取消投件失敗
                    val failText = baseActivity?.getString(R.string.system_title)
                    val message = result?.result?.message
                    // On failure the server's message is shown and nothing else changes.
                    showCustomDialog(failText, message, null)
                    return
                }
                // On success the list reloads from page 1, cancelId is removed from the stored
                // deliver set, and a fragment result carrying cancelId is posted under
                // REQUEST_KEY_CANCEL_FLOG.
                refreshListData()
                //清單mapdeliverHashSet 刪除職缺ID
                val cancelSucess = baseActivity?.getString(R.string.cancel_send_resume_success)
                showBaseSnackBar(cancelSucess)
                setJobCancelSend(cancelId)
                setFragmentResult(
                    REQUEST_KEY_CANCEL_FLOG,
                    bundleOf(
                        REQUEST_KEY_CANCEL_JOB_DETAIL_DATA to cancelId
                    )
                )
            }
            ApiAction.API_JOB_ACTION_DEL_APPLY_RECORD_LIST -> {
                // A reply of another type returns here and leaves edit mode open.
                val result = data.rtnData as? ResponseInfoData ?: return
                // Only status 1 counts as success; any other status leaves the selection and edit
                // mode as they are.
                if (result.status == 1) {
                    val event = getString(R.string.event_notice_application_delete)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    closeEdit()
                    refreshListData()
                }
            }
            ApiAction.API_JOB_ACTION_SET_DELIVER_READ -> {
                val result = data.rtnData as? ResponseInfoData
                if (result?.status == 1) {
                    closeEdit()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this every view getter returns null, and a new adapter is built by the next list
        // reply.
        _binding = null
        noticeDeliverAdapter = null
    }

    companion object {
        private const val KEY_IS_EDIT = "KEY_IS_EDIT"
        /**
         * Key for the fragment result posted after a successful cancel; its bundle holds the
         * cancelled id under REQUEST_KEY_CANCEL_JOB_DETAIL_DATA.
         */
        const val REQUEST_KEY_CANCEL_FLOG = "request_key_cancel_flog"
        const val REQUEST_KEY_CANCEL_JOB_DETAIL_DATA = "request_key_cancel_job_detail_data"
        @JvmStatic
        fun newInstance(isEdit: Boolean) =
            NoticeApplicationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_EDIT, isEdit)
                }
            }
    }

    //region view
    private val recyclerViewRecord: StickyView? get() = binding?.stickyDeliverRecycler
    private val refreshLayout: SwipeRefreshLayout? get() = binding?.refreshLayout
    private val noDataLayout: RelativeLayout? get() = includeBinding?.noDataLayout
    private val titleText: TextView? get() = binding?.tvTitle
    private val buttonSelectText: TextView? get() = binding?.tvSelectBtn
    private val buttonReadText: TextView? get() = binding?.tvReadButtonText
    private val buttonDeleteText: TextView? get() = binding?.tvDeleteButtonText
    private val noDataText: TextView? get() = includeBinding?.noticeNodataText
    private val checkAll: CheckBox? get() = binding?.checkBoxChoseAll
    private val selectReadDeleteLayout: FrameLayout? get() = binding?.layoutSelectReadDelete
    private val findWorkButton: AppCompatButton? get() = includeBinding?.noticeFindJob
    //endregion view
}
