/*
 * Lets the user build or edit one match condition (its name, work nature, duties, industries and
 * work areas), then either count the matching jobs or open the match results. Choices from bottom
 * sheets, picker pages and the location lookup are written into the base fragment's search data
 * and, alongside it, into customMatchData. Both are stored back in the shared DataManager under
 * keys that other match pages also read. countOrSearch sends an edit request when in edit mode
 * with a saved guid, and an add request otherwise. onResult then fetches matches, and the isCount
 * and isSubscript flags decide whether the outcome is a count, a results page or a return to the
 * previous page.
 */
package dorvovia.app1111.view.Match;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllMatchConditionTypeData;
import com.lorderel.api.data.JobData.CustomMatchData;
import com.lorderel.api.data.JobData.FeedbackResultData;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.MatchReplaceCallback;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.JsonParserUtils;
import dorvovia.app1111.Utils.SearchConditionManager;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.MatchConditionSetFragmentBinding;
import dorvovia.app1111.holder.AIAssistantDataHolder;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment;
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 配對條件設定
 * 編輯配對名稱、工作性質、職務、產業與地區，並查看配對數量或搜尋配對結果
 **/
public class MatchConditionSetFragment extends MatchBaseFragment implements MatchReplaceCallback {
    /**
     * List adapter for the replace panel; it is created only in setReplaceLayout and only when at
     * least one saved condition exists.
     */
    private MatchAdapter adapter;
    /**
     * Saved condition picked in the replace panel; its guid is deleted when the panel's save
     * button is pressed.
     */
    private ResumeData selectData;
    private DataManager dataManager;
    /**
     * Built in getCategorySuccess and handed to the results list page.
     */
    private MatchCategoryData matchData;

    private RelativeLayout titleBar, replaceLayout, typeLayout, positionLayout, categoryLayout, areaLayout;
    private View line;
    private RecyclerView recyclerView;
    private TextView btSave, selectCount, cleanBtn, jobCount;
    private LinearLayout jobCountLayout;
    private TextView tvName, tvType, tvPosition, tvIndustryCategory, tvArea;
    private ImageView changeNameImg, getLocationImg;
    /**
     * isEdit means the condition already has a saved guid, so countOrSearch edits rather than
     * adds. isCount makes the match-list result show a count instead of opening results. isSave
     * marks an automatic add sent from setRecordData. isLoaction marks a pending location lookup
     * so that onResume copies the chosen area into customMatchData.
     */
    private boolean isEdit, isResume, isEmpty, isNeedChange, isCount, isSave, isLoaction;

    private boolean isSubscript = false; //配對訂閱_是否為訂閱

    private LinearLayout isResumeLayout;
    private String resumeGuid;
    /**
     * haveSave is set once the automatic add succeeds, so setRecordData does not add the same
     * condition again. haveClean is true only while the clear handler runs.
     */
    private boolean haveSave, haveClean;
    private MatchConditionSetFragmentBinding binding;
    /**
     * 地區列表
     */
    private HashMap<String, MultiListData> listDataHashMap = new HashMap<>();
    /**
     * Key of the search data in DataManager; the area picker page receives the same key, so both
     * pages read and write one entry.
     */
    private String key = DataManagerKey.SEARCH_DATA_MATCH;

    /**
     * Ensures the default work nature is injected only on the first resume of an empty condition.
     */
    private boolean isFistTime = true;
    private ArrayList<ResumeData> pairArray = new ArrayList<>();//存放配對條件列表
    /**
     * Registered in onCreate; its result is handled by the callback built in
     * contractsWorkAreaPermission.
     */
    private ActivityResultLauncher<String[]> workAreaPermissionLauncher;

    /**
     * 按鈕Click
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every clickable view, so each branch is chosen by the clicked
            // view's id.
            int i = v.getId();
            if (i == R.id.match_title_edit) {//名稱編輯
                // The entered text comes back through dialogCallBack.dataCallBack(String), which
                // updates the title and may send a rename.
                CustomAlertDialogNew cadn = showCustomDialog(getBaseActivity().getString(R.string.modify), getBaseActivity().getString(R.string.please_input_pair_name), true, tvName.getText().toString(),
                        getString(R.string.resume_tips_ok), dialogCallBack, null, null);
                cadn.setmEditTextHint(getBaseActivity().getString(R.string.please_input_useful_name));
                cadn.setMaxCount(20);

            } else if (i == R.id.more_match_layout) {//更多進階
                // Converts the current selections into customMatchData and stores it under
                // MATCH_DATA, so the advanced page opens with what is on screen.
                isNeedChange = false;
                customMatchData = searchDataToCustom();
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                gotoNextPage(new MatchConditionMoreFragment());

            } else if (i == R.id.clear_btn) {//清除條件
                // Clearing starts from a fresh search data object. Its type is set to 1 rather
                // than left at 0, so the search button's nature check at the search branch still
                // passes.
                haveClean = true;
                setSearchData(new SearchData());
                getSearchData().setType(1);
                // The match name is carried over so clearing the conditions keeps the title.
                String name = customMatchData.getMatchName();
                customMatchData = new CustomMatchData();
                customMatchData.setMatchName(name);
                dataManager.setData(key, getSearchData());
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                // Refreshes the labels from the cleared data; for a new, non-empty, unsaved
                // condition this also triggers the automatic add.
                setRecordData();
                haveClean = false;

            } else if (i == R.id.search_count_button) {//查看結果
                // With isCount true, the match list fetched after the add or edit only fills the
                // job count. This button skips the field checks that the search button makes.
                isCount = true;
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_list_match_count));
                FirebaseAnalyticsManager.INSTANCE.sendGAEvent(getString(R.string.event_list_match_count));
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_job_search_list_read_setting_count), CatchLogEvent.CLICK);
                countOrSearch();

            } else if (i == R.id.image_area) {
                // The flag is raised before the permission request so that onResume knows a
                // location pick is under way.
                isLoaction = true;
                workAreaPermissionLauncher.launch(getLocationPermissions());

            } else if (i == R.id.search_button) {//查看結果
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_job_search_list_read_setting_send), CatchLogEvent.CLICK);
                // Checked in order: a type of 0 means no work nature, then an empty duty code
                // list, then an empty area code list. Only when all three pass does the request go
                // out, with isCount cleared so the results page opens.
                if (getSearchData().getType() == 0) {
                    showErrorMessage(getBaseActivity().getString(R.string.nature));

                } else if (getSearchData().getDutyCodeListString().isEmpty()) {
                    showErrorMessage(getString(R.string.company_duty));

                } else if (getSearchData().getAreaCodeListString().isEmpty()) {
                    showErrorMessage(getString(R.string.workspace));

                } else if (getSearchData() != null) {
                    isCount = false;
                    countOrSearch();
                }

            } else if (i == R.id.search_type_layout) {//工作性質
                getSearchData().setFromMapFilter(false);
                if (getSearchData() != null && tvType != null && allMatchConditionTypeData != null && allMatchConditionTypeData.getArrRole() != null) {
                    ArrayList<BaseMenuType> arryDes = new ArrayList<>();
                    try {
                        ArrayList<BaseMenuType> roleList = new ArrayList<>(allMatchConditionTypeData.getArrRole());
                        // Preselects only a role whose number equals the stored type exactly. This
                        // differs from the bitwise test in setRecordData, so a combined type such
                        // as 6 preselects nothing unless a role numbered 6 exists.
                        for (int index = 0; index < roleList.size(); index++) {
                            if(getSearchData().getType() == roleList.get(index).getNo()){
                                arryDes.add(roleList.get(index));
                            }
                        }
                        setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_type),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            setChange(true);
                                            // Only the first selected entry decides whether the
                                            // work-day step follows.
                                            if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                                                BaseMenuType menuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                                                // 選項為 2、4、6 且有工作日別資料時，需補充工作日別，其他情況直接回傳
                                                if ((menuType.getNo()== 2 || menuType.getNo() == 4 || menuType.getNo() == 6) && allMatchConditionTypeData.getArrWorktype() != null && allMatchConditionTypeData.getArrWorktype().size() > 0) {
                                                    workDateType();
                                                } else {
                                                    // Choosing a nature without the work-day step resets
                                                    // jobtype to 0, so setRecordData shows no work-day
                                                    // suffix.
                                                    getSearchData().setType(getTotalNo(getDes()));
                                                    getSearchData().setJobtype(0);
                                                    dataManager.setData(DataManagerKey.SEARCH_DATA_MATCH, getSearchData());
                                                    tvType.setText(getTypeDesText(getDes(), getSearchData().isFromMapFilter()));
                                                    customBottomSheet.dismiss();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.getStackTrace();
                                        }
                                    }
                                }, roleList, arryDes, true);
                        customBottomSheet.show();
                        // When the sheet reports first display and the stored type is 2 or 4, its
                        // check button is clicked by code so the user lands straight on the
                        // work-day page.
                        if (arryDes.size() > 0 && customBottomSheet.getIsFirst() && (getSearchData().getType() == 2 || getSearchData().getType() == 4)) {
                            customBottomSheet.getCheckButton().callOnClick();
                        }
                    } catch (Exception ex) {
                        ex.getStackTrace();
                    }
                }

            } else if (i == R.id.search_work_layout) {
                // Opens the duty picker; its choices return through searchCallback with type 1.
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getWorkTypeList(1), getSearchData().getDutyList(), searchCallback, 1, 10, false);

            } else if (i == R.id.industry_category_match_layout) {
                // Opens the industry picker; its choices return through searchCallback with type
                // 3.
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getTradeList(), getSearchData().getTradeList(), searchCallback, 3, 6);

            } else if (i == R.id.search_area_layout) {
                // The area page gets the shared key and a maximum count of 10; its choices return
                // through searchCallback with type 2.
                SearchJobAreaFragment areaFragment = SearchJobAreaFragment.newInstanceWithMaxCount(searchCallback, key, 10);
                gotoNextPage(areaFragment, null, true);
            }
        }
    };

    /**
     * 回傳
     */
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void searchPosition(int type, ArrayList<BaseOptionType> array) {
            // Type 1 is duties, 2 is areas and 3 is industries. Each case updates the search data,
            // the on-screen label, and the code and name strings in customMatchData. Any other
            // type changes nothing but is still stored below.
            switch (type) {
                case 1:
                    setChange(true);
                    getSearchData().setDutyList(array);
                    tvPosition.setText(getIndustryList(array));
                    customMatchData.setDuty(getCodeList(array));
                    customMatchData.setDutyN(getExcludeIndustryText(array));
                    break;
                case 2:
                    setChange(true);
                    getSearchData().setAreaList(array);
                    tvArea.setText(getIndustryList(array, false, true));
                    customMatchData.setCity(getCodeList(array));
                    customMatchData.setCityN(getExcludeIndustryText(array));
                    break;
                case 3:
                    setChange(true);
                    getSearchData().setTradeList(array);
                    tvIndustryCategory.setText(getIndustryList(array));
                    customMatchData.setTrade(getCodeList(array));
                    customMatchData.setTradeN(getExcludeIndustryText(array));
                    break;
            }
            // The whole search data is written back under key so that a later resume or page reads
            // the updated selections.
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        }
    };

    /**
     * 彈窗回傳
     */
    private CustomDialogCallBack dialogCallBack = new CustomDialogCallBack() {
        @Override
        public void dataCallBack() {

        }

        @Override
        public void dataCallBack(String guid) {
            // The string passed here is the name the user typed in the rename dialog.
            tvName.setText(guid);
            customMatchData.setMatchName(guid);

            // For a subscription the name stays local and is sent later with the condition itself.
            if (!isSubscript) {
                //新增名稱、修改名稱，要直接存檔
                showProgressView();
                // A rename request is sent only when a saved guid exists; its reply is handled in
                // the rename case of onResult.
                if (dataManager.getData(DataManagerKey.MATCH_GUID) != null) {
                    String matchGuid = (String) dataManager.getData(DataManagerKey.MATCH_GUID);
                    ApiManager.getInstance().editCustomMatchRename(ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME, getUserData().getUserID(), matchGuid, guid, MatchConditionSetFragment.this);
                } else {
                    // Nothing is sent for a condition not saved yet, so the progress view is
                    // simply closed; the name is saved with the condition.
                    dismissProgressView();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DataManager.getInstance(getBaseActivity());
        // registerForActivityResult has to be called before the fragment is started, which is why
        // the launcher is created here and not in the click handler.
        workAreaPermissionLauncher = contractsWorkAreaPermission();
    }

    /**
     * 建立view
     *
     * @param inflater：介面打包器
     * @param container：view容器
     * @param savedInstanceState：data資料夾
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MatchConditionSetFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        view = setEditMenu(view, container, inflater);
        titleBar = view.findViewById(R.id.activity_bar);
        replaceLayout = binding.replaceMatchLayout;
        line = view.findViewById(R.id.line_view);
        cleanBtn = view.findViewById(R.id.clear_btn);
        cleanBtn.setText(R.string.clear);
        cleanBtn.setOnClickListener(mOnclickListener);

        // view
        tvName = binding.matchTitle;
        changeNameImg = binding.matchTitleEdit;
        View text = binding.needText;
        View moreLayout = binding.moreMatchLayout;

        // 需要進入<工作經歷>設定的 "需求類型"、"希望從事的工作"、"希望從事的產業"、"希望工作地區".
        typeLayout = binding.searchTypeLayout;
        tvType = binding.searchBarType;
        positionLayout = binding.searchWorkLayout;
        tvPosition = binding.searchBarWork;
        categoryLayout = binding.industryCategoryMatchLayout;
        tvIndustryCategory = binding.industryCategoryMatchText;
        areaLayout = binding.searchAreaLayout;
        tvArea = binding.searchBarArea;
        getLocationImg = binding.imageArea;

        isResumeLayout = binding.isResumeLayout;
        jobCountLayout = binding.matchConditionCountLayout;
        jobCount = binding.matchConditionCount;

        View btCount = binding.searchCountButton;
        View btSearch = binding.searchButton;


        // Conditions coming from a resume are read-only here: the name edit and the four field
        // rows get no listeners, and their texts are grayed.
        isResume = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME);
        if (!isResume) {
            changeNameImg.setOnClickListener(mOnclickListener);

            typeLayout.setOnClickListener(mOnclickListener);
            positionLayout.setOnClickListener(mOnclickListener);
            categoryLayout.setOnClickListener(mOnclickListener);
            areaLayout.setOnClickListener(mOnclickListener);

            getLocationImg.setVisibility(View.VISIBLE);
            getLocationImg.setOnClickListener(mOnclickListener);

            text.setVisibility(View.VISIBLE);
        } else {
            int color = ContextCompat.getColor(getBaseActivity(), R.color.line_gray);
            tvType.setTextColor(color);
            tvPosition.setTextColor(color);
            tvIndustryCategory.setTextColor(color);
            tvArea.setTextColor(color);
        }
        // Counting, searching and the advanced page stay available in both modes.
        btCount.setOnClickListener(mOnclickListener);
        btSearch.setOnClickListener(mOnclickListener);
        moreLayout.setOnClickListener(mOnclickListener);

        // Condition types come from DataManager when present. Otherwise they are parsed from the
        // bundled raw JSON, and an empty object is kept if parsing yields null.
        if (allMatchConditionTypeData == null) {
            if (dataManager.getData(DataManagerKey.MATCH_CONDITION) != null) {
                allMatchConditionTypeData = (AllMatchConditionTypeData) dataManager.getData(DataManagerKey.MATCH_CONDITION);
            } else {
                //未從 api 獲取到 allmatchconditiontypedata， 需先預設data
                //讀取預設json
                String json = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype);
                Gson gson = new Gson();
                Type type = new TypeToken<AllMatchConditionTypeData>() {
                }.getType();
                allMatchConditionTypeData = new AllMatchConditionTypeData();
                if (gson.fromJson(json, type) != null) {
                    allMatchConditionTypeData = gson.fromJson(json, type);
                }
            }
        }
        // Each new view starts with empty search data; onResume then reloads the condition from
        // MATCH_DATA.
        setSearchData(new SearchData());
        setViewData();
        return view;
    }

    /**
     * 作動開始
     */
    @Override
    public void onResume() {
        super.onResume();
        setTitle(getBaseActivity().getResources().getString(R.string.pair_condition_setting));
        // Flags are re-read on every resume because other pages can change them in DataManager
        // while this one is hidden.
        setViewData();
        // After a location pick, the first area becomes customMatchData's city code and name.
        if (isLoaction && customMatchData != null) {
            isLoaction = false;
            if (getSearchData().getAreaList().size() != 0) {
                customMatchData.setCity(String.valueOf(getSearchData().getAreaList().get(0).getNo()));
                customMatchData.setCityN(getSearchData().getAreaList().get(0).getName());
            }
        }
        // Reached only if a resume happens while the clear handler is running; it reapplies the
        // cleared data and skips reloading from MATCH_DATA.
        if (haveClean && customMatchData != null) {
            getMatchDataSuccessNew(customMatchData);
            return;
        }
        if (dataManager.getData(DataManagerKey.MATCH_DATA) != null) {
            customMatchData = (CustomMatchData) dataManager.getData(DataManagerKey.MATCH_DATA);
            // On the first resume of an empty condition, the first role in arrRole becomes the
            // default work nature, so a new condition never starts without one.
            if(isFistTime && isEmpty && allMatchConditionTypeData != null && allMatchConditionTypeData.getArrRole() != null && allMatchConditionTypeData.getArrRole().size() > 0){
                customMatchData.setRole(String.valueOf(allMatchConditionTypeData.getArrRole().get(0).getNo()));
                customMatchData.setRoleN(allMatchConditionTypeData.getArrRole().get(0).getDes());
                isFistTime = false;
            }
            tvName.setText(customMatchData.getMatchName());
            getMatchDataSuccessNew(customMatchData);
            // Runs after getMatchDataSuccessNew so the labels read the reloaded search data; this
            // may also send the automatic add.
            setRecordData();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        translatedTextOnView();
    }

    /**
     * 接收API資料
     *
     * @param resultData:API傳過來的資訊
     */
    @Override
    public void onResult(ResultHttpData resultData) {
        super.onResult(resultData);
        // A non-200 code or null data ends handling here without touching any view.
        if (resultData.getRtnCode() != 200) {
            return;
        }
        if (resultData.getRtnData() == null) {
            return;
        }
        switch (resultData.getTag()) {
            // The loaded condition replaces the local one, is shared under MATCH_DATA, and
            // refreshes the title and labels.
            case ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH:
                if (resultData.getRtnData() != null && resultData.getRtnData() instanceof CustomMatchData) {
                    customMatchData = (CustomMatchData) resultData.getRtnData();
                    dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                    tvName.setText(customMatchData.getMatchName());
                    getMatchDataSuccessNew(customMatchData);
                    setRecordData();
                }
                dismissProgressView();
                break;

            case ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME:
                if (resultData.getRtnData() != null && resultData.getRtnData() instanceof FeedbackResultData) {
                    FeedbackResultData renameData = (FeedbackResultData) resultData.getRtnData();
                    // Only a failed rename is reported; success is silent.
                    if (!renameData.getStatus()) {
                        showBaseSnackBar(renameData.getMessage(), SnackBarType.WARNING);
                    }
                }
                dismissProgressView();
                break;

            // Add and edit replies share one path because both return a result status and the
            // condition's guid.
            case ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH:
            case ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH:
                if (resultData.getRtnData() != null && resultData.getRtnData() instanceof FeedbackResultData) {
                    FeedbackResultData addData = (FeedbackResultData) resultData.getRtnData();
                    // On success the page switches to edit mode and stores the guid and edit flag
                    // in DataManager, so later sends become edits of this condition.
                    if (addData.getStatus()) {
                        isEdit = true;
                        resumeGuid = addData.getMatchGuid();
                        // Rebuilt from the search data so the shared MATCH_DATA matches what the
                        // server just saved.
                        customMatchData = searchDataToCustom();
                        dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                        dataManager.setData(DataManagerKey.MATCH_GUID, resumeGuid);
                        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true);
                        // An automatic add from setRecordData stops here; haveSave prevents it
                        // from being repeated, and no match list is fetched.
                        if (isSave) {
                            isSave = false;
                            haveSave = true;
                        } else {
                            // 強制更新配對資料
                            isNeedChange = true;
                            // 修改配對條件
                            sendAIAssistantEventMessage(
                                    AIAssistantDataHolder.TriggerEvent.MATCHING_CONDITION_USER_CHANGED_CRITERIA.getMessage()
                                            .replace("{KEY}", resumeGuid));
                            // Fetches the match list for the saved guid; the list case below then
                            // chooses between count, results page and return.
                            ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, getUserData().getUserID(), resumeGuid, "", 1, 3, this);
                        }

                    } else {
                        // For a normal condition the server's message is shown. For a subscription
                        // the failure is treated as the condition list being full, and the user is
                        // offered a replacement.
                        dismissProgressView();
                        if (!isSubscript) {
                            showBaseSnackBar(addData.getMessage(), SnackBarType.WARNING);
                        } else {
                            //因為有分訂閱狀態錯誤訊息，要特別擋一下
                            if (isCount){
                                if (getSearchData().getDutyCodeListString().isEmpty()) {
                                    showErrorMessage(getString(R.string.company_duty));
                                } else if (getSearchData().getAreaCodeListString().isEmpty()) {
                                    showErrorMessage(getString(R.string.workspace));
                                }else if (getSearchData() != null){
                                    showCustomTwoDialog(getBaseActivity().getString(R.string.remind_title), getBaseActivity().getString(R.string.custom_condition_is_full_to_replace), new CustomDialogCallBack() {
                                        @Override
                                        public void dataCallBack(String s) { }

                                        @Override
                                        public void dataCallBack() {
                                            // Confirming hides the title bar and divider and shows
                                            // the replace panel in their place.
                                            isCount = false;
                                            setReplaceLayout();
                                            titleBar.setVisibility(View.GONE);
                                            line.setVisibility(View.GONE);
                                            replaceLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }else{
                                showCustomTwoDialog(getBaseActivity().getString(R.string.remind_title), getBaseActivity().getString(R.string.custom_condition_is_full_to_replace), new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String s) { }

                                    @Override
                                    public void dataCallBack() {
                                        isCount = false;
                                        setReplaceLayout();
                                        titleBar.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                        replaceLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                }
                break;

            case ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH:
                // After the chosen condition is deleted, the pending add or edit is sent again
                // with the same data.
                FeedbackResultData deleteData = (FeedbackResultData) resultData.getRtnData();
                if (deleteData.getStatus()) {
                    countOrSearch();
                }
                dismissProgressView();
                break;

            case ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW:
                try {
                    // Any failure while reading the reply, such as a wrong result type, is caught,
                    // and the progress view is still dismissed below.
                    JobData[] tempJobData = (JobData[]) resultData.getRtnData();
                    ArrayList<JobData> jobDataArray = new ArrayList(Arrays.asList(tempJobData));
                    dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                    if (isCount) {
                        // The total comes from the first job's getTotalCount; an empty array shows
                        // 0.
                        if (tempJobData.length == 0) {
                            jobCount.setText("0");
                        } else {
                            JobData temp = tempJobData[0];
                            if (temp != null) {
                                jobCount.setText(String.valueOf(temp.getTotalCount()));
                            }
                        }
                        jobCountLayout.setVisibility(View.VISIBLE);
                        //更新配對資訊
                    } else if (!isSubscript) {
                        getCategorySuccess(jobDataArray);
                    } else {
                        //訂閱配對存檔成功
                        showProgressView();
                        dataManager.setData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS, true);
                        gotoBack();
                    }
                } catch (Exception ex) {
                    ex.getStackTrace();
                }
                dismissProgressView();
                break;
        }
    }

    /**
     * 依搜尋條件更新畫面上的條件文字
     */
    @SuppressLint("SetTextI18n")
    private void setRecordData() {
        try {
            if (allMatchConditionTypeData != null && getSearchData() != null) {
                ArrayList<BaseMenuType> searchType = new ArrayList<>();
                // Role numbers act as bit flags on the stored type. With type 6, a role numbered 2
                // is kept because 2 & 6 = 2, while a role numbered 1 is dropped because 1 & 6 = 0.
                // Type 19 is not split and shows as a single all entry.
                if (getSearchData().getType() != 19) {
                    for (BaseMenuType item : allMatchConditionTypeData.getArrRole()) {
                        if ((item.getNo() & getSearchData().getType()) > 0) {
                            searchType.add(item);
                        }
                    }
                }else{
                    BaseMenuType menuType = BaseMenuTypeKt.newBaseMenuType(getSearchData().getType(),getBaseActivity().getString(R.string.all));
                    searchType.add(menuType);
                }
                // A jobtype of 0 shows the nature alone. Otherwise the selected work types are
                // appended in brackets, and getJobtypeDeslist falls back to listing all of them.
                if (getSearchData().getJobtype() == 0) {
                    tvType.setText(getTypeDesText(searchType, false));
                } else {
                    ArrayList<BaseMenuType> selectedWorkTypes = getJobtypeDeslist(allMatchConditionTypeData.getArrWorktype());
                    tvType.setText(getTypeDesText(searchType, false) + " (" + getDesText(selectedWorkTypes) + ")");
                }
                tvPosition.setText(getIndustryList(getSearchData().getDutyList(), true));
                tvIndustryCategory.setText(getIndustryList(getSearchData().getTradeList()));
                tvArea.setText(getIndustryList(getSearchData().getAreaList(), true, true));
                // 不在可編輯狀態下，是新建立的條件就直接儲存
                if(!isEdit && !isEmpty && !haveSave && !isSubscript){
                    isSave = true;
                    isNeedChange = true;
                    ApiManager.getInstance().addCustomMatchRename(ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH, getUserData().getUserID(), tvName.getText().toString(), getMatchData(), MatchConditionSetFragment.this);
                }
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * 不足條件彈跳
     *
     * @param condition：不足條件的項目
     */
    private void showErrorMessage(String condition) {
        // The message is the first prefix, then the name of the missing field, then the second
        // part.
        String message = getString(R.string.condition_error1) + condition
                + getString(R.string.condition_error2);
        showCustomDialog(getString(R.string.condition_less), message, null, null, getString(R.string.resume_tips_ok), null);
    }

    /**
     * 編輯狀態下修改配對條件，否則新增配對條件
     */
    private void countOrSearch() {
        // The progress view is shown first and closed by onResult, or right away when edit mode
        // has no stored guid, in which case nothing is sent.
        showProgressView();
        if (isEdit) {
            if (dataManager.getData(DataManagerKey.MATCH_GUID) == null) {
                dismissProgressView();
            } else {
                String matchGuid = (String) dataManager.getData(DataManagerKey.MATCH_GUID);
                ApiManager.getInstance().editCustomMatch(ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH, getUserData().getUserID(), matchGuid, getMatchData(), this);
            }
        } else {
            ApiManager.getInstance().addCustomMatchRename(ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH, getUserData().getUserID(), tvName.getText().toString(), getMatchData(), this);
        }
    }

    private void setViewData() {

        // From a resume, renaming and clearing are hidden. Otherwise the import-from-resume
        // section is hidden.
        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME) != null) {
            if ((boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME)) {
                changeNameImg.setVisibility(View.GONE);
                cleanBtn.setVisibility(View.GONE); //從履歷卡近來不使用狀態清空
            } else {
                isResumeLayout.setVisibility(View.GONE); // 不是從履歷卡進來不使用從履歷匯入
            }
        }

        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT) != null) {
            isEdit = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT);
        }

        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EMPTY) != null) {
            isEmpty = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EMPTY);
        }

        // When the area map is missing it is loaded through SearchConditionManager, and
        // listDataHashMap keeps its current contents for this pass.
        if (dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(getContext());
        } else {
            listDataHashMap = (HashMap<String, MultiListData>) dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP);
        }
    }

    /**
     * Adds a second page to the open work-nature sheet, listing every work type. The current
     * jobtype bits are preselected, or all of them when none match.
     */
    private void workDateType() {
        ArrayList<BaseMenuType> allWorkTypes = allMatchConditionTypeData.getArrWorktype();
        ArrayList<BaseMenuType> selectedWorkTypes = getJobtypeDeslist(allWorkTypes);
        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        BottomSheetCheckBoxAdapter bottomSheetAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), allWorkTypes, selectedWorkTypes, false, this);
        recyclerView.setAdapter(bottomSheetAdapter);
        String title = getTypeDesText(getDes(), getSearchData().isFromMapFilter());
        customBottomSheet.addView(title + getBaseActivity().getString(R.string.nature_1), new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Confirming here stores both the combined nature and the combined work-day value,
                // and shows the label as nature plus bracketed work types.
                getSearchData().setType(getTotalNo(getDes()));
                getSearchData().setJobtype(getTotalNo(bottomSheetAdapter.getDes()));
                dataManager.setData(DataManagerKey.SEARCH_DATA_MATCH, getSearchData());
                tvType.setText(title + " (" + getDesText(bottomSheetAdapter.getDes()) + ")");
                customBottomSheet.dismiss();
            }
        }, title, recyclerView, true);
        customBottomSheet.getCheckButton().setSelected(true);
    }

    private void translatedTextOnView() {
        binding.excludeKeyNew.setText(getTranslatedText(core_lib.R.string.resume_deliverConditions));
        binding.searchType.setText(getTranslatedText(core_lib.R.string.g_jobCategoryType));
        binding.searchWork.setText(getTranslatedText(core_lib.R.string.resume_jobCategory));
        binding.industryCategoryMatch.setText(getTranslatedText(core_lib.R.string.g_industryType));
        binding.searchArea.setText(getTranslatedText(core_lib.R.string.g_workPlace));
        binding.tvMatchConditionReminder.setText(getTranslatedText(core_lib.R.string.resume_NeedToGoToTheResumeToModify));
    }

    /**
     * Prepares the replace panel. Save starts disabled and gray, with a 0/1 counter, until
     * callback reports a picked row.
     */
    private void setReplaceLayout() {
        View view = replaceLayout;
        TextView btCancel = view.findViewById(R.id.cancel);
        btCancel.setOnClickListener(v -> {
            line.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        });

        btSave = view.findViewById(R.id.save_search_button);
        btSave.setEnabled(false);
        btSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
        btSave.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_normal_button));
        btSave.setOnClickListener(v -> {
            // Deletes the picked condition; the delete reply then resends the pending condition.
            showProgressView();
            ApiManager.getInstance().deleteCustomMatch(ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH, getUserData().getUserID(), selectData.getMatchGuid(), MatchConditionSetFragment.this);
        });

        selectCount = view.findViewById(R.id.count_text);
        selectCount.setText(Html.fromHtml("<font color=\"#58C1C0\">0</font>" + "/1"));

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The saved conditions come from MATCH_ALL_DATA, and every earlier selection is cleared
        // before display.
        if (dataManager.getData(DataManagerKey.MATCH_ALL_DATA) != null) {
            pairArray = (ArrayList) dataManager.getData(DataManagerKey.MATCH_ALL_DATA);
        }
        for (ResumeData data : pairArray) {
            data.setSelected(false);
        }
        if (pairArray.size() != 0) {
            adapter = new MatchAdapter(getContext(), pairArray, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void callback(int pos) {
        // Keeps a single selection: every row is cleared, then the tapped row is marked and save
        // is enabled with a 1/1 counter.
        for (ResumeData data : pairArray) {
            data.setSelected(false);
        }
        selectData = pairArray.get(pos);
        pairArray.get(pos).setSelected(true);
        adapter.setData(pairArray);
        selectCount.setText(Html.fromHtml("<font color=\"#58C1C0\">1</font>" + "/1"));
        btSave.setEnabled(true);
        btSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.only_white));
        btSave.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
    }

    public void setSubscript(boolean subscript) {
        isSubscript = subscript;
    }

    private void getCategorySuccess(ArrayList<JobData> array) {
        // A null list is ignored. The match count is set only when at least one job came back, and
        // the results page receives the guid, resume flag, jobs and name.
        if (array == null) {
            return;
        }
        showProgressView();
        matchData = new MatchCategoryData();
        matchData.setResumeGuid(resumeGuid);
        if (array.size() > 0) {
            matchData.setMatchCount(array.get(0).getTotalCount());
        }
        matchData.setResume(isResume);
        matchData.setJobArray(array);
        matchData.setResumeName(customMatchData.getMatchName());
        JobSearchListFragment fragment = new JobSearchListFragment();
        fragment.isFromMatch(matchData);
        gotoNextPage(fragment);
    }

    private ArrayList<BaseMenuType> getJobtypeDeslist(ArrayList<BaseMenuType> allWorkTypes) {
        ArrayList<BaseMenuType> selectedWorkTypes = new ArrayList<>();
        // Keeps work types whose bit is set in jobtype. For example, jobtype 0 matches none, so
        // every work type is returned.
        for (BaseMenuType workType : allWorkTypes) {
            if ((workType.getNo() & getSearchData().getJobtype()) > 0) {
                selectedWorkTypes.add(workType);
            }
        }
        if (selectedWorkTypes.size() == 0) {
            selectedWorkTypes.addAll(allWorkTypes);
        }
        return selectedWorkTypes;
    }

    private ActivityResultLauncher<String[]> contractsWorkAreaPermission() {
        return registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Any single granted permission is enough; a null result or no grant shows the
            // permission dialog.
            if (result == null || !result.containsValue(true)) {
                displayLocationPermissionDialog();
            } else {
                updateAreaFromCurrentLocation();
            }
        });
    }

    private void updateAreaFromCurrentLocation() {
        // Permission is checked again here, since this method relies on a granted location
        // permission.
        if (!checkLocationPermission()) {
            displayLocationPermissionDialog();
            return;
        }
        //需要code及name
        getCurrentLocation(temp -> {
            ArrayList<BaseOptionType> areaTemp = new ArrayList<>();
            areaTemp.add(temp);
            getSearchData().setAreaList(areaTemp);
            tvArea.setText(getIndustryList(areaTemp, false, true));
            customMatchData.setCity(getCodeList(areaTemp));
            customMatchData.setCityN(getExcludeIndustryText(areaTemp));
            return Unit.INSTANCE;
        }, null);
    }
}
