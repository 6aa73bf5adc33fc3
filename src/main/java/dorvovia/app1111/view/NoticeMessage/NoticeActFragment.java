/*
 * Shows a newest-first list of notice entries, either activity or system ones depending on the
 * flag passed to setData, and lets the user open an entry's target or mark entries as read.
 * Entries come from the list given to setData or, when that list is empty, from a server request
 * whose reply arrives in onResult. Both paths end in setActList, which sorts and filters the
 * entries, applies stored read marks and builds the adapter. Read state is kept locally through
 * save under the "DB_Act" type and is reloaded on each list build. The adapter reports taps and
 * selection changes back through actionCallBack, and myOnClickListener drives the read-all menu
 * and the edit bar.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.DeclarationData;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.SystemActData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.google.android.gms.common.util.Strings;

import dorvovia.app1111.InterViewCallback.NoticeActionCallBack;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeActAdapter;
import dorvovia.app1111.view.Search.Data.ReadData;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

//    處理的是 和企業互動的 系統訊息跟活動訊息
@SuppressLint("CheckResult")
public class NoticeActFragment extends JobBaseFragment {

    /**
     * Pending actions handed in by setData; setActList replays them once when the data manager
     * holds a non-blank UNIQEID.
     */
    private ArrayList<DeclarationData.action> mAction;

    /**
     * Entries of the current type only (activity or system), shown by the adapter; setActList
     * replaces the list on every call, and its size is compared with the selection size to tell
     * whether everything is selected.
     */
    private ArrayList<SystemActData> adapterArrayList = new ArrayList<>();

    private RelativeLayout mNoDataLayout;

    /**
     * Sticky list wrapper; its inner RecyclerView gets its layout manager in onViewCreated and its
     * adapter in setActList.
     */
    private StickyView mActRecycler;

    private NoticeActAdapter adapter;

    /**
     * Full unfiltered notice list, from setData or the server reply; the WEB and default action
     * branches search it by unique ID.
     */
    private ArrayList<SystemActData> declareList;
    /**
     * Title bar menu entry looked up in setActList; it shows the read-all label and opens the
     * mark-all-read dialog.
     */
    private TextView tvMenu;

    /**
     * Chooses which entry type is kept, as well as the title, the empty-state picture and text,
     * and the analytics event names.
     */
    private boolean isActivity;

    /**
     * Edit bar holding the select-all box and the mark-read button; closeEdit hides it.
     */
    private LinearLayout editLayout;

    private DataManager dataManager;

    private TextView readButtonText;

    private CheckBox checkAll;

    private View editElevation;


    /**
     * Values of the first action's form field that onActionCallBack switches on; the value 6,
     * matched as a literal, opens a declaration instead.
     */
    private static final int COMPANY_PAGE = 1;
    private static final int JOB_PAGE = 2;
    private static final int DECLART = 3;
    private static final int WEB = 4;
    private static final int VIDEO = 5;


    public NoticeActFragment() {

    }

    /**
     * Must run before the view is created for the passed list to be used; a non-empty input makes
     * getActNoticeData skip the server request.
     */
    public void setData(ArrayList<DeclarationData.action> action, ArrayList<SystemActData> input, boolean isact) {
        this.declareList = input;
        this.mAction = action;
        this.isActivity = isact;
    }

    /**
     * Receives events from the adapter: taps on entries, taps on declaration entries, and
     * selection changes in edit mode.
     */
    private NoticeActionCallBack actionCallBack = new NoticeActionCallBack() {
        @Override
        public void onActionCallBack(ArrayList<DeclarationData.action> action, String uniqeID) {
            // Only the first action's form picks the target, and the tapped ID is saved as read
            // under DB_Act before any navigation is tried.
            if (action.size() != 0 && action.get(0) != null) {
                save(uniqeID, "DB_Act");
                switch (action.get(0).getForm()) {
                    case VIDEO:
                        try {
                            // The link comes from the second action entry, not the first; the
                            // intent is started only when an installed app can handle it, and any
                            // exception is logged rather than thrown.
                            Uri webpage = Uri.parse(action.get(1).getData());
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                                getBaseActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            Log.e("NoticeActFragment", "Unable to open video action", e);
                        }
                        break;
                    case JOB_PAGE:
                        // The first action's data serves as the job ID for the detail page.
                        JobDetailPageFragment fragment = new JobDetailPageFragment();
                        fragment.setId(action.get(0).getData());
                        gotoNextPage(fragment);
                        break;
                    case COMPANY_PAGE:
                        gotoNextPage(CompanyDetailFragment.newInstance(action.get(0).getData()));
                        break;
                    case WEB:
                        // Opens the first action's link only if the tapped ID is found in
                        // declareList; a duplicated ID would open the link once per match.
                        for (int i = 0; i < declareList.size(); i++) {
                            if (declareList.get(i).getUniqeID().equals(uniqeID)) {
                                openActivityWeb(action.get(0).getData(), false);
                            }
                        }
                        break;
                    case 6:
                        declaration(action.get(0).getData());
                        break;
                    default:
                        // Any other form falls back to the system detail page for the entry in
                        // declareList that has the tapped ID.
                        for (int i = 0; i < declareList.size(); i++) {
                            if (declareList.get(i).getUniqeID().equals(uniqeID)) {
                                gotoNextPage(NoticeSystemFragment.newInstance(declareList.get(i)));
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void onActionDeclartCallBack(SystemActData systemActData) {
            save(systemActData.getUniqeID(), "DB_Act");
            gotoNextPage(NoticeSystemFragment.newInstance(systemActData));
        }


        @Override
        public void onActionReadBack(ArrayList<String> uniqeIDList) {
            if (uniqeIDList != null) {
                checkAll.setChecked(adapterArrayList.size() == uniqeIDList.size());
                setTitle(getBaseActivity().getString(R.string.already_select) + "(" + uniqeIDList.size() + ")");
            }
        }
    };

    /**
     * Leaves edit mode: it restores the read-all menu text and the normal title for the current
     * type, hides the edit bar and its shadow, unticks select-all and turns off the adapter's edit
     * mode.
     */
    private void closeEdit() {
        tvMenu.setText(getBaseActivity().getString(R.string.read_all));
        if (isActivity) {
            setTitle(getBaseActivity().getString(R.string.notice_activity));
        } else {
            setTitle(getBaseActivity().getString(R.string.notice_system));
        }
        editLayout.setVisibility(View.GONE);
        editElevation.setVisibility(View.GONE);
        checkAll.setChecked(false);
        if (adapter != null) {
            adapter.setEdit(false);
        }
    }

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_menu:
                    // Read-all asks for confirmation first; on confirm, every shown entry is saved
                    // under DB_Act and flagged read, then the whole list is redrawn.
                    showCustomDialog(getBaseActivity().getResources().getString(R.string.is_read), getBaseActivity().getResources().getString(R.string.sure_about_all_read),
                            getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                @Override
                                public void dataCallBack(String callBackData) {

                                }

                                @Override
                                public void dataCallBack() {
                                    for (int i = 0; i < adapterArrayList.size(); i++) {
                                        save(adapterArrayList.get(i).getUniqeID(), "DB_Act");
                                        adapterArrayList.get(i).setLocalRead(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }, getBaseActivity().getString(R.string.btn_cancel), null);
                    break;
                case R.id.chose_all:
                    // Sends the analytics event first, then tells the adapter to select or clear
                    // all items so they match the box's new state.
                    if (isActivity) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_activity_all_clean), CatchLogEvent.CLICK);
                    } else {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_system_all_clean), CatchLogEvent.CLICK);
                    }
                    if (adapter != null) {
                        adapter.setAll(checkAll.isChecked());
                    }
                    break;

                case R.id.read_button_text:
                    if (isActivity) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_activity_clean), CatchLogEvent.CLICK);
                    } else {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_system_clean), CatchLogEvent.CLICK);
                    }
                    // Uses the IDs the adapter reports as selected; when none are selected, no
                    // dialog is shown.
                    ArrayList<String> uniqeIDList = adapter.getUniqeIDList();
                    if (uniqeIDList != null && uniqeIDList.size() > 0) {
                        showCustomDialog(getBaseActivity().getResources().getString(R.string.is_read), getBaseActivity().getResources().getString(R.string.sure_about_read),
                                getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String callBackData) {

                                    }

                                    @Override
                                    public void dataCallBack() {
                                        // Saves every selected ID, then flags only the shown
                                        // entries that are both selected and not already read.
                                        for (int i = 0; i < uniqeIDList.size(); i++) {
                                            save(uniqeIDList.get(i), "DB_Act");
                                        }
                                        for (int i = 0; i < adapterArrayList.size(); i++) {
                                            if (uniqeIDList.contains(adapterArrayList.get(i).getUniqeID()) && !adapterArrayList.get(i).isLocalRead()) {
                                                adapterArrayList.get(i).setLocalRead(true);
                                            }
                                        }
                                        // If every shown entry was selected, edit mode is closed;
                                        // otherwise it stays on with select-all cleared. For
                                        // example, 5 shown and 5 selected closes the bar, while 5
                                        // shown and 2 selected keeps it open.
                                        if (adapterArrayList.size() == uniqeIDList.size()) {
                                            closeEdit();
                                        } else {
                                            if (adapter != null) {
                                                adapter.setEdit(true);
                                            }
                                            checkAll.setChecked(false);
                                            setTitle(getBaseActivity().getString(R.string.already_select));
                                        }
                                    }
                                }, getBaseActivity().getString(R.string.btn_cancel), null);
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data manager is read later in setActList for the pending UNIQEID.
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.notice_act_layout, container, false);
        // setTitleBar wraps the layout in the title bar; tv_menu lives there and is looked up
        // later in setActList.
        return setTitleBar(view, container, inflater);
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActRecycler = view.findViewById(R.id.notice_act_recycler);
        mNoDataLayout = view.findViewById(R.id.no_data_layout);
        editLayout = view.findViewById(R.id.edit_layout);
        editElevation = view.findViewById(R.id.edit_elevation);
        readButtonText = view.findViewById(R.id.read_button_text);
        readButtonText.setOnClickListener(myOnClickListener);
        checkAll = view.findViewById(R.id.chose_all);
        checkAll.setOnClickListener(myOnClickListener);
        if (isActivity) {
            setTitle(getBaseActivity().getString(R.string.notice_activity));
        } else {
            setTitle(getBaseActivity().getString(R.string.notice_system));
        }

        Button findJob = view.findViewById(R.id.notice_find_job);
        findJob.setOnClickListener(v -> gotoNextPage(SearchFragment.newInstance()));
        // The RecyclerView inside the sticky view gets a linear layout here, but its adapter is
        // only set in setActList.
        RecyclerView mRecyclerView = mActRecycler.getmRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Loads the data after every view field is assigned, because setActList uses them.
        getActNoticeData();
    }


    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        dismissProgressView();
        if (result.getRtnCode() == 200) {
            if (result.getRtnData() != null) {
                if (result.getTag() == ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE) {
                    declareList = ((NoticeTabListData) result.getRtnData()).getDeclareList();
                    setActList(declareList);
                }
            }
        }
    }

    private void getActNoticeData() {
        // Reuses the setData list when it has items; otherwise asks the server for it, sending the
        // user's ID, or an empty string when not logged in.
        if (declareList != null && declareList.size() > 0) {
            dismissProgressView();
            setActList(declareList);
        } else {
            String userId = isLogin() ? getUserData().getUserID() : "";
            showProgressView();
            ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, userId, 4, this);
        }
    }


    @SuppressLint("CheckResult")
    private void setActList(ArrayList<SystemActData> actList) {
        if (actList != null) {
            tvMenu = (getView() != null ? (TextView) getView().findViewById(R.id.tv_menu) : null);
            // The menu is shown only when the view exists and the list has at least one entry.
            if (tvMenu != null && actList.size() > 0) {//避免沒有呼叫setTitleBar
                tvMenu.setVisibility(View.VISIBLE);
                tvMenu.setText(getBaseActivity().getString(R.string.read_all));
                tvMenu.setOnClickListener(myOnClickListener);
            }

            // Sorts in place by unique ID read as an integer, largest first; for example, IDs 12,
            // 40 and 7 end up as 40, 12, 7. When the list is declareList itself, that field is
            // reordered too.
            Collections.sort(actList, new Comparator<SystemActData>() {
                @Override
                public int compare(SystemActData p1, SystemActData p2) {
                    return (Integer.valueOf(p2.getUniqeID()) - Integer.valueOf(p1.getUniqeID()));
                }
            });
            // A fresh list each call, so the previous adapter's backing list is left untouched.
            adapterArrayList = new ArrayList<>();
            for (SystemActData act : actList) {
                if (act.getActions() != null) {
                    act.getActions().size();
                }
                // Keeps only entries whose type equals the notice_act string in activity mode, or
                // the notice_sys string otherwise.
                if (isActivity) {
                    if (getBaseActivity().getString(R.string.notice_act).equals(act.getType())) {
                        adapterArrayList.add(act);
                    }
                } else {
                    if (getBaseActivity().getString(R.string.notice_sys).equals(act.getType())) {
                        adapterArrayList.add(act);
                    }
                }
            }

            // With no matching entries, the empty-state picture and text for the current type are
            // shown instead of the list.
            if (adapterArrayList.size() == 0) {
                mNoDataLayout.setVisibility(View.VISIBLE);
                TextView noDataText = mNoDataLayout.findViewById(R.id.notice_nodata_text);
                ImageView noDataImg = mNoDataLayout.findViewById(R.id.notice_nodata_img);
                noDataImg.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), isActivity ? R.drawable.img_ill_8_activity : R.drawable.img_ill_9_system));
                noDataText.setText(isActivity ? getBaseActivity().getString(R.string.no_have_notice) : getBaseActivity().getString(R.string.no_have_declare));
            } else {
                mActRecycler.setVisibility(View.VISIBLE);
                mNoDataLayout.setVisibility(View.GONE);
            }
            // Any shown entry whose ID matches a stored DB_Act record is flagged read; entries
            // without a record keep the flag they already had.
            ArrayList<ReadData> localDB = getLocalSQLiteManager().loadReadData("DB_Act");
            for (ReadData localRead : localDB) {
                for (SystemActData act : adapterArrayList) {
                    if (localRead.getReadId().equals(act.getUniqeID())) {
                        act.setLocalRead(true);
                    }
                }
            }

            // A new adapter is created on each call and reports back through actionCallBack.
            adapter = new NoticeActAdapter(getBaseActivity(), adapterArrayList, actionCallBack);
            mActRecycler.setStickyViewAdapter(adapter);
            // If pending actions exist and a non-blank UNIQEID is stored, the action runs once as
            // if tapped, and the key is then set to an empty string so a later rebuild does not
            // run it again.
            if (mAction != null) {
                if (dataManager.getData(DataManagerKey.UNIQEID) != null && !Strings.isEmptyOrWhitespace((String) dataManager.getData(DataManagerKey.UNIQEID))) {
                    actionCallBack.onActionCallBack(mAction, (String) dataManager.getData(DataManagerKey.UNIQEID));
                    dataManager.setData(DataManagerKey.UNIQEID, "");
                }
            }
        }
    }


    /**
     * Writes one read record with the given type and ID to the local database; every caller in
     * this class passes "DB_Act".
     */
    public void save(String readId, String type) {
        ReadData readData = new ReadData();
        readData.setType(type);
        readData.setReadId(readId);
        getLocalSQLiteManager().saveReadData(readData);
    }


}
