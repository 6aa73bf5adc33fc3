package dorvovia.app1111.view.NoticeMessage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeListData;
import com.lorderel.api.data.JobData.CompanyViewData;
import com.lorderel.api.data.JobData.MemberInfoData;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobData.Result;
import com.lorderel.api.data.JobData.SubscribeData;
import com.lorderel.api.data.JobPost.NoticeTabListType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.lorderel.newapi.element.masaLog.CatchLogName;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dorvovia.app1111.Data.NoticeTabData;
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.NoticeWorkCallback;
import dorvovia.app1111.InterViewCallback.SearchType;
import dorvovia.app1111.R;
import dorvovia.app1111.Type.NoticeTabType;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment;
import dorvovia.app1111.view.NoticeMessage.IM.IMContainerFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverAdapter;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Message-centre screen with four tabs in fixed order: 0 chat, 1 company notices, 2 who viewed me,
 * 3 job notifications. Positions are compared as plain ints throughout, so reordering the tab list
 * in initViewPager also means updating every tabPos and getCurrentItem switch.
 */
public class NoticeMessageFragment extends NoticeBaseFragment implements BelongsToHomeTab, NoticeMessageDeleteCallback, NoticeWorkCallback, SearchType {

    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;
    private TextView titleText;
    private TextView settingButton;
    private TextView readAllButton;
    private CheckBox checkAll;
    private LinearLayout deleteLayout;
    private TextView readButtonText;
    private TextView deleteButtonText;
    private View deleteElevation;
    private NoticeFragmentStateAdapter fragmentStateAdapter;
    private DataManager dataManager;
    private IMContainerFragment imContainerFragment;
    private NoticeCompanyFragment noticeCompanyFragment;
    private CompanyWatchFragment companyWatchFragment;
    private NoticeWorkFragment noticeWorkFragment;
    private boolean isSetting = false;
    private ArrayList<CompanyNoticeData> mailList = new ArrayList<>();
    private ArrayList<SubscribeData> subscribeList = new ArrayList<>();
    private CompanyNoticeListData coNoticeData;
    private int tabPos;

    /**
     * True only when created through newInstance(); then the home bottom tab bar is hidden while
     * editing and the back menu button is hidden.
     */
    private boolean isBottom = false; // 判斷是否是首頁tab bottom
    /**
     * When true, the next 20130 response redraws all tab data; it starts true and is set true
     * again in onResume when an IS_INTERVIEW flag is present.
     */
    private boolean isReload = true;
    private boolean goToAiAssistantChat = false;

    /**
     * Page index for company notices (tag 50002); reset to 1 whenever that list is reloaded from
     * scratch, and only advanced by LoadingMore.
     */
    private int mPage = 1;

    @Override
    public void AllCheckBox(boolean isChecked) {
        checkAll.setChecked(isChecked);
    }

    @Override
    public void ClickType() {

        if (isSetting){
            settingButton.callOnClick();
        }

    }

    @Override
    public void ChangeType() {

       mPage = 1;

    }

    /**
     * Only the company-notice tab pages through this fragment; the page number is bumped before
     * the call, so a failed request still leaves mPage advanced.
     */
    @Override
    public void LoadingMore() {

        if (tabPos == 1){

            mPage++;

            ApiManager.getInstance()
                    .getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(), mPage, getNoticeType().getFieldSortC(), getNoticeType().getFieldSortM(), this);

        }
    }

    @Override
    public void NoticeWorkRead() {

         setBadge3();

    }

    @Override
    @NotNull
    public TabBarType getTabBarType() {
        return TabBarType.MESSAGE;
    }

    @Override
    public boolean getTabBarVisible() {
        // The bottom bar shows only on the home-tab instance and only while the read/delete bar is
        // hidden.
        return isBottom && deleteLayout.getVisibility() != View.VISIBLE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataManager = DataManager.getInstance(requireContext());

        // Counts are read in onCreate, before any view exists, so they are available before the
        // first badge draw.
        getUnReadCount(dataManager);
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.notice_message_layout, container, false);

        titleText = view.findViewById(R.id.title_text);

        deleteLayout = view.findViewById(R.id.delete_layout);
        deleteElevation = view.findViewById(R.id.delete_elevation);
        settingButton = view.findViewById(R.id.setting_button);
        settingButton.setOnClickListener(mOnClickListener);

        readButtonText = view.findViewById(R.id.read_button_text);
        readButtonText.setOnClickListener(mOnClickListener);
        deleteButtonText = view.findViewById(R.id.delete_button_text);
        deleteButtonText.setOnClickListener(mOnClickListener);

        readAllButton = view.findViewById(R.id.read_all_button);
        // Read-all applies only to the who-viewed-me tab; on other tabs the tap does nothing.
        readAllButton.setOnClickListener(v -> {

            if (tabPos==2) {

                showCustomDialog(getTranslatedText(core_lib.R.string.g_remind), getTranslatedText(core_lib.R.string.notification_read_all_viewed_me),
                        new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack() {
                                // Edit mode is left before the request, so the UI is back to
                                // normal even if the call fails.
                                NoticeMessageFragment.this.disEdit();
                                NoticeMessageFragment.this.companyWatchReadAll();
                            }

                            @Override
                            public void dataCallBack(String stCallBackString) {

                            }
                        });
            }

        });

        checkAll = view.findViewById(R.id.chose_all);
        // Select-all only acts in edit mode and only on tabs 1 and 2, the two tabs that support
        // selection.
        checkAll.setOnClickListener(v -> {
            if (isSetting) {
                boolean isChecked = checkAll.isChecked();
                switch (tabPos) {
                    case 1:
                        noticeCompanyFragment.choseAll(isChecked);
                        break;
                    case 2:
                        companyWatchFragment.choseAll(isChecked);
                        break;

                }
            }
        });

        ImageView menuButton = view.findViewById(R.id.notice_menu_button);

        if (isBottom){
            menuButton.setVisibility(View.GONE);
        }else{
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setOnClickListener(mOnClickListener);
        }


        mTabLayout = view.findViewById(R.id.notice_tablayout);
        mViewPager = view.findViewById(R.id.notice_viewpager);

        // Runs before the mediator attaches, when the TabLayout may still have no tabs, in which
        // case the loop does nothing.
        setTabItemMargins(mTabLayout);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initViewPager();

        // Must run after initViewPager so the pager has an adapter and a requested page can be
        // selected.
        changePage();

    }

    private void initView() {

        titleText.setText(getTranslatedText(core_lib.R.string.g_message));
        readAllButton.setText(getTranslatedText(core_lib.R.string.g_read_all));
        checkAll.setText(getTranslatedText(core_lib.R.string.g_selectAllOption));
        readButtonText.setText(getTranslatedText(core_lib.R.string.g_read));
        deleteButtonText.setText(getTranslatedText(core_lib.R.string.g_delete));

    }

    /**
     * Entry point of the refresh chain: 50012 (member counts) then 20130 (tab lists), handled in
     * onResume. Logged-out users get no request and no progress view.
     */
    private void getNoticeCount() {
        if (getUserData() == null) {
            return;
        }
        showProgressView();
        ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(), this);
    }

    /**
     * Sort fields come from the company-notice child; an empty type is used until that child
     * exists.
     */
    private NoticeTabListType getNoticeType(){
        NoticeTabListType type = new NoticeTabListType();
        if (noticeCompanyFragment != null) {
            type = noticeCompanyFragment.getNoticeTabListType();
        }
        return type;
    }

    /**
     * Child fragments are built lazily by the adapter, and each factory also stores the instance
     * in a field. Those fields stay null until the page is first created, which is why many
     * callers null-check them.
     */
    private void initViewPager() {

        List<NoticeTabData> fragments = new ArrayList<>();
        NoticeTabData chatTab = new NoticeTabData(
                NoticeTabType.NOTICE_DELIVER
                , getTranslatedText(core_lib.R.string.home_instantMessenger)
                , () -> imContainerFragment = new IMContainerFragment()
        );
        NoticeTabData companyTab = new NoticeTabData(
                NoticeTabType.NOTICE_COMPANY
                , getTranslatedText(core_lib.R.string.home_companyNotifications)
                , () -> {
                    noticeCompanyFragment = new NoticeCompanyFragment();
                    noticeCompanyFragment.setData(NoticeMessageFragment.this, NoticeMessageFragment.this);
                    return noticeCompanyFragment;
                }
        );

        NoticeTabData companyWatchTab = new NoticeTabData(
                NoticeTabType.COMPANY_WATCH
                , getTranslatedText(core_lib.R.string.home_whoViewedMe)
                , () -> {
                    companyWatchFragment = new CompanyWatchFragment();
                    companyWatchFragment.setData(NoticeMessageFragment.this);
                    return companyWatchFragment;
                }
        );

        NoticeTabData noticeWorkTab = new NoticeTabData(
                NoticeTabType.NOTICE_WORK
                , getTranslatedText(core_lib.R.string.home_jobNotifications)
                , () -> {
                    noticeWorkFragment = new NoticeWorkFragment();
                    noticeWorkFragment.setArray(subscribeList, NoticeMessageFragment.this);
                    return noticeWorkFragment;
                }
        );

        fragments.add(chatTab);
        fragments.add(companyTab);
        fragments.add(companyWatchTab);
        fragments.add(noticeWorkTab);

        // The adapter is tied to the view lifecycle, so it is only built while the view is
        // attached.
        if(isAdded() && getView() != null) {
            fragmentStateAdapter = new NoticeFragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), fragments);
            mViewPager.setAdapter(fragmentStateAdapter);
        }

        new TabLayoutMediator(mTabLayout, mViewPager,
                (tab, position) -> tab.setText(fragments.get(position).getTitle())
        ).attach();

        mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Also stores the unread count under WORK_NOTIFY_COUNT, so calling it has a side effect beyond
     * counting. An empty list gives 0.
     */
    private int checkSubscribeList(ArrayList<SubscribeData> list) {

        subscribeDataRead(list);

        int unRead = 0;
        for (int i = 0; i<list.size(); i++) {
            if (!list.get(i).isRead()){
                unRead++;
            }
        }

        dataManager.setData(DataManagerKey.WORK_NOTIFY_COUNT, unRead);

        return unRead;

    }

    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

            // Unread totals are recomputed on leaving a tab, because read state may have changed
            // while it was shown.
            checkTabUnRead();

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * tab更新通知數
     */
    private void checkTabUnRead() {

        int unRead = checkSubscribeList(subscribeList);

        // The first value is the chat count alone; the second is the total across all four tabs.
        // For example, chat 2, mail 3, viewed 1 and jobs 4 give (2, 10).
        getSharedViewModel().updateMessageNotifyCount(chatCount, mailCount + chatCount + viewedCount + unRead);

    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Switching pages always drops edit mode. The old tab's adapter is reset before tabPos
            // changes, so it is the previous tab that leaves edit mode.
            NoticeMessageFragment.this.isSetting = false;
            NoticeMessageFragment.this.reSetAdapter();
            tabPos = position;
            settingButton.setVisibility(View.VISIBLE);
            cancelSetting();
            setTitleMenu();
            if (position == 0) {
                NoticeMessageFragment.this.callApiCatchLog(CatchLogName.JOB_NOTIFY_IM, CatchLogEvent.SCREEN_VIEW, getString(R.string.event_job_notify_im_screen_view), null);
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_im_detail));
            } else if (position == 1) {
                NoticeMessageFragment.this.callApiCatchLog(CatchLogName.JOB_NOTIFY_COMPANY_MESSAGE, CatchLogEvent.SCREEN_VIEW, getString(R.string.event_job_notify_companymessage_screen_view), null);
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_notice_company));
            } else if (position == 2) {
                NoticeMessageFragment.this.callApiCatchLog(CatchLogName.JOB_NOTIFY_COMPANY_WATCH, CatchLogEvent.SCREEN_VIEW, getString(R.string.event_job_notify_companywatch_screen_view), null);
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_notice_watched));
            } else if (position == 3) {
                NoticeMessageFragment.this.callApiCatchLog(CatchLogName.JOB_NOTIFY_NEW_JOB, CatchLogEvent.SCREEN_VIEW, getString(R.string.event_job_notify_newjob_screen_view), null);
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_notice_job));
            }
        }

    };

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.notice_menu_button) {

                NoticeMessageFragment.this.gotoBack();


            } else if (id == R.id.setting_button) {

                if (!NoticeMessageFragment.this.isSetting) {

                    // Selection is only offered on tabs 1 and 2; on an empty list the action
                    // buttons are shown greyed and cannot be clicked.
                    switch (mViewPager.getCurrentItem()) {
                        case 1:
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_edit), CatchLogEvent.CLICK);
                            NoticeMessageFragment.this.setBottomtype(!noticeCompanyFragment.getMailList().isEmpty());
                            break;
                        case 2:
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_watched_edit), CatchLogEvent.CLICK);
                            NoticeMessageFragment.this.setBottomtype(!companyWatchFragment.getmCompanyList().isEmpty());
                            readAllButton.setVisibility(View.VISIBLE);
                            break;
                    }

                    NoticeMessageFragment.this.isSetting = true;
                    NoticeMessageFragment.this.titleText.setText(getTranslatedText(core_lib.R.string.home_isSelected));
                    NoticeMessageFragment.this.settingButton.setText(getTranslatedText(core_lib.R.string.g_cancel));
                    NoticeMessageFragment.this.settingButton.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
                    NoticeMessageFragment.this.deleteLayout.setVisibility(View.VISIBLE);
                    deleteElevation.setVisibility(View.VISIBLE);

                    if (isBottom) {
                        getSharedViewModel().updateBottomTabBarVisible(false);
                    }

                } else {

                    NoticeMessageFragment.this.isSetting = false;
                    NoticeMessageFragment.this.cancelSetting();

                    if (isBottom) {
                        getSharedViewModel().updateBottomTabBarVisible(true);
                    }

                }

                NoticeMessageFragment.this.reSetAdapter();

            } else if (id == R.id.delete_button_text) {


                if (NoticeMessageFragment.this.hasChoose()) {

                    // Tabs other than 1 are deleted locally by the child; tab 1 deletes through
                    // the server, and the reply (50009) reloads the list.
                    if (tabPos != 1) {

                        showCustomDialog(getTranslatedText(core_lib.R.string.g_delete), getTranslatedText(core_lib.R.string.notification_confirm_delete_selected),
                                new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack() {

                                        titleText.setText(getTranslatedText(core_lib.R.string.home_isSelected));

                                        if (tabPos == 2) {
                                            ArrayList<CompanyViewData> selectList = companyWatchFragment.getSelectList();
                                            // Viewed-me items are marked read before deletion so
                                            // that unread ones still lower the badge count.
                                            setWatchRead(selectList);

                                            showBadge();

                                            companyWatchFragment.onDeleteClick(() -> {
                                                disEdit();
                                            });

                                        }

                                    }

                                    @Override
                                    public void dataCallBack(String stCallBackString) {

                                    }
                                });

                    } else {

                        ArrayList<CompanyMailNo> mailNo = noticeCompanyFragment.getMail();

                        if (mailNo != null && !mailNo.isEmpty()) {

                            showCustomDialog(getTranslatedText(core_lib.R.string.g_delete), getTranslatedText(core_lib.R.string.notification_confirm_delete_selected),
                                    new CustomDialogCallBack() {
                                        @Override
                                        public void dataCallBack() {

                                            titleText.setText(getTranslatedText(core_lib.R.string.home_isSelected));

                                            showProgressView();
                                            ApiManager.getInstance().deleteCompanyNotice(ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL, getUserData(),
                                                    mailNo, false, NoticeMessageFragment.this);

                                        }

                                        @Override
                                        public void dataCallBack(String stCallBackString) {

                                        }
                                    });
                        }
                    }
                }

            } else if (id == R.id.read_button_text) {
                if (NoticeMessageFragment.this.hasChoose()) {

                    showCustomDialog(getTranslatedText(core_lib.R.string.g_read), getTranslatedText(core_lib.R.string.notification_confirm_read_selected),
                            new CustomDialogCallBack() {
                                @Override
                                public void dataCallBack() {

                                    titleText.setText(getTranslatedText(core_lib.R.string.home_isSelected));

                                    switch (tabPos) {
                                        case 1:

                                            if (noticeCompanyFragment != null) {
                                                ArrayList<CompanyMailNo> list = noticeCompanyFragment.getMail();

                                                setMailRead(list);

                                                NoticeMessageFragment.this.showProgressView();
                                                // The reply, tag 50027, clears mailList and reloads
                                                // page 1; the local count was already lowered by
                                                // setMailRead above.
                                                ApiManager.getInstance().setCompanyNoticeRead(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ
                                                        , getUserData(), list, 0, NoticeMessageFragment.this);
                                            }

                                            break;
                                        case 2:
                                            if (companyWatchFragment != null) {
                                                ArrayList<CompanyViewData> dataList = companyWatchFragment.getmCompanyList();
                                                ArrayList<CompanyViewData> viewData = companyWatchFragment.getSelectList();
                                                // Builds a comma-separated list of organ numbers for
                                                // the read request. For example, with two items A
                                                // and B it sends "A,B".
                                                StringBuilder o = new StringBuilder();
                                                for (int i = 0; i < viewData.size(); i++) {
                                                    if (i > 0) {
                                                        o.append(",");
                                                    }
                                                    o.append(viewData.get(i).getOrgan_no());
                                                    String readTag = viewData.get(i).getOrgan_no();
                                                    // Marks the matching entries read in the full list
                                                    // and caches it under NOTICE_TAB_COMPANY_WATCH_LIST.
                                                    for (int j = 0; j < dataList.size(); j++) {

                                                        if (dataList.get(j).getOrgan_no().equals(readTag)) {
                                                            dataList.get(j).setRead(true);
                                                        }
                                                    }
                                                }

                                                setWatchRead(viewData);

                                                dataManager.setData(DataManagerKey.NOTICE_TAB_COMPANY_WATCH_LIST, dataList);
                                                ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, o.toString(), getUserData(), NoticeMessageFragment.this);

                                                companyWatchFragment.onReadClick();

                                                // Edit mode is left here only if nothing unread
                                                // remains; otherwise the 50025 reply also calls
                                                // disEdit when its status is 1.
                                                if (companyWatchFragment.isAllRead()) {
                                                    disEdit();
                                                }

                                                showBadge();

                                            }
                                            break;
                                    }

                                }

                                @Override
                                public void dataCallBack(String stCallBackString) {

                                }
                            });
                }
            }
        }
    };

    @Override
    @SuppressLint("SetTextI18n")
    public void deleteCallback(int deleteType) {

        // ISTODAY is a marker value rather than a count; any other value is shown as the selection
        // count in the title.
        if (deleteType == NoticeDeliverAdapter.ISTODAY){
            showCustomDialog(getTranslatedText(core_lib.R.string.home_reminderMessage), getTranslatedText(core_lib.R.string.notification_not_today_delete), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack() {

                        }

                        @Override
                        public void dataCallBack(String stCallBackString) {

                        }
                    }
                    , true);
        }else{

            titleText.setText(getTranslatedText(core_lib.R.string.home_isSelected) + "(" + deleteType + ")");
        }

    }


    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        // Responses with a non-200 code or null data are ignored, so the progress view is not
        // dismissed for them.
        if (data.getRtnCode() == 200 && data.getRtnData() != null) {
            switch (data.getTag()) {
                case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST: {
                    CompanyNoticeListData companyNoticeListData = null;
                    if (data.getRtnData() instanceof CompanyNoticeListData) {
                        companyNoticeListData = (CompanyNoticeListData) data.getRtnData();
                    }
                    // Only the first data group is read. An empty getData() list would throw here,
                    // because get(0) runs before the null check on the list it returns.
                    if (companyNoticeListData == null || companyNoticeListData.getData() == null || companyNoticeListData.getData().get(0).getDataList() == null) {
                        return;
                    }
                    coNoticeData = companyNoticeListData;
                    mailList = coNoticeData.getData().get(0).getDataList();
                    if (noticeCompanyFragment != null) {
                        noticeCompanyFragment.addMailList(mailList, coNoticeData);
                    }
                }
                break;
                case ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ:
                case ApiAction.API_JOB_ACTION_SET_DELIVER_READ: {
                    // Tags 50025 and 50026 share a reply shape; a status of 1 means success.
                    if (data.getRtnData() != null && (((ResponseInfoData) data.getRtnData()).getStatus() == 1)) {
                        disEdit();
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.g_read_success));
                    }
                    NoticeMessageFragment.this.dismissProgressView();
                    break;
                }
                case ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ: {
                    if (data.getRtnData() != null) {
                        ResponseInfoData responseInfoData = (ResponseInfoData) data.getRtnData();
                        NoticeMessageFragment.this.disEdit();
                        NoticeMessageFragment.this.mailList.clear();
                        mPage = 1;
                        // Reloading through the child assumes the company-notice child exists,
                        // which is true once the notice actions have been reached from tab 1.
                        NoticeMessageFragment.this.noticeCompanyFragment.getCompanyNoticeData();
                    }
                }
                break;
                case ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL: {
                    if (data.getRtnData() != null) {
                        ResponseInfoData responseInfoData = (ResponseInfoData) data.getRtnData();
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_delete), CatchLogEvent.CLICK);
                        NoticeMessageFragment.this.disEdit();
                        NoticeMessageFragment.this.mailList.clear();
                        mPage = 1;
                        NoticeMessageFragment.this.noticeCompanyFragment.getCompanyNoticeData();
                    }
                    NoticeMessageFragment.this.dismissProgressView();
                }
                break;
                case ApiAction.API_JOB_ACTION_GET_MEMBER_INFO: {

                    MemberInfoData memberInfoData = (MemberInfoData) data.getRtnData();
                    if (memberInfoData != null && memberInfoData.getNotifications() != null) {
                        updateUnReadCountData(memberInfoData);
                        // Cached tab lists are drawn at once with the new counts, before the 20130
                        // refresh below arrives.
                        if (dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) != null) {
                            getNoticeAllDataSuccess((NoticeTabListData) dataManager.getData(DataManagerKey.NOTICE_TAB_LIST));
                        }
                    }

                    // The tab-list request is chained even when the count data is missing, so the
                    // lists still refresh.
                    ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, getUserId(), 0, this);
                }
                    break;
                case ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE: {

                    NoticeTabListData noticeTabListData = (NoticeTabListData) data.getRtnData();
                    dataManager.setData(DataManagerKey.NOTICE_TAB_LIST, noticeTabListData);

                    getUnReadCount(dataManager);

                    // Only the first load, or a load after an interview flag, redraws all lists;
                    // later loads just redraw badges.
                    if (isReload) { // 首次進入頁面要觸發
                        tmpAllTabList = (NoticeTabListData) dataManager.getData(DataManagerKey.NOTICE_TAB_LIST);
                        getNoticeAllDataSuccess(tmpAllTabList);
                        // The temporary list is replaced after use so that it holds no reference
                        // to the cached data.
                        tmpAllTabList = new NoticeTabListData();
                        isReload = false;
                    }else{
                        showBadge();
                    }

                    NoticeMessageFragment.this.dismissProgressView();
                }
                break;
                case ApiAction.API_JOB_ACTION_DELETE_MAIL_GROUP: {
                    Result newResponse = (Result) data.getRtnData();
                    if (newResponse.getStatus() && newResponse.getMessage() != null && !newResponse.getMessage().isEmpty()) {
                        showCustomDialog(getTranslatedText(core_lib.R.string.g_delete), newResponse.getMessage(), getTranslatedText(core_lib.R.string.g_sure),
                                new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack() {

                                    }

                                    @Override
                                    public void dataCallBack(String stCallBackString) {

                                    }
                                }, getTranslatedText(core_lib.R.string.g_cancel), () -> {
                                });
                    }
                    NoticeMessageFragment.this.dismissProgressView();
                }
                break;
            }
        }
    }

    private void callApiCatchLog(@NonNull CatchLogName catchLogName, @NonNull CatchLogEvent catchLogEvent, @NonNull String event, @Nullable String extras) {
        I18nApiLogHelper.getINSTANCE().callApiCatchLog(getBaseActivity(), catchLogName, catchLogEvent, event, extras, null);
    }

    private void cancelSetting() {
        titleText.setText(getTranslatedText(core_lib.R.string.g_message));
        settingButton.setText(getTranslatedText(core_lib.R.string.home_select));
        checkAll.setChecked(false);
        settingButton.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.button_color));
        if (noticeCompanyFragment != null) {
            noticeCompanyFragment.getMail().clear();
        }
        deleteLayout.setVisibility(View.GONE);
        deleteElevation.setVisibility(View.GONE);
        readAllButton.setVisibility(View.GONE);
    }

    private void disEdit() {
        isSetting = false;
        cancelSetting();
        reSetAdapter();
        titleText.setText(getTranslatedText(core_lib.R.string.g_message));
        if (isBottom) {
            getSharedViewModel().updateBottomTabBarVisible(true);
        }
    }

    /**
     * Lowers mailCount once for each selected mail that is still unviewed. Mail numbers must match
     * exactly, and a mail listed twice in the selection would be subtracted twice.
     */
    private void setMailRead(ArrayList<CompanyMailNo> list) {

        if (noticeCompanyFragment != null) {
            ArrayList<CompanyNoticeData> dataList = noticeCompanyFragment.getMailList();

            for (int img = 0; img < dataList.size(); img++) {
                for (CompanyMailNo rm : list) {
                    if (rm.getMailno().equals(dataList.get(img).getMailno())) {
                        if (!dataList.get(img).isTviewed()){
                            mailCount--;
                        }
                    }
                }

            }

        }
        showBadge();
        checkTabUnRead();
    }

    /**
     * Every unread item in the list lowers viewedCount by one, so a list that repeats an item
     * lowers it again.
     */
    private void setWatchRead(ArrayList<CompanyViewData> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isRead()) {
                viewedCount--;
            }
        }
        showBadge();
        checkTabUnRead();
    }

    private void reSetAdapter() {
        switch (tabPos) {
            case 1:
                if (noticeCompanyFragment != null) {
                    noticeCompanyFragment.getSetting(isSetting);
                }
                break;
            case 2:
                if (companyWatchFragment != null){
                    companyWatchFragment.setEditMode(isSetting);
                }
                break;
        }

    }

    private void setTitleMenu() {
        if (tabPos == 0 || tabPos == 3){
            settingButton.setVisibility(View.GONE);
        }else{
            settingButton.setVisibility(View.VISIBLE);
        }

    }

    private boolean hasChoose() {
        switch (tabPos) {
            case 1:
                if (noticeCompanyFragment.getMail().isEmpty()) return false;
                break;
            case 2:
                if (companyWatchFragment.getSelectList().isEmpty()) return false;
                break;
        }

        return true;
    }

    private void setBottomtype(boolean isChoose) {
        checkAll.setTextColor(ContextCompat.getColor(getBaseActivity(), isChoose ? R.color.button_color : R.color.gray));
        checkAll.setClickable(isChoose);

        readButtonText.setTextColor(ContextCompat.getColor(getBaseActivity(), isChoose ? R.color.button_color : R.color.gray));
        readButtonText.setBackgroundResource(isChoose ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        readButtonText.setClickable(isChoose);

        deleteButtonText.setTextColor(ContextCompat.getColor(getBaseActivity(), isChoose ? R.color.button_color : R.color.gray));
        deleteButtonText.setBackgroundResource(isChoose ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        deleteButtonText.setClickable(isChoose);
    }


    /**
     * The only factory, and it marks the instance as the home bottom-tab version.
     */
    public static NoticeMessageFragment newInstance() {
        NoticeMessageFragment fragment = new NoticeMessageFragment();
        fragment.setBottomBar(true);
        return fragment;
    }

    public void setBottomBar(boolean isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoticeCount();

        LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(
                mRegistrationBroadcastReceiver, new IntentFilter("receive_inter_view_num"));

        // A pending interview flag is consumed once and forces a full redraw on the next tab-list
        // reply.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.IS_INTERVIEW) != null){

            isReload = true;
            DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.IS_INTERVIEW);

        }
    }

    private final BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only IM and AJMN broadcasts trigger a recount; other flag types are ignored.
            if (intent.getStringExtra("flagType") != null) {
                String flagType = intent.getStringExtra("flagType");

                if (flagType != null) {
                    if (flagType.equals("IM") || flagType.equals("AJMN")) {
                        NoticeMessageFragment.this.getNoticeCount();
                    }
                }

            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is live only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    private void showBadge() {

        // Counts are cached under DataManager keys before badges are drawn, so other screens read
        // the same values.
        dataManager.setData(DataManagerKey.ChatCount, chatCount);
        dataManager.setData(DataManagerKey.MailCount, mailCount);
        dataManager.setData(DataManagerKey.ViewedCount, viewedCount);
        if (mTabLayout != null) {
            // Badges 0 and 1 share the same tab-count check, so both appear once at least two tabs
            // exist.
            if (mTabLayout.getTabCount() > 1) {
                setBadgeDrawable(0, chatCount > 0);
            }
            if (mTabLayout.getTabCount() > 1) {
                setBadgeDrawable(1, mailCount > 0);
            }
            if (mTabLayout.getTabCount() > 2) {
                setBadgeDrawable(2, viewedCount > 0);
            }
            setBadge3();
        }
    }

    /**
     * Recounts the job list, which also updates WORK_NOTIFY_COUNT, and then pushes the totals to
     * the shared view model.
     */
    private void setBadge3() {
        if (mTabLayout.getTabCount() > 3) {
            setBadgeDrawable(3, checkSubscribeList(subscribeList) > 0);
        }
        checkTabUnRead();
    }

    private void setBadgeDrawable(int index, boolean exist) {
        BadgeDrawable badge = getTabAtCreateBadge(index);
        badge.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.red));
        badge.setVisible(exist);
    }

    /**
     * Recurses with the same index when the tab is missing, so an index out of range never
     * returns. Callers therefore check getTabCount first.
     */
    private BadgeDrawable getTabAtCreateBadge(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            return tab.getOrCreateBadge();
        } else {
            return getTabAtCreateBadge(index);
        }

    }

    /**
     * Counts are stored both in DataManager and in fields; the fields drive the badges and the
     * totals.
     */
    private void updateUnReadCountData(MemberInfoData data) {
        dataManager.setData(DataManagerKey.MailCount, Integer.valueOf(data.getNotifications().getInvite()));
        dataManager.setData(DataManagerKey.MailFilterCount, Integer.valueOf(data.getNotifications().getMailfiltercount()));
        dataManager.setData(DataManagerKey.ChatCount, Integer.valueOf(data.getNotifications().getChatcount()));
        dataManager.setData(DataManagerKey.ViewedCount, Integer.valueOf(data.getNotifications().getViewedcount()));
        mailCount = Integer.parseInt(String.valueOf(data.getNotifications().getInvite()));
        viewedCount = Integer.parseInt(String.valueOf(data.getNotifications().getViewedcount()));
        chatCount = Integer.parseInt(String.valueOf(data.getNotifications().getChatcount()));

        checkTabUnRead();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setGoToAiAssistantChat(boolean gotoAIAssistantChat) {
        this.goToAiAssistantChat = gotoAIAssistantChat;
    }

    /**
     * The requested page is consumed once: it is cleared after switching, so returning later does
     * not jump again.
     */
    private void changePage() {
        try {
            if (dataManager.getData(DataManagerKey.NOTICE_NUMBER) != null) {
                mViewPager.setCurrentItem((int) dataManager.getData(DataManagerKey.NOTICE_NUMBER), false);
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.NOTICE_NUMBER, null);
            }

            if (goToAiAssistantChat) {
                goToAiAssistantChat = false;
                gotoNextPage(AIAssistantChatFragment.newInstance());
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    private NoticeTabListData tmpAllTabList = new NoticeTabListData();

    /**
     * // 更新訊息顯示數量
     *
     */
    private void getNoticeAllDataSuccess(NoticeTabListData data) {

        // Null data is skipped so that cached lists, which may be missing, are safe to pass in.
        if (data == null)return;

        setAllList(data);
        setTitleMenu();
        showBadge();

    }

    /**
     * // 設置全部列表的資料 包含 聊天、公司資訊、追蹤紀錄、工作推薦 資料
     * @param data
     */
    private void setAllList(NoticeTabListData data) {
        // 工作推薦列表
        if ((data.getSubscribeList() != null) && (!data.getSubscribeList().isEmpty())){

            subscribeList = data.getSubscribeList();

        }

        // 公司資訊
        if (noticeCompanyFragment == null){
            noticeCompanyFragment = new NoticeCompanyFragment();
            noticeCompanyFragment.setData(NoticeMessageFragment.this, NoticeMessageFragment.this);
        }else{
            noticeCompanyFragment.setData(NoticeMessageFragment.this, NoticeMessageFragment.this);
            noticeCompanyFragment.addMailList(mailList, coNoticeData);
        }
        // 追蹤紀錄
        if (companyWatchFragment == null){
            companyWatchFragment = new CompanyWatchFragment();
            companyWatchFragment.setData(NoticeMessageFragment.this);
        }else{
            companyWatchFragment.setData(NoticeMessageFragment.this);
        }
        // 工作推薦列表
        if (noticeWorkFragment == null){
            noticeWorkFragment = new NoticeWorkFragment();
            noticeWorkFragment.setArray(subscribeList, NoticeMessageFragment.this);
        }

    }



    /**
     * Margins are in raw pixels, not dp. Tab views are taken from the TabLayout's first child, its
     * internal strip.
     */
    public void setTabItemMargins(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);

            // 設置 Tab 項目的 Margin
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(20, 20, 20, 20); // 可根據需要設置 Margin
            tabView.requestLayout();
        }
    }

    private void companyWatchReadAll() {
        showProgressView();

        ApiManager.getInstance().setCompanyWatchAllRead(
                ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ,
                getUserData(),
                (ResultHttpData data) -> {

                    NoticeMessageFragment.this.dismissProgressView();

                    if (data.getRtnCode() == 200) {

                        // The list is refreshed on any 200 reply, even when the status reports
                        // failure.
                        companyWatchFragment.refreshData();

                        ResponseInfoData status = (ResponseInfoData) data.getRtnData();

                        if (status.isSuccess()) {

                            refreshUnReadCountData();

                            showBaseSnackBar(getTranslatedText(core_lib.R.string.g_read_success));

                        } else {

                            showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), status.getMessage(), null);

                        }
                    }
                }
        );
    }

    private void refreshUnReadCountData() {

        showProgressView();

        // Uses its own callback instead of onResult, so this refresh does not chain the 20130
        // tab-list request.
        ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(),
                (ResultHttpData data) -> {

                    dismissProgressView();

                    // On a 200 reply the data is passed to updateUnReadCountData without a null
                    // check.
                    if (data.getRtnCode() == 200){

                        updateUnReadCountData((MemberInfoData) data.getRtnData());

                        showBadge();

                    }
                });

    }
}
