/*
 * Shows a list of company notices with reply-status and mail-type filters. Each onResume and each
 * swipe refresh fetches a fresh list using the two filters held in noticeTabListType. The result
 * goes into mailList and companyNoticeListData, then to the adapter, and setMail switches between
 * the list and the empty view. addMailList appends more data supplied by its caller, and
 * hasMorePages compares the loaded count with the reported total. A pending push notice, stored
 * under SEE_PUSH and ORGAN_NO in DataManager, is opened after a list load and then cleared. The
 * binding is nulled in onDestroyView, so every view access goes through nullable accessors.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyMailNo
import com.lorderel.api.data.JobData.CompanyNoticeData
import com.lorderel.api.data.JobData.CompanyNoticeListData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.NoticeTabListType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.newapi.element.GetMemberInfoKind
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import core_lib.R as core_languageR
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback
import dorvovia.app1111.InterViewCallback.SearchType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.NoticeCompanyLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.KeepPromisesHelperBottomSheetDialogFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyMessageAdapter
import dorvovia.app1111.view.Search.SearchFragment

/**
 * setData must be called before onViewCreated. The adapter built in doInitialized captures
 * noticeMessageDeleteCallback as it is at that moment, so a later setData leaves the adapter
 * holding null.
 */
class NoticeCompanyFragment : NoticeBaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Async callbacks that arrive after the view
     * is gone see null and skip their UI work.
     */
    private var _binding: NoticeCompanyLayoutBinding? = null
    private val binding: NoticeCompanyLayoutBinding?
        get() = _binding

    private val dataManager by lazy { DataManager.getInstance(requireContext()) }

    /**
     * Overwritten by both getCompanyNoticeData and addMailList. hasMorePages reads totalrecord
     * from whichever response came last.
     */
    private var companyNoticeListData: CompanyNoticeListData? = null

    /**
     * Holds every entry loaded so far. getCompanyNoticeData empties it, and addMailList appends to
     * it.
     */
    val mailList = ArrayList<CompanyNoticeData>()

    /**
     * Returns an empty list until doInitialized has created the adapter.
     */
    val mail: ArrayList<CompanyMailNo>
        get() = adapter?.getMailIdList() ?: arrayListOf()

    /**
     * setMail treats fieldSortC == 0 together with fieldSortM == -1 as "no filter" when it picks
     * the empty-state hint.
     */
    val noticeTabListType: NoticeTabListType = NoticeTabListType()

    private var adapter: NoticeCompanyMessageAdapter? = null
    private var noticeMessageDeleteCallback: NoticeMessageDeleteCallback? = null
    private var searchType: SearchType? = null

    /**
     * These getters re-read binding on every call, so they return null once the view is destroyed.
     */
    private val refreshLayout get() = binding?.refreshLayout
    private val mCompanyRecycler get() = binding?.noticeCompanyRecycler
    private val line get() = binding?.line
    private val noDataLayout get() = binding?.nodataLayout


    private val companyCallBack = object : OnCompanyNoticeCallback {
        override fun OnCompanyNoticeClick(mailData: CompanyNoticeData) {
            // Clicks on entries with a null or empty mailno are ignored.
            if (TextUtils.isEmpty(mailData.mailno)) return
            // Only unread entries change the counter: mailCount is decremented by one and written
            // to MailCount.
            if (!mailData.isTviewed) {
                getUnReadCount(dataManager)
                mailCount--
                dataManager.setData(DataManagerKey.MailCount, mailCount)
            }
            getCompanyMessageHandle(mailData)
        }


        // The star toggle is sent to the server, and the adapter undoes it at pos when the
        // response has rtnCode 200 but status is not 1. Other rtnCodes leave the star as shown.
        override fun OnMailStarUpdate(pos: Int, mailNo: String, organNo: String, isAdd: Boolean) {
            ApiManager.getInstance().setCompanyNoticeStar(
                ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR,
                getUserData(),
                mailNo,
                organNo,
                isAdd
            ) { responseData ->
                if (responseData.rtnCode == 200) {
                    val responseInfoData = responseData.rtnData as? ResponseInfoData

                    if (responseInfoData?.status != 1) adapter?.reSetStar(pos)
                }
            }
        }

    }

    /**
     * The member-info request runs only when a user is present. Its unread-filter count feeds the
     * badge and DataManager. The recycler, helper button and adapter are set up either way.
     */
    private fun doInitialized() = binding?.run {
        if (getUserData() != null) {
            ApiManager.getInstance().getMemberInfo(
                ApiAction.API_JOB_ACTION_GET_MEMBER_INFO,
                GetMemberInfoKind.UNREAD.value.toString(),
                getUserData(),
                true
            ) { responseData ->
                onResult(responseData)
                if (responseData.rtnCode == 200) {
                    val memberInfoData = responseData.rtnData as? MemberInfoData
                    // Checked again because the response is async and the user may be gone by the
                    // time it arrives.
                    if (getUserData() != null) {
                        val mailfiltercount =
                            memberInfoData?.notifications?.mailfiltercount ?: 0
                        setFilterCount(mailfiltercount)
                        dataManager.setData(
                            DataManagerKey.MailFilterCount,
                            mailfiltercount,
                            true
                        )
                    }
                }
            }

        }
        noticeCompanyRecycler.layoutManager = LinearLayoutManager(requireContext())
        noticeCompanyRecycler.itemAnimator = DefaultItemAnimator()
        keepPromisesHelperButton.setOnClickListener {
            // The phone number chosen in the helper sheet is passed straight to
            // actionToCallPhoneWithoutAlert.
            KeepPromisesHelperBottomSheetDialogFragment.newInstance { phone ->
                actionToCallPhoneWithoutAlert(phone)
            }.show(childFragmentManager, "")
        }

        // Uses whatever delete callback setData has stored by now.
        adapter = NoticeCompanyMessageAdapter(false, companyCallBack, noticeMessageDeleteCallback)

        mCompanyRecycler?.adapter = adapter
    }

    /**
     * Example: 5 shows "5", 150 shows the top_count string, and 0 or any negative value hides the
     * badge.
     */
    private fun NoticeCompanyLayoutBinding.setFilterCount(count: Int) = this.apply {
        if (count > 0) {
            if (count > 99) textCount.text = getString(R.string.top_count)
            else textCount.text = count.toString()
            this.textCount.visibility = View.VISIBLE
        } else this.textCount.visibility = View.GONE
    }

    /**
     * toList hands the adapter a new list instance, so later changes to mailList don't alter what
     * it was given. The next-page flag is set in the commit callback, after the diff has been
     * applied.
     */
    private fun NoticeCompanyLayoutBinding.setJobMailList(arrayList: ArrayList<CompanyNoticeData>) =
        this.apply {
        setMail(arrayList)
        adapter?.submitList(arrayList.toList()) {
            adapter?.setNextFlag(hasMorePages(arrayList))
        }

        // A pending push entry is opened only when SEE_PUSH and ORGAN_NO are both non-empty
        // strings. In every other branch the refresh spinner and progress view are stopped here.
        if (dataManager.getData(DataManagerKey.SEE_PUSH) != null) {
            if (!TextUtils.isEmpty(dataManager.getData(DataManagerKey.SEE_PUSH) as? String) && (dataManager.getData(
                    DataManagerKey.ORGAN_NO
                ) != null)
            ) {
                if (!TextUtils.isEmpty(dataManager.getData(DataManagerKey.ORGAN_NO) as? String)) {
                    val companyMessageData = CompanyNoticeData()
                    companyMessageData.mailno =
                        dataManager.getData(DataManagerKey.SEE_PUSH) as? String
                    companyMessageData.organNo =
                        dataManager.getData(DataManagerKey.ORGAN_NO) as? String
                    // No job number is known from the push data, so an empty one is used.
                    companyMessageData.jobNo = ""

                    getCompanyMessageHandle(companyMessageData)

                    // The keys are reset to empty strings so the next load doesn't open the same
                    // notice again.
                    dataManager.setData(DataManagerKey.SEE_PUSH, "")
                    dataManager.setData(DataManagerKey.ORGAN_NO, "")
                    dataManager.setData(DataManagerKey.JOB_NO, "")
                } else {
                    refreshLayout?.isRefreshing = false
                    dismissProgressView()
                }
            } else {
                refreshLayout?.isRefreshing = false
                dismissProgressView()
            }
        } else {
            refreshLayout?.isRefreshing = false
            dismissProgressView()
        }
    }

    private fun NoticeCompanyLayoutBinding.setListener() = this.apply {
        companiesSend.setOnClickListener {
            val companiesHaveInterestInYouEvent = getString(R.string.event_notice_company_interesting_job)
            FirebaseAnalyticsManager.sendEvent(companiesHaveInterestInYouEvent, CatchLogEvent.CLICK)
            // Sets ShowMailFilterCount to true before navigating to NoticeFilterFragment.
            dataManager.setData(DataManagerKey.ShowMailFilterCount, true, true)
            showProgressView()
            this@NoticeCompanyFragment.gotoNextPage(NoticeFilterFragment())
        }
        nodataLayout.noticeFindJob.setOnClickListener {
            this@NoticeCompanyFragment.gotoNextPage(SearchFragment.newInstance())
        }
        willReplyStatus.setOnClickListener {
            // The numeric ids become fieldSortC when chosen. They are listed in display order, not
            // numeric order.
            val allList = buildList<BaseMenuType> {
                add(newBaseMenuType(0, getTranslatedText(core_languageR.string.g_all)))
                add(newBaseMenuType(2, getTranslatedText(core_languageR.string.notification_is_reply)))
                add(newBaseMenuType(1, getTranslatedText(core_languageR.string.notification_wait_reply)))
                add(newBaseMenuType(3, getTranslatedText(core_languageR.string.notification_star)))
            }

            // Preselects the entry matching the current fieldSortC. When none matches, it falls
            // back to the first entry (id 0).
            val desList = listOf(
                allList.find { it.no == noticeTabListType.fieldSortC }
                    ?: allList.first()
            )

            setCustomBottomSheet(
                title = getTranslatedText(core_languageR.string.notification_will_reply),
                allList = allList,
                desList = desList,
                imageView = imageWillReply,
                type = 0
            )
            // searchType is notified after the sheet has been shown.
            searchType?.ClickType()
        }

        mailType.setOnClickListener {
            val allList = buildList<BaseMenuType> {
                // Here -1 is the "all notices" id. The chosen id becomes fieldSortM.
                add(newBaseMenuType(-1, getTranslatedText(core_languageR.string.notification_all_company_notice)))
                add(newBaseMenuType(1, getTranslatedText(core_languageR.string.notification_interview_invite_notice)))
                add(newBaseMenuType(8, getTranslatedText(core_languageR.string.notification_interview_change_notice)))
                add(newBaseMenuType(6, getTranslatedText(core_languageR.string.notification_arrival_confirmation)))
                add(newBaseMenuType(5, getTranslatedText(core_languageR.string.notification_thank_mail)))
            }

            val desList = listOf(
                allList.find { it.no == noticeTabListType.fieldSortM }
                    ?: allList.first()
            )

            setCustomBottomSheet(
                title = getTranslatedText(core_languageR.string.notification_company_notice),
                allList = allList,
                desList = desList,
                imageView = imageMailType,
                type = 1
            )
            searchType?.ClickType()
        }
        // A swipe reloads from scratch, which discards entries added by addMailList.
        refreshLayout.setOnRefreshListener {
            getCompanyNoticeData()
        }
    }

    /**
     * Returns early when the fragment is detached, because the drawable lookup needs a context. An
     * empty list shows the no-data view and the divider and hides the recycler; a non-empty list
     * does the reverse.
     */
    private fun setMail(arrayList: ArrayList<CompanyNoticeData>) {
        val context = context
        if (context == null || !isAdded) return
        if (arrayList.isEmpty()) {
            line?.visibility = View.VISIBLE
            noDataLayout?.root?.visibility = View.VISIBLE
            mCompanyRecycler?.visibility = View.GONE
            noDataLayout?.noticeNodataImg?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_ill_6_invite
                    )
                )
            }
            // With no filter applied, the empty hint suggests raising visibility; with any filter,
            // it suggests resetting the conditions.
            if (noticeTabListType.fieldSortC == 0 && noticeTabListType.fieldSortM == -1) {
                noDataLayout?.noticeNodataText?.text =
                    getTranslatedText(core_languageR.string.notification_increaseVisibilityHint)
            } else noDataLayout?.noticeNodataText?.text =
                getTranslatedText(core_languageR.string.home_resetConditionsTryAgain)
        } else {
            mCompanyRecycler?.visibility = View.VISIBLE
            line?.visibility = View.GONE
            noDataLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * Runs before the first load. setMail later replaces the no-data text whenever the list comes
     * back empty.
     */
    private fun NoticeCompanyLayoutBinding.translatedTextOnView() = this.apply {
        tvWillReply.text = getTranslatedText(core_languageR.string.notification_will_reply)
        tvMailType.text = getTranslatedText(core_languageR.string.notification_company_notice)
        tvCompaniesSend.text = getTranslatedText(core_languageR.string.notification_company_find_you)

        noDataLayout?.noticeNodataText?.text = getTranslatedText(core_languageR.string.notification_no_new_job_notifications)
        noDataLayout?.noticeFindJob?.text = getTranslatedText(core_languageR.string.notification_go_find_job)
    }

    /**
     * Forwards the select-all state to the adapter.
     */
    fun choseAll(isAll: Boolean) {
        adapter?.setAll(isAll)
    }

    //依篩選條件取得公司通知列表
    fun getCompanyNoticeData() {
        // Without a user, no request is made and both loading indicators are cleared.
        if (getUserData() == null) {
            refreshLayout?.isRefreshing = false
            dismissProgressView()
            return
        }
        // Cleared here and again in the callback. The second clear drops anything addMailList
        // appended while the request was in flight.
        mailList.clear()
        // searchType is notified before the request is sent.
        searchType?.ChangeType()
        ApiManager.getInstance().getCompanyNoticeList(
            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST,
            getUserData(),
            1,
            noticeTabListType.fieldSortC,
            noticeTabListType.fieldSortM,
            true
        ) { result ->
            binding?.run {
                // Loading indicators stop whatever the result code is.
                refreshLayout?.isRefreshing = false
            }
            dismissProgressView()
            if (result.rtnCode == 200) {
                // Ends silently when rtnData is not a CompanyNoticeListData.
                val responseData = result.rtnData as? CompanyNoticeListData ?: return@getCompanyNoticeList
                if (responseData.isSuccess) {
                    this@NoticeCompanyFragment.companyNoticeListData = responseData
                    // The is_without flag follows the first data entry. It is removed when that
                    // entry is missing or false.
                    if (responseData.data.getOrNull(0)?.isWithout ?: false) {
                        dataManager.setData(DataManagerKey.is_without, true)
                    } else {
                        dataManager.removeData(DataManagerKey.is_without)
                    }
                    mailList.clear()
                    // A missing first entry yields an empty list, which leads to the no-data view.
                    mailList.addAll(responseData.data.getOrNull(0)?.dataList ?: emptyList())
                    binding?.setJobMailList(mailList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        getUnReadCount(dataManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        _binding = NoticeCompanyLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: doInitialized creates the adapter that setListener's actions later
        // rely on.
        binding?.run {
            translatedTextOnView()
            doInitialized()
            setListener()
        }
    }

    /**
     * In setting mode all scroll listeners are removed. Leaving it hands the recycler back to
     * setRecyclerView, and the adapter is told either way.
     */
    fun getSetting(isSetting: Boolean) {
        if (isSetting) mCompanyRecycler?.clearOnScrollListeners()
        else setRecyclerView(mCompanyRecycler)
        adapter?.settingCompanyMail(isSetting)
    }

    /**
     * The caller supplies companyNoticeListData, so a null value makes hasMorePages return false.
     */
    fun addMailList(arrayList: ArrayList<CompanyNoticeData>, companyNoticeListData: CompanyNoticeListData?) {
        refreshLayout?.isRefreshing = false
        this@NoticeCompanyFragment.companyNoticeListData = companyNoticeListData
        // Any exception while appending or submitting is printed and swallowed, and the list keeps
        // its prior state.
        try {
            this@NoticeCompanyFragment.mailList.addAll(arrayList)
            setMail(this@NoticeCompanyFragment.mailList)

            adapter?.submitList(this@NoticeCompanyFragment.mailList.toList()){
                adapter?.setNextFlag(hasMorePages(this@NoticeCompanyFragment.mailList))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: with totalrecord 45, 20 loaded entries gives true and 45 gives false. An empty list
     * always gives false, even when totalrecord is above 0.
     */
    private fun hasMorePages(currentList: List<CompanyNoticeData?>) : Boolean {
        val totalRecord = companyNoticeListData?.data?.getOrNull(0)?.totalrecord ?: 0
        return (currentList.isNotEmpty() && totalRecord > currentList.size)

    }

    override fun onResume() {
        super.onResume()
        // Every resume resets to a fresh list with the current filters and shows the progress view
        // until the callback ends.
        showProgressView()
        getCompanyNoticeData()
    }


    fun setData(
        noticeMessageDeleteCallback: NoticeMessageDeleteCallback,
        searchType: SearchType
    ): Unit {
        // Both values stay null until this runs, and the calls made through them are then skipped.
        this.noticeMessageDeleteCallback = noticeMessageDeleteCallback
        this.searchType = searchType
    }

    private fun setCustomBottomSheet(
        title: String, allList: List<BaseMenuType>,
        desList: List<BaseMenuType>,
        imageView: ImageView, type: Int
    ) {
        // The sheet is single-select. Its check button is hidden, and the adapter callback
        // triggers it as soon as an option is checked.
        val bottomDialog = CustomBottomSheet(requireContext(), 1)

        val mAdapter = BottomSheetCheckBoxAdapter(
            requireContext(),
            ArrayList(allList),
            ArrayList(desList),
            true
        ) { checked, count, index ->
            if (checked && count > 0)
                // callOnClick runs the confirm listener even though the button is hidden.
                bottomDialog.checkButton.callOnClick()
        }

        bottomDialog.recyclerView.adapter = mAdapter

        bottomDialog.setBottomSheetTitle(title)
        bottomDialog.rightTextView.visibility = View.INVISIBLE
        bottomDialog.checkButton.visibility = View.GONE

        // The arrow points down while the sheet is open and returns up on cancel, close or
        // confirm.
        bottomDialog.setOnCancelListener {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_16_arrow_gray_up)
            )
        }
        bottomDialog.closeButton.setOnClickListener {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_16_arrow_gray_up)
            )
            bottomDialog.dismiss()
        }
        imageView.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_16_arrow_gray_down)
        )

        // Only type 0 or 1 writes a filter, taken from the first selected entry. Any other type
        // still refetches with the filters unchanged.
        bottomDialog.checkButton.setOnClickListener {
            when (type) {
                0 -> noticeTabListType.fieldSortC = mAdapter.des[0].no

                1 -> noticeTabListType.fieldSortM = mAdapter.des[0].no
            }
            imageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_16_arrow_gray_up)
            )
            showProgressView()
            getCompanyNoticeData()
            bottomDialog.dismiss()
        }

        bottomDialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            NoticeCompanyFragment()
    }
}
