/*
 * Shows the user's saved-company folders as tappable rows with per-folder counts, and lets the
 * user create, rename and delete folders through ApiManager calls. Every request passes this
 * fragment as its listener, so each result returns through onResult, which routes on the action
 * tag, updates mCollectList and redraws through createCategorizeList. The folder list is cached in
 * DataManager under MY_COLLECT_COM_LIST, and onViewCreated draws from that cache before any new
 * result arrives. click_position and addName carry the chosen row and the typed name from the
 * dialogs to the matching result handler, and counts are reported outward through the callback
 * given to setData.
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
import android.widget.Toast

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
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.InputDialog
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MyCompanyCollectFragmentBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.ResumePairFragmentNew

/**
 * Implements View.OnClickListener only for the fixed layouts; rows built at runtime get their own
 * lambdas instead.
 */
class MyCompanyCollectFragment : JobBaseFragment(), View.OnClickListener {


    /**
     * Modes for setView, where TYPE_NO_FILE and TYPE_NO_DATA are handled identically: both hide
     * the folder area, so only TYPE_HAVE_DATA differs.
     */
    private val TYPE_NO_FILE = 1
    private val TYPE_NO_DATA = 0
    private val TYPE_HAVE_DATA = 2

    /**
     * Non-null only between onCreateView and onDestroyView; every view getter below reads through
     * it with ?., so UI writes after the view is destroyed, such as from a late network result, do
     * nothing instead of throwing.
     */
    private var _binding: MyCompanyCollectFragmentBinding? = null
    private val mLayoutAddFolder: LinearLayout?
        get() = _binding?.layoutAddNewConditionNone

    private val mTxtNoFolderCount: TextView?
        get() = _binding?.idTxtNoCategorized

    private val mLayoutNoCategorized: RelativeLayout?
        get() = _binding?.layoutNoCategorized

    private val mLayoutSearching: RelativeLayout?
        get() = _binding?.startSearching

    private val mLayoutHaveData: LinearLayout?
        get() = _binding?.layoutHaveData

    private val mLayoutAddView: LinearLayout?
        get() = _binding?.layoutAddView


    /**
     * Folder items as last received or read from the DataManager cache; the entry whose folderID
     * is 0 is the uncategorized folder and gets no row of its own. Row tags and click_position are
     * indexes into this list.
     */
    private var mCollectList: ArrayList<CollectFolderResultItem> = arrayListOf()
    private var myCollectionDeleteCallback: MyCollectionDeleteCallback? = null

    /**
     * Sum of totalCount over all folders, folderID 0 included, rebuilt on each multi-entry
     * createCategorizeList pass and reported through myCollectionDeleteCallback.
     */
    private var total_count = 0

    private fun setFragmentResultListener() {
        // Registered on childFragmentManager because showAddFolderDialog shows the InputDialog
        // there; the typed name is kept in addName and sent as a create request, whose result
        // arrives under API_JOB_ACTION_EDIT_COLLECT_FOLDER. A bundle without INPUT_TEXT is
        // ignored.
        childFragmentManager.setFragmentResultListener(InputDialog.INPUT_DIALOG_FRAGMENT_REQUEST_KEY, this) { _, b ->
            if (b.containsKey(InputDialog.INPUT_TEXT)) {
                val text = b.getString(InputDialog.INPUT_TEXT)
                addName = text
                showProgressView()
                ApiManager.getInstance()
                    .editCollectFolder(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, userId, text, false, this@MyCompanyCollectFragment)
            }
        }
    }

    private fun setView(type: Int) {
        when (type) {
            TYPE_NO_FILE, TYPE_NO_DATA -> {
                mLayoutHaveData?.visibility = View.GONE
            }
            TYPE_HAVE_DATA -> {
                mLayoutHaveData?.visibility = View.VISIBLE
            }
        }
    }

    private fun showAddFolderDialog() {
        // The typed text is not returned here but delivered to the listener set in
        // setFragmentResultListener.
        InputDialog.newInstance(
            getTranslatedText(R.string.favorite_addCategory),
            getTranslatedText(R.string.favorite_nameCategory),
            getTranslatedText(R.string.favorite_within8Chars),
            getTranslatedText(R.string.g_cancel),
            getTranslatedText(R.string.favorite_create),
            8
        ).show(childFragmentManager, null)
    }

    private fun showDeleteDialog() {
        // Only the confirm action sends the request; the folder comes from click_position, which
        // the row's overflow icon set before the bottom sheet opened.
        MyCollectionHelper.showDeleteDialog(baseActivity, childFragmentManager) {
            showProgressView()
            ApiManager.getInstance().deleteCollectFolder(
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                false,
                this@MyCompanyCollectFragment
            )
        }
    }

    private fun showEditBottomSheetDialog(mCollectList: ArrayList<CollectFolderResultItem>) {
        // Each call replaces the stored sheet; both of its actions open confirm dialogs that act
        // on the row at click_position.
        myBottomSheetDialog = MyBottomSheetDialog(baseActivity,
            object : MyBottomSheetDialog.OnItemClickListener {
                override fun onDeleteItemClick() {
                    showDeleteDialog()
                }

                override fun onRenameItemClick() {
                    showRenameDialog()
                }
            })
        myBottomSheetDialog?.show()
    }

    /**
     * The new name goes into addName before the request because the rename result handler writes
     * addName into the list locally instead of refetching folders.
     */
    private fun showRenameDialog() {
        MyCollectionHelper.showInputFolderNameDialog(
            baseActivity,
            baseActivity.getString(dorvovia.app1111.R.string.rename),
            baseActivity.getString(dorvovia.app1111.R.string.categorize_name)
        ) { text ->
            Utils.hideKeyboard(baseActivity)
            this.addName = text
            showProgressView()
            ApiManager.getInstance().editCollectFolder(
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER,
                userId,
                mCollectList[click_position].folderID.toString(),
                addName,
                false,
                this
            )
        }
    }

    private fun translatedTextOnView() = _binding?.apply {
        viewReminder.tvReminder.text = getTranslatedText(R.string.favorite_jobTips)
        tvAddNewFolder.text = getTranslatedText(R.string.g_addClassification)

    }




    /**
     * Redraws the folder area from the given list. Null changes nothing; an empty list hides the
     * folder area; a single entry hides it too and only fills the uncategorized count, without
     * reporting a total or touching the add-folder button. With two or more entries, rows are
     * rebuilt for every folderID other than 0. Example: entries {0, 3}, {12, A, 2}, {15, B, 0}
     * give rows A(2) and B(0), uncategorized text with 3, total_count 5, and a visible add-folder
     * button since the size is 3, not 6.
     */
    @SuppressLint("SetTextI18n")
    fun createCategorizeList(mCollectList: ArrayList<CollectFolderResultItem>?) {
        try {
            // Reset first so a redraw does not add onto the previous pass's sum.
            total_count = 0
            if (mCollectList == null) return
            if (mCollectList.size == 0) {
                setView(TYPE_NO_DATA)
                return
            } else if (mCollectList.size == 1) {
                // A lone entry's count only decides which of the two hidden modes is used; both
                // hide the folder area.
                if (mCollectList[0].totalCount == 0) {
                    setView(TYPE_NO_DATA)
                } else {
                    setView(TYPE_NO_FILE)
                }
                mTxtNoFolderCount?.text =
                    String.format(getString(dorvovia.app1111.R.string.no_categorized_count), mCollectList[0].totalCount)
            } else {
                setView(TYPE_HAVE_DATA)
                // Rows are rebuilt on every call, so clearing first prevents duplicates after a
                // rename, delete or re-entry.
                mLayoutAddView?.removeAllViews()

                for (i in mCollectList.indices) {
                    // folder ID 0 is the uncategorized folder
                    if (mCollectList[i].folderID != 0) {

                        val inflater = LayoutInflater.from(baseActivity)
                        @SuppressLint("InflateParams") val view =
                            inflater.inflate(dorvovia.app1111.R.layout.collect_item, null)

                        val txt_menu = view.findViewById<View>(dorvovia.app1111.R.id.txt_collect_item) as TextView
                        txt_menu.text = mCollectList[i].folderName + "(" + mCollectList[i].totalCount + ")"
                        total_count += mCollectList[i].totalCount
                        // The index rides on the view tag so the click lambda can find its item;
                        // it indexes the list passed to this call.
                        view.tag = i
                        tag_last = i
                        view.setOnClickListener { v ->
                            val i = v.tag as Int

                            val nextFragment = MyCompanyCollectListFragment()
                            // An empty folder is not opened; instead a reminder dialog offers to
                            // open the uncategorized folder (folderID 0), and the other button's
                            // action is empty.
                            if (mCollectList[i]?.let { it.totalCount > 0 } == true) {
                                nextFragment.setData(mCollectList[i].folderID, mCollectList[i].folderName)
                                gotoNextPage(nextFragment)
                            } else {
                                showCustomDialog(
                                    getTranslatedText(R.string.g_remind),
                                    getTranslatedText(R.string.favorite_moveJobFromUncategorized),
                                    getTranslatedText(R.string.favorite_goToUncategorized),
                                    object : CustomDialogCallBack {
                                        override fun dataCallBack(editstr: String) {}
                                        override fun dataCallBack() {
                                            nextFragment.setData(0, getString(dorvovia.app1111.R.string.no_categorized))
                                            gotoNextPage(nextFragment)
                                        }
                                    },
                                    getTranslatedText(R.string.favorite_backToList),
                                    { }
                                )
                            }

                        }
                        // Only the row built from index 0 hides its divider; when index 0 holds
                        // the uncategorized entry, no row is built for it, so every row keeps its
                        // divider.
                        if (i == 0) {
                            view.findViewById<View>(dorvovia.app1111.R.id.view_line).visibility = View.GONE
                        }
                        (view.findViewById<View>(dorvovia.app1111.R.id.img_list) as ImageView).tag = i
                        // The overflow icon records its row index in click_position before opening
                        // the edit sheet, which is how delete and rename know their target.
                        view.findViewById<View>(dorvovia.app1111.R.id.img_list).setOnClickListener { v ->
                            click_position = (v.tag as Int)
                            showEditBottomSheetDialog(mCollectList)
                        }
                        mLayoutAddView?.addView(view)
                    } else {
                        // The uncategorized entry is not drawn as a row; it only fills the
                        // separate uncategorized count and still adds to total_count.
                        mTxtNoFolderCount?.text =
                            String.format(getString(dorvovia.app1111.R.string.no_categorized_count), mCollectList[i].totalCount)
                        total_count += mCollectList[i].totalCount

                    }
                }
                // Reports the summed count of all folders; when the later
                // API_JOB_ACTION_CORP_AND_JOB result arrives, the same callback is called again
                // with the size of the collected company id list.
                myCollectionDeleteCallback?.CompanyCollectionDelete(total_count)
                // Exactly six entries, counting the uncategorized one, hide the add-folder button;
                // any other size shows it.
                if (mCollectList.size == 6) {
                    mLayoutAddFolder?.visibility = View.GONE
                } else {
                    mLayoutAddFolder?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Any exception while drawing is printed and swallowed, leaving the view as far as it
            // got.
            e.printStackTrace()
        }

    }

    /**
     * Handles the three layouts wired in onViewCreated; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            dorvovia.app1111.R.id.layout_no_categorized -> {
                val nextFragment = MyCompanyCollectListFragment()
                // Folder id 0 opens the uncategorized list, the same target as the empty-folder
                // dialog in createCategorizeList.
                nextFragment.setData(0, getString(dorvovia.app1111.R.string.no_categorized))
                gotoNextPage(nextFragment)
            }
            dorvovia.app1111.R.id.layout_add_new_condition_none -> {
                showAddFolderDialog()
            }
            dorvovia.app1111.R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_collect_company_search),
                    CatchLogEvent.CLICK
                )

                gotoNextPage(ResumePairFragmentNew())
            }
            else -> Unit
        }
    }
    /**
     * Index into mCollectList of the row whose overflow icon was last tapped; read both when the
     * delete or rename request is built and when its result is applied, so the list must not be
     * reordered in between.
     */
    private var click_position = 0

    /**
     * Name typed in the last create or rename dialog; only the rename result reads it back.
     */
    private var addName: String? = null
    private var myBottomSheetDialog: MyBottomSheetDialog? = null
    private var tag_last:Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MyCompanyCollectFragmentBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes every view getter return null, so later onResult redraws
        // leave the UI alone.
        _binding = null
    }

    /**
     * Every ApiManager call here passes this fragment as listener, so all results land here and
     * are routed by data.tag. Progress is dismissed first whatever the outcome; a null result or
     * any rtnCode other than 200 changes nothing else.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null && data.rtnCode == 200) {
            when (data.tag) {

                //我的收藏NEW - 取得該動態需求
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> (data.rtnData as? CropAndJobStatusData)?.run {
                    setup()
                    //將收藏工作id清單設定為cache
                    JobCollectHelper.INSTANCE.collectJobIds = jobCollectionList.map { it.id.toString() } as ArrayList<String>
                    //將收藏公司id清單設定為cache
                    CompanyCollectHelper.INSTANCE.collectCompanyIds =
                        companyCollectionList.map { it.id.toString() } as ArrayList<String>
                    // Both counts come from the id lists just cached, so the company count
                    // reported here replaces the folder total sent earlier by
                    // createCategorizeList.
                    myCollectionDeleteCallback?.JobCollectionDelete(JobCollectHelper.INSTANCE.collectJobIds.size)
                    myCollectionDeleteCallback?.CompanyCollectionDelete(CompanyCollectHelper.INSTANCE.collectCompanyIds.size)
                }

                //獲取收藏公司類別列表
                ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER -> (data.rtnData as CollectFolderResult).run {
                    // The new list replaces the field, is cached so onViewCreated can draw it at
                    // once next time, and is drawn before the status request whose result
                    // refreshes the cached id lists and counts.
                    mCollectList = corpList //公司收藏清單
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.MY_COLLECT_COM_LIST, mCollectList)
                    createCategorizeList(mCollectList)
                    ApiManager.getInstance().getCropAndJobStatusData(ApiAction.API_JOB_ACTION_CORP_AND_JOB, userId, true, this@MyCompanyCollectFragment)
                }

                //新增公司收藏類別
                ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER -> (data.rtnData as FeedbackResultData).run {
                    // On success the whole folder list is refetched, which redraws it and then
                    // triggers the status request; on failure the server message is shown as a
                    // toast.
                    if (status) {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(dorvovia.app1111.R.string.event_collect_company_success),
                            CatchLogEvent.CLICK
                        )
                        ApiManager.getInstance()
                            .getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, userId, this@MyCompanyCollectFragment)
                    } else {
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show()
                    }

                }

                //重新命名公司
                ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER -> (data.rtnData as FeedbackResultData).run {
                    if (status) {
                        // Applied locally at click_position without a refetch; the toast below
                        // shows the server message whether or not the rename succeeded.
                        mCollectList[click_position].folderName = addName
                        createCategorizeList(mCollectList)
                    }
                    Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show()
                }

                //刪除收藏公司

                ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER -> (data.rtnData as FeedbackResultData).run {
                    if (status) {
                        FirebaseAnalyticsManager.sendEvent(
                            baseActivity.getString(dorvovia.app1111.R.string.event_collect_company_delete),
                            CatchLogEvent.CLICK
                        )
                        showBaseSnackBar(message)
                        // getOrNull skips the local removal when click_position is out of range. A
                        // remembered last-chosen folder is cleared if it is the deleted one, so it
                        // cannot point at a removed folder; the list is then refetched to redraw.
                        mCollectList.getOrNull(click_position)?.let { item ->
                            if (PreferenceHelper.lastChosenCompanyFavoriteFolder?.first == item.folderID) {
                                PreferenceHelper.lastChosenCompanyFavoriteFolder = null
                            }
                            mCollectList.remove(item)
                        }
                        ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, userId, this@MyCompanyCollectFragment)
                    } else {
                        // Failure shows the server message styled as an error and leaves the list
                        // unchanged.
                        showBaseSnackBar(message, SnackBarType.ERROR)
                    }
                }

            }
        } else {
            dismissProgressView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        mLayoutNoCategorized?.setOnClickListener(this)
        mLayoutAddFolder?.setOnClickListener(this)
        mLayoutSearching?.setOnClickListener(this)
        setFragmentResultListener()

        // Draws from the cached folder list when one exists; otherwise the field, empty on a new
        // fragment, hides the folder area.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) != null) {
            mCollectList =
                DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.MY_COLLECT_COM_LIST) as ArrayList<CollectFolderResultItem>
        }
        createCategorizeList(mCollectList)

    }

    /**
     * The callback receives the folder total and the job and company id counts; while it is null
     * those reports are skipped.
     */
    fun setData(myCollectionDeleteCallback: MyCollectionDeleteCallback?) {
        this.myCollectionDeleteCallback = myCollectionDeleteCallback
    }

}
