/*
 * Shows the companies the user has saved into one favorites folder, loaded from the server for the
 * folder given to setData before the view is built. onCreateView wires the views and requests the
 * list. onResult then fills two lists that share the same company objects, marks the ones already
 * read from local read records, builds the adapter and sorts it by the sort code kept in the
 * companion. Sorting goes through a bottom sheet whose checkbox adapter reports back through
 * BottomSheetCountListener. Edit mode lets several rows be deleted or moved, and both batch and
 * single-row deletes pass the chosen items through choseCompanyData.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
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
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectCompanyData
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.adapter.MyCompanyCollectionAdapter
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchFragment
import java.util.Arrays
import java.util.HashSet
import org.json.JSONObject

class MyCompanyCollectListFragment : JobBaseFragment() , View.OnClickListener, SearchRecordCallback,
    OnJobListHandle, BottomSheetCountListener {

    /**
     * Set from the base fragment's userId in onCreateView and read again from DataManager before a
     * batch delete; the single-row delete sends it as it stands.
     */
    private var mUserId: String? = null
    /**
     * Folder key sent with the list request; it is null unless setData ran before onCreateView.
     */
    private var mFolderID: String? = null
    /**
     * Nav title outside edit mode; setEditMode(false) and SearchRecordCallback put it back.
     */
    private var mFolderName: String? = null
    private var mTxtNavTitle: TextView? = null
    private var mTxtEdit: TextView? = null
    /**
     * Built anew on each showSortSelector call; BottomSheetCountListener dereferences it, so that
     * callback must only arrive while a sheet built here is open.
     */
    private var customBottomSheet : CustomBottomSheet? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter : MyCompanyCollectionAdapter? = null
    private var mTxtCount : TextView? = null
    private var mLayoutNoData: LinearLayout? = null
    /**
     * Codes accepted by setView: 0 shows the empty layout and 1 shows the list; any other value
     * changes nothing.
     */
    private var TYPE_NO_DATA = 0
    private val TYPE_HAVE_DATA = 1
    private var mBottomLayout: LinearLayout? = null
    private var mLayoutSorting: LinearLayout? = null
    private var checkAll : CheckBox? = null

    private var mLayoutSort : RelativeLayout? = null

    /**
     * Full loaded list; sortArray sorts it in place, and this same list is handed to the adapter
     * after every load, sort and delete result.
     */
    private var mOriginalArrayList: ArrayList<CollectCompanyData>? = null

    /**
     * Second list built from the same array, so its items are the same objects as in
     * mOriginalArrayList; it seeds the adapter, receives the read flags, and its size gates the
     * edit toggle.
     */
    private var mChangeArrayList: ArrayList<CollectCompanyData>? = null
    /**
     * Companies picked by the last delete or move action; the delete branch of onResult removes
     * exactly these from both lists, so it must be filled before the delete request is sent.
     */
    private var choseCompanyData: ArrayList<CollectCompanyData> = ArrayList()

    ///sort
    private val mSortMenuList = ArrayList<BaseMenuType>()

    /**
     * Sends an event under the favorite-company-list log name, resolving itemName to its string;
     * otd carries optional extra data such as the JSON built in handleHandpickedButtonClick.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent,
        @StringRes itemName: Int,
        otd: String? = null
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_FAVORITE_COMPANY_LIST,
            event,
            getString(itemName),
            otd
        )
    }

    /**
     * Turns new-position notifications for one company on (1) or off (0) on the server. On success
     * it sets isNewPosition on the matching item of mOriginalArrayList, which holds the same
     * objects the adapter shows, and shows an opened or closed snackbar; otherwise it toasts the
     * server message, or an empty text when there is none.
     */
    private fun callApiNewPositionSet(companyId: String, isSubscribe: Boolean) {
        showProgressView()
        ApiManager.getInstance()
            .newPositionSet(
                ApiAction.API_JOB_ACTION_NEW_POSITION_SET,
                userId,
                companyId,
                if (isSubscribe) 1 else 0
            ) { data ->
                onResult(data)
                dismissProgressView()
                // A failed cast or missing data leaves resultData null, which leads to the toast
                // branch.
                val resultData = data.rtnData as? FeedbackResultData

                if (resultData?.status == true) {
                    mOriginalArrayList?.let { list ->
                        val item = list.firstOrNull { it.companyID == companyId }
                        item?.isNewPosition = isSubscribe
                    }

                    val message = baseActivity.getString(
                        if (isSubscribe) R.string.already_open else R.string.already_close
                    )
                    showBaseSnackBar(message)
                } else {
                    Toast.makeText(baseActivity, resultData?.message.orEmpty(), Toast.LENGTH_SHORT)
                        .show()
                }
            }
    }

    /**
     * Logs the click with the handpicked URL and company id as JSON, then adds a web view for that
     * URL on top of this page.
     */
    private fun handleHandpickedButtonClick(companyData: CollectCompanyData) {
        callApiCatchLog(
            CatchLogEvent.CLICK, R.string.event_handpicked, JSONObject().apply {
                put("weburl", companyData.getHandpickedUrl())
                put("companyId", companyData.companyID)
            }.toString()
        )
        gotoNextPage(WebViewFragment.newInstance(companyData.getHandpickedUrl(), "", true), isAdd = true)
    }

    /**
     * Sets isRead on each company whose companyID equals the readId of a stored "DBCompany"
     * record, e.g. records [A, C] and companies [A, B, C] mark A and C and leave B unchanged.
     * Because the lists share objects, the flags also show in mOriginalArrayList.
     */
    private fun getCompanyList(mTmpDataSet: ArrayList<CollectCompanyData>) {
        val tmpSet = HashSet<String>()

        val readList = localSQLiteManager.loadReadData("DBCompany")   //取得已存在的讀取紀錄

        for (readData in readList) {
            if (!TextUtils.isEmpty(readData.readId)) {
                tmpSet.add(readData.readId)
            }
        }

        for (i in readList.indices) {
            for (x in mTmpDataSet.indices)
                if (mTmpDataSet[x].companyID == readList[i].readId) {
                    mTmpDataSet[x].isRead = true
                }
        }
    }

    /**
     * Builds the six sort options with the codes 100 to 600 that sortArray understands, listed
     * with update date first, then collect date, then job count.
     */
    private fun initData() {
        val byMDTypeNew = BaseMenuType(100, baseActivity.getString(R.string.collect_date_new))
        val byMDTypeOld = BaseMenuType(200, baseActivity.getString(R.string.collect_date_old))
        val ByApplyTypeNew = BaseMenuType(300, baseActivity.getString(R.string.update_date_new))
        val ByApplyTypeOld = BaseMenuType(400, baseActivity.getString(R.string.update_date_old))
        val ByAllTypeNew = BaseMenuType(500, baseActivity.getString(R.string.job_count_more))
        val ByAllTypeOld = BaseMenuType(600, baseActivity.getString(R.string.job_count_low))
        mSortMenuList.add(ByApplyTypeNew)
        mSortMenuList.add(ByApplyTypeOld)
        mSortMenuList.add(byMDTypeNew)
        mSortMenuList.add(byMDTypeOld)
        mSortMenuList.add(ByAllTypeNew)
        mSortMenuList.add(ByAllTypeOld)
    }

    /**
     * Switches the adapter and header together: edit mode hides the sort row, shows the bottom
     * action bar and turns the edit button into cancel. Leaving it restores the folder name and
     * unchecks select-all, whose listener then calls setAll(false) on the adapter.
     */
    private fun setEditMode(mode: Boolean) {
        mAdapter!!.setEditMode(mode)
        if (mAdapter!!.isEditMode) {
            mLayoutSort!!.visibility =View.GONE
            mTxtNavTitle!!.text = getText(R.string.already_select)
            mTxtEdit!!.text = getText(R.string.btn_cancel)
            mBottomLayout!!.visibility = View.VISIBLE
        }else{
            mTxtNavTitle!!.text = mFolderName
            mLayoutSort!!.visibility = View.VISIBLE
            mTxtEdit!!.text = getText(R.string.edit)
            mBottomLayout!!.visibility = View.GONE
            checkAll!!.isChecked = false
        }
    }

    companion object {
        /**
         * Chosen sort code, kept in the companion so it outlives this fragment and applies to
         * later instances in the same process; -1 means none yet, which showSortSelector turns
         * into 100.
         */
        private var mFieldSort: Int = -1
    }

    private fun setView(type: Int) {
        if(type ==TYPE_NO_DATA){
            mLayoutNoData!!.visibility = View.VISIBLE
            mRecyclerView!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.GONE
            mLayoutSorting!!.visibility = View.GONE
        }else if(type == TYPE_HAVE_DATA){
            mLayoutNoData!!.visibility = View.GONE
            mRecyclerView!!.visibility = View.VISIBLE
            mTxtEdit!!.visibility = View.VISIBLE
            mLayoutSorting!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the sort sheet with the current option preselected. The confirm button is hidden, but
     * BottomSheetCountListener clicks it in single mode, so picking an option stores its code,
     * closes the sheet and re-sorts the list at once.
     */
    @SuppressLint("InflateParams")
    private fun showSortSelector() {

        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val tmpList = ArrayList<BaseMenuType>()
        for (f in mSortMenuList) {
            // Turns an unset code into 100 (newest collected first) before matching, so that
            // option is the one preselected.
            if (mFieldSort <= 0) {
                mFieldSort = 100
            }

            if (f.no == mFieldSort) {
                tmpList.add(f)
            }
        }
        val mBottomCheckboxAdapter = BottomSheetCheckBoxAdapter(baseActivity, mSortMenuList, tmpList, true, this)
        customBottomSheet!!.recyclerView.adapter = mBottomCheckboxAdapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        customBottomSheet!!.checkButton.visibility = View.GONE
        customBottomSheet!!.checkButton.setOnClickListener {
            // The first selected item in the adapter's des list supplies the new code.
            mFieldSort = (mBottomCheckboxAdapter.des[0] as BaseMenuType).no
            customBottomSheet!!.dismiss()
            mAdapter!!.setListData(sortArray(mOriginalArrayList)!!)

            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_collect_company_file),
                CatchLogEvent.CLICK
            )
        }
        customBottomSheet!!.show()
    }

    /**
     * Sorts the given list in place by mFieldSort and returns the same list, or null for null.
     * Codes 100, 300 and 500 sort descending and the even codes ascending; with code 300, an item
     * with updateTime 9 goes before one with 5. An unknown code makes all items compare equal, and
     * the stable sort keeps their order.
     */
    private fun sortArray(arrayList: ArrayList<CollectCompanyData>?): ArrayList<CollectCompanyData>? {
        if (arrayList == null) return arrayList
        arrayList.sortWith { x1, x2 ->
            when (mFieldSort) {
                100 -> x2.collectTime.compareTo(x1.collectTime)
                200 -> x1.collectTime.compareTo(x2.collectTime)
                300 -> x2.updateTime.compareTo(x1.updateTime)
                400 -> x1.updateTime.compareTo(x2.updateTime)
                500 -> x2.totalCount.compareTo(x1.totalCount)
                600 -> x1.totalCount.compareTo(x2.totalCount)
                else -> 0
            }
        }
        return arrayList
    }

    /**
     * Called by the sort sheet's checkbox adapter with the number of checked items. In single mode
     * any check applies the choice at once through the hidden confirm button; otherwise the button
     * is selected and clickable only while at least one item is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle){
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.callOnClick()
            }
        }else{
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.isSelected = true
                customBottomSheet!!.checkButton.isClickable = true
            }else{
                customBottomSheet!!.checkButton.isSelected = false
                customBottomSheet!!.checkButton.isClickable = false
            }

        }
    }

    /**
     * Called when a row's selection changes; in edit mode the title shows the count, so three
     * selected rows give the selected label followed by (3).
     */
    override fun SearchRecordCallback(pos: Int) {
        if(mAdapter!!.isEditMode){
            val status =getText(R.string.already_select)
            val count= mAdapter!!.getmSelectList().size
            mTxtNavTitle!!.text = "$status($count)"
        }else{
            mTxtNavTitle!!.text = mFolderName
        }
    }

    override fun SearchRecordDeleteCallback(pos: Int) {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.nav_back -> gotoBack()
            R.id.item_sorting_layout -> {
                // The sort options are built on first use; an empty list shows a cannot-sort
                // dialog instead of the sheet.
                if (mSortMenuList == null || mSortMenuList.isEmpty()) {
                    initData()
                }

                // Before any load result the list is null; it becomes an empty list here, which
                // leads to the dialog.
                if(mOriginalArrayList == null) mOriginalArrayList = ArrayList()
                if(mOriginalArrayList!!.size == 0){
                    val message = baseActivity.getString(R.string.you_must_have_data)
                    CustomAlertDialogNew.newInstance(
                        baseActivity,
                        baseActivity.getString(R.string.cant_sorting),
                        message,
                        false,
                        null
                    ).show()
                    return
                }
                showSortSelector()

            }
            R.id.nav_txt_edit -> {
                // Edit mode is not entered for an empty list.
                if(mChangeArrayList!!.size == 0){
                    return
                }
                setEditMode(!mAdapter!!.isEditMode)
            }
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_collect_company_search),
                    CatchLogEvent.CLICK
                )

                gotoNextPage(SearchFragment.newInstance(1))
            }

            R.id.layout_delete -> {
                // Copies the current selection so the delete result can later remove these same
                // items.
                choseCompanyData.clear()
                choseCompanyData.addAll(mAdapter!!.getmSelectList())
                if (choseCompanyData.size > 0) {
                    val deleteTitle = baseActivity.getString(R.string.delete)
                    val deleteMessage = baseActivity.getString(R.string.sure_about_delete)
                    val custom = CustomAlertDialogNew.newInstance(
                        baseActivity,
                        deleteTitle,
                        deleteMessage,
                        false,
                        object : CustomDialogCallBack {
                            override fun dataCallBack(edit_str: String) {}
                            override fun dataCallBack() {
                                // Joins ids with commas and no trailing comma, e.g. A, B and C
                                // become "A,B,C".
                                val sb = StringBuilder()
                                for (i in choseCompanyData.indices) {
                                    sb.append(choseCompanyData[i].companyID)
                                    if (i != choseCompanyData.size - 1) {
                                        sb.append(",")
                                    }
                                }

                                mUserId = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                                // The result goes to onResult, whose delete branch updates the
                                // lists and leaves edit mode.
                                ApiManager.getInstance()
                                    .delCollectCompany( ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY , mUserId, sb.toString()) { data -> onResult(data) }
                            }
                        })
                    custom.show()
                }
            }

            R.id.layout_move -> {
                // Sends the selected ids and this fragment to the move page; onResume leaves edit
                // mode if IS_BACK_FROM_MOVE is true on return.
                choseCompanyData.clear()
                choseCompanyData.addAll(mAdapter!!.getmSelectList())
                val idList= ArrayList<String>()
                for (data in choseCompanyData.indices) {
                    idList.add(choseCompanyData[data].companyID)
                }
                val moveFragment= MyCollectMoveFragment()
                moveFragment.setData(idList, this,false)
                gotoNextPage(moveFragment)
            }
        }
    }

    /**
     * Unfavorites one company after a confirmation. The row's item becomes the only entry in
     * choseCompanyData, so the delete branch of onResult removes just that company. If data is not
     * a CollectCompanyData the cast throws, the catch takes it, and nothing else happens.
     */
    override fun onClickCollect(position: Int, data: Any) {
        if(!Utils.canClickAgain()){
            return
        }
        try{
            val value = data as CollectCompanyData
            showCustomDialog(
                    getTranslatedText(core_lib.R.string.favorite_unsave),
                    getTranslatedText(core_lib.R.string.favorite_confirmCancelThisCompany),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {}
                        override fun dataCallBack() {
                            showProgressView()
                            choseCompanyData.clear()
                            choseCompanyData.add(value)
                            ApiManager.getInstance().delCollectCompany(ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY, mUserId, choseCompanyData[0].companyID, this@MyCompanyCollectListFragment)
                        }
                    }
            )


        }catch (e: Exception){
            e.stackTrace
        }

    }

    /**
     * Opens the company detail. The first open marks the item read in memory and stores a read
     * record through save, which getCompanyList picks up on the next load.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if(!Utils.canClickAgain()){
            return
        }
        try{
            val value = data as CollectCompanyData
            val mFragment = CompanyDetailFragment.newInstance(value.companyID)
            if (!value.isRead) {
                value.isRead = true
                save(value)
            }
            gotoNextPage(mFragment)
        }catch (e: Exception){
            e.stackTrace
        }
    }

    /**
     * Opens the page of other jobs for this company's id, guarded against repeated taps like the
     * other row handlers.
     */
    override fun onClickJobMore(position: Int, data: Any) {
        if(!Utils.canClickAgain()){
            return
        }
        try{
            val value = data as CollectCompanyData
            val companyID = value.companyID
            gotoNextPage(OtherJobFragment.newInstance(companyID))
        }catch (e: Exception){
            e.stackTrace
        }
    }

    /**
     * Binds the views and listeners, then requests this folder's list with the fragment as
     * callback; the progress view shown here is dismissed in onResult. mFolderID and mFolderName
     * must already be set through setData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.my_collection_list_fragment, container, false)
        view.findViewById<ImageView>(R.id.nav_back).setOnClickListener(this)
        mLayoutSort =view.findViewById<RelativeLayout>(R.id.layout_count)
        mTxtNavTitle = view.findViewById<TextView>(R.id.nav_title)
        mTxtNavTitle?.text= mFolderName
        mLayoutSorting = view.findViewById<LinearLayout>(R.id.item_sorting_layout)
        mLayoutSorting?.setOnClickListener(this)
        mTxtEdit = view.findViewById<TextView>(R.id.nav_txt_edit)
        mTxtEdit?.setOnClickListener(this)

        mTxtCount = view.findViewById<TextView>(R.id.txt_count_num)
        mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_collection)
        mBottomLayout =  view.findViewById<LinearLayout>(R.id.item_bottom_layout)
        mBottomLayout?.visibility= View.GONE
        val linearLayoutManager= LinearLayoutManager(baseActivity)
        mRecyclerView?.layoutManager = linearLayoutManager
        mRecyclerView?.addItemDecoration(DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL))

        mLayoutNoData = view.findViewById(R.id.layout_no_data)
        view.findViewById<RelativeLayout>(R.id.start_searching).setOnClickListener(this)
        mUserId = userId
        view.findViewById<RelativeLayout>(R.id.layout_delete).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.layout_move).setOnClickListener(this)
        checkAll = view.findViewById<CheckBox>(R.id.check_all)
        // Select-all is forwarded to the adapter, so it relies on the adapter built by the first
        // load result.
        checkAll?.setOnCheckedChangeListener{_, isChecked ->
            mAdapter!!.setAll(isChecked)
        }
        showProgressView()
        val userId =  DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
        ApiManager.getInstance().getCollectCompanyDataList(ApiAction.API_JOB_ACTION_COLLECT_COMPANY_DATA,userId, mFolderID, this)
        return view
    }

    override fun onErrorClickHandle() {

    }

    override fun onLoadMoreLHandle() {

    }

    /**
     * Dispatches on data.tag for list loads and deletions; a null result, a non-200 code or any
     * other tag only dismisses the progress view.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if(data != null){
            if(data.rtnCode == 200){
                when (data.tag) {
                    ApiAction.API_JOB_ACTION_COLLECT_COMPANY_DATA -> {
                        if(data.rtnCode == 200 && data.rtnData != null){
                            // The array is stored under COMPANY_COLLECT_LIST, and both lists are
                            // built from it, so they are separate lists holding the same objects.
                            val datas = data.rtnData as Array<CollectCompanyData>?
                            DataManager.getInstance(baseActivity)
                                .setData(DataManagerKey.COMPANY_COLLECT_LIST, datas)
                            mTxtCount!!.text = datas!!.size.toString()
                            mOriginalArrayList = ArrayList(Arrays.asList(*datas))
                            mChangeArrayList = ArrayList(Arrays.asList(*datas))
                            // Each non-empty load builds a new adapter; an empty load shows the
                            // no-data layout and keeps any earlier adapter.
                            if(mChangeArrayList!!.size != 0){
                                setView(TYPE_HAVE_DATA)
                                getCompanyList(mChangeArrayList!!)
                                mAdapter = MyCompanyCollectionAdapter(
                                    mDataList = mChangeArrayList!!,
                                    editMode = false,
                                    mHandle = this,
                                    mSearchRecordCallback = this,
                                    onNewJobNotificationSwitchClickListener  = { isChecked, companyId ->
                                        callApiNewPositionSet(companyId, isChecked)
                                    },
                                    handpickedClickListener = { companyData ->
                                        handleHandpickedButtonClick(companyData)
                                    }
                                )
                                mRecyclerView!!.adapter = mAdapter
                            }else{
                                setView(TYPE_NO_DATA)
                            }
                        }
                        // Gives the adapter mOriginalArrayList sorted by the saved code, so the
                        // list appears in the chosen order right after loading.
                        if(mAdapter!=null && mOriginalArrayList != null) {
                            mAdapter?.setListData(sortArray(mOriginalArrayList)!!)
                        }
                        dismissProgressView()
                    }

                    ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY -> {
                        val json = data.rtnData as? CollectResult
                        if (data.rtnCode == 200 && data.rtnData != null) {
                            // Each chosen item is removed from both lists by equals, and its
                            // company id is dropped from CompanyCollectHelper.
                            for (i in choseCompanyData.indices) {
                                mChangeArrayList!!.remove(choseCompanyData[i])
                                mOriginalArrayList!!.remove(choseCompanyData[i])
                                CompanyCollectHelper.INSTANCE.removeCollectCompanyId(choseCompanyData[i].companyID)
                            }
                            // Only an empty list switches to the no-data view; the count label
                            // shows the new size in every case.
                            if(mOriginalArrayList!!.size==0){
                                setView(TYPE_NO_DATA)
                            }
                            mTxtCount!!.text = mOriginalArrayList!!.size.toString()

                            setEditMode(false)

                            // A fresh list replaces the selection once it has been applied.
                            choseCompanyData = ArrayList<CollectCompanyData>()
                            mAdapter!!.notifyDataSetChanged()

                            CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        } else {
                            Toast.makeText(
                                baseActivity,
                                json?.message.orEmpty(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        dismissProgressView()
                        // Sorted data is sent to the adapter after both success and failure.
                        if(mAdapter!=null && mOriginalArrayList != null) {
                            mAdapter?.setListData(sortArray(mOriginalArrayList)!!)
                        }
                        return
                    }

                    else -> dismissProgressView()
                }
            }else{
                dismissProgressView()
            }
        }else{
            dismissProgressView()
        }
    }

    /**
     * On return with IS_BACK_FROM_MOVE true, edit mode ends and the flag is set back to false so
     * later resumes skip this; nothing happens before the first adapter exists.
     */
    override fun onResume() {
        super.onResume()
        if(mAdapter!=null){
            if( DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) != null){
                val data = DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) as Boolean
                if(data){
                    setEditMode(false)
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, false)
                }
            }
        }

    }
    /**
     * Stores the folder to show; the id is kept as its decimal string, e.g. 7 becomes "7".
     */
    fun setData(folderId: Int, folderName: String?) {
        mFolderID = folderId.toString()
        mFolderName = folderName
    }

    /**
     * Logs one screen-view event each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_favorite_company_list_screen_view)
    }

    /**
     * Writes a "DBCompany" read record holding the company id and name, the same record type
     * getCompanyList loads.
     */
    fun save(mCollectCompanyData: CollectCompanyData) {
        val data = ReadData()
        data.type = "DBCompany"
        data.readId = mCollectCompanyData.companyID
        data.positionCompany =  mCollectCompanyData.companyName
        localSQLiteManager.saveReadData(data)
    }
}
