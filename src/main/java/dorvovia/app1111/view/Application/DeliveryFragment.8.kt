package dorvovia.app1111.view.Application

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.model.AwsLog
import com.google.android.play.core.review.ReviewManagerFactory
import core_lib.R
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SoftKeyBoardListener
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.ResumeMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {
    /**
     * 工作列表
     */
    internal lateinit var deliveryDataList: List<DeliveryData>

    /**
     * 履歷列表
     */
    private lateinit var mResumeList: ArrayList<ResumeData>
    private var dataManager: DataManager? = null

    private lateinit var mUserId: String

    // 底部bar
    private var bottomBar: LinearLayout? = null

    /**
     * 類似工作
     */
    private var sameJobData: ArrayList<SimilarJobData>? = null

    private var mClickImg: ImageView? = null
    private var isClick = false
    private var isCallback: Boolean = false


    //AWS Log
    private fun sendSubmitLog(dataList:List<DeliveryData>){
        // The log is sent on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // fragment's lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            // Nothing is logged when there is no user data. Each delivery becomes one SUBMIT
            // event, keyed as companyId_jobId.
            getUserData()?.let { userData->
                OthersApiRepository(OthersRetrofitApiManager).awsLog(dataList.map { delivery->
                    AwsLog(userData.talentNo,"${delivery.companyId}_${delivery.jobId}",AwsEventType.SUBMIT,userData.talentNo)
                }, ConnectListener {
                    //不需要回調
                })
            }
        }
    }

    /**
     * 動態鍵盤事件,與上下調整
     */
    private fun setBottomBar() {
        SoftKeyBoardListener.setListener(baseActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // The bottom bar is hidden while the soft keyboard is up so it does not sit above
                // the keyboard, and it is shown again when the keyboard closes. bottomBar must be
                // set before the keyboard changes state, or this throws.
                bottomBar!!.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                bottomBar!!.visibility = View.VISIBLE
            }
        })
    }

    private fun setCustomEditBackground(customEditBackground: CustomResumeEditText) {
        customEditBackground.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                customEditBackground.setEditBackgroundEditing()
            } else {
                customEditBackground.setEditBackgroundNormal()
            }
        }
    }

    private fun setData(sameJobData: ArrayList<SimilarJobData>) {
        // 類似工作是否已經投遞過
        if (null != dataManager!!.getData(DataManagerKey.CORP_AND_JOB)) {
            val data = DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) as CropAndJobStatusData
            // setup() runs before jobDeliverHashSet is read. Only jobs found in the cached set are
            // flagged. Items not in the set keep whatever isDeliver value they already had.
            data.setup()
            val jobDeliverHashSet = data.jobDeliverHashSet

            for (i in sameJobData.indices) {
                if (jobDeliverHashSet.contains(sameJobData[i].job_id)) {
                    sameJobData[i].isDeliver = true
                }
            }
        }
    }

    private fun setFragmentResultListener(){
        // The collect-folder listeners are registered every time a result arrives on this key, not
        // only when UPDATE_RESUME is present.
        setFragmentResultListener("DELIVERY_FRAGMENT_REQUEST_KEY"){ _, bundle ->
            if (bundle.containsKey("UPDATE_RESUME")) {
                // Handle calling the API here
                isCallback = true
                // isCallback is set before the request so that the resume-list response can tell
                // it came from an update made on the resume page.
                ApiManager.getInstance().getResumeList(20044, mUserId, 1, this@DeliveryFragment)
            }
            JobCollectHelper.INSTANCE.setFragmentResultListener(
                this@DeliveryFragment,
                moveCollectFolder = { item ->
                    JobCollectHelper.INSTANCE.moveCollectFolder(
                        this@DeliveryFragment,
                        item,
                        refreshLoading = { isLoading ->
                            if (isLoading) {
                                showProgressView()
                            } else {
                                dismissProgressView()
                            }
                        },
                        refreshUI = { successText ->
                            showFavoriteSnackbar(successText)
                        }
                    )
                },
                showFillInFolderName = {
                    JobCollectHelper.INSTANCE.showFolderNameInputDialog(
                        this@DeliveryFragment
                    )
                },
                createJobCollectFolder = { content ->
                    JobCollectHelper.INSTANCE.createJobCollectFolder(
                        this@DeliveryFragment,
                        content,
                        refreshLoading = { isLoading ->
                            if (isLoading) {
                                showProgressView()
                            } else {
                                dismissProgressView()
                            }
                        },
                        refreshUI = { successText ->
                            showFavoriteSnackbar(successText)
                        }
                    )
                }
            )
        }
        // A result under "request_key_send" restarts the pre-send checks. This lets another page
        // resume the submission flow.
        setFragmentResultListener("request_key_send"){ _, _ ->
            processingBeforeSendingResume()
        }
    }
    /**
     * 投递过工作职缺修改Cache
     */
    private fun setJobSend(isAdd: Boolean) {

        // 儲存工作資料
        val data: Any?
        var cropAndJobStatusData: CropAndJobStatusData
        // When no CORP_AND_JOB entry is cached, nothing is recorded. The delivered state is then
        // not updated for these jobs.
        if (null != DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB)) {
            data = DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB)

            cropAndJobStatusData = data as CropAndJobStatusData

            // setup() is called before the set is touched, matching setData, so that
            // jobDeliverHashSet is ready before it is added to or removed from.
            cropAndJobStatusData.setup()
            if (isAdd) {
                // Job ids are stored as strings, so they must be converted with toString() to
                // match what setData looks up in jobDeliverHashSet.
                cropAndJobStatusData.jobDeliverHashSet.addAll(deliveryDataList.map {
                    it.jobId.toString()
                })
            } else {
                cropAndJobStatusData.jobDeliverHashSet.removeAll(deliveryDataList.map {
                    it.jobId.toString()
                })
            }
        }
    }

    /**
     * 將listView的item高度相加,使其在scrollview中可測定出listView的item是否全被顯示並且不跳動,有兩層item
     *
     * @param listView
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView) {

        // 獲取ListView對應的Adapter
        val listAdapter = listView.adapter ?: return

        var totalHeight = 0
        for (i in 0 until listAdapter.count) {

            val listItem = listAdapter.getView(i, null, listView)
            // Measuring with 0, 0 (UNSPECIFIED) lets each row report its natural height. That only
            // works because each row is inflated fresh with a null convertView.
            listItem.measure(0, 0)
            // 計算子項View 的寬高
            totalHeight += listItem.measuredHeight
            // 統計所有子項的總高度
        }

        val params = listView.layoutParams
        // Total height is the sum of the item heights plus one divider between each pair of items.
        // For example, 3 items of 100px with a 2px divider give 300 + 2*2 = 304. With 0 items the
        // divider term is negative, so the height comes out as -dividerHeight.
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
    }

    private fun showFavoriteSnackbar(successText:String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view,
            message = successText,
            moveToCollect = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    this@DeliveryFragment, refreshLoading = { isLoading ->
                        if (isLoading) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    showChooseFolderBottomSheetCallback = { folderList ->
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                            this@DeliveryFragment,
                            folderList
                        )
                    }
                )
            })
    }
    private fun showInAppReview() {
        // In-App Review
        val manager = ReviewManagerFactory.create(baseActivity)
        // The review flow is launched only if the request succeeds. A failed request is dropped
        // without notice.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(baseActivity, task.result)
            }
        }
    }

    private fun showNoSuitableResumeDialog() {
        // 如果進來時沒有符合履歷,彈跳提示 延後填寫or現在填寫
        if (mResumeList.isEmpty()) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.apply_incompleteResumePleaseCompleteBeforeApplying),
                getTranslatedText(R.string.g_sure),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}

                    override fun dataCallBack() {
                        gotoNextPage(ResumeMainFragment())
                    }
                },
                getTranslatedText(R.string.apply_notYetNow),
                null
            )
        }
    }

    private fun showRequireToFillInMoreDialog() {
        // 如果有需要填寫其他類型應徵欄位,彈跳試框提醒
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.apply_moreDataRequiredForApplicationProceedToResume),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}

                override fun dataCallBack() {
                    navigationToFillInFirstSimplifiedResume()
                }
            },
            getTranslatedText(R.string.apply_notYetNow)
        ) {
            // Dismissing with the negative choice leaves this page by popping the back stack.
            fragmentManager?.popBackStack()
        }
    }

    private fun showResumeNotify() {
        // isClick decides between the green done icon and a blank gray badge. mClickImg must
        // already be bound.
        if (isClick) {
            mClickImg!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    dorvovia.app1111.R.drawable.icon_resume_done
                )
            )
            mClickImg!!.background = ContextCompat.getDrawable(baseActivity, dorvovia.app1111.R.drawable.bg_random_company_logo_green)

        } else {
            mClickImg!!.setImageDrawable(null)
            mClickImg!!.background = ContextCompat.getDrawable(baseActivity, dorvovia.app1111.R.drawable.bg_random_company_logo_gray)

        }
    }

    /**
     * 單純投遞不需要選擇履歷的版面
     */
    internal fun singleDeliver(jobDetailData: JobDetailData){
        // A single job is wrapped as a one-item list. It keeps the current deliveryFrom and
        // typeString, so the next page opens in the same mode.
        gotoNextPage(newInstance(deliveryFrom,listOf(jobDetailData.toDeliveryData()),typeString = typeString))
    }

    /**
     * 以下為簡化履歷API對接校驗
     */

    private fun startDownCount() {
        // The applied-record check runs only for a single-job delivery. Batch deliveries return
        // before any request is made.
        if (deliveryDataList.size > 1) {
            return
        }
        val memberId = UserPreference.userData
        ApiManager.getInstance()
            .getApplyRecordList(50015, 1, memberId,{ data ->
                if (null == data.`object`) return@getApplyRecordList
                val datas = data.`object`
                if (datas is ArrayList<*>) {
                    // Type is List
                    if ((datas as List<*>).size >= 5) {
                        SimplifiedResumeFillCallBack.run()
                    }
                }
            }, false)
    }


    companion object {
    }
}
