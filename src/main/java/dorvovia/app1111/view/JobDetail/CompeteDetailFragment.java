/*
 * Shows a competitiveness analysis of the signed-in user against one job and lets the user go on
 * to apply from it. setData stores the job ID and button state before the view exists, and
 * onCreateView then starts the analysis request. onResult chains a second request for the
 * suitability summary, and setView renders both replies once the second one succeeds. The commit
 * button runs openDeliverResumePage, which checks the user's age and reads the job stored in
 * DataManager. It then shows a contact bottom sheet, a similar-jobs flow or the delivery page. The
 * two reply objects and isSelect are static, so every instance of this fragment reads and
 * overwrites the same values.
 */
package dorvovia.app1111.view.JobDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.lorderel.api.data.ApiAction;
import java.util.Collections;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomRangePluralData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.JobData.CompeteAnalysisData;
import com.lorderel.api.data.JobData.CompeteAnalysisItem;
import com.lorderel.api.data.JobData.CompeteAnalysisReturnData;
import com.lorderel.api.data.JobData.CompeteSuitableData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.api.data.JobData.LanguageData;
import com.lorderel.api.data.JobData.SimilarJobData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.Apply;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;

import dorvovia.app1111.Data.DeliveryDataKt;
import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.helper.DistinctSimilarJobHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.Application.DeliveryFragment;
import dorvovia.app1111.view.Application.SimilarApplyFragment;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobInterViewAdapter;
import dorvovia.app1111.view.JobDetail.View.ComputerItem;
import dorvovia.app1111.view.JobDetail.View.LanguageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements JobInterViewBottomHandle so the contact sheet built in showBottomSheetDialog can
 * report taps back to OnBottomItemClick, which matches the received value against the same title
 * strings used to fill that sheet.
 */
public class CompeteDetailFragment extends JobBaseFragment implements JobInterViewBottomHandle {
    private View view;
    private LinearLayout mLayout, mLanLayout;
    private ArrayList<CustomRangePluralData> mLessLanList = new ArrayList<>();
    private ArrayList<CustomRangePluralData> mMoreLanList = new ArrayList<>();
    /**
     * License strip data for the expand toggle: dataMoreList gets every license entry and
     * dataLessList gets the first four, but only when there are more than four; setView only
     * appends to them and nothing here clears them.
     */
    private ArrayList<CustomRangeData> dataLessList = new ArrayList<>();
    private ArrayList<CustomRangeData> dataMoreList = new ArrayList<>();
    /**
     * All three flags start false (the first two through Java's default), and the license and
     * computer click handlers flip their own flag each time the toggle is tapped.
     */
    private boolean isExtendLicense, isExtendComputer, isExtend = false;
    /**
     * Static, so these replies outlive the fragment and are shared by all instances; onResult
     * writes them through this, and setView reads them.
     */
    private static CompeteSuitableData mCompeteSuitableData;
    private static CompeteAnalysisReturnData mCompeteAnalysisReturnData;
    private static boolean isSelect;
    /**
     * Both default to empty so that onCreateView sends the user back when setData was not called
     * with a position ID first.
     */
    private String positionID = "", btnString = "";
    private TextView mCommitButton, resumeName;
    /**
     * Set once in onCreateView from getUserData; its user ID feeds both API requests, and its ID
     * and password are passed to checkToken.
     */
    private UserData userData;
    /**
     * Kept as a field so OnBottomItemClick can dismiss the sheet when the cancel entry is chosen.
     */
    private CustomBottomSheet bottomSheetDialog;
    /**
     * Filled only in openDeliverResumePage from DataManager; showBottomSheetDialog and
     * OnBottomItemClick dereference it, so they rely on that method having stored it first.
     */
    private JobDetailData jobDetailData;
    /**
     * Stays null until the similar-job helper returns a non-null list; after that, later commits
     * reuse the stored list and skip the request.
     */
    private List<SimilarJobData> distinctSimilarList = null;


    /**
     * Rewrites the item's text in place when it exactly equals one of the listed range strings and
     * returns the same object; for example "22,000~30,000" becomes the three_w_down resource text,
     * and any other text is left unchanged.
     */
    private CompeteAnalysisItem setSalary(CompeteAnalysisItem item){
        if(item.getItem().equals("22,000~30,000"))
            item.setItem(getString(R.string.three_w_down));
        if(item.getItem().equals("30,000~40,000"))
            item.setItem(getString(R.string.three_w));
        if(item.getItem().equals("40,000~50,000"))
            item.setItem(getString(R.string.four_w));
        if(item.getItem().equals("50,000~60,000"))
            item.setItem(getString(R.string.five_w));
        if(item.getItem().equals("60,000~70,000"))
            item.setItem(getString(R.string.six_w));
        if(item.getItem().equals("70,000以上"))
            item.setItem(getString(R.string.six_w));
        return item;
    }

    @Override
    public void onResult( ResultHttpData result) {
        super.onResult(result);
        // A return code of -1 shows a connection-failure dialog whose callbacks do nothing;
        // control then also reaches the non-200 check below, which returns.
        if (result.getRtnCode() == -1) {
            dismissProgressView();
            showCustomDialog(getBaseActivity().getString(R.string.title_tip),
                    getBaseActivity().getString(R.string.error_internet_connection_failed_tryLater),
                    new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack() {
                        }

                        @Override
                        public void dataCallBack(String value) {
                        }
                    }, true);
        }
        // Any code other than 200, including -1, dismisses the progress view and stops here, so
        // setView runs only after both requests succeed.
        if (result.getRtnCode() != 200){
            dismissProgressView();
            return;
        }
        switch (result.getTag()) {
            case ApiAction.API_JOB_ACTION_GET_COMPETE_ANALYSIS:
                if (result.getRtnCode() == 200) {
                    // When the reply is not of the expected type, no follow-up request is sent and
                    // this branch leaves the progress view shown.
                    if (result.getRtnData() instanceof CompeteAnalysisReturnData) {
                        CompeteAnalysisReturnData data = (CompeteAnalysisReturnData) result.getRtnData();
                        // Writes the static field, so the analysis becomes visible to every
                        // instance of this fragment.
                        this.mCompeteAnalysisReturnData = data;
                        // The suitability request is sent only after the analysis has been stored,
                        // so both replies are in place by the time setView is called.
                        ApiManager.getInstance().getCompeteSuitable(ApiAction.API_JOB_ACTION_GET_COMPETE_SUITABLE, userData.getUserID(), positionID, this);
                    }
                }
                break;
            case ApiAction.API_JOB_ACTION_GET_COMPETE_SUITABLE:
                if (result.getRtnCode() == 200) {
                    if (result.getRtnData() instanceof CompeteSuitableData) {
                        CompeteSuitableData mData = (CompeteSuitableData) result.getRtnData();
                        this.mCompeteSuitableData = mData;
                        // Rendering waits for this second reply; the analysis data it also needs
                        // was stored by the earlier case.
                        setView();
                    }
                    // Dismissed whether or not the reply had the expected type, ending the
                    // progress shown in onCreateView.
                    dismissProgressView();
                }
                break;
        }
    }

    /**
     * Fills the page from the two static replies: first the commit button and the score summary,
     * then nine analysis sections read by fixed positions 0 to 8 of the analysis data list.
     */
    private void setView(){
        mCommitButton = view.findViewById(R.id.bt_resume);
        // isSelect is the static value last written by setData on any instance.
        mCommitButton.setSelected(isSelect);
        mCommitButton.setText(btnString);
        // A label equal to the interviewed string disables the button, so the apply flow cannot be
        // opened again for this job.
        if(!TextUtils.isEmpty(btnString) &&
                btnString.equals(getString(R.string.resume_btn_interviewed))) {
            mCommitButton.setEnabled(false);
        }
        mCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.canClickAgain reports false, which throttles repeated
                // taps.
                if (!Utils.canClickAgain()) {
                    return;
                }
                // The analytics and Facebook events are sent before navigation, so they are
                // recorded even when the apply flow later stops at the age or job-data check.
                FirebaseAnalyticsManager.INSTANCE
                        .sendEvent(
                                getString(R.string.event_compete_analysis_commit),
                                CatchLogEvent.CLICK
                        );
                facebookLogEvent("fb_mobile_content_view", new Bundle());
                openDeliverResumePage();
            }
        });

        TextView imbolden = view.findViewById(R.id.your_imbolden);

        // The summary is filled only when the suitability reply and its result exist; otherwise
        // the layout's default texts stay as they are.
        if(mCompeteSuitableData != null && mCompeteSuitableData.getResult() != null) {
            if (mCompeteSuitableData.getResumeName() != null && !mCompeteSuitableData.getResumeName().isEmpty()) {
                resumeName.setText(mCompeteSuitableData.getResumeName());
                resumeName.setVisibility(View.VISIBLE);
            }

            // A failed status puts the server message into the encouragement text and leaves the
            // have-data layout hidden.
            if (!mCompeteSuitableData.getResult().isStatusSuccess()) {
                imbolden.setText(mCompeteSuitableData.getResult().getMessage());
            } else {
                // Names longer than ten characters also make the resume_name_end view visible next
                // to the name.
                if (mCompeteSuitableData.getResumeName().length() > 10) {
                    TextView resumeNameEnd = view.findViewById(R.id.resume_name_end);
                    resumeNameEnd.setVisibility(View.VISIBLE);
                }
                resumeName.setVisibility(View.VISIBLE);
                LinearLayout haveData = view.findViewById(R.id.layout_have_data);
                haveData.setVisibility(View.VISIBLE);
                TextView your_score = view.findViewById(R.id.your_score);
                your_score.setText(mCompeteSuitableData.getMySelf());
                TextView others_score = view.findViewById(R.id.others_score);
                others_score.setText(mCompeteSuitableData.getOthers());
                TextView belongText = view.findViewById(R.id.your_belong);
                // The belong text is built by joining the two resource strings around the style
                // value returned by the server.
                belongText.setText(getString(R.string.your_style) + mCompeteSuitableData.getStyle() + getString(R.string.hide_this_industry));

                imbolden.setText(mCompeteSuitableData.getImbolden());
            }
        }

        // The sections need the result and its data list; when either is missing, a dialog is
        // shown instead, and its no-argument callback goes back.
        if(mCompeteAnalysisReturnData != null && mCompeteAnalysisReturnData.getResult() != null
                && mCompeteAnalysisReturnData.getResult().getData() != null){
                        // Sections are read by position: 0 experience, 1 trade, 2 job, 3
                        // education, 4 major, 5 salary, 6 language, 7 license, 8 computer; a list
                        // shorter than nine entries makes get throw IndexOutOfBoundsException.
                        ArrayList<CompeteAnalysisData> data = mCompeteAnalysisReturnData.getResult().getData();

                        LinearLayout layout_experience = view.findViewById(R.id.layout_experience);
                        TextView txt_title_experience = view.findViewById(R.id.txt_title_experience);
                        TextView txt_claim_experience = view.findViewById(R.id.txt_claim_experience);

                        txt_title_experience.setText(data.get(0).getTitle());
                        txt_claim_experience.setText(data.get(0).getClaim());
                        LinearLayout container = view.findViewById(R.id.add_view);
                        ArrayList<CustomRangeData> mList = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataList = data.get(0).getData();
                        // A null or empty item list hides the whole section; its title and claim
                        // texts have already been set but are not shown.
                        if(dataList == null || dataList.size() == 0)
                            layout_experience.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataList.size(); i++) {
                                CompeteAnalysisItem item = dataList.get(i);
                                // Scores arrive as percent strings: "45%" loses its "%" and parses
                                // to 45, while a value that is not numeric after that throws
                                // NumberFormatException.
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mList.add(dataItem);
                            }
                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            // The same pattern repeats for each range section below; only the
                            // source index, the container and the second onDrawStripBar argument
                            // (2 or 1) change.
                            customStripBar.onDrawStripBar(mList, 2);
                            container.addView(customStripBar);
                        }

                        // Trade section, built from index 1 with the same hide-when-empty and
                        // percent-parsing rules.
                        LinearLayout layout_trade = view.findViewById(R.id.layout_trade);
                        TextView txt_title_trade = view.findViewById(R.id.txt_title_trade);
                        TextView txt_claim_trade = view.findViewById(R.id.txt_claim_trade);

                        txt_title_trade.setText(data.get(1).getTitle());
                        txt_claim_trade.setText(data.get(1).getClaim());
            
                        ArrayList<CustomRangeData> mListTrade = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataTradeList = data.get(1).getData();
                        LinearLayout container_trade = view.findViewById(R.id.add_view_trade);
                        if(dataTradeList == null || dataTradeList.size() == 0)
                            layout_trade.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataTradeList.size(); i++) {
                                CompeteAnalysisItem item = dataTradeList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mListTrade.add(dataItem);
                            }

                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            customStripBar.onDrawStripBar(mListTrade, 1);
                            container_trade.addView(customStripBar);
                        }

                        // Job section, built from index 2.
                        LinearLayout layout_job = view.findViewById(R.id.layout_job);
                        TextView txt_title_job = view.findViewById(R.id.txt_title_job);
                        TextView txt_claim_job = view.findViewById(R.id.txt_claim_job);

                        txt_title_job.setText(data.get(2).getTitle());
                        txt_claim_job.setText(data.get(2).getClaim());
            
                        ArrayList<CustomRangeData> mListJob = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataJobList = data.get(2).getData();
                        LinearLayout container_job = view.findViewById(R.id.add_view_job);
                        if(dataJobList == null || dataJobList.size() == 0)
                            layout_job.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataJobList.size(); i++) {
                                CompeteAnalysisItem item = dataJobList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mListJob.add(dataItem);
                            }

                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            customStripBar.onDrawStripBar(mListJob, 2);
                            container_job.addView(customStripBar);
                        }

                        // Education section, built from index 3.
                        LinearLayout layout_edu = view.findViewById(R.id.layout_edu);
                        TextView txt_title_edu = view.findViewById(R.id.txt_title_edu);
                        TextView txt_claim_edu = view.findViewById(R.id.txt_claim_edu);

                        txt_title_edu.setText(data.get(3).getTitle());
                        txt_claim_edu.setText(data.get(3).getClaim());

                        ArrayList<CustomRangeData> mListEdu = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataEduList = data.get(3).getData();
                        LinearLayout container_edu = view.findViewById(R.id.add_view_edu);
                        if(dataEduList == null || dataEduList.size() == 0)
                            layout_edu.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataEduList.size(); i++) {
                                CompeteAnalysisItem item = dataEduList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mListEdu.add(dataItem);

                            }
                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            customStripBar.onDrawStripBar(mListEdu, 1);
                            container_edu.addView(customStripBar);
                        }

                        // Major section, built from index 4.
                        LinearLayout layout_major = view.findViewById(R.id.layout_major);
                        TextView txt_title_major = view.findViewById(R.id.txt_title_major);
                        TextView txt_claim_major = view.findViewById(R.id.txt_claim_major);

                        txt_title_major.setText(data.get(4).getTitle());
                        txt_claim_major.setText(data.get(4).getClaim());

                        ArrayList<CustomRangeData> mListMajor = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataMajorList = data.get(4).getData();
                        LinearLayout container_major = view.findViewById(R.id.add_view_major);
                        if(dataMajorList == null || dataMajorList.size() == 0)
                            layout_major.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataMajorList.size(); i++) {
                                CompeteAnalysisItem item = dataMajorList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mListMajor.add(dataItem);
                            }
                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            customStripBar.onDrawStripBar(mListMajor, 2);
                            container_major.addView(customStripBar);
                        }

                        // Salary section, built from index 5; the item texts are passed to the
                        // strip bar exactly as received.
                        LinearLayout layout_salary = view.findViewById(R.id.layout_salary);
                        TextView txt_title_salary = view.findViewById(R.id.txt_title_salary);
                        TextView txt_claim_salary = view.findViewById(R.id.txt_claim_salary);

                        txt_title_salary.setText(data.get(5).getTitle());
                        txt_claim_salary.setText(data.get(5).getClaim());

                        ArrayList<CustomRangeData> mListSalary = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataSalaryList = data.get(5).getData();
                        LinearLayout container_salary = view.findViewById(R.id.add_view_salary);
                        if(dataSalaryList == null || dataSalaryList.size() == 0)
                            layout_salary.setVisibility(View.GONE);
                        else {
                            for (int i = 0; i < dataSalaryList.size(); i++) {
                                CompeteAnalysisItem item = dataSalaryList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")), item.isPosition());
                                mListSalary.add(dataItem);
                            }

                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            customStripBar.onDrawStripBar(mListSalary, 1);
                            container_salary.addView(customStripBar);
                        }

                        // Language section at index 6 reads getLanguage rather than getData and
                        // adds one LanguageItem view per entry instead of a strip bar.
                        LinearLayout layout_lan = view.findViewById(R.id.layout_lan);
                        TextView txt_title_lan = view.findViewById(R.id.txt_title_lan);
                        TextView txt_claim_lan = view.findViewById(R.id.txt_claim_lan);

                        txt_title_lan.setText(data.get(6).getTitle());
                        txt_claim_lan.setText(data.get(6).getClaim());

                        ArrayList<LanguageData> mListLan = data.get(6).getLanguage();
                        mLanLayout = view.findViewById(R.id.add_view_lan);
                        mLessLanList = new ArrayList<>();
                        ArrayList<CustomRangePluralData> temp = new ArrayList<>();


                        if(mListLan == null || mListLan.size() == 0){
                            layout_lan.setVisibility(View.GONE);
                        }else {
                            for (int i = 0; i < mListLan.size(); i++) {
                                LanguageData dataItem = mListLan.get(i);
                                // Only the first language entry is created with first set to true.
                                boolean first = i == 0;
                                LanguageItem item = new LanguageItem(getBaseActivity(), dataItem, first);
                                mLanLayout.addView(item);
                            }

                            mMoreLanList = new ArrayList<>();
                            mMoreLanList.addAll(temp);
                        }

                        // License section at index 7 is the only range section with an expand
                        // toggle, drawn with one CustomStripBar that is redrawn on each tap.
                        LinearLayout layout_license = view.findViewById(R.id.layout_license);
                        TextView txt_title_license = view.findViewById(R.id.txt_title_license);
                        TextView txt_claim_license = view.findViewById(R.id.txt_claim_license);

                        txt_title_license.setText(data.get(7).getTitle());
                        txt_claim_license.setText(data.get(7).getClaim());

                        ArrayList<CustomRangeData> mListLicense = new ArrayList<>();
                        ArrayList<CompeteAnalysisItem> dataLicenseList = data.get(7).getData();
                        // Stored in a field so the click listener below can clear and refill this
                        // container.
                        mLayout = view.findViewById(R.id.add_view_license);
                        if(dataLicenseList == null || dataLicenseList.size() == 0){
                            layout_license.setVisibility(View.GONE);
                        }
                        else {
                            for (int i = 0; i < dataLicenseList.size(); i++) {
                                CompeteAnalysisItem item = dataLicenseList.get(i);
                                CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.parseInt(item.getScore().replace("%", "")), item.isPosition());
                                mListLicense.add(dataItem);
                                dataMoreList.add(dataItem);
                            }

                            CustomStripBar customStripBar = new CustomStripBar(getBaseActivity());
                            TextView extendButtonText = view.findViewById(R.id.txt_extend_license);
                            ImageView extendButtonImageView = view.findViewById(R.id.img_extend_license);
                            LinearLayout moreContainer = view.findViewById(R.id.more_view_license);
                            // More than four entries: show the first four until expanded
                            if (mListLicense.size() > 4) {
                                // With six license entries, for example, the collapsed state draws
                                // entries 0 to 3 and the expanded state draws all six from
                                // dataMoreList.
                                for (int i = 0; i < 4; i++) {
                                    CompeteAnalysisItem item = dataLicenseList.get(i);
                                    CustomRangeData dataItem = new CustomRangeData(item.getItem(), Integer.parseInt(item.getScore().replace("%", "")), item.isPosition());
                                    dataLessList.add(dataItem);
                                }
                                // This starts collapsed, so the first tap takes the else branch
                                // below and expands.
                                customStripBar.onDrawStripBar(dataLessList, 2);
                                moreContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isExtendLicense) {
                                            isExtendLicense = false;
                                            extendButtonText.setText(R.string.extend);
                                            extendButtonImageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_down));
                                            // removeAllViews detaches the shared strip bar before
                                            // it is added again; adding a view that still has a
                                            // parent would throw IllegalStateException.
                                            mLayout.removeAllViews();
                                            customStripBar.onDrawStripBar(dataLessList, 2);
                                            mLayout.addView(customStripBar);
                                        } else {
                                            isExtendLicense = true;
                                            extendButtonText.setText(R.string.close_hide);
                                            extendButtonImageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
                                            mLayout.removeAllViews();
                                            customStripBar.onDrawStripBar(dataMoreList, 2);
                                            mLayout.addView(customStripBar);
                                        }
                                    }
                                });
                            }else {
                                // With four or fewer entries there is nothing to expand, so the
                                // toggle is hidden and every entry is drawn.
                                moreContainer.setVisibility(View.GONE);
                                customStripBar.onDrawStripBar(mListLicense, 2);
                            }
                            // Added once here for both branches; later toggles re-add it after
                            // clearing the container.
                            mLayout.addView(customStripBar);
                        }

                        // Computer section at index 8 shows one ComputerItem view per entry, with
                        // the same four-item collapse rule as licenses.
                        LinearLayout layout_computer = view.findViewById(R.id.layout_computer);
                        TextView txt_title_computer = view.findViewById(R.id.txt_title_computer);
                        TextView txt_claim_computer = view.findViewById(R.id.txt_claim_computer);

                        txt_title_computer.setText(data.get(8).getTitle());
                        txt_claim_computer.setText(data.get(8).getClaim());

                        ArrayList<CompeteAnalysisItem> computerList = data.get(8).getData();
                        LinearLayout add_view_computer = view.findViewById(R.id.add_view_computer);
                        if(computerList == null || computerList.size() == 0)
                            layout_computer.setVisibility(View.GONE);
                        else {
                            LinearLayout moreContainer = view.findViewById(R.id.more_view_computer);
                            if (computerList.size() > 4) {
                                // Holds the first four entries so that collapsing can rebuild
                                // exactly what was shown initially.
                                ArrayList<CompeteAnalysisItem> mLessList = new ArrayList<>();
                                // Inside this branch the size is always above four, so len is
                                // always 4.
                                int len = computerList.size() > 4 ? 4 : computerList.size();
                                for (int i = 0; i < len; i++) {
                                    ComputerItem item = new ComputerItem(getBaseActivity(), computerList.get(i));
                                    mLessList.add(computerList.get(i));
                                    add_view_computer.addView(item);
                                }
                                TextView extendButtonText = view.findViewById(R.id.txt_extend_computer);
                                ImageView extendButtonImageView = view.findViewById(R.id.img_extend_computer);
                                moreContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isExtendComputer) {
                                            isExtendComputer = false;
                                            extendButtonText.setText(R.string.extend);
                                            extendButtonImageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_down));
                                            // Each toggle creates new ComputerItem views instead
                                            // of reusing the removed ones.
                                            add_view_computer.removeAllViews();
                                            for (int i = 0; i < mLessList.size(); i++) {
                                                ComputerItem item = new ComputerItem(getBaseActivity(), mLessList.get(i));
                                                add_view_computer.addView(item);
                                            }
                                        } else {
                                            isExtendComputer = true;
                                            extendButtonText.setText(R.string.close_hide);
                                            extendButtonImageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
                                            add_view_computer.removeAllViews();
                                            for (int i = 0; i < computerList.size(); i++) {
                                                ComputerItem item = new ComputerItem(getBaseActivity(), computerList.get(i));
                                                add_view_computer.addView(item);
                                            }
                                        }
                                    }
                                });
                            } else {
                                int len = computerList.size();
                                for (int i = 0; i < len; i++) {
                                    ComputerItem item = new ComputerItem(getBaseActivity(), computerList.get(i));
                                    add_view_computer.addView(item);
                                }
                                moreContainer.setVisibility(View.GONE);
                            }
                        }
        }else {
            // Shown when there is no analysis data to render; confirming calls gotoBack, and the
            // callback that takes a value does nothing.
            showCustomDialog(getString(R.string.remind_title), getString(R.string.have_no_person), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String value) {

                }

                @Override
                public void dataCallBack() {
                    gotoBack();
                }
            }, true);
        }
    }

    /**
     * Must be called before the view is created, because onCreateView checks positionID; isSelect
     * is static, so this also changes the value every other instance reads.
     */
    public void setData(String positionID, boolean isSelect, String btnString){
        this.positionID = positionID;
        this.isSelect = isSelect;
        this.btnString = btnString;
    }

    /**
     * Builds a contact sheet for jobs that are not applied to in the app, with parallel title and
     * value lists in the order email, office phone, mobile.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog = new CustomBottomSheet(getBaseActivity(), 1);
        bottomSheetDialog.setBottomSheetTitle(getString(R.string.work_applyType));
        bottomSheetDialog.getCheckButton().setVisibility(View.GONE);
        bottomSheetDialog.getRightTextView().setVisibility(View.INVISIBLE);
        RecyclerView recyclerView = bottomSheetDialog.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> valueList = new ArrayList<>();
        // Missing contact values become empty strings so each row still has a value at the same
        // index as its title.
        String tel = jobDetailData.getTel() != null ? jobDetailData.getTel() : "";
        String mobile = jobDetailData.getMobile() != null ? jobDetailData.getMobile() : "";
        String email = jobDetailData.getEmail() != null ? jobDetailData.getEmail().replaceAll("\u3000", ",") : "";
        titleList.add(getBaseActivity().getString(R.string.resume_btn_send_email));
        titleList.add(getBaseActivity().getString(R.string.resume_btn_tel_call));
        titleList.add(getBaseActivity().getString(R.string.resume_btn_phone_call));

        valueList.add(email);
        valueList.add(tel);
        valueList.add(mobile);
        // The adapter receives this fragment as its handler, which routes row taps to
        // OnBottomItemClick.
        recyclerView.setAdapter(new JobInterViewAdapter(getBaseActivity(), titleList, valueList, this));
        bottomSheetDialog.show();
    }

    /**
     * Starts applying to the job after checkUnderageState; an underage result does nothing, and an
     * adult result picks one of three paths based on the stored job data.
     */
    private void openDeliverResumePage() {
        checkUnderageState(new OnCheckAgeStateListener() {
            @Override
            public void underageState() {
            }

            @Override
            public void adultState() {
                // Without job data under LOGIN_JOB_DATA, a prompt is shown and its single button
                // goes back, so none of the paths below run.
                if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.LOGIN_JOB_DATA) == null) {
                    PromptMessageDialog.newInstanceWithDefaultStyle(requireContext(), getResources().getString(R.string.system_title), getString(R.string.error_failed_to_load_data), "", "", getString(R.string.btn_ok), true, false)
                            .setCallback(new PromptMessageDialog.PromptMessageCallback() {
                                @Override
                                public void onCancel(boolean isCheck) {

                                }

                                @Override
                                public void onConfirm(boolean isCheck) {

                                }

                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onSingleButton(boolean isCheck) {
                                    gotoBack();
                                }
                            })
                            .show(getChildFragmentManager());
                    return;
                }

                jobDetailData = (JobDetailData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.LOGIN_JOB_DATA);

                // Jobs without the recruit flag cannot be applied to here, so the contact sheet is
                // shown instead of the delivery page.
                if (!jobDetailData.isRecruitFlag()) {
                    showBottomSheetDialog();
                    return;
                }

                // Multi-apply jobs first revalidate the login through checkToken, then offer
                // similar jobs alongside this one.
                if (jobDetailData.getIsMultiApply() == Apply.MultiValid.getValue()) {
                    showProgressView();
                    checkToken(userData.getUserID(), userData.getUserPwd(), new LoginSuccessCallBack() {
                        @Override
                        public void OnLoginSuccess(UserData data) {
                            // The similar-job request runs only on the first commit; later commits
                            // reuse distinctSimilarList.
                            if (distinctSimilarList == null) {
                                showProgressView();
                                DistinctSimilarJobHelper helper = new DistinctSimilarJobHelper(data);
                                helper.getDistinctSimilarJobApi(jobDetailData.getPositionID(), getBaseActivity(), similarJobs -> {
                                    dismissProgressView();
                                    // A null result falls back to delivering this single job, and
                                    // distinctSimilarList stays null, so the next commit asks
                                    // again.
                                    if (similarJobs == null) {
                                        gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(jobDetailData)), -1, ""));
                                    } else {
                                        // A copy of the returned jobs is stored, so later commits
                                        // go straight to SimilarApplyFragment.
                                        distinctSimilarList = new ArrayList<>(similarJobs);
                                        gotoNextPage(SimilarApplyFragment.newInstance(jobDetailData, distinctSimilarList));
                                    }
                                    // The helper's callback type expects a return value, so null
                                    // is returned.
                                    return null;
                                });
                            } else {
                                dismissProgressView();
                                gotoNextPage(SimilarApplyFragment.newInstance(jobDetailData, distinctSimilarList));
                            }
                        }

                        @Override
                        public void OnLoginFail() {
                            // A failed login still lets the user apply to this one job through the
                            // plain delivery page.
                            dismissProgressView();
                            gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(jobDetailData)), -1, ""));
                        }
                    });
                    return;
                }

                // Single-apply jobs with the recruit flag go straight to the delivery page with
                // only this job.
                gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(jobDetailData)), -1, ""));
            }
        });

    }

    /**
     * Opens a mail app through ACTION_SENDTO with a mailto URI; a comma-joined value passes
     * several addresses, and any exception, such as having no mail app, is caught and not
     * rethrown.
     */
    private void actionSendEmail(String email) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            startActivity(emailIntent);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.compete_layout,container, false);
        ImageView icBack = view.findViewById(R.id.ic_back);
        // Bound here because setView uses resumeName without looking it up again.
        resumeName = view.findViewById(R.id.resume_name);

        icBack.setOnClickListener((View v) -> {
            gotoBack();
        });
        userData = getUserData();
        // A missing user, user ID or position ID means there is nothing to request, so the
        // fragment goes back immediately.
        if(userData == null || TextUtils.isEmpty(userData.getUserID()) || TextUtils.isEmpty(positionID)){
            gotoBack();
        }else{
            showProgressView();
            // First of the two chained requests; onResult sends the second when this one succeeds.
            ApiManager.getInstance().getCompeteAnalysis(ApiAction.API_JOB_ACTION_GET_COMPETE_ANALYSIS, userData.getUserID(), positionID, this);
        }
        return view;
    }

    @Override
    public void OnBottomItemClick(String itemValue) {
        try {
            if (itemValue.equals(getBaseActivity().getString(R.string.resume_btn_tel_call))) {
                actionToCallPhone(jobDetailData.getTel());
                return;
            }

            if (itemValue.equals(getBaseActivity().getString(R.string.resume_btn_phone_call))) {
                actionToCallPhone(jobDetailData.getMobile());
                return;
            }

            if (itemValue.equals(getBaseActivity().getString(R.string.resume_btn_send_email))) {
                // A null email sends nothing, but the method still returns here.
                if(jobDetailData.getEmail() != null)
                    actionSendEmail(jobDetailData.getEmail().replaceAll("\u3000", ","));
                return;
            }

            if (itemValue.equals(getBaseActivity().getString(R.string.btn_cancel))) {
                bottomSheetDialog.dismiss();
                return;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

}
