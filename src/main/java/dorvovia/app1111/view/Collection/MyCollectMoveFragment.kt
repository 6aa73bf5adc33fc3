/*
 * Lets the user move a set of selected collected items into one of their collection folders, into
 * the uncategorized bucket, or into a newly added folder. The caller must call setData first,
 * because onCreateView reads the selected IDs from companion state. The folder rows are built from
 * a folder list cached in DataManager, picking the job list or the company list by isJob. Tapping
 * a row sends a move request. A successful move refetches both folder lists into DataManager and
 * then navigates back. A successful folder creation refetches the lists and redraws the rows in
 * place.
 */
package dorvovia.app1111.view.Collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey

/**
 * Receives every API response through onResult, and handles row and button taps through onClick.
 */
class MyCollectMoveFragment : JobBaseFragment(), View.OnClickListener {

    private var mTxtMoveCount: TextView? = null
    private var mLayoutHaveData: LinearLayout? = null
    private var mLayoutAddView: LinearLayout? = null
    private var mLayoutAddFolder : RelativeLayout? = null
    /**
     * Folder list for the current mode, and the index source for row tags; it is replaced whenever
     * the folder lists are refetched.
     */
    private var mCollectList: ArrayList<CollectFolderResultItem>? = null
    /**
     * Set only after a successful move, so the next folder-list response navigates back instead of
     * redrawing the rows.
     */
    private var isBack: Boolean = false
    private var addName: String? = null

    /**
     * Lives in the companion object, so these values are shared by every instance and outlive any
     * one fragment; setData is the only place that writes them.
     */
    companion object {
        private var mSelectList: ArrayList<String>? = null
        private var mReturnFragment: BaseFragment? = null
        private var isJob: Boolean = false
    }

    /**
     * Must run before the view is created, since onCreateView dereferences mSelectList with !! and
     * would throw if it were still null.
     */
    fun setData(selectList: ArrayList<String>?, returnFragment: BaseFragment?, is_job: Boolean) {
        mSelectList = selectList
        mReturnFragment = returnFragment
        isJob = is_job
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view : View = inflater.inflate(dorvovia.app1111.R.layout.my_collect_move_fragment, container, false)

        mTxtMoveCount = view.findViewById(dorvovia.app1111.R.id.txt_move_count)
        if (mTxtMoveCount != null) {
            // Shows how many items are being moved; three selected IDs display "3".
            mTxtMoveCount!!.text = mSelectList!!.size.toString()
        }

        // 未分類
        val layout_no_categorized = view.findViewById<RelativeLayout>(R.id.layout_no_categorized)
        layout_no_categorized.setOnClickListener(this)

        // 有分類
        mLayoutHaveData = view.findViewById<View>(R.id.layout_have_data) as LinearLayout?
        mLayoutAddView = view.findViewById<View>(R.id.layout_add_view) as LinearLayout?

        // 建立新條件
        mLayoutAddFolder = view.findViewById<View>(R.id.layout_add_new_condition_none) as RelativeLayout?
        if (mLayoutAddFolder != null) {
            mLayoutAddFolder!!.setOnClickListener(this)
        }

        val img_move_cancel = view.findViewById<ImageView>(R.id.img_move_cancel)
        img_move_cancel.setOnClickListener {
            gotoBack()
        }

        // The rows are drawn only when DataManager already holds a cached list for the current
        // mode; otherwise the categorized area stays empty.
        if (isJob) {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) != null) {
                mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_JOB_LIST) as ArrayList<CollectFolderResultItem>
                createCategorizeList()
            }
        } else {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) != null) {
                mCollectList = DataManager.getInstance(baseActivity).getData(DataManagerKey.MY_COLLECT_COM_LIST) as ArrayList<CollectFolderResultItem>
                createCategorizeList()
            }
        }

        return view
    }

    /**
     * 收藏夾夾Item
     */
    fun createCategorizeList() {
        // Clears existing rows first, so that rebuilding after a refetch does not duplicate them.
        mLayoutAddView!!.removeAllViews()
        for (i in 0 until mCollectList!!.size) {
            // Entries with folderID 0 get no row, and the uncategorized entry has its own fixed
            // layout.
            if (mCollectList!![i].folderID != 0) {
                val collectItem: View = LayoutInflater.from(baseActivity).inflate(R.layout.collect_item, null)
                val text_item = collectItem.findViewById<View>(R.id.txt_collect_item) as TextView
                val item_title = mCollectList!![i].folderName

                text_item.text = "$item_title (" + mCollectList!![i].totalCount + ")"
                // The tag holds the index into mCollectList rather than the folder ID, so the
                // click handler looks the ID up in whatever list is current at click time.
                collectItem.tag = i

                // Hides the divider only on the row built from index 0.
                if (i == 0) {
                    val view_line = collectItem.findViewById<View>(R.id.view_line) as View
                    view_line.visibility = View.GONE
                }

                val img_list = collectItem.findViewById<View>(R.id.img_list) as ImageView
                img_list.visibility = View.GONE

                collectItem.setOnClickListener { v ->
                    val index = v.tag as Int
                    selectItem(mCollectList!![index].folderID.toString())
                }
                mLayoutAddView!!.addView(collectItem)
            }
        }

        // Counts every entry, including skipped ones; with six entries the add-folder button is
        // hidden, while with five it stays visible.
        if (mCollectList!!.size >= 6) {
            mLayoutAddFolder!!.visibility = View.GONE
        }
    }

    /**
     * Sends the folder ID as a string, using "00" for uncategorized, together with the selected
     * IDs joined into one comma-separated value.
     */
    private fun selectItem(FolderID: String) {
        val uid = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
        var checkNo = ""

        // A comma goes before every element except the first, so ["12","34","56"] becomes
        // "12,34,56" and an empty selection becomes "".
        for(i in 0 until mSelectList!!.size) {
            if (i != 0) {
                checkNo = "$checkNo,"
            }
            checkNo += mSelectList!![i]
        }
        ApiManager.getInstance().moveCollectFolder(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, uid, FolderID, checkNo, isJob, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_no_categorized -> {
                // 未分類
                selectItem("00")
            }
            R.id.layout_add_new_condition_none -> {
                showAddDialog()
            }
        }
    }

    /**
     * Records IS_BACK_FROM_MOVE in DataManager before leaving, so the previous screen can read the
     * flag.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, true)
        super.gotoBack(tag, isIncludeSelf)
    }

    override fun onResult(result_data: ResultHttpData?) {
        super.onResult(result_data)
        if (result_data != null) {
            // Responses with any code other than 200 are ignored after the base handling.
            if (result_data.rtnCode == 200) {
                when (result_data.tag) {
                    ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER -> {
                        val post_data = result_data.rtnData as FeedbackResultData
                        // On success the folder lists are refetched; the GET_COLLECT_FOLDER branch
                        // then redraws the rows because isBack is still false.
                        if (post_data.status) {
                            val uid = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                            ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, uid, this)
                        } else {
                            dismissProgressView()
                            Toast.makeText(baseActivity, post_data.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER -> {
                        val get_data = result_data.rtnData as CollectFolderResult
                        val get_com_data = get_data.corpList
                        val get_job_data = get_data.jobList

                        // Both lists are stored no matter which mode is active, which keeps the
                        // other mode's cache current as well.
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_JOB_LIST, get_job_data)
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_COM_LIST, get_com_data)
                        dismissProgressView()

                        // After a move, the flag is set and the fragment leaves, so the rows are
                        // not redrawn.
                        if (isBack) {
                            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE, true)
                            gotoBack()
                        } else {
                            mCollectList = if (isJob) get_job_data else get_com_data
                            createCategorizeList()
                        }
                    }
                    ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER -> {
                        val mov_data = result_data.rtnData as FeedbackResultData
                        if (mov_data.status) {
                            isBack = true

                            // 移動成功訊息。
                            val snack_msg = getString(R.string.success_move_msg)
                            // Fills the format placeholder in the success message with the number
                            // of moved items.
                            val show_msg = String.format(snack_msg, mSelectList!!.size)
                            showBaseSnackBar(show_msg, SnackBarType.SUCCESS)

                            val uid = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                            ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, uid, this)
                        } else {
                            Toast.makeText(baseActivity, mov_data.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * 新增Dialog
     */
    private fun showAddDialog() {
        // The callback runs with the entered name, shows the progress view and sends a
        // create-folder request; the EDIT_COLLECT_FOLDER result branch dismisses that progress
        // view on failure.
        MyCollectionHelper.showInputFolderNameDialog(baseActivity, getString(R.string.add),
                getString(R.string.please_input_condition_name)) { result ->
            addName = result

            // 新增收藏夾。
            showProgressView()
            val uid = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
            ApiManager.getInstance().editCollectFolder(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, uid, result, isJob, this)
        }
    }
}
