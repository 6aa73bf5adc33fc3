/*
 * Shows the upcoming interviews passed in through the arguments and handles the list's taps for
 * phone, company, job, contact, mail and more details. Job taps and mail lookups send ApiManager
 * requests with this fragment as the listener, so their responses come back to onResult, which
 * picks the next page by the response tag. A job detail response opens JobDetailPageFragment and a
 * company notice response opens NoticeCompanyDetailFragment. Failures hide the progress view,
 * sometimes with a dialog or a toast. Most taps pass through Utils.canClickAgain and send a
 * FirebaseAnalytics click event before acting.
 */
package dorvovia.app1111.view.MyInterview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyNoticeDetailData
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData
import com.lorderel.api.data.JobData.InterviewDataNew
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.GetPositionDetailBody
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.MyInterview.Adapter.InterviewAdapter
import dorvovia.app1111.view.MyInterview.view.InterviewBottomSheet
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment

class FutureInterviewFragment : MyInterviewBaseFragment(), InterviewCallback {
    companion object {
        private const val INTER_VIEW_DATA = "INTER_VIEW_DATA"
        /**
         * Stores the list as a Serializable under INTER_VIEW_DATA. A null list is stored as null,
         * onCreate then sets futureInterview to null, and no adapter is built.
         */
        @JvmStatic
        fun newInstance(interviewData: java.util.ArrayList<InterviewDataNew>?): FutureInterviewFragment {
            val bundle = Bundle()
            bundle.putSerializable(INTER_VIEW_DATA, interviewData)

            val fragment = FutureInterviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts as an empty list, but whenever arguments exist onCreate replaces it with a filtered
     * copy or with null.
     */
    private var futureInterview: ArrayList<InterviewDataNew>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            futureInterview =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        INTER_VIEW_DATA,
                        ArrayList::class.java
                    )
                } else {
                    it.getSerializable(INTER_VIEW_DATA)
                } as? ArrayList<*>)
                    ?.filterIsInstance<InterviewDataNew>()?.let { interviews -> ArrayList(interviews) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.future_interview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noInterviewView = view.findViewById<View>(R.id.interview_no_data_layout)
        val findJobButton: Button? = view.findViewById(R.id.notice_find_job)
        val futureRecyclerView: RecyclerView = view.findViewById(R.id.future_interview_recycler_view)
        futureRecyclerView.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        setFindWorkButton(findJobButton)
        // A null or empty list leaves the no-data layout as inflated and sets no adapter, so the
        // recycler view stays blank.
        futureInterview?.let {
            if (it.isNotEmpty()) {
                noInterviewView.visibility = View.GONE
                val futureViewAdapter =
                    InterviewAdapter(baseActivity, it, true, this)
                futureRecyclerView.adapter = futureViewAdapter
            }
        }
    }

    /**
     * Logs the click and dials without a confirmation dialog. Unlike the navigation taps, there is
     * no canClickAgain check.
     */
    override fun OnPhoneCallBack(phoneNumber: String) {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_my_interview_call),
            CatchLogEvent.CLICK
        )
        actionToCallPhoneWithoutAlert(phoneNumber)
    }

    override fun OnCompanyCallBack(companyID: String) {
        if (Utils.canClickAgain()) {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_my_interview_company),
                CatchLogEvent.CLICK
            )
            gotoNextPage(CompanyDetailFragment.newInstance(companyID))
        }
    }

    override fun OnJobCallBack(positionID: String) {
        if (Utils.canClickAgain()) {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_my_interview_job),
                CatchLogEvent.CLICK
            )
            // Progress is shown before the request and is hidden in onResult when the call fails
            // or the position is closed. The request body is recorded with ApiLogHelper, and
            // onResult calls ApiLogHelper.callApi when the job detail tag returns.
            showProgressView()
            ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, positionID, userId, this)
            ApiLogHelper.setRequestData( GetPositionDetailBody(positionID))
        }
    }

    override fun OnConnect(jobMailData: InterviewDataNew) {
        // When companytel, contacttel and contactmobile are all missing, the tap falls back to the
        // company mail request, which runs only if mailno, organ_no and job_no are all non-empty;
        // otherwise it does nothing. If any phone value is present, it logs the click and opens
        // InterviewBottomSheet with this fragment as its callback.
        if ((jobMailData.companytel == null || jobMailData.companytel.isEmpty()) &&
            (jobMailData.contacttel == null || jobMailData.contacttel.isEmpty()) &&
            (jobMailData.contactmobile == null || jobMailData.contactmobile.isEmpty())
        ) {
            if (jobMailData.mailno != null && jobMailData.mailno.isNotEmpty()
                && jobMailData.organ_no != null && jobMailData.organ_no.isNotEmpty()
                && jobMailData.job_no != null && jobMailData.job_no.isNotEmpty()
            ) {
                gotoCompanyMail(jobMailData)
            }
        } else {
            FirebaseAnalyticsManager.sendEvent(
                getString(
                    R.string.event_my_interview_future_connect
                ), CatchLogEvent.CLICK
            )
            InterviewBottomSheet(baseActivity, jobMailData, this).show()
        }
    }

    override fun OnMailCallBack(jobMailData: InterviewDataNew) {
        if (Utils.canClickAgain()) {
            // Needs a non-empty mailno and organ_no and a non-null getUserData(); unlike
            // OnConnect, job_no is not checked here. mMailID keeps the mail number before the
            // request is sent.
            if (jobMailData.mailno != null && jobMailData.mailno.isNotEmpty()) {
                if (jobMailData.organ_no != null && jobMailData.organ_no.isNotEmpty()) {
                    if (getUserData() != null) {
                        showProgressView()
                        mMailID = jobMailData.mailno
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_my_interview_mail),
                            CatchLogEvent.CLICK
                        )
                        gotoCompanyMail(jobMailData)
                    }
                }
            }
        }
    }

    override fun OnMore(jobMailData: InterviewDataNew) {
        if (Utils.canClickAgain()) {
            // Opens IntweViewZoomFragment with the tapped interview set on it; no request is made.
            val nextPage = IntweViewZoomFragment()
            nextPage.setData(jobMailData)
            gotoNextPage(nextPage)
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // 網路問題
        if (data?.rtnCode == -1) {
            dismissProgressView()
            // Without an attached activity, onResult returns here and the dialog is skipped.
            val activity = baseActivity ?: return
            showCustomDialog(
                activity.getString(R.string.title_tip),
                activity.getString(R.string.error_internet_connection_failed_tryLater),
                object : CustomDialogCallBack {
                    override fun dataCallBack() {
                    }

                    override fun dataCallBack(editstr: String) {
                    }
                }, true
            )

        }
        // Every later branch can rely on a non-null result with rtnCode 200.
        if (data == null || data.rtnCode != 200) {
            dismissProgressView()
            return
        }

        when (data.tag) {
            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL -> {
                val result = data.rtnData
                val dataList = result as? CompanyNoticeDetailListData
                // Only the first entry of a non-empty CompanyNoticeDetailListData is opened. The
                // progress view is hidden only when there is nothing to open.
                if (dataList != null && dataList.data != null && dataList.data.size > 0) {
                    gotoNextPage(
                        NoticeCompanyDetailFragment.newInstance(dataList.data[0] as CompanyNoticeDetailData)
                    )
                } else {
                    dismissProgressView()
                }
            }
            ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                ApiLogHelper.callApi(baseActivity)
                if (data.rtnCode == 200) {
                    val rtnData = data.rtnData
                    if (rtnData != null) {
                        val companyDetail = rtnData as? JobDetailData
                        // A JobDetailData with a non-empty companyID opens the job detail page by
                        // its positionID and returns early. Any other non-null payload shows the
                        // position-closed toast and hides progress.
                        if (companyDetail != null && companyDetail.companyID
                                .isNotEmpty()
                        ) {
                            val jobDetailFragment = JobDetailPageFragment()
                            jobDetailFragment.setId(companyDetail.positionID)
                            gotoNextPage(
                                jobDetailFragment
                            )
                            return
                        }

                        Toast.makeText(baseActivity, baseActivity.getString(
                            R.string.tips_position_close), Toast.LENGTH_SHORT).show()
                        dismissProgressView()
                    }
                }
            }
        }
    }

    /**
     * Sends the notice detail request with the user data plus the mail, organ and job numbers,
     * without checks of its own; both callers check mailno and organ_no first. The reply arrives
     * in onResult under API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL.
     */
    private fun gotoCompanyMail(jobMailData: InterviewDataNew) {
        ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, getUserData(),
            jobMailData.mailno, jobMailData.organ_no, jobMailData.job_no, this)
    }
}
