package dorvovia.app1111.view.Application

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.Application.Adapter.MemoAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {

    private var _binding: DeliveryFragmentBinding? = null
    private var btnSubmit: TextView? = null
    var cancelDelivery: LinearLayout? = null
    private var choseResumeAdapter: ChoseResumeAdapter? = null
    private var dataManager: DataManager? = null
    private var countDownTimer: CountDownTimer? = null
    private var deliveryCount = 0
    private var isCallback = false
    var mCancelDelivery: LinearLayout? = null
    private var mNoResumeLayout: LinearLayout? = null
    private var mUserId: String = ""
    private var mSelectedResumeData: ResumeData? = null
    private var recyclerView: RecyclerView? = null

    private var resumeRemind: RelativeLayout? = null
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var sameJobLayout: RelativeLayout? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var selfRecommendList: RecyclerView? = null
    private var similarJobAdapter: SimilarJobAdapter? = null
    private var mResumeList: ArrayList<ResumeData> = ArrayList()
    private var mMemoList: ArrayList<MemoData> = ArrayList()
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList()
    private var isClick = false
    private var selectPos = 0
    private val deliveryTypeList: MutableSet<Int> = mutableSetOf()
    var deliveryDataList: List<DeliveryData> = emptyList()

    override fun onDestroy() {
        super.onDestroy()
        // The counter is decremented and clamped at 0, so extra destroys can never publish a
        // negative value under DeliverySameJobCount.
        deliveryCount--
        if (deliveryCount < 0) {
            deliveryCount = 0
        }
        dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled here as well as in onDestroy because its ticks touch views that
        // are released below; onDestroy alone may run much later, or after several view
        // recreations.
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        when (data!!.tag) {
            20212 -> {
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val entity = data.rtnData as ExhibitEditResponse
                    if (entity.result.status) {
                        cancelDelivery!!.visibility = View.GONE
                        mCancelDelivery!!.visibility = View.GONE
                        // countDownTimer is dereferenced with !!, so this branch expects the
                        // cancel-delivery timer to have been created before a successful cancel
                        // response arrives.
                        countDownTimer!!.cancel()
                        setJobSend(false)
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.apply_cancelSuccess))
                        popBack()
                    } else {
                        showCustomDialog(
                            getTranslatedText(core_lib.R.string.g_systemMessage),
                            entity.result.message,
                            null
                        )
                    }
                }
            }
            20058 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    mDeliverQuestionList = arrayListOf()
                    val datas = data.rtnData as Array<DeliverQuestionData>
                    // mDeliverQuestionList was just reset, so the sublist starts at 0 and copies
                    // every returned question; e.g. 3 questions give subList(0, 3).
                    mDeliverQuestionList.addAll(datas.toList().subList(mDeliverQuestionList.size, datas.size))

                    // The resume list setup is finished only after the job questions arrive, and
                    // submit is re-enabled only then, so a submission cannot start before the
                    // questions are known.
                    getResumeListSuccessHandle()
                    btnSubmit?.isClickable = true
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            20046 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val entity = data.rtnData as CollectResult
                    if (entity.isStatus) {
                        sendResume()
                    }
                }
            }
            20044 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val datas = data.rtnData as Array<ResumeData>
                    // 確認投遞類別中是否包含公司面試邀請
                    val isContainInterViewInvitation = deliveryTypeList.any {
                        it == 2
                    }
                    if (isContainInterViewInvitation) {
                        // all() is true for an empty array, so an empty resume list with an
                        // interview invitation also opens the fill-in dialog and returns early
                        // without loading memos.
                        val allResumeHide = datas.all { it.resume_type == 1 }
                        if (allResumeHide) {
                            // 直接跳出提示框(待完成履歷)
                            showRequireToFillInMoreDialog()
                            mNoResumeLayout?.visibility = View.GONE
                            return
                        }
                    }

                    val resumeDataList = filterResumeDataListByDeliveryType(datas.asList(), deliveryTypeList)
                    mResumeList = ArrayList(resumeDataList)
                    if (mResumeList.size > 0) {
                        // isCallback marks a refresh of an existing list; it only swaps the
                        // adapter data and skips the first-time setup, the conditions request and
                        // the memo request, then is reset to false below.
                        if (isCallback) {
                            if (choseResumeAdapter != null) {
                                choseResumeAdapter?.setArrayData(mResumeList)
                                choseResumeAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // The first resume is chosen by default only when nothing is selected
                            // yet, so a selection that was already made survives a reload.
                            if (mSelectedResumeData == null) {
                                mSelectedResumeData = mResumeList[0]
                                ApiManager.getInstance().getResumeJobConditionsData(
                                    20069,
                                    mSelectedResumeData?.resumeGuid,
                                    getUserData()
                                ) { data ->
                                    handleJobConditionsResult(this, data)
                                }
                            }
                            choseResumeAdapter =
                                ChoseResumeAdapter(baseActivity, mResumeList, this)
                            recyclerView!!.adapter = choseResumeAdapter
                            mNoResumeLayout!!.visibility = View.GONE
                            btnSubmit!!.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    dorvovia.app1111.R.color.only_white
                                )
                            )
                            btnSubmit!!.background =
                                ContextCompat.getDrawable(
                                    baseActivity,
                                    com.lorderel.CustomLib.R.drawable.bottom_background_green
                                )
                        }
                    } else {
                        mNoResumeLayout!!.visibility = View.VISIBLE
                        btnSubmit!!.isClickable = false
                    }
                    if (!isCallback) {
                        ApiManager.getInstance().getMemoList(
                            20045,
                            mUserId,
                            true,
                            deliveryDataList.singleOrNull()?.jobName ?: "",
                            this
                        )
                    }
                    isCallback = false
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            20045 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    mMemoList = arrayListOf()
                    val datas = data.rtnData as Array<MemoData>
                    // As with the questions, the list is new and empty, so every memo returned is
                    // copied.
                    mMemoList.addAll(datas.toList().subList(mMemoList.size, datas.size))

                    if (mMemoList.size > 0) {
                        // The receive-notification switch starts from the first memo's flag; with
                        // no memos isClick is left as it was.
                        isClick = mMemoList[0].isReceiveDeliveNotify
                        showResumeNotify()
                    }

                    val adapter = MemoAdapter(baseActivity, mMemoList, this)
                    selfRecommendList!!.adapter = adapter
                    // Job questions are requested only for a single job that does not come from
                    // the application box; in every other case submit is enabled at once and the
                    // no-suitable-resume dialog is shown.
                    if (deliveryDataList.size == 1 &&
                        getDeliveryFrom() != DeliveryFrom.APPLICATION_BOX
                    ) {
                        ApiManager.getInstance().getJobQuestions(
                            20058,
                            deliveryDataList.firstOrNull()?.jobId?.toString(),
                            this
                        )
                    } else {
                        btnSubmit?.isClickable = true
                        showNoSuitableResumeDialog()
                    }
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            50011 -> {
                // 相似工作
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val listData = data.rtnData as SimilarJobListData
                    listData.similar_job_list?.let { jobData ->
                        sameJobData = jobData
                        setData(sameJobData!!)
                        if (sameJobData!!.isEmpty()) {
                            sameJobLayout!!.visibility = View.GONE
                        } else {
                            sameJobLayout!!.visibility = View.VISIBLE
                            val entityList = ArrayList<SimilarJobData>()
                            entityList.addAll(jobData)

                            similarJobAdapter =
                                SimilarJobAdapter(
                                    ContextCompat.getColor(
                                        baseActivity,
                                        dorvovia.app1111.R.color.blue_color
                                    ), onSimilarJobClick = { i: Int, jobId: String ->
                                        onSimilarJobSelected(this@DeliveryFragment, i, jobId)
                                    }, onJobCollectIconClickListener = object :
                                        SimilarJobAdapter.OnJobCollectIconClickListener {
                                        override fun onJobCollectIconClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            // Each listener gets its own copy of the job list, so
                                            // later changes to sameJobData do not change what
                                            // these clicks see.
                                            this@DeliveryFragment.onJobCollectIconClick(similarJobViewData, entityList)
                                        }
                                    }, onApplicationBoxButtonClickListener = object :
                                        SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                                        override fun onApplicationBoxButtonClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onApplicationBoxButtonClick(similarJobViewData, entityList)
                                        }
                                    }
                                )

                            val linearLayoutManager =
                                LinearLayoutManager(baseActivity)
                            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            sameJobRecyclerView!!.itemAnimator =
                                DefaultItemAnimator()
                            sameJobRecyclerView!!.layoutManager =
                                linearLayoutManager
                            sameJobRecyclerView!!.adapter = similarJobAdapter

                            // addItemDecoration adds to any decoration already present, so each
                            // new 50011 result adds one more 4dp divider to the list.
                            sameJobRecyclerView?.addItemDecoration(
                                CustomItemDecoration(
                                    baseActivity,
                                    ContextCompat.getColor(baseActivity, dorvovia.app1111.R.color.sub_line),
                                    Utils.dpToPx( 4)
                                )
                            )
                            // At most 6 similar jobs are shown, even when more are returned.
                            similarJobAdapter?.submitList(
                                convertToSimilarJobViewData(entityList).take(6)
                            )
                        }
                    }
                }
            }
            20069 -> {
                if (data.rtnCode == 200) {
                    val tempResumeEntity = data.rtnData as? JobConditionsData
                    if (tempResumeEntity != null) {
                        val duty = tempResumeEntity.duty?.split(",") ?: emptyList()
                        if (resumeRemind != null) {
                            val jobDataEntity = deliveryDataList.singleOrNull()
                            // With no single target job (zero or several deliveries), the duty
                            // check counts as passed and the reminder stays hidden.
                            var isDutyExists = jobDataEntity == null
                            // any() is used only to stop at the first duty of the resume found in
                            // the job's dutyNos; its return value is ignored.
                            duty.any { duty ->
                                if (jobDataEntity?.dutyNos.orEmpty().contains(duty)) {
                                    isDutyExists = true
                                    return@any true
                                }
                                return@any false
                            }
                            // The reminder appears only when none of the resume's duties match the
                            // job's duties.
                            val visibility = if (isDutyExists) "gone" else "visible"
                            resumeRemind?.visibility =
                                if (visibility == "gone") View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored position is replayed only if it still falls inside the current list, because
        // the list may have shrunk since the last selection.
        if (selectPos in 0 until mResumeList.size) {
            resumePositionCallback(selectPos)
        }
        // The IS_BACK_FROM_DELIVERY flag is cleared each time the page resumes, so it counts only
        // once.
        dataManager!!.removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        checkCloseCancelTimer()
        callApiGetAdBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressView()
        // Submit stays disabled until the resume, memo and question requests have finished.
        btnSubmit?.isClickable = false
        if (getUserData() != null) {
            mUserId = getUserId()
        }
        // The screen loads as a chain: the resume list (20044), then memos (20045), then job
        // questions (20058); any step may stop the chain early.
        ApiManager.getInstance().getResumeList(
            20044,
            mUserId,
            1,
            this
        )
        setFragmentResultListener()
    }

    /**
     * pos must be a valid index into mResumeList, or the lookup throws.
     */
    override fun resumePositionCallback(pos: Int) {
        mSelectedResumeData = mResumeList[pos]
        selectPos = pos
        ApiManager.getInstance().getResumeJobConditionsData(
            20069,
            mSelectedResumeData!!.resumeGuid,
            getUserData()
        ) { data ->
            handleResumeJobConditionsResult(this, data)
        }
    }

}
