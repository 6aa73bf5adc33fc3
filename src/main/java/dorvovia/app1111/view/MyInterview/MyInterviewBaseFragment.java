/*
 * Base fragment for interview pages that loads the user's resume list when it is created and uses
 * that list to decide where a find-work button leads. Network replies come back through onResult,
 * keyed by the ApiAction tag of each request. A resume list reply replaces the cached array, and a
 * mail detail reply tags the mail with the shared mMailID and asks the server to mark that mail as
 * viewed. Subclasses call super.onResult first, so these cases and the progress dismissal run
 * before their own handling.
 */
package dorvovia.app1111.view.MyInterview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.JobMailDetailData;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.function.connect.ResultHttpData;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.view.Search.SearchFragment;
import dorvovia.app1111.view.newResume.ResumeMainFragment;

public class MyInterviewBaseFragment extends JobBaseFragment {

    /**
     * Static, so one value is shared by every instance. A subclass writes it before requesting a
     * mail, and getCompanyMailSuccess reads it.
     */
    public static String mMailID;

    /**
     * Stays empty until the resume list reply arrives, so a tap before then opens
     * ResumeMainFragment.
     */
    private ResumeData[] resumeDataPage = new ResumeData[]{};

    private void getCompanyMailSuccess(JobMailDetailData data) {
        if (data != null && getUserData() != null) {
            data.setMailID(MyInterviewBaseFragment.mMailID);
            showProgressView();
            ApiManager.getInstance().updateMailViewed(ApiAction.API_JOB_ACTION_UPDATE_MAIL, getUserData().getUserID(), MyInterviewBaseFragment.mMailID, this);
        }
    }

    /**
     * Returns true if at least one resume is complete. Every element is checked with no early
     * exit, and an empty array returns false.
     */
    public boolean checkHaveCompleteResume(ResumeData[] resumeData) {
        boolean isHaveCompleteResume = false;
        for (ResumeData data : resumeData) {
            if (!data.isResumeNotCompleted()) {
                isHaveCompleteResume = true;
            }
        }

        return isHaveCompleteResume;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, getUserId(), 2, this);
    }

    @Override
    public void onResult(ResultHttpData dataList) {
        super.onResult(dataList);
        dismissProgressView();
        if (dataList.getRtnCode() == 200 && dataList.getRtnData() != null) {
            switch (dataList.getTag()) {
                case ApiAction.API_JOB_ACTION_MAIL_DETAIL:
                    final JobMailDetailData mailData = (JobMailDetailData) dataList.getRtnData();
                    if (null != mailData) {
                        getCompanyMailSuccess(mailData);
                    }
                    break;
                case ApiAction.API_JOB_ACTION_UPDATE_MAIL:
                    ((StatusResult) dataList.getRtnData()).getStatus();
                    break;
                case ApiAction.API_JOB_ACTION_GET_RESUME:
                    // The instanceof check stops a reply of any other type from replacing the
                    // cached array.
                    if (dataList.getRtnData() != null && dataList.getRtnData() instanceof ResumeData[]) {
                        resumeDataPage = (ResumeData[]) dataList.getRtnData();
                    }
                    break;

            }
        }
    }

    public void setFindWorkButton(Button button) {
        button.setOnClickListener((view) -> {

            // Example: no resumes, or two resumes that are both incomplete, open
            // ResumeMainFragment; if any one resume is complete, SearchFragment opens instead.
            gotoNextPage(resumeDataPage.length == 0
                    ? new ResumeMainFragment()
                    : (!checkHaveCompleteResume(resumeDataPage)
                    ? new ResumeMainFragment()
                    : SearchFragment.newInstance()
            ));

        });
    }
}
