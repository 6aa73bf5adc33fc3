/*
 * Shared behaviour for the notice screens: it keeps unread counters copied from the data manager,
 * opens a company mail detail page after a server request, sets up list views and applies stored
 * read marks to subscription items. getCompanyMessageHandle sends the detail request, onResult
 * takes the first returned item, and getCompanyMailSuccess opens NoticeCompanyDetailFragment with
 * that item.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.api.data.JobData.SubscribeData;
import com.lorderel.function.connect.ResultHttpData;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.view.Search.Data.ReadData;

import java.util.ArrayList;

//    所有消息的BaseFragment 這裡來處理UserCount
@SuppressLint("CheckResult")
public class NoticeBaseFragment extends JobBaseFragment {

    /**
     * Unread counters filled by getUnReadCount; each one keeps its previous value when its key is
     * missing.
     */
    public int chatCount;
    public int mailCount;
    public int viewedCount;
    public int deliverCount;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Sets the window background to the white drawable before the normal view creation runs.
        getBaseActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.white));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        if (result.getRtnCode() == 200) {
            if (result.getRtnData() != null) {
                switch (result.getTag()) {
                    case ApiAction.API_JOB_ACTION_UPDATE_MAIL:
                        StatusResult resultData = (StatusResult) result.getRtnData();
                        resultData.getStatus();
                        dismissProgressView();
                        break;
                    case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL:
                        CompanyNoticeDetailListData listData = (CompanyNoticeDetailListData) result.getRtnData();
                        if (listData != null && listData.getData() != null && listData.getData().size() > 0) {
                            getCompanyMailSuccess(listData.getData().get(0));
                        } else {
                            dismissProgressView();
                        }
                        break;
                }
            }
        }
    }


    /**
     * Copies each stored count into its field, casting it to int; a null manager leaves every
     * field unchanged.
     */
    public void getUnReadCount(DataManager dataManager) {
        if (dataManager != null) {
            if (dataManager.getData(DataManagerKey.ChatCount) != null) {
                chatCount = (int) dataManager.getData(DataManagerKey.ChatCount);
            }
            if (dataManager.getData(DataManagerKey.MailCount) != null) {
                mailCount = (int) dataManager.getData(DataManagerKey.MailCount);
            }
            if (dataManager.getData(DataManagerKey.ViewedCount) != null) {
                viewedCount = (int) dataManager.getData(DataManagerKey.ViewedCount);
            }
            if (dataManager.getData(DataManagerKey.DeliverCount) != null) {
                deliverCount = (int) dataManager.getData(DataManagerKey.DeliverCount);
            }
        }
    }


    public void getCompanyMessageHandle(CompanyNoticeData companyNoticeData) {
        // Sends the request only when the data has both a mail number and an organ number; the job
        // number is passed on unchecked, and the reply arrives in onResult.
        if (companyNoticeData != null && !companyNoticeData.getMailno().isEmpty() && !companyNoticeData.getOrganNo().isEmpty()) {
            showProgressView();
            ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, getUserData(), companyNoticeData.getMailno(), companyNoticeData.getOrganNo(), companyNoticeData.getJobNo(), this);
        }
    }


    private void getCompanyMailSuccess(CompanyNoticeDetailData mailDetail) {
        gotoNextPage(NoticeCompanyDetailFragment.newInstance(mailDetail));
    }

    public void setRecyclerView(RecyclerView mRecyclerView) {
        // Sets up only a RecyclerView that has no layout manager yet, so repeated calls keep an
        // existing setup.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public void subscribeDataRead(ArrayList<SubscribeData> subscribeList) {
        // Flags a subscription read only when a DB_Work record matches both its position IDs and
        // its update time, so a subscription updated after it was read shows as unread again.
        ArrayList<ReadData> localDB = getLocalSQLiteManager().loadReadData("DB_Work");
        for (ReadData localRead : localDB) {
            for (SubscribeData subscribe : subscribeList) {
                if (localRead.getReadId().equals(subscribe.getPositionIDs()) && localRead.getDate().equals(subscribe.getUpdateTime())) {
                    subscribe.setRead(true);
                }
            }
        }
    }

}
