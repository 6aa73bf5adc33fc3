/*
 * Shows the user's favourite-job folders and lets them add, rename and delete folders. The folder
 * list comes either from the DataManager cache under MY_COLLECT_JOB_LIST, loaded in onViewCreated
 * and onResume, or from the get-folder API response, and createCategorizeList turns it into rows.
 * Each folder action calls ApiManager with this fragment as the listener, and onResult picks a
 * branch by data.tag. On success it either refetches the list or edits mCollectList in place, then
 * redraws. The icon tap sets click_position, and the rename and delete requests and their result
 * handlers read it later, so it must not change while a request is pending.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.MyCollectionDeleteCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MyJobCollectFragmentBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.ResumePairFragmentNew

class MyJobCollectFragment : JobBaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view getter below returns null
     * outside the view lifecycle and their safe calls do nothing.
     */
    private var _binding: MyJobCollectFragmentBinding? = null
    private val binding get() = _binding

    /**
     * These getters read the binding again on each access, so they never hold views from an
     * earlier view instance.
     */
    private val mLayoutNoCategorized: RelativeLayout? get() = binding?.layoutNoCategorized
    private val mLayoutAddFolder: LinearLayout? get() = binding?.layoutAddNewConditionNone
    private val mLayoutSearching: RelativeLayout? get() = binding?.startSearching
    private val mLayoutHaveData: LinearLayout? get() = binding?.layoutHaveData
    private val mLayoutAddView: LinearLayout? get() = binding?.layoutAddView
    private val mTxtNoFolderCount: TextView? get() = binding?.idTxtNoCategorized
    /**
     * Screen states passed to setView. TYPE_NO_DATA and TYPE_NO_FILE both hide the have-data
     * layout.
     */
    private var TYPE_NO_DATA = 0
    private val TYPE_NO_FILE = 1
    private val TYPE_HAVE_DATA = 2
    /**
     * Current folder list. It is replaced by the cached or fetched list and changed in place after
     * a rename or delete.
     */
    private var mCollectList: ArrayList<CollectFolderResultItem> =
        ArrayList<CollectFolderResultItem>()
    private var myBottomSheetDialog: MyBottomSheetDialog? = null
    /**
     * Sum of totalCount over all items, including the folderID 0 item, in the multi-item branch of
     * createCategorizeList. It is reset to 0 on each call and reported to the callback.
     */
    private var total_count = 0
    /**
     * Last folder name entered. The rename success branch copies it into the item at
     * click_position.
     */
    private var addName: String? = null
    /**
     * Index of the last folder row drawn with a non-zero folderID.
     */
    private var tag_last = 0
    /**
     * Index into mCollectList of the row whose menu icon was tapped. The delete and rename
     * requests read it, and so do their result handlers.
     */
    private var click_position = 0
    /**
     * Receives job and company counts from createCategorizeList and from the status response. When
     * it is null, both reports are skipped.
     */
    private var myCollectionDeleteCallback: MyCollectionDeleteCallback? = null

    fun setData(myCollectionDeleteCallback: MyCollectionDeleteCallback?){
        this.myCollectionDeleteCallback = myCollectionDeleteCallback
    }

    /**
     * Registered on childFragmentManager with this fragment as the lifecycle owner. Only a bundle
     * holding INPUT_TEXT sends the create request, and the EDIT_COLLECT_FOLDER branch of onResult
     * handles its reply.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            InputDialog.INPUT_DIALOG_FRAGMENT_REQUEST_KEY,
            this
        ) { _, bundle ->
            if (bundle.containsKey(InputDialog.INPUT_TEXT)) {
                val inputText = bundle.getString(InputDialog.INPUT_TEXT)
                addName = inputText
                showProgressView()
                ApiManager.getInstance()
                    .editCollectFolder(
                        ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER,
                        userId,
                        inputText,
                        true,
                        this
                    )
            }
        }
    }

    /**
     * Toggles only the have-data layout. Every other layout keeps its current visibility.
     */
    private fun setView(type: Int) {
        when (type) {
            TYPE_NO_DATA -> {
                mLayoutHaveData?.setVisibility(View.GONE)
            }
            TYPE_NO_FILE -> {
                mLayoutHaveData?.setVisibility(View.GONE)
            }
            TYPE_HAVE_DATA -> {
                mLayoutHaveData?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * When the user confirms, deletes the folder at click_position in the passed list. The reply
     * is handled in the DELETE_COLLECT_FOLDER branch of onResult.
     */
    private fun showDeleteDialog(mCollectList: ArrayList<CollectFolderResultItem>) {
        MyCollectionHelper.showDeleteDialog(baseActivity, childFragmentManager) {
            showProgressView()
            ApiManager.getInstance().deleteCollectFolder(
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                true,
                this
            )
        }
    }

    /**
     * Each call builds a new sheet and replaces the stored reference. Delete passes the same list
     * through, while rename reads the field mCollectList.
     */
    private fun showEditBottomSheetDialog(mCollectList: ArrayList<CollectFolderResultItem>) {
        val onItemClickListener = object : MyBottomSheetDialog.OnItemClickListener {
            override fun onDeleteItemClick() {
                showDeleteDialog(mCollectList)
            }

            override fun onRenameItemClick() {
                showRenameDialog()
            }
        }
        myBottomSheetDialog = MyBottomSheetDialog(baseActivity, onItemClickListener)
        myBottomSheetDialog?.show()
    }

    /**
     * addName is set before the rename request, so the success branch can update the row locally
     * without fetching the list again.
     */
    private fun showRenameDialog() {
        val title = getString(R.string.rename)
        val hint = getString(R.string.categorize_name)
        MyCollectionHelper.showInputFolderNameDialog(
            baseActivity,
            title,
            hint
        ) { folderName ->
            Utils.hideKeyboard(baseActivity)
            addName = folderName
            showProgressView()
            ApiManager.getInstance().editCollectFolder(
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                addName,
                true,
                this
            )
        }
    }

    /**
     * Applies the translated reminder and add-folder texts. It returns the binding, or null when
     * there is no view.
     */
    private fun translatedTextOnView(): MyJobCollectFragmentBinding? {
        return binding?.apply {
            viewReminder.tvReminder.text =
                getTranslatedText(dorvovia.app1111.R.string.favorite_jobTips)
            tvAddNewFolder.text = getTranslatedText(dorvovia.app1111.R.string.g_addClassification)
        }
    }

    /**
     * A null list returns right after total_count is zeroed. An empty list gives TYPE_NO_DATA. A
     * single item picks the state from its totalCount and shows that count in the uncategorised
     * text, with no rows built and no callback made. Otherwise rows are rebuilt, as in this
     * example: [id 0 count 3, id 5 "A" count 2, id 7 "B" count 0] gives rows "A(2)" and "B(0)",
     * uncategorised text with 3, total_count 5 and a visible add-folder row. Any exception is
     * printed, so the rows can stay half built.
     */
    @SuppressLint("SetTextI18n")
    fun createCategorizeList(mCollectList: ArrayList<CollectFolderResultItem>?) {
        try {
            total_count = 0
            if (mCollectList == null) return

            when {
                mCollectList.isEmpty() -> {
                    setView(TYPE_NO_DATA)
                }
                mCollectList.size == 1 -> {
                    // A count of 0 gives TYPE_NO_DATA and any other count gives TYPE_NO_FILE. Both
                    // hide the have-data layout, and only the text differs.
                    when (mCollectList[0].totalCount) {
                        0 -> {
                            setView(TYPE_NO_DATA)
                        }
                        else -> {
                            setView(TYPE_NO_FILE)
                        }
                    }
                    mTxtNoFolderCount?.let { text ->
                        val content = getString(R.string.no_categorized_count)
                        val total = String.format(content, mCollectList[0].totalCount)
                        text.text = total
                    }
                }
                else -> {
                    setView(TYPE_HAVE_DATA)

                    //讓新增的動態清單可以正常顯示
                    mLayoutAddView?.removeAllViews()

                    // Items with folderID 0 get no row. Their count goes to the uncategorised text
                    // and is still added to total_count.
                    mCollectList.forEachIndexed { index, collectTitleListResultItem ->
                        if (collectTitleListResultItem.folderID != 0) {
                            //顯示後台收藏清單
                            val layout =
                                LayoutInflater.from(baseActivity).inflate(R.layout.collect_item, null)
                            layout.findViewById<TextView>(R.id.txt_collect_item).text =
                                collectTitleListResultItem.folderName + "(" + collectTitleListResultItem.totalCount + ")"
                            total_count += collectTitleListResultItem.totalCount
                            // The tag stores the list index so the click listeners can find the
                            // item again. Since tag equals index, mCollectList[tag] and
                            // mCollectList[index] refer to the same item.
                            layout.tag = index
                            tag_last = index
                            // The separator is hidden only when the item at index 0 has a non-zero
                            // folderID. If the folderID 0 item comes first, the first row drawn
                            // keeps its line.
                            if (index == 0) {
                                layout.findViewById<View>(R.id.view_line).visibility = View.GONE
                            }
                            layout.findViewById<ImageView>(R.id.img_list).run {
                                tag = index
                                // Records which row's menu was tapped before opening the sheet, so
                                // a later rename or delete targets that folder.
                                setOnClickListener { view ->
                                    click_position = view.tag as Int
                                    showEditBottomSheetDialog(mCollectList)
                                }
                            }
                            // A folder with jobs opens its own list. An empty folder opens a
                            // reminder dialog instead, whose confirm action opens the
                            // uncategorised list (folder 0) so jobs can be moved from there.
                            layout.setOnClickListener { view ->
                                val tag = view.tag as Int
                                val myCollectionListFragment = MyJobCollectionListFragment()
                                if (mCollectList[index].totalCount > 0) {
                                    myCollectionListFragment.setData(
                                        mCollectList[tag].folderID,
                                        mCollectList[tag].folderName
                                    )
                                    gotoNextPage(myCollectionListFragment)
                                } else {
                                    showCustomDialog(
                                        getTranslatedText(dorvovia.app1111.R.string.g_remind),
                                        getTranslatedText(dorvovia.app1111.R.string.favorite_moveJobFromUncategorized),
                                        getTranslatedText(dorvovia.app1111.R.string.favorite_goToUncategorized),
                                        object : CustomDialogCallBack {
                                            override fun dataCallBack(editstr: String) {
                                            }
                                            // Folder id 0 with the no_categorized label is the
                                            // same target as the uncategorised row's click in
                                            // onClick.
                                            override fun dataCallBack() {
                                                myCollectionListFragment.setData(
                                                    0,
                                                    getString(R.string.no_categorized)
                                                )
                                                gotoNextPage(myCollectionListFragment)
                                            }
                                        },
                                        getTranslatedText(dorvovia.app1111.R.string.favorite_backToList)
                                    ) { }
                                }
                            }
                            mLayoutAddView?.addView(layout)
                        } else {
                            mTxtNoFolderCount?.let { text ->
                                val content = getString(R.string.no_categorized_count)
                                val total =
                                    String.format(content, mCollectList[index].totalCount)
                                text.text = total
                            }
                            total_count += mCollectList[index].totalCount
                        }
                    }

                    // Only this multi-item branch reports the job total. The one-item and empty
                    // cases leave the callback untouched.
                    if (myCollectionDeleteCallback != null)
                        myCollectionDeleteCallback!!.JobCollectionDelete(total_count)

                    // A list of exactly six items hides the add-folder row, and any other size
                    // shows it. The count includes the folderID 0 item.
                    when (mCollectList.size) {
                        6 -> mLayoutAddFolder?.visibility = View.GONE
                        else -> mLayoutAddFolder?.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the three layouts registered as click targets in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_no_categorized -> {
                val myCollectionListFragment = MyJobCollectionListFragment()
                myCollectionListFragment.setData(0, getString(R.string.no_categorized))
                gotoNextPage(myCollectionListFragment)
            }
            R.id.layout_add_new_condition_none -> {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            }
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_collect_job_search),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(ResumePairFragmentNew())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is ignored, and the binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MyJobCollectFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released while the fragment instance
        // lives on.
        _binding = null
    }

    /**
     * A null result or any code other than 200 only dismisses the progress view. Otherwise each
     * tag is checked in its own if, so exactly one branch runs per response.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null || data.rtnCode != 200) {
            dismissProgressView()
            return
        }
        // A safe cast skips the update when the payload has another type. On success, the
        // collected job and company ID lists in both helpers are replaced, and their sizes are
        // reported.
        if (data.tag == ApiAction.API_JOB_ACTION_CORP_AND_JOB) {
            val statusData = data.rtnData as? CropAndJobStatusData
            if (statusData != null) {
                statusData.setup()
                JobCollectHelper.INSTANCE.collectJobIds = statusData.getJobCollectionList().map { it.id.toString() }
                CompanyCollectHelper.INSTANCE.collectCompanyIds = statusData.getCompanyCollectionList().map { it.id.toString() }

                myCollectionDeleteCallback?.JobCollectionDelete(
                    JobCollectHelper.INSTANCE.collectJobIds.size
                )
                myCollectionDeleteCallback?.CompanyCollectionDelete(
                    CompanyCollectHelper.INSTANCE.collectCompanyIds.size
                )
            }
        }

        // An unchecked cast. Both lists are cached so onViewCreated and onResume can redraw
        // without a request, and this is the only branch that fills that cache.
        if(data.tag == ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER){
            val collectionFolderResult = data.rtnData as CollectFolderResult
            mCollectList = collectionFolderResult.jobList
            val companyList: ArrayList<CollectFolderResultItem> = collectionFolderResult.corpList
            DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_JOB_LIST, mCollectList)
            DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_COM_LIST, companyList)
            createCategorizeList(mCollectList)
            dismissProgressView()
        }

        // On success, the folder list is fetched again and its reply redraws through the GET
        // branch. The progress view is dismissed here even though that fetch is still pending.
        if(data.tag == ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER){
            val feedbackResultData = data.rtnData as FeedbackResultData
            if(feedbackResultData.status){
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_collect_success),
                    CatchLogEvent.CLICK
                )
                ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER,userId, this)

            }else {
                showBaseSnackBar(feedbackResultData.message, SnackBarType.ERROR)
            }
            dismissProgressView()
        }

        // The rename is applied to the local list and drawn without a refetch. The cached list in
        // DataManager holds the same object when mCollectList came from the cache.
        if(data.tag == ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER){
            val feedbackResultData = data.rtnData as FeedbackResultData
            if(feedbackResultData.status){
                mCollectList[click_position].folderName = addName
                createCategorizeList(mCollectList)
            }else {
                showBaseSnackBar(feedbackResultData.message, SnackBarType.ERROR)
            }
            dismissProgressView()
        }

        // On success, removes the item at click_position if that index exists. It clears the saved
        // last-chosen folder when its first value matches the deleted folderID, redraws, and then
        // requests status data.
        if(data.tag == ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER){
            val feedbackResultData = data.rtnData as FeedbackResultData
            if(feedbackResultData.status){
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_collect_delete),
                    CatchLogEvent.CLICK
                )
                showBaseSnackBar(feedbackResultData.message)
                mCollectList.getOrNull(click_position)?.let {
                    PreferenceHelper.lastChosenJobFavoriteFolder?.let { lastChosen ->
                        if (it.folderID == lastChosen.first) {
                            PreferenceHelper.lastChosenJobFavoriteFolder = null
                        }
                    }
                    mCollectList.remove(it)
                }
                createCategorizeList(mCollectList)

                // The reply runs the CORP_AND_JOB branch, which refreshes the collected IDs and
                // reports the new counts through the callback.
                ApiManager.getInstance().getCropAndJobStatusData(
                    ApiAction.API_JOB_ACTION_CORP_AND_JOB,
                    userId,
                    true,
                    this
                )

            }else {
                showBaseSnackBar(feedbackResultData.message, SnackBarType.ERROR)
            }
            dismissProgressView()
        }
    }

    /**
     * Reuses the cached list when there is one. Otherwise it redraws whatever mCollectList already
     * holds, which starts as an empty list.
     */
    override fun onResume() {
        super.onResume()
        // The progress view is shown here and dismissed once the cached list has been drawn.
        showProgressView()
        if(DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null){
            mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
        }

        createCategorizeList(mCollectList)
        dismissProgressView()
    }

    /**
     * Wires the click targets and the input-dialog result listener, then loads the cache. Drawing
     * happens in onResume, which runs next and dismisses the progress view shown here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        mLayoutNoCategorized?.setOnClickListener(this)
        mLayoutAddFolder?.setOnClickListener(this)
        mLayoutSearching?.setOnClickListener(this)
        setFragmentResultListener()
        showProgressView()
        if(DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null){
            mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
        }
    }
}
