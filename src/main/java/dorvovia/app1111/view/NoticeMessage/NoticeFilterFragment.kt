/*
 * Shows a paged list of company notices under a filter switch, and lets the user mark them read or
 * delete them, one selection at a time or all at once. getNoticeData (run on every resume)
 * requests page 1, and LoadingMore requests the next page. Both answers go to
 * companyNoticeListConnectListener, which replaces or extends allMailList and hands it to
 * setJobMaiList to build or update the adapter. Selection mode lives in isSetting and selectType:
 * handleMoreEditClick enters it, cancelSetting leaves it, and reSetAdapter keeps paging and the
 * adapter's mode in step with it. After any read, delete or read-all action, mPage is set to 0
 * before LoadingMore, so the refresh starts again from page 1.
 */
package dorvovia.app1111.view.NoticeMessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyMailNo
import com.lorderel.api.data.JobData.CompanyNoticeData
import com.lorderel.api.data.JobData.CompanyNoticeListData
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback
import dorvovia.app1111.InterViewCallback.OnMyJobCollection
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.databinding.InterestJobLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.adapter.BottomSheetSelectAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyMessageAdapter
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet

/**
 * The adapter is built with this fragment as its third constructor argument, so deleteCallback,
 * AllCheckBox and LoadingMore below are how it reports back: the selected count, the select-all
 * state and requests for the next page.
 */
class NoticeFilterFragment : NoticeBaseFragment(), NoticeMessageDeleteCallback {

    private var _binding: InterestJobLayoutBinding? = null
    /**
     * Returns null once onDestroyView has run, so every UI method goes through binding?.apply and
     * does nothing when an API callback arrives after the view is gone.
     */
    private val binding: InterestJobLayoutBinding?
        get() = _binding

    /**
     * Built on first use from the application context; that first use is getUnReadCount in
     * onCreate, where requireContext succeeds because the fragment is attached.
     */
    private val dataManager: DataManager by lazy {
        DataManager.getInstance(
            this.requireContext().applicationContext
        )
    }
    /**
     * Mirrors the server's isWithout flag from the first data group; dialog cancels put the switch
     * back to it, and onDestroy stores it in DataManager.
     */
    private var isFilter = false
    private var adapter: NoticeCompanyMessageAdapter? = null

    /**
     * -1 until a bottom-sheet choice is made, then 0 for multi-select or 1 for read-all;
     * handleDeleteButtonClick only opens the delete dialog when it is 0.
     */
    private var selectType = -1
    private var dataPosition = -1
    /**
     * True while in multi-select mode; setJobMaiList then leaves the empty-state views alone, and
     * reSetAdapter drops the scroll listeners.
     */
    private var isSetting = false


    /**
     * The page last requested. A value of 1 means "replace the list and build a fresh adapter";
     * later pages append to the list and reuse the adapter.
     */
    private var mPage = 1
    /**
     * The last answer that had rows; setJobMaiList reads totalrecord from it to decide whether
     * more pages exist.
     */
    private var companyNoticeListData: CompanyNoticeListData? = null
    /**
     * Rows gathered across all pages loaded so far, and the list the adapter is fed.
     */
    private var allMailList: ArrayList<CompanyNoticeData> = arrayListOf()

    //氣泡 切換按鈕 ON OFF CLICK 後 onCheckedChangeListener 回傳
    private val changeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val event = getString(R.string.event_notice_company_interesting_job_switch)
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        // The switch has already flipped when this runs; the dialog either sends the new state to
        // the server or, on cancel, sets the switch back to isFilter.
        showFilterConfirmDialog(isChecked)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = InterestJobLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //取得目前的未讀狀態
        getUnReadCount(dataManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translatedTextOnView()
        //初始化設定
        doInitialized()
        //綁定監聽器
        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen, for example after a notice is opened
        // (OnCompanyNoticeClick clears allMailList), so the list is always reloaded from page 1.
        getNoticeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree is not held past the view lifecycle; late callbacks
        // then see null and skip their UI work.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is written when this fragment is destroyed: true when filtering is on, false
        // when it is off.
        if (isFilter) {
            dataManager.setData(DataManagerKey.is_without, true)
        } else {
            dataManager.setData(DataManagerKey.is_without, false)
        }
    }

    private fun translatedTextOnView() {
    }

    @SuppressLint("SetTextI18n")
    private fun doInitialized(): InterestJobLayoutBinding? {
        return binding?.apply {

            //不符合條件設定UI
            noDataLayout.run {
                noticeNodataImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_ill_6_invite
                    )
                )
                noticeNodataText.text = getTranslatedText(core_lib.R.string.notification_increaseVisibilityHint)
            }

            // reSetAdapter calls setRecyclerView again when selection mode ends, after entering
            // selection has cleared the recycler's scroll listeners.
            setRecyclerView(noticeCompanyRecycler)
        }
    }

    private fun setListener(): InterestJobLayoutBinding? {
        return binding?.apply {

            //返回
            titleBack.setOnClickListener { gotoBack() }
            //多選編輯
            titleMore.setOnClickListener {
                handleTitleMoreClick()
            }
            //Icon 找工作
            noDataLayout.noticeFindJob.setOnClickListener {
                gotoNextPage(SearchFragment.newInstance())
            }
            //訊息已讀
            readButtonText.setOnClickListener {
                handleReadButtonClick()
            }
            //刪除按鈕點擊事件監聽
            deleteButtonText.setOnClickListener {
                handleDeleteButtonClick()
            }
            //取消多選狀態
            cancelButton.setOnClickListener {
                cancelSetting()
            }
            //全選或取消全選按鈕被點擊
            choseAll.setOnClickListener {
                // Select-all only acts in selection mode, and it passes on the checkbox's state
                // after the click.
                if (isSetting) {
                    adapter?.setAll(choseAll.isChecked)
                }
            }
        }
    }

    //多選編輯 選按鈕被點擊事件處理 0:多選編輯 1:一鍵已讀
    private fun handleMoreEditClick(type: Int): InterestJobLayoutBinding? {
        return binding?.apply {
            // When already selecting, any choice from the sheet simply leaves selection mode
            // through cancelSetting.
            if (!isSetting) {
                selectType = type
                when (type) {
                    1 -> { //一鍵已讀
                        PromptMessageDialog.newInstanceWithDefaultStyle(
                            context = requireContext(),
                            title = getString(R.string.remind_title),
                            message = getString(R.string.sure_to_read_all_notice),
                            cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                            confirmText = getTranslatedText(core_lib.R.string.g_sure),
                        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                            override fun onConfirm(isOn: Boolean) {
                                showProgressView()
                                // Read-all sends an empty id list with the value 2. The
                                // selected-read path in handleReadButtonClick sends the chosen ids
                                // with 0.
                                ApiManager.getInstance().setCompanyNoticeRead(
                                    ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ,
                                    getUserData(),
                                    arrayListOf<String>(),
                                    2
                                ) {
                                    cancelSetting()
                                    allMailList.clear()
                                    // Set to 0 so that LoadingMore's increment asks for page 1 (0
                                    // → 1), which the list listener treats as a replacement, and
                                    // which makes setJobMaiList build a new adapter.
                                    mPage = 0
                                    LoadingMore()
                                }
                            }
                        }).show(childFragmentManager)
                    }

                    0 -> { //多選編輯
                        // The bottom bar's buttons are enabled only when there are rows to act on;
                        // otherwise they are grey and not clickable.
                        if (allMailList.isNotEmpty()) {
                            setBottomType(true)
                        } else {
                            setBottomType(false)
                        }
                        isSetting = true
                        titleText.text = getString(R.string.already_select)
                        // The count starts at 0; deleteCallback rewrites it as the adapter reports
                        // selections.
                        titleCount.text = String.format(getString(R.string.count_number), 0)
                        titleCount.visibility = View.VISIBLE
                        titleMore.visibility = View.GONE
                        deleteLayout.visibility = View.VISIBLE
                        cancelButton.visibility = View.VISIBLE
                    }
                }
            } else {
                cancelSetting()
            }
            // Runs after both branches. For read-all, isSetting is still false here, so it
            // re-applies setRecyclerView and the normal adapter mode.
            reSetAdapter()
        }
    }

    //多選編輯
    private fun handleTitleMoreClick() {
        // handleMoreEditClick treats 0 as multi-select and 1 as read-all, which is the order of
        // these labels.
        val typeList: List<String> = listOf(
            getString(R.string.select),//多選編輯
            getString(R.string.one_key_read) //一鍵已讀
        )

        val infoAdapter = BottomSheetSelectAdapter(
            requireContext(),
            ArrayList(typeList),
            OnMyJobCollection { type ->
                handleMoreEditClick(type)
            },
            true
        )

        val bottomSheet = CropPhotoBottomSheet(baseActivity, baseActivity)
        bottomSheet.getRecyclerView().adapter = infoAdapter
        // The adapter is handed the sheet before show(), so it holds a reference to the sheet it
        // is shown in.
        infoAdapter.setCropPhotoBottomSheet(bottomSheet)
        bottomSheet.show()
    }

    override fun deleteCallback(selectCount: Int) {
        binding?.apply {
            titleCount.text = String.format(getString(R.string.count_number), selectCount)
        }
    }

    override fun AllCheckBox(isAll: Boolean) {
        binding?.apply {
            // Keeps the select-all box in step with the adapter, for example unticking it when a
            // single row is deselected.
            choseAll.isChecked = isAll
        }
    }

    override fun LoadingMore() {
        // Incremented before the request, so the answer is handled as page mPage. The other
        // arguments are the same fixed values getNoticeData uses, so only the page number differs.
        mPage++
        ApiManager.getInstance().getCompanyNoticeList(
            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST,
            getUserData(),
            mPage,
            4,
            -1,
            companyNoticeListConnectListener
        )
    }

    // 取消所有設定
    private fun cancelSetting(): InterestJobLayoutBinding? {
        return binding?.apply {
            // Cleared before the adapter work below, so reSetAdapter sees normal mode, restores
            // paging and takes the adapter out of selection.
            isSetting = false
            //重置
            titleText.text = getTranslatedText(core_lib.R.string.notification_company_find_you)
            titleCount.visibility = View.GONE
            choseAll.isChecked = false
            adapter?.also {
                // Selected ids are dropped before the adapter leaves selection mode, so a later
                // selection starts empty.
                adapter?.clearMailIdList()
                reSetAdapter()
            }
            cancelButton.visibility = View.GONE
            deleteLayout.visibility = View.GONE
            // With no adapter, no list has loaded yet, so the edit menu stays hidden.
            titleMore.visibility = if (adapter == null) View.GONE else View.VISIBLE
        }
    }

    //重置Adapter
    private fun reSetAdapter(): InterestJobLayoutBinding? {
        return binding?.apply {
            adapter?.also {
                // While selecting, every scroll listener on the recycler is removed, including the
                // paging one, so no new page is loaded under the selection.
                if (isSetting) {
                    noticeCompanyRecycler.also { recycler ->
                        //清除滾動翻頁監聽
                        recycler.clearOnScrollListeners()
                    }
                } else {
                    setRecyclerView(noticeCompanyRecycler)
                }
                adapter?.settingCompanyMail(isSetting)
            }
        }
    }

    //設定訊息已讀 刪除功能底部欄狀態
    private fun setBottomType(isBack: Boolean): InterestJobLayoutBinding? {
        return binding?.apply {
            // true gives the enabled look and clickable buttons; false gives grey buttons that
            // ignore clicks.
            val textColor = ContextCompat.getColor(
                requireContext(),
                if (isBack) R.color.button_color else R.color.gray
            )
            val back = if (isBack) R.drawable.background_round_frame_green
            else R.drawable.button_gray
            //全選
            choseAll.apply {
                setTextColor(textColor)
                isClickable = isBack
            }
            //訊息已讀
            readButtonText.apply {
                setTextColor(textColor)
                setBackgroundResource(back)
                isClickable = isBack
            }
            //刪除
            deleteButtonText.apply {
                setTextColor(textColor)
                setBackgroundResource(back)
                isClickable = isBack
            }
        }
    }

    //刪除符合條件的工作郵件
    private fun handleDeleteButtonClick() {
        adapter?.let {
            //刪除訊息Id
            val mailIdList = adapter?.getMailIdList()
            mailIdList?.let {
                // An empty id list counts as nothing selected. With no adapter, a null list, no
                // ids, or a selectType other than 0, the click does nothing.
                val checkedList = if (mailIdList.isEmpty()) null else mailIdList
                if (checkedList != null && selectType == 0) {
                    showDeleteDialog(checkedList)
                }
            } ?: return
        }
    }

    private fun handleReadButtonClick() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getString(R.string.remind_title),
            message = getString(core_lib.R.string.notification_confirm_read_selected),
            cancelText = getTranslatedText(core_lib.R.string.g_cancel),//取消
            confirmText = getString(core_lib.R.string.g_sure),//確定
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(isOn: Boolean) {
                adapter?.also {
                    // If nothing is selected, onConfirm returns before showing progress or calling
                    // the API, even though the dialog has already been shown.
                    val checkedList = adapter?.getMailIdList()?.takeIf { it.isNotEmpty() } ?: return
                    showProgressView()
                    ApiManager.getInstance().setCompanyNoticeRead(
                        ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ,
                        getUserData(),
                        checkedList,
                        0
                    ) {
                        cancelSetting()
                        allMailList.clear()
                        mPage = 0
                        LoadingMore()
                    }
                }
            }
        }).show(childFragmentManager)
    }

    /*Connect*************************************************************************************/
    //互動監聽
    private val companyCallBack = object : OnCompanyNoticeCallback {
        override fun OnCompanyNoticeClick(mailData: CompanyNoticeData) {
            // Sets the flag before handing the notice on, then clears the rows; onResume reloads
            // page 1 when the user comes back.
            dataManager.setData(DataManagerKey.IS_FROM_FILTER, true)
            getCompanyMessageHandle(mailData)
            allMailList.clear()
        }

        override fun OnMailStarUpdate(
            position: Int, mailNo: String, organNo: String, isStar: Boolean
        ) {
            //記錄點選的Position
            dataPosition = position
            // The adapter has already shown the new star state; this callback only changes it back
            // when the server refuses.
            ApiManager.getInstance().setCompanyNoticeStar(
                ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR,
                getUserData(),
                mailNo,
                organNo,
                isStar
            ) { connectData ->
                onResult(connectData)
                if (connectData.rtnCode == 200) {
                    (connectData.rtnData as? ResponseInfoData)?.also {
                        // A 200 answer whose status is not 1 reverts the star at that position.
                        // Other rtnCodes leave the star as the adapter shows it.
                        if (it.status != 1) { //處理失敗
                            adapter?.reSetStar(position)
                        }
                    } ?: return@setCompanyNoticeStar
                }
                dataPosition = -1
            }
        }
    }

    //Api 回應監聽器，取得企業通知訊息資料
    private val companyNoticeListConnectListener = ConnectListener { connectData ->
        onResult(connectData)

        // Only a 200 answer carrying CompanyNoticeListData is handled; anything else returns
        // before the rows or the switch are touched.
        if (connectData.rtnCode == 200) (connectData.rtnData as? CompanyNoticeListData)?.also { data ->
            //在伺服器尋找到完整的資料
            val hasData = data.takeIf { it.isSuccess }?.data?.firstOrNull()?.dataList?.isNotEmpty()
                ?: false

            // hasData is false when isSuccess is false, when data is empty, or when the first
            // group's dataList is empty. Each of these clears the rows and shows the empty state.
            if (hasData) {
                //記錄回傳的Connect Data
                companyNoticeListData = data
                if (mPage == 1) //取得第1頁
                    // Page 1 replaces the list with the answer's own list. Later pages append, for
                    // example 4 rows plus 4 gives 8.
                    allMailList = data.data[0].dataList
                else {
                    allMailList.addAll(data.data[0].dataList)
                }
                setJobMaiList(allMailList)
            } else {
                allMailList.clear()
                setJobMaiList(allMailList)
            }

            //某方面資料匹配得上，氣泡功能就會是開啟狀態，但實際上資料可能未匹配，沒有可用資料
            if (!data.data.isNullOrEmpty()) {
                // The switch follows isWithout, with the listener detached around the change so
                // this programmatic update does not open the confirm dialog.
                isFilter = data.data[0].isWithout
                binding?.switchButton?.setOnCheckedChangeListener(null)
                binding?.switchButton?.isChecked = isFilter
                binding?.switchButton?.setOnCheckedChangeListener(changeListener)
            }
        } ?: return@ConnectListener
        dismissProgressView()
    }

    //更新郵件列表
    private fun setJobMaiList(
        mailList: ArrayList<CompanyNoticeData>
    ): InterestJobLayoutBinding? {
        return binding?.apply {
            // The empty-state and divider views are only updated outside selection mode, so the
            // layout stays put while the user is selecting.
            if (!isSetting) {
                if (mailList.isNotEmpty()) {
                    titleMore.visibility = View.VISIBLE
                } else {
                    titleMore.visibility = View.GONE
                    noticeCompanyRecycler.visibility =View.GONE
                    noDataLayout.root.visibility=View.VISIBLE
                }
                if (mailList.isNotEmpty()) {
                    line.visibility = View.GONE
                }else{
                    line.visibility = View.VISIBLE
                }
                if (mailList.isEmpty()) {
                    noDataLayout.root.visibility = View.VISIBLE
                } else {
                    noticeCompanyRecycler.visibility =View.VISIBLE
                    noDataLayout.root.visibility=View.GONE
                }
            }


            // More pages exist when totalrecord exceeds the rows loaded so far: a total of 10 with
            // 8 loaded gives true, 8 of 8 gives false, and an empty list is always false.
            val isHasNext =
                if (mailList.isNotEmpty()) (companyNoticeListData?.data?.getOrNull(0)?.totalrecord
                    ?: 0) > mailList.size
                else false

            //比較和上次的Adapter Data是否有差異
            if (adapter != null && mPage != 1) {
                adapter?.apply {
                    adapter?.submitList(mailList.toList()) {
                        adapter?.setNextFlag(isHasNext)
                    }
                }
            } else {
                adapter = NoticeCompanyMessageAdapter(true, companyCallBack, this@NoticeFilterFragment)
                noticeCompanyRecycler.adapter = adapter
                adapter?.submitList(mailList.toList()) {
                    adapter?.setNextFlag(isHasNext)
                }
            }

        }
    }

    //Api 得到氣泡通知的回應函式
    private val setFilterOpenConnectListener = ConnectListener { connectData ->
        onResult(connectData)

        // Handles the switch-off answer only for a 200 answer with ResponseInfoData: it shows the
        // server message, then reloads page 1 so the rows and switch reflect the new filter.
        if (connectData.rtnCode == 200) {
            (connectData.rtnData as? ResponseInfoData)?.let {
                showBaseSnackBar(it.message)
                getNoticeData()
            }
        }
    }

    // 調用 Api 取得企業通知資料
    private fun getNoticeData() {
        // Resets to page 1 and empties the rows before the request, so the listener treats the
        // answer as a replacement.
        showProgressView()
        mPage = 1
        allMailList.clear()
        ApiManager.getInstance().getCompanyNoticeList(
            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST,
            getUserData(),
            mPage,
            4,
            -1,
            companyNoticeListConnectListener
        )
    }

    // 要求使用者確認需求(開啟\不開啟通知)
    private fun showFilterConfirmDialog(notifyOn: Boolean) {
        // Both branches differ only in the message and in the value sent to setFilterOpen. The
        // on-path handles the answer in an inline lambda that does the same as
        // setFilterOpenConnectListener.
        if (notifyOn) { //開啟通知
            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                context = this.requireContext(),
                title = getString(R.string.remind_title),
                message = getString(R.string.filter_open_tip),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                confirmText = getString(core_lib.R.string.g_sure),
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(isOn: Boolean) {
                    cancelSetting()
                    ApiManager.getInstance().setFilterOpen(
                        ApiAction.API_JOB_ACTION_SET_FILTER_OPEN,
                        true, getUserData()
                    ) { connectData ->
                        onResult(connectData)

                        if (connectData.rtnCode == 200) {
                            (connectData.rtnData as? ResponseInfoData)?.let {
                                showBaseSnackBar(it.message)
                                getNoticeData()
                            }
                        }
                    }
                }

                // On cancel, the switch goes back to isFilter with its listener detached, so the
                // revert does not reopen this dialog.
                override fun onCancel(isOn: Boolean) {
                    binding?.apply {
                        switchButton.setOnCheckedChangeListener(null)
                        switchButton.isChecked = isFilter
                        switchButton.setOnCheckedChangeListener(changeListener)
                    }
                }
            })
            childFragmentManager.run { dialog.show(this) }
        } else { //不開啟通知
            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                context = this.requireContext(),
                title = getString(R.string.remind_title),
                message = getString(R.string.filter_off_tip),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                confirmText = getString(core_lib.R.string.g_sure),
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(isOn: Boolean) {
                    cancelSetting()
                    ApiManager.getInstance().setFilterOpen(
                        ApiAction.API_JOB_ACTION_SET_FILTER_OPEN,
                        false, getUserData(),
                        setFilterOpenConnectListener
                    )
                }

                // Same restore as the on-path cancel, so the switch matches the last state the
                // server reported.
                override fun onCancel(isOn: Boolean) {
                    binding?.apply {
                        switchButton.setOnCheckedChangeListener(null)
                        switchButton.isChecked = isFilter
                        switchButton.setOnCheckedChangeListener(changeListener)
                    }
                }
            })
            childFragmentManager.run { dialog.show(this) }
        }
    }

    // 建立並顯示刪除企業通知訊息的對話框
    private fun showDeleteDialog(mailIds: ArrayList<CompanyMailNo>): InterestJobLayoutBinding? {

        return binding?.apply {
            val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getString(R.string.remind_title),
                message = getTranslatedText(core_lib.R.string.notification_confirm_delete_selected),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),//取消
                confirmText = getString(core_lib.R.string.g_sure),//確定
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(isOn: Boolean) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_notice_company_interesting_job_delete),
                        CatchLogEvent.CLICK
                    )
                    // The title is changed before the request; cancelSetting in the callback then
                    // sets it back to the normal heading.
                    titleText.text = getString(R.string.already_select)
                    showProgressView()
                    // The chosen ids are sent with a false flag. Then selection is cleared and,
                    // with mPage at 0, LoadingMore reloads page 1 as a fresh list.
                    ApiManager.getInstance().deleteCompanyNotice(
                        ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL,
                        getUserData(),
                        mailIds,
                        false
                    ) {
                        cancelSetting()
                        allMailList.clear()
                        mPage = 0
                        LoadingMore()
                    }
                }
            })
            childFragmentManager.run { dialog.show(this) }
        }
    }
}
