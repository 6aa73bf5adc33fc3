/*
 * Shows the interviews the user has passed as a list and reacts to actions on each row.
 * newInstance stores the list as JSON in the fragment arguments, and onCreateView reads it back
 * before building an InterviewAdapter with this fragment as its InterviewCallback. A job tap
 * requests the job detail and a mail tap requests the company notice detail. Both replies arrive
 * in onResult, which opens the matching page or hides the progress view. Company taps open the
 * company page directly, and phone taps dial without a prompt.
 */
package dorvovia.app1111.view.MyInterview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyNoticeDetailData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData;
import com.lorderel.api.data.JobData.InterviewDataNew;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.model.GetPositionDetailBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.helper.ApiLogHelper;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.MyInterview.Adapter.InterviewAdapter;
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PassInterviewFragment extends MyInterviewBaseFragment implements InterviewCallback {

    private static final String INTERVIEW_DATA_KEY = "INTERVIEW_DATA_KEY";

    private ArrayList<InterviewDataNew> passInterview;

    public PassInterviewFragment() {
    }

    /**
     * The TypeToken keeps the generic element type, so Gson writes InterviewDataNew objects and
     * can rebuild them later. Storing JSON in the arguments bundle lets the list be read again
     * each time the view is created from those arguments.
     */
    public static PassInterviewFragment newInstance(ArrayList<InterviewDataNew> interviewList) {
        Type type = new TypeToken<ArrayList<InterviewDataNew>>() {
        }.getType();
        String json = new Gson().toJson(interviewList, type);
        Bundle bundle = new Bundle();
        bundle.putString(INTERVIEW_DATA_KEY, json);
        PassInterviewFragment fragment = new PassInterviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called at the start of onCreateView, so passInterview is filled before the adapter is built.
     * With no arguments, the field keeps its current value.
     */
    private void updateInterviewData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Type type = new TypeToken<ArrayList<InterviewDataNew>>() {
            }.getType();
            String passInterviewJSON = bundle.getString(INTERVIEW_DATA_KEY, "");
            this.passInterview = new Gson().fromJson(passInterviewJSON, type);
        }
    }

    private void gotoCompanyMail(InterviewDataNew data) {
        // Sends the row's mail number, organisation number and job number along with the user
        // data. The reply is tagged API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL and is handled in
        // onResult.
        ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, this.getUserData(), data.getMailno(), data.getOrgan_no(), data.getJob_no(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        updateInterviewData();
        View view = inflater.inflate(R.layout.pass_interview_fragment, container, false);

        View no_data_layout = view.findViewById(R.id.interview_no_data_layout);
        Button notice_find_job = view.findViewById(R.id.notice_find_job);
        setFindWorkButton(notice_find_job);

        RecyclerView recyclerView = view.findViewById(R.id.pass_interview_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With an empty list no adapter is set, and the no-data layout keeps the visibility the
        // layout file gives it.
        if (passInterview.size() != 0) {
            no_data_layout.setVisibility(View.GONE);
            InterviewAdapter interviewAdapter = new InterviewAdapter(getBaseActivity(), passInterview, false, this);
            recyclerView.setAdapter(interviewAdapter);
        }

        return view;
    }

    @Override
    public void onResult(ResultHttpData dataList) {
        // Runs the base handling first, which hides the progress view and processes resume list
        // and mail replies, before the cases below.
        super.onResult(dataList);

        if (dataList.getRtnCode() == -1) // 連線失敗
        {
            dismissProgressView();

            // A detached fragment has no activity to read strings from or to host the dialog, so
            // nothing more is shown.
            if (getBaseActivity() == null) {
                return;
            }

            // Both callbacks are empty, so closing the dialog triggers nothing further here.
            this.showCustomDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.error_internet_connection_failed_tryLater), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String callBackValue) {
                }

                @Override
                public void dataCallBack() {

                }
            }, true);
        }

        if (dataList.getRtnCode() == 200) {
            switch (dataList.getTag()) {
                case ApiAction.API_JOB_ACTION_JOB_DETAIL: {
                    // Passes the activity to ApiLogHelper.callApi for every job detail reply,
                    // before its content is checked.
                    ApiLogHelper.callApi(getBaseActivity());

                    if (dataList.getRtnCode() == 200 && dataList.getRtnData() != null) {
                        JobDetailData jobDetailData = (JobDetailData) dataList.getRtnData();
                        // An empty company ID is treated as a closed position, and a short toast
                        // is shown instead of the detail page.
                        if (jobDetailData != null && !jobDetailData.getCompanyID().isEmpty()) {
                            JobDetailPageFragment jobDetailPageFragment = new JobDetailPageFragment();
                            jobDetailPageFragment.setId(jobDetailData.getPositionID());
                            gotoNextPage(jobDetailPageFragment);
                        } else {
                            Toast.makeText(this.getBaseActivity(), this.getBaseActivity().getString(R.string.tips_position_close), Toast.LENGTH_SHORT).show();
                            dismissProgressView();
                        }
                    }
                }
                break;
                case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL: {
                    CompanyNoticeDetailListData companyNoticeDetailListData = (CompanyNoticeDetailListData) dataList.getRtnData();
                    // Only the first notice in the returned list is opened. A null or empty list
                    // just hides the progress view.
                    if (companyNoticeDetailListData != null && companyNoticeDetailListData.getData() != null && companyNoticeDetailListData.getData().size() > 0) {
                        CompanyNoticeDetailData data = companyNoticeDetailListData.getData().get(0);
                        gotoNextPage(NoticeCompanyDetailFragment.newInstance(data));
                    } else {
                        dismissProgressView();
                    }
                }
                break;
            }
        } else {
            dismissProgressView();
        }
    }

    @Override
    public void OnCompanyCallBack(String companyID) {
        gotoNextPage(CompanyDetailFragment.newInstance(companyID));
    }

    @Override
    public void OnJobCallBack(String jobNo) {
        // Returns without showing progress or sending a request when Utils.canClickAgain() rejects
        // the tap.
        if (!Utils.canClickAgain()) return;
        showProgressView();
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, jobNo, getUserId(), this);
        // The request body, built from the same job number, is handed to ApiLogHelper after the
        // request is issued.
        ApiLogHelper.setRequestData(new GetPositionDetailBody(jobNo));
    }

    @Override
    public void OnPhoneCallBack(String phone) {
        actionToCallPhoneWithoutAlert(phone);
    }

    @Override
    public void OnMailCallBack(InterviewDataNew data) {
        if (!Utils.canClickAgain()) return;

        if (data != null) {
            // The mail number and the organisation number must both be non-empty and user data
            // must exist; otherwise the tap is ignored.
            if ((data.getMailno() != null && !data.getMailno().isEmpty()) && (data.getOrgan_no() != null && !data.getOrgan_no().isEmpty()) && getUserData() != null) {
                showProgressView();
                // Written to the static mMailID shared with the base class before the request, so
                // later mail handling can read which mail was opened.
                mMailID = data.getMailno();
                gotoCompanyMail(data);
            }
        }
    }

    @Override
    public void OnConnect(InterviewDataNew data) {

    }

    @Override
    public void OnMore(InterviewDataNew data) {

    }
}
