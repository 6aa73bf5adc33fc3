/*
 * Shows one saved-jobs folder as a list and lets the user sort it, open a job, unsave jobs, move
 * or delete a selection, or send a batch of up to 20 selected jobs to the delivery page. Every
 * onResume requests the folder's list, and onResult handles both that list response and delete
 * responses. The adapter holds two selection modes: edit mode drives the delete and move bar, and
 * apply mode drives the batch delivery bar. DataManager flags (IS_DELIVERY, IS_BACK_FROM_DELIVERY,
 * IS_BACK_FROM_MOVE) carry state to and from the delivery and move pages. setData must run before
 * the fragment is shown, and the folder id and name are restored from the saved bundle.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.DelCollectJobResult
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.OnMyJobCollection
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Collection.adapter.BottomSheetSelectAdapter
import dorvovia.app1111.view.Collection.adapter.MyJobCollectionAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet

import java.util.Collections

class MyJobCollectionListFragment : JobBaseFragment(), View.OnClickListener, SearchRecordCallback, OnJobListHandle, OnMyJobCollection, BottomSheetCountListener {




    private var mLayoutNoData: LinearLayout? = null
    private var titleMore: ImageView? = null
    private var waringWord: RelativeLayout? = null
    private var apply: TextView? = null
    private var applyWarning: TextView? = null
    private var mApplyCount: TextView? = null
    private var applyWarningLayout: LinearLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mBottomLayout: LinearLayout? = null
    private var mTxtNavTitle: TextView? = null
    private var mTxtCount: TextView? = null
    private var mLayoutSorting: LinearLayout? = null
    private var mLayoutSort: RelativeLayout? = null
    private var mTxtEdit: TextView? = null
    private var checkAll: CheckBox? = null
    private var mLineView: View? = null
    private var mApplyBottom: RelativeLayout? = null
    private var mEditBottomBar: LinearLayout? = null
    private var mAdapter: MyJobCollectionAdapter? = null
    /**
     * The adapter is built with this list. mOriginalArrayList is a separate list holding the same
     * result objects, and sortArray reorders it in place. Both lists are refilled on every list
     * response, and deleted items are removed from both.
     */
    private var mChangeArrayList: ArrayList<CollectListByPageResult>? = null
    private var mOriginalArrayList: ArrayList<CollectListByPageResult>? = null
    private var mUserId: String? = null
    private var mFolderID: String? = null
    private var mFolderName: String? = null
    /**
     * These type values pick the branch in setView; any other value changes nothing.
     */
    private val TYPE_HAVE_DATA = 1
    private var TYPE_NO_DATA = 0
    /**
     * Filled lazily by initData on the first tap of the sorting row. The order of entries here is
     * the order shown in the sort sheet.
     */
    private val mSortMenuList: ArrayList<BaseMenuType>? = ArrayList()
    private var customBottomSheet: CustomBottomSheet? = null
    /**
     * Blocks a second job tap while onClickJobItem is still running.
     */
    private var isClicked = false
    /**
     * Jobs already delivered, read from DataManager in onCreateView. Their ids are compared as
     * strings with positionID to set isJobDeliver on each list response.
     */
    private var mJobDeliverList: ArrayList<CropAndJobStatusData.Type>? = null
    /**
     * Set once the delivery page has been opened. After that, list responses no longer change the
     * visibility of the batch-delivery tip.
     */
    private var isToDeliver = false
    private var moreDeliverTip: RelativeLayout? = null
    /**
     * Cap on the apply-mode selection. For example, 21 selected hides the apply bar and shows the
     * warning, and openDeliverResumePage refuses to proceed.
     */
    private val maxCount = 20
    /**
     * Never changes from 1. It is stored under JOBRESULT_PAGEKEY before the detail page opens.
     */
    private val mPageIndex = 1
    /**
     * The items a pending unsave, delete, move or delivery acts on. After a successful delete,
     * onResult removes exactly these from both lists, so the list must be filled before the API
     * call and left alone until the response arrives.
     */
    private val choseCollectListByPageResult = ArrayList<CollectListByPageResult>()

    /**
     * Builds the four sort entries. Their codes match the branches in sortArray: 100 and 200 sort
     * by collectTime, 300 and 400 by updateTime. The update-time entries are listed first, even
     * though 100 is the default selection.
     */
    private fun initData() {
        var collectNewest: BaseMenuType

        collectNewest = BaseMenuType(100, baseActivity.getString(R.string.collect_date_new))
        val collectOldest = BaseMenuType(200, baseActivity.getString(R.string.collect_date_old))
        val updateNewest = BaseMenuType(300, baseActivity.getString(R.string.update_date_new))
        val updateOldest = BaseMenuType(400, baseActivity.getString(R.string.update_date_old))


        mSortMenuList!!.add(updateNewest)
        mSortMenuList.add(updateOldest)
        mSortMenuList.add(collectNewest)
        mSortMenuList.add(collectOldest)
    }

    /**
     * Runs only when checkUnderageState reports an adult; the underage branch does nothing. Before
     * opening DeliveryFragment with the selection converted to delivery data, it sets IS_DELIVERY
     * to false. The next list response sees that false value, sets IS_BACK_FROM_DELIVERY and
     * reopens apply mode.
     */
    private fun openDeliverResumePage() {
        checkUnderageState(object : OnCheckAgeStateListener {
            override fun adultState() {
                choseCollectListByPageResult.clear()
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())
                // Stops when nothing is selected, so the delivery page never opens empty.
                if (choseCollectListByPageResult.size == 0 || mAdapter!!.getmSelectList().size == 0) return
                if (mAdapter!!.getmSelectList().size > maxCount) return
                isToDeliver = true
                DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, false)
                gotoNextPage(
                    DeliveryFragment.newInstance(
                        DeliveryFragment.DeliveryFrom.OTHER,
                        ArrayList(choseCollectListByPageResult.map { it.toDeliveryData() })
                    )
                )
            }

            override fun underageState() {}


        })
    }

    /**
     * Restores the folder id and name written by onSaveInstanceState. From API 33 the typed
     * getSerializable overload is used. Older versions use a safe cast, so a value that is not a
     * String becomes null instead of throwing.
     */
    private fun reloadData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mFolderID =
                if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getSerializable(
                    "mFolderID",
                    String::class.java
                ) else savedInstanceState.getSerializable("mFolderID") as? String
            mFolderName =
                if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getSerializable(
                    "mFolderName",
                    String::class.java
                ) else savedInstanceState.getSerializable("mFolderName") as? String
        }
    }

    /**
     * The adapter flag is set first, and every view is then derived from adapter.isApplyMode()
     * rather than from the argument. Apply mode shows Cancel, the n/20 counter and the apply bar,
     * and hides the more icon and the sort count. Leaving apply mode restores the folder title and
     * shows the edit bar, with the bottom layout hidden.
     */
    private fun setApplyMode(isApplyMode: Boolean) {
        mAdapter!!.setapplyMode(isApplyMode)
        if (mAdapter!!.isApplyMode()) {
            mTxtEdit!!.text = getText(R.string.btn_cancel)
            mTxtNavTitle!!.text = getText(R.string.already_select)
            // With 3 items selected this renders as 3/20, with the selected count colored.
            mApplyCount!!.text = Html.fromHtml(
                "<font color=\"#58C1C0\"> " + mAdapter!!.getmSelectList().size + "</font>/" + maxCount,
                Html.FROM_HTML_MODE_COMPACT
            )
            mApplyCount!!.visibility = View.VISIBLE
            titleMore!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.VISIBLE
            waringWord!!.visibility = View.VISIBLE
            mLayoutSort!!.visibility = View.GONE
            mApplyBottom!!.visibility = View.VISIBLE
            mBottomLayout!!.visibility = View.VISIBLE
            mEditBottomBar!!.visibility = View.GONE
        } else {
            titleMore!!.visibility = View.VISIBLE
            mApplyCount!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.GONE
            mTxtEdit!!.text = getText(R.string.edit)
            mTxtNavTitle!!.text = mFolderName
            waringWord!!.visibility = View.GONE
            mLayoutSort!!.visibility = View.VISIBLE
            mApplyBottom!!.visibility = View.GONE
            mBottomLayout!!.visibility = View.GONE
            mEditBottomBar!!.visibility = View.VISIBLE
        }
    }

    /**
     * Copies a saved-job result into a new JobData for the detail page. isCollected is forced to
     * true because every row here is a saved job, and isRead is not copied. If the cast or the
     * number parse throws, the fields not yet copied keep JobData's defaults, and the partly
     * filled object is still returned.
     */
    private fun setDataToJobData(old_data: Any?): JobData {
        val data = JobData()
        try {
            val result = old_data as CollectListByPageResult
            data.collectTime = result.collectTime
            data.companyLogo = result.companyLogo
            data.companyName = result.companyName
            data.isCompanyValid = result.isCompanyStatus
            data.isDeliver = result.isJobDeliver
            data.district = result.district
            data.position = result.position
            data.positionID = result.positionID
            data.isRemind = result.isRemind
            // Integer.valueOf throws for a non-numeric rinitiative. Copying stops at this field,
            // and every field after it stays at its default.
            data.setIsRinitiative(Integer.valueOf(result.rinitiative))
            data.salary = result.salary
            data.isSelected = result.isSelected
            data.isTop = result.isTop
            data.isJobValid = result.isValid
            data.setxPoint(result.xpoint)
            data.setyPoint(result.ypoint)
            data.isCollected = true
        } catch (e: Exception) {
            e.stackTrace
        }
        return data
    }

    /**
     * Each view is null-checked, so this can run from onResume or from a delete response. Edit
     * mode makes the sorting row unclickable. Leaving edit mode unchecks select-all. Unlike
     * setApplyMode, it never touches the apply bar or the edit bar.
     */
    private fun setEditMode(isEditMode: Boolean) {
        if (mAdapter != null) mAdapter!!.setEditMode(isEditMode)
        if (mAdapter != null && mAdapter!!.isEditMode()) {
            if (mTxtEdit != null) mTxtEdit!!.text = getText(R.string.btn_cancel)
            if (titleMore != null) titleMore!!.visibility = View.GONE
            if (mTxtEdit != null) mTxtEdit!!.visibility = View.VISIBLE
            if (mTxtNavTitle != null) mTxtNavTitle!!.text = getText(R.string.already_select)
            if (mLayoutSorting != null) mLayoutSorting!!.isClickable = false
            if (mBottomLayout != null) mBottomLayout!!.visibility = View.VISIBLE
        } else {
            if (titleMore != null) titleMore!!.visibility = View.VISIBLE
            if (mTxtEdit != null) mTxtEdit!!.visibility = View.GONE
            if (mTxtEdit != null) mTxtEdit!!.text = getText(R.string.edit)
            if (mTxtNavTitle != null) mTxtNavTitle!!.text = mFolderName
            if (mLayoutSorting != null) mLayoutSorting!!.isClickable = true
            if (mBottomLayout != null) mBottomLayout!!.visibility = View.GONE
            if (checkAll != null) checkAll!!.isChecked = false
        }
    }

    /**
     * Switches between the empty placeholder and the list, together with the sorting row and the
     * more icon.
     */
    private fun setView(type: Int) {
        if (type == TYPE_NO_DATA) {
            mLayoutNoData!!.visibility = View.VISIBLE
            mRecyclerView!!.visibility = View.GONE
            mLayoutSorting!!.visibility = View.GONE
            titleMore!!.visibility = View.GONE
        } else if (type == TYPE_HAVE_DATA) {
            mLayoutNoData!!.visibility = View.GONE
            mRecyclerView!!.visibility = View.VISIBLE
            mLayoutSorting!!.visibility = View.VISIBLE
            titleMore!!.visibility = View.VISIBLE
        }
    }

    /**
     * Preselects the entry whose code equals mFieldSort. The check button is hidden, and a choice
     * is confirmed when BottomSheetCountListener calls callOnClick on it in single mode. Its
     * listener stores the chosen code, closes the sheet, re-sorts mOriginalArrayList and hands it
     * to the adapter.
     */
    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val old_data = ArrayList<BaseMenuType>()
        for(type in mSortMenuList!!) {
            // mFieldSort starts at -1, so the first sheet opened preselects code 100.
            if(mFieldSort <= 0) mFieldSort = 100

            if(type.no == mFieldSort) {
                old_data.add(type)
            }
        }
        val adapter = BottomSheetCheckBoxAdapter(baseActivity, mSortMenuList, old_data, true, this)
        customBottomSheet!!.getRecyclerView().adapter = adapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet!!.getRightTextView().visibility = View.INVISIBLE
        customBottomSheet!!.getCheckButton().visibility = View.GONE
        customBottomSheet!!.getCheckButton().setOnClickListener {
            // In single mode des holds the checked entry at index 0.
            val type: BaseMenuType = adapter.des[0] as BaseMenuType
            mFieldSort = type.no
            customBottomSheet!!.dismiss()
            if (mAdapter != null && mOriginalArrayList != null) mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
            val event = getString(R.string.event_collect_job_file)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        }
        customBottomSheet!!.show()
    }

    /**
     * Sorts in place and returns the same list. Code 100 puts the newest collectTime first, and
     * 200 the oldest. Codes 300 and 400 compare updateTime strings descending and ascending, with
     * null read as empty, so under 300 a null updateTime lands after every non-empty one. Any
     * other code, such as the initial -1, returns 0 for every pair, and the stable sort keeps the
     * current order. A throwing comparison counts as equal.
     */
    private fun sortArray(arrayList: ArrayList<CollectListByPageResult>): ArrayList<CollectListByPageResult> {
        Collections.sort(arrayList) { o1, o2 ->
            var result = 0
            var dateStr1: String? = o1.updateTime
            var dateStr2: String? = o2.updateTime
            if (dateStr1 == null) dateStr1 = ""
            if (dateStr2 == null) dateStr2 = ""
            try {
                if (mFieldSort == 100) {
                    result = o2.collectTime.compareTo(o1.collectTime)
                } else if (mFieldSort == 200) {
                    result = o1.collectTime.compareTo(o2.collectTime)
                } else if (mFieldSort == 300) {
                    result = dateStr2.compareTo(dateStr1)
                } else if (mFieldSort == 400) {
                    result = dateStr1.compareTo(dateStr2)
                }
            } catch (e: Exception) {
                e.stackTrace
            }
            result
        }
        return arrayList
    }

    /**
     * Clearing IS_DELIVERY here stops a flag left over from an earlier visit from reopening apply
     * mode on the first list response.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_DELIVERY)
        reloadData(savedInstanceState)
    }

    /**
     * Binds the views and listeners only. The list itself is requested in onResume, and the
     * progress view shown here is dismissed in onResult.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.my_collection_list_fragment, container, false)
        val backButton = view.findViewById<ImageView>(R.id.nav_back)
        backButton.setOnClickListener(this)
        moreDeliverTip = view.findViewById(R.id.tip_layout)
        mLayoutSort = view.findViewById(R.id.layout_count)
        mTxtNavTitle = view.findViewById(R.id.nav_title)
        mTxtNavTitle?.text = mFolderName
        mLayoutSorting = view.findViewById(R.id.item_sorting_layout)
        mLayoutSorting?.setOnClickListener(this)
        mTxtEdit = view.findViewById(R.id.nav_txt_edit)
        mTxtEdit?.visibility = View.GONE
        titleMore = view.findViewById(R.id.title_more)
        titleMore?.visibility = View.VISIBLE
        titleMore?.setOnClickListener(this)
        mTxtEdit?.setOnClickListener(this)
        waringWord = view.findViewById(R.id.warning_word)
        mLineView = view.findViewById(R.id.view_line)
        mBottomLayout = view.findViewById(R.id.item_bottom_layout)
        mBottomLayout?.visibility = View.GONE
        mEditBottomBar = view.findViewById(R.id.edit_bottom_bar)
        mApplyBottom = view.findViewById(R.id.apply_bottom_bar)
        mApplyCount = view.findViewById(R.id.apply_count)
        apply = view.findViewById(R.id.bt_resume)
        apply?.setOnClickListener(this)
        applyWarningLayout = view.findViewById(R.id.apply_warning_layout)
        applyWarning = view.findViewById(R.id.apply_warning)
        applyWarning?.text =
            Html.fromHtml(this.resources.getString(R.string.apply_warning), Html.FROM_HTML_MODE_COMPACT)
        mTxtCount = view.findViewById(R.id.txt_count_num)
        mRecyclerView = view.findViewById(R.id.recycler_collection)
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        mRecyclerView?.addItemDecoration(
            SpacesItemDecoration(Direction.VERTICAL, getDP(8),
            0,
            0,
            getDP(8)))
        mLayoutNoData = view.findViewById(R.id.layout_no_data)
        val startSearchButton = view.findViewById<RelativeLayout>(R.id.start_searching)
        startSearchButton.setOnClickListener(this)
        val deleteButton = view.findViewById<RelativeLayout>(R.id.layout_delete)
        deleteButton.setOnClickListener(this)
        val moveButton = view.findViewById<RelativeLayout>(R.id.layout_move)
        moveButton.setOnClickListener(this)
        checkAll = view.findViewById(R.id.check_all)
        // Relies on the adapter, which is created only by the first non-empty list response.
        checkAll?.setOnClickListener { mAdapter!!.setAll(checkAll!!.isChecked) }
        mUserId = userId
        showProgressView()
        // With no CORP_AND_JOB entry the list is empty, so no item gets marked as delivered.
        mJobDeliverList = if (DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) == null) ArrayList() else (DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) as CropAndJobStatusData).jobDeliverList
        // Folder "0" logs the unclassified screen, and any other non-empty id logs the classified
        // screen. A null id, when setData was never called and there is no saved state, is not
        // equal to "" and also takes the classified branch.
        if (mFolderID == "0") {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_collection_unclassified_list))
        } else if (mFolderID != "") {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_collection_classified_list))
        }
        return view
    }

    override fun onLoadMoreLHandle() {
        // no need handles
    }

    override fun onErrorClickHandle() {
        // no need handle
    }

    /**
     * Called from the adapter when a row's save icon is tapped. After the user confirms, the
     * pending list is replaced by this single item and its positionID is sent to the delete API.
     * onResult then removes the item from both lists.
     */
    override fun onClickCollect(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            val value = data as CollectListByPageResult
            showCustomDialog(getTranslatedText(core_lib.R.string.favorite_unsave), getTranslatedText(core_lib.R.string.favorite_confirmCancelThisJob),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {
                    }

                    override fun dataCallBack() {
                        choseCollectListByPageResult.clear()
                        choseCollectListByPageResult.add(value)
                        ApiManager.getInstance().delCollectJobNew(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW,
                            mUserId, choseCollectListByPageResult[0].positionID, this@MyJobCollectionListFragment)
                    }
                })

        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onClickJobMore(position: Int, data: Any) { }

    /**
     * Opens the detail page for a tapped row and records it as read in local SQLite when the
     * copied JobData is not marked read. A closed job only shows a toast. isClicked is cleared
     * after the work, so quick repeat taps during it are dropped.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        if (isClicked) return
        try {
            isClicked = true
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            val item_index = setDataToJobData(data)
            val fragment = JobDetailPageFragment()
            fragment.setJobData(item_index)
            if (!item_index.isRead) {
                item_index.isRead = true
                val readRecord = ReadData()
                // The same "DBJob" type is loaded in onResult, so the read mark appears after the
                // list is reloaded.
                readRecord.type = "DBJob"
                readRecord.readId = item_index.positionID
                readRecord.positionName = item_index.position
                readRecord.positionCompany = item_index.companyName
                readRecord.salary = item_index.salary
                localSQLiteManager.saveReadData(readRecord)
            }
            if (!item_index.isJobValid) {
                Toast.makeText(baseActivity, baseActivity.getString(R.string.tips_job_close), Toast.LENGTH_SHORT).show()
            } else {
                gotoNextPage(fragment)
            }
            isClicked = false
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun SearchRecordDeleteCallback(pos: Int) { }

    @SuppressLint("SetTextI18n")
    override fun SearchRecordCallback(pos: Int) {
        checkAll!!.isChecked = mChangeArrayList!!.size <= mAdapter!!.getmSelectList().size
        if (mAdapter!!.isEditMode()) {
            mTxtNavTitle!!.text = getText(R.string.already_select).toString() + "(" + mAdapter!!.getmSelectList().size + ")"
        } else if (mAdapter!!.isApplyMode()) {
            mApplyCount!!.text = Html.fromHtml("<font color=\"#58C1C0\">" + mAdapter!!.getmSelectList().size + "</font>/" + maxCount, Html.FROM_HTML_MODE_COMPACT)
            if (mAdapter!!.getmSelectList().size > maxCount) {
                mLineView!!.visibility = View.GONE
                mApplyBottom!!.visibility = View.GONE
                apply!!.isClickable = false
                applyWarningLayout!!.visibility = View.VISIBLE
            } else if (!mAdapter!!.getmSelectList().isEmpty()) {
                mLineView!!.visibility = View.VISIBLE
                mApplyBottom!!.visibility = View.VISIBLE
                apply!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
                apply!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
                apply!!.isClickable = true
                applyWarningLayout!!.visibility = View.GONE
            } else {
                mLineView!!.visibility = View.VISIBLE
                mApplyBottom!!.visibility = View.VISIBLE
                apply!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                apply!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.button_circle_gray)
                apply!!.isClickable = false
                applyWarningLayout!!.visibility = View.GONE
            }
        } else {
            mTxtNavTitle!!.text = mFolderName
        }
    }


    /**
     * Handles a choice from the more-menu sheet built under title_more, which lists edit first and
     * batch delivery second. Type 0 toggles edit mode. Type 1 logs a folder-specific event and
     * toggles apply mode. Other values do nothing.
     */
    override fun moreEdit(type: Int) {
        when (type) {
            0 -> setEditMode(!mAdapter!!.isEditMode())
            1 -> {
                if (mFolderID == "0") {
                    val event = getString(R.string.event_collection_unclassified_many_applications)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                } else if (mFolderID != "") {
                    val event = getString(R.string.event_collection_classified_many_applications)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
                setApplyMode(!mAdapter!!.isApplyMode())
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.nav_back -> {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
                gotoBack()
            }
            R.id.item_sorting_layout -> {
                // mSortMenuList is a non-null val, so only its emptiness decides whether initData
                // runs.
                if (mSortMenuList == null || mSortMenuList.isEmpty()) initData()
                if (mOriginalArrayList == null) mOriginalArrayList = ArrayList()
                // An empty folder shows a cannot-sort dialog instead of the sheet.
                if (mOriginalArrayList!!.size == 0) {
                    val message = baseActivity.getString(R.string.you_must_have_data)
                    val alertDialog = CustomAlertDialogNew.newInstance(baseActivity, baseActivity.getString(R.string.cant_sorting), message, false, null)
                    alertDialog.show()
                } else {
                    showSortSelector()
                }
            }
            R.id.title_more -> {
                moreDeliverTip!!.visibility = View.GONE
                // An empty list opens no menu. Batch delivery is offered only when the list has
                // more than one job.
                if (mChangeArrayList == null || mChangeArrayList!!.size == 0) return
                val typeList: ArrayList<String> = ArrayList()
                typeList.add(resources.getString(R.string.edit))
                if (mChangeArrayList!!.size > 1) {
                    typeList.add(resources.getString(R.string.more_deliver))
                }
                val typeAdapter = BottomSheetSelectAdapter(baseActivity, typeList, this, true)
                val cropPhotoBottomSheet = CropPhotoBottomSheet(baseActivity, baseActivity)
                cropPhotoBottomSheet.recyclerView.adapter = typeAdapter
                typeAdapter.setCropPhotoBottomSheet(cropPhotoBottomSheet)
                cropPhotoBottomSheet.show()
            }
            // The button is visible only while a mode is on, and here it acts as Cancel. Edit mode
            // is checked first, and otherwise apply mode is toggled. Both delivery flags are
            // cleared so the next list response does not reopen apply mode.
            R.id.nav_txt_edit -> {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_DELIVERY)
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
                if (mChangeArrayList!!.size == 0) return
                if (mAdapter!!.isEditMode()) {
                    setEditMode(!mAdapter!!.isEditMode())
                } else {
                    setApplyMode(!mAdapter!!.isApplyMode())
                }
            }
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collect_job_search), CatchLogEvent.CLICK)
                gotoNextPage(SearchFragment.newInstance())
            }
            R.id.bt_resume -> {
                val eventKey = baseActivity.getString(R.string.event_collection_many_applying)
                FirebaseAnalyticsManager.sendEvent(eventKey, null, "observation")
                if (mFolderID == "0") {
                    val event = getString(R.string.event_collection_unclassified_many_applying)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                } else if (mFolderID != "") {
                    val event = getString(R.string.event_collection_classified_many_applying)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
                openDeliverResumePage()
            }
            // Passes the selected position ids to MyCollectMoveFragment. On the way back, onResume
            // reads IS_BACK_FROM_MOVE to leave edit mode.
            R.id.layout_move -> {
                choseCollectListByPageResult.clear()
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())
                if (choseCollectListByPageResult.size != 0) {
                    val dataList = ArrayList<String>()
                    for (data in choseCollectListByPageResult) dataList.add(data.positionID)
                    val moveFragment = MyCollectMoveFragment()
                    moveFragment.setData(dataList, this, true)
                    gotoNextPage(moveFragment)
                }
            }
            // After confirmation, the selected ids are joined with commas and sent in one delete
            // call, using a user id read again from DataManager.
            R.id.layout_delete -> {
                choseCollectListByPageResult.clear()
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())
                if (choseCollectListByPageResult.size != 0) {
                    val title = baseActivity.getString(R.string.delete)
                    val message = baseActivity.getString(R.string.sure_about_delete)
                    val alertDialog = CustomAlertDialogNew.newInstance(baseActivity, title, message, false, object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {}
                        override fun dataCallBack() {
                            val data = StringBuilder()
                            // For ids 11, 12 and 13 this builds "11,12,13", with no trailing comma
                            // because the last index skips the append.
                            for (i in (0 until choseCollectListByPageResult.size)) {
                                data.append(choseCollectListByPageResult[i].positionID)
                                if (i != choseCollectListByPageResult.size - 1) data.append(",")
                            }
                            mUserId = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                            ApiManager.getInstance().delCollectJobNew(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW, mUserId,
                                data.toString(), this@MyJobCollectionListFragment)
                        }
                    })
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * A null response, or one without code 200 and data, only dismisses the progress view. Other
     * actions that reach the when block are ignored.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) {
            dismissProgressView()
        } else {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.action) {
                    ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW -> {
                        val delCollectJobs = data.getRtnData() as DelCollectJobResult
                        // On success, the pending items are removed from both lists by equality
                        // and from JobCollectHelper's saved id set. The empty view is shown only
                        // when that helper's whole set is empty, not when this folder's list runs
                        // out. Edit mode is then left and the pending list is cleared.
                        if (delCollectJobs.isDelCollect) {
                            for (i in choseCollectListByPageResult.indices) {
                                mChangeArrayList!!.remove(choseCollectListByPageResult[i])
                                mOriginalArrayList!!.remove(choseCollectListByPageResult[i])
                                JobCollectHelper.INSTANCE.removeCollectJobId(choseCollectListByPageResult[i].positionID)
                            }
                            if (JobCollectHelper.INSTANCE.collectJobIds.isEmpty())
                                setView(TYPE_NO_DATA)
                            mTxtCount!!.text = "${mOriginalArrayList!!.size}"
                            setEditMode(false)
                            choseCollectListByPageResult.clear()
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        } else {
                            Toast.makeText(baseActivity, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show()
                        }
                        // Re-sorts and re-binds after both a successful and a failed delete.
                        if (mAdapter != null && mOriginalArrayList != null) mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                    }
                    // Marks delivered jobs, caches the raw array under JOB_COLLECT_LIST and shows
                    // its size. Existing list objects are refilled rather than replaced, so an
                    // adapter already holding mChangeArrayList sees the new contents.
                    ApiAction.API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE -> {
                        var collectListByPages: Array<CollectListByPageResult> = data.getRtnData() as Array<CollectListByPageResult>
                        for (result in collectListByPages) {
                            for (i in mJobDeliverList!!.indices) {
                                // A deliver entry with id 123 matches a positionID of "123".
                                if (result.positionID == mJobDeliverList!![i].id.toString()) result.isJobDeliver = true
                            }
                        }
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_COLLECT_LIST, collectListByPages)
                        mTxtCount!!.text = "${collectListByPages.size}"
                        if (mOriginalArrayList != null && mChangeArrayList != null) {
                            mOriginalArrayList!!.clear()
                            mChangeArrayList!!.clear()
                            mOriginalArrayList!!.addAll(collectListByPages.toList())
                            mChangeArrayList!!.addAll(collectListByPages.toList())
                        } else {
                            mOriginalArrayList = ArrayList(collectListByPages.toList())
                            mChangeArrayList = ArrayList(collectListByPages.toList())
                        }
                        if (mChangeArrayList!!.isNotEmpty()) {
                            for (i in mChangeArrayList!!.indices) {
                                // The read set holds the ids of stored "DBJob" records that have a
                                // non-empty readId.
                                val hasLoadRead = localSQLiteManager.loadReadData("DBJob")
                                    .filter { readRecord -> !TextUtils.isEmpty(readRecord.readId) }
                                    .map { readRecord -> readRecord.readId }.toHashSet()
                                mChangeArrayList!![i].isRead = hasLoadRead.contains(mChangeArrayList!![i].positionID)
                                // A non-numeric positionID passes null to containsJobId.
                                mChangeArrayList!![i].setDeliverFolder(
                                    ApplicationBoxDataHolder.INSTANCE.containsJobId(
                                        mChangeArrayList!![i].positionID.toIntOrNull()
                                    )
                                )
                            }
                            // The adapter is created once. Its lambda toggles a row's
                            // application-box state and skips ids that are not numeric. On a true
                            // flag, the first callback adds the id to the holder and the second
                            // removes it; each then updates the row and redraws only row i. A
                            // false flag shows an error snackbar and changes nothing.
                            if (mAdapter == null) mAdapter = MyJobCollectionAdapter(baseActivity, mChangeArrayList, false, this, this) { i, result ->
                                val jobId = result.positionID.toIntOrNull() ?: return@MyJobCollectionAdapter
                                ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(baseActivity, jobId, result.isDeliverFolder,
                                    { folderName, tootTip ->
                                        if (folderName) {
                                            showBaseSnackBar(tootTip, SnackBarType.SUCCESS)
                                            ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)

                                            result.setDeliverFolder(true)
                                            mAdapter?.notifyItemChanged(i)
                                        } else {
                                            showBaseSnackBar(tootTip, SnackBarType.ERROR)
                                        }
                                    },
                                    { folderName, tooltip ->
                                        if (folderName) {
                                            showBaseSnackBar(tooltip, SnackBarType.SUCCESS)
                                            ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)

                                            result.setDeliverFolder(false)
                                            mAdapter?.notifyItemChanged(i)
                                        } else {
                                            showBaseSnackBar(tooltip, SnackBarType.ERROR)
                                        }
                                    }
                                )
                            } else {
                                // The existing adapter already holds the refilled
                                // mChangeArrayList, so a full refresh is enough.
                                mAdapter!!.notifyDataSetChanged()
                            }
                            mRecyclerView!!.adapter = mAdapter
                            setView(TYPE_HAVE_DATA)
                        } else {
                            setView(TYPE_NO_DATA)
                        }
                        // Chooses the mode after a reload. With IS_DELIVERY absent or true, the
                        // list returns to normal mode and is re-sorted. With IS_DELIVERY false,
                        // which openDeliverResumePage writes before leaving, IS_BACK_FROM_DELIVERY
                        // is set and apply mode is reopened without re-sorting.
                        if (mAdapter != null && mOriginalArrayList != null) {
                            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.IS_DELIVERY) != null) {
                                if (DataManager.getInstance(baseActivity).getData(DataManagerKey.IS_DELIVERY) as Boolean) {
                                    setApplyMode(false)
                                    mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                                } else {
                                    DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_DELIVERY, true)
                                    setApplyMode(true)
                                }
                            } else {
                                setApplyMode(false)
                                mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                            }
                        }
                        // The tip appears only before any delivery has been started, and only
                        // while the folder has jobs.
                        if (!isToDeliver) moreDeliverTip!!.visibility = if (mChangeArrayList!!.size > 0) View.VISIBLE else View.GONE
                        dismissProgressView()
                    }
                }
            } else {
                dismissProgressView()
            }
        }
    }

    /**
     * Runs after onCreateView as well, so every visit refetches the folder. When coming back from
     * a move with the flag true, edit mode is left and the flag is reset, so later resumes are not
     * affected.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapter != null) {
            if (DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) != null) {
                if (DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) as Boolean) {
                    setEditMode(false)
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, false)
                }
            }
        }
        ApiManager.getInstance().getCollectListByPage(ApiAction.API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE, mUserId, mFolderID, this)
    }

    /**
     * Stored with putString; reloadData reads them back through getSerializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("mFolderID", mFolderID)
        outState.putString("mFolderName", mFolderName)
        super.onSaveInstanceState(outState)
    }

    /**
     * The id is stored as a string, so folder 0 becomes "0", the value the analytics branches
     * compare against.
     */
    fun setData(folderID: Int, folderName: String?) {
        mFolderID = "" + folderID
        mFolderName = folderName
    }

    /**
     * Being in the companion, mFieldSort is shared by every instance of this fragment and outlives
     * a single screen. -1 means no choice yet, which sortArray leaves unsorted and
     * showSortSelector turns into 100.
     */
    companion object{
        private var mFieldSort = -1
    }

    /**
     * Called by the sort sheet's adapter, which was built in single-choice mode. In single mode,
     * any checked entry immediately confirms through the hidden check button. In multi mode, the
     * button is enabled only while at least one entry is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                customBottomSheet!!.getCheckButton().callOnClick()
            }
        } else {
            if (isCheckCount > 0) {
                customBottomSheet!!.getCheckButton().isSelected = true
                customBottomSheet!!.getCheckButton().isClickable = true
            } else {
                customBottomSheet!!.getCheckButton().isSelected = false
                customBottomSheet!!.getCheckButton().isClickable = false
            }
        }
    }
}
