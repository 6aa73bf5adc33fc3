/*
 * Binds a job search result list to a RecyclerView, with one job card per JobData entry and, when
 * the next-page flag is set, a footer row in the last slot that either asks for more data or shows
 * a retry layout. onCreateViewHolder chooses the row kind from getItemViewType.
 * onItemBindViewHolder then fills a card from its JobData, from adapter-wide settings (fieldSort,
 * type, showBottom, hideMenu) and from delivery state kept in DataManager. Clicks go out through
 * OnJobListHandle, JobSearchListButtonCallback and OnApplicationBoxButtonClickListener. The
 * adapter also acts as the listener for the card menu sheet. A menu click stores the row in
 * mPosition, and onExcludeIndustry and onHideCompany read that row later. When fieldSort is 2 or
 * 3, getGroupName and isItemHeader split the rows into district or posting-age groups, and the
 * first row of each group shows a title.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.CropAndJobStatusData;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.newapi.element.Role;
import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback;
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener;
import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.JobCollectHelper;
import dorvovia.app1111.helper.JobViewHelper;
import dorvovia.app1111.helper.TestHelper;
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheet;
import dorvovia.app1111.view.Search.SearchList.SearchConditionTypeData;
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener;
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The adapter holds the caller's list by reference and does not copy it, so the caller's changes
 * to that list show up here after the adapter is notified.
 */
public class JobSearchListRecycleAdapter extends StickyViewAdapter implements MenuBottomSheetListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<JobData> mJobDataList;
    /**
     * Is 0 or 1. When it is 1, getItemViewType treats the last list slot as the footer row rather
     * than a job.
     */
    private int mNextFlag = 0;
    private OnJobListHandle mHandle;
    private MenuBottomSheetIDListener mMenuBottomSheetIDListener;
    /**
     * The row whose menu was opened last. onExcludeIndustry and onHideCompany read the job at this
     * row.
     */
    private int mPosition;
    /**
     * 2 groups rows by district, 3 groups them by how long ago they were posted, and any other
     * value turns off group titles.
     */
    private int fieldSort = -1;
    private boolean hideMenu = false;
    private JobSearchListButtonCallback jobSearchListButtonCallback;
    /**
     * 0 is the plain layout. Above 0, rows use the card layout and rows without a position ID show
     * extra views. When it is 1, the post time at the top is also hidden.
     */
    private int type = 0;
    private ArrayList<View> viewList; //每五筆插入的額外 View

    private static final int TYPE_DATA = 0;
    private static final int TYPE_LOADING = 1;//底部狀態

    /**
     * Turns on the expanded card: the bottom bar, the detail text and the apply button. changeType
     * switches it.
     */
    private boolean showBottom = false;
    private boolean isApplication = false;
    private boolean isNextError; //載入錯誤 出現Error
    // The filters the list applies, by section, for the list's filter sheets.
    public SearchConditionTypeData mTypeData = new SearchConditionTypeData();
    private OnApplicationBoxButtonClickListener onApplicationBoxButtonClickListener;

    public void setOnApplicationBoxButtonClickListener(OnApplicationBoxButtonClickListener onApplicationBoxButtonClickListener) {
        this.onApplicationBoxButtonClickListener = onApplicationBoxButtonClickListener;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNextError(boolean nextError) {
        isNextError = nextError;
    }

    /**
     * Before the first bind, sets each job's collected flag from JobCollectHelper by checking
     * whether the job's position ID is among the collected IDs. The adapter starts with no footer
     * row.
     */
    public JobSearchListRecycleAdapter(
            Context mContext,
            ArrayList<JobData> jobDataInputList,
            boolean hideMenu,
            OnJobListHandle handle,
            MenuBottomSheetIDListener menuBottomSheetIDListener,
            JobSearchListButtonCallback jobListButtonCallback) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mJobDataList = jobDataInputList;
        mHandle = handle;
        this.hideMenu = hideMenu;
        this.mMenuBottomSheetIDListener = menuBottomSheetIDListener;
        this.jobSearchListButtonCallback = jobListButtonCallback;

        List<String> collectJobIds = JobCollectHelper.getINSTANCE().getCollectJobIds();
        for (int i = 0; i < mJobDataList.size(); i++) {
            mJobDataList.get(i).setCollected(collectJobIds.contains(mJobDataList.get(i).getPositionID()));
        }
        setNextFlag(false);
    }


    /**
     * Stores the flag as 1 or 0 so getItemViewType can add it to a position. It does not notify
     * the adapter, so a visible list changes only when it is next rebound.
     */
    public void setNextFlag(boolean flag) {
        this.mNextFlag = flag ? 1 : 0;
    }

    public void hideMenu() {
        hideMenu = true;
    }

    /**
     * Only bind calls with no payload do a full rebind. A partial update with a payload leaves the
     * row as it is.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof JobSearchListRecycleAdapter.JobViewHolder) {
            onItemBindViewHolder((JobSearchListRecycleAdapter.JobViewHolder) holder, position);
        } else if (holder instanceof JobSearchListRecycleAdapter.LoadingViewHolder) {
            onLoadingBindViewHolder((JobSearchListRecycleAdapter.LoadingViewHolder) holder);
        }
    }

    /**
     * Binds one job card. The holder may be recycled from any earlier row, so each branch resets
     * the visibility, text, colours and listeners it depends on.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n", "NewApi"})
    private void onItemBindViewHolder(final JobSearchListRecycleAdapter.JobViewHolder holder, final int position) {
        if (mJobDataList == null || mJobDataList.size() < position) {
            return;
        }

        // The row's JobData, final so the click listeners below can capture it for this bind.
        final JobData data = mJobDataList.get(position);

        //設定Title
        if ((fieldSort == 2 || fieldSort == 3) && isItemHeader(position)) {
            // The title appears only on the first row of a group. Its text is the group name for
            // posting-age grouping and the district for district grouping.
            JobViewHolder.getTitleLayout(holder).setVisibility(View.VISIBLE);
            if (fieldSort == 3) {
                JobViewHolder.getTitleText(holder).setText(getGroupName(position));
            } else if (fieldSort == 2) {
                JobViewHolder.getTitleText(holder).setText(mJobDataList.get(position).getDistrict());
            }
        } else {
            JobViewHolder.getTitleLayout(holder).setVisibility(View.GONE);
        }

        if (type > 0) {
            JobViewHolder.getOtherLayout(holder).removeAllViews();
            if (data.getPositionID() == null || data.getPositionID().isEmpty()) { //沒有職缺編號時顯示 viewList 中的額外 View
                // One extra view serves each block of five positions. For example, position 11
                // gives index 11 / 5 = 2.
                int index = position / 5;
                if (viewList != null && viewList.size() > index) {
                    // A View can have only one parent. The extra view may still sit in another
                    // recycled row, so it is detached first or addView would throw.
                    ViewParent parentView = viewList.get(index).getParent();
                    if (parentView instanceof ViewGroup) {
                        ((ViewGroup) parentView).removeView(viewList.get(index));
                    }
                    JobViewHolder.getItemMainLayout(holder).setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, Utils.getdp(mContext, 12));
                    JobViewHolder.getOtherLayout(holder).addView(viewList.get(index), params);
                    JobViewHolder.getOtherLayout(holder).setVisibility(View.VISIBLE);
                    JobViewHolder.getTopBadge(holder).setVisibility(View.GONE);
                    return;
                }
                // A job-less row with no matching extra view shows nothing. Its earlier content
                // was already removed from otherLayout above.
                JobViewHolder.getItemMainLayout(holder).setVisibility(View.GONE);
                JobViewHolder.getDataLayout(holder).setVisibility(View.GONE);
                JobViewHolder.getTopBadge(holder).setVisibility(View.GONE);
                return;
            } else {
                // Restores the normal card for a real job. The holder may earlier have shown an
                // extra view, with its main layout hidden and otherLayout visible.
                JobViewHolder.getItemMainLayout(holder).setVisibility(View.VISIBLE);
                JobViewHolder.getPostTimeText(holder).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                JobViewHolder.getOtherLayout(holder).setVisibility(View.GONE);
                JobViewHolder.getSwipeLayout(holder).setBackgroundResource(R.drawable.relayout_type_normal);
                JobViewHolder.getSwipeLayout(holder).setElevation(3);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(2, 2, 2, 2);
                JobViewHolder.getListLayout(holder).setLayoutParams(params);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(Utils.getdp(mContext, 15), Utils.getdp(mContext, 6), Utils.getdp(mContext, 15), Utils.getdp(mContext, 6));
                JobViewHolder.getSwipeLayout(holder).setLayoutParams(params1);
            }
        }

        // Stores the bound job in the holder. The long-click and click listeners read it back from
        // there when they fire, not at bind time.
        JobViewHolder.setJobData(holder, data);
        JobViewHolder.getDataLayout(holder).setVisibility(View.VISIBLE);

        // The job title passes through Utils.getHtmlFromTitle and is rendered as HTML.
        JobViewHolder.getPositionText(holder).setText(Html.fromHtml(Utils.getHtmlFromTitle(data.getPosition())));
        // For a logged-in test account, the company name goes through TestHelper's formatter
        // together with the delivery type. Everyone else sees it unchanged.
        if (PreferenceHelper.INSTANCE.isLogin() && TestHelper.isTestAccount()) {
            JobViewHolder.getCompanyNameText(holder).setText(
                    TestHelper.formatTestCompanyName(data.getCompanyName(), data.getDeliveryType())
            );
        } else {
            JobViewHolder.getCompanyNameText(holder).setText(data.getCompanyName());
        }
        JobViewHolder.getCompanySalaryText(holder).setText(JobViewHelper.INSTANCE.getWorkLocationAndWorkTreatmentText(mContext, data.getDistrict(), data.getSalary(), ContextCompat.getColor(mContext, R.color.blue_color), data.getSalaryCommit()));

        // The post time is read as yyyy-MM-dd and written as yyyy/MM/dd, with the today string
        // passed to the helper. Both time fields change only when parsing gives a timestamp.
        Long itemDateStamp = JobViewHelper.INSTANCE.stringToTimestamp(data.getPostTime(), "yyyy-MM-dd");
        if (itemDateStamp != null) {
            String time = JobViewHelper.INSTANCE.timestampToFormattedDate(itemDateStamp, "yyyy/MM/dd", mContext.getString(R.string.today));
            JobViewHolder.getPostTimeText(holder).setText(time);
            JobViewHolder.getPostTimeTextBottom(holder).setText(time);
        }

        JobViewHolder.getBottomLayout(holder).setVisibility(showBottom ? View.VISIBLE : View.GONE);
        JobViewHolder.getDetailContentText(holder).setVisibility(showBottom ? View.VISIBLE : View.GONE);

        // The top and bottom collect icons are drawn from the same isCollected flag, so they
        // always match.
        collectButton(data.isCollected(), JobViewHolder.getCollectButton(holder));
        collectButton(data.isCollected(), JobViewHolder.getCollectButtonBottom(holder));


        JobViewHolder.getDetailContentText(holder).setText(data.getMatter());

        // Delivery state is shared app data in DataManager. setup() is called on it before its
        // delivered-job set is read.
        CropAndJobStatusData cropAndJobStatusData = (CropAndJobStatusData) DataManager.getInstance(mContext).getData(DataManagerKey.CORP_AND_JOB);
        if (cropAndJobStatusData != null) {
            cropAndJobStatusData.setup();
            // isApplication is one adapter-wide field. It is overwritten on each bind and copied
            // for this row's click listener below.
            isApplication = cropAndJobStatusData.getJobDeliverHashSet().contains(data.getPositionID());
            // Read jobs get the read background. On card layouts the swipe layout also gets the
            // read drawable. Unread cards keep the normal drawable set above.
            if (data.isRead()) {
                JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
                if (type > 0) {
                    JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
                    JobViewHolder.getSwipeLayout(holder).setBackgroundResource(R.drawable.relayout_type_read);
                }
            } else {
                JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.notice_bar_color));
            }
        } else {
            if (data.isRead()) {
                JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
                if (type > 0) {
                    JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
                    JobViewHolder.getSwipeLayout(holder).setBackgroundResource(R.drawable.relayout_type_read);
                }
            } else {
                JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, R.color.notice_bar_color));
            }
        }

        // hideMenu hides the menu button on every row. A pinned (top) job also hides it and shows
        // the badge, whatever hideMenu says.
        JobViewHolder.getMenuButton(holder).setVisibility((hideMenu) ? View.GONE : View.VISIBLE);

        if ((data.isTop())) {
            JobViewHolder.getTopBadge(holder).setVisibility(View.VISIBLE);
            JobViewHolder.getMenuButton(holder).setVisibility(View.GONE);
        } else {
            JobViewHolder.getTopBadge(holder).setVisibility(View.GONE);
        }

        // The plain layout clears all margins on the top badge.
        if (type == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) JobViewHolder.getTopBadge(holder).getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.setMarginStart(0);
            JobViewHolder.getTopBadge(holder).setLayoutParams(params);
        }

        // The tag row is built from the reminder flag, the initiative flag, experience, whether a
        // handpicked URL exists, whether the role is FAST_ON_JOB, the search condition info and
        // the fast-on-job time.
        JobViewHelper.INSTANCE.setTagLayout(
                JobViewHolder.getTagLayout(holder),
                data.isRemind(),
                data.getIsRinitiative(),
                data.getExperience(),
                !TextUtils.isEmpty(data.getHandpickedUrl()),
                Role.fromCode(data.getRole()) == Role.FAST_ON_JOB,
                data.getSearchConditionInfo(),
                data.getFastOnJobTime()
        );


        // Listeners ask the holder for its current adapter position when clicked, because rows can
        // move after binding. Clicks while the row has no position are ignored.
        JobViewHolder.getDataLayout(holder).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mHandle.onClickJobMore(holder.getAdapterPosition(), JobViewHolder.getJobData(holder));
                }
                return true;
            }
        });
        // A tap marks the job read and rebinds its row with no payload, so the full bind runs
        // again and draws the read background.
        JobViewHolder.getDataLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mHandle.onClickJobItem(holder.getAdapterPosition(), JobViewHolder.getJobData(holder));
                    data.setRead(Boolean.TRUE);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        // The tap only reports to the handle and plays the scale animation. The icon changes on a
        // later bind, after isCollected has flipped, for example through changeCollectData.
        JobViewHolder.getCollectButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandle != null) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mHandle.onClickCollect(holder.getAdapterPosition(), data);
                        ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.collect_click);
                        JobViewHolder.getCollectButton(holder).startAnimation(anim);
                    }
                }
            }
        });
        JobViewHolder.getCollectButtonBottom(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandle != null) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mHandle.onClickCollect(holder.getAdapterPosition(), data);
                        ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.collect_click);
                        JobViewHolder.getCollectButtonBottom(holder).startAnimation(anim);
                    }
                }
            }
        });


        // A one-element array, because the listener must capture a final variable while the
        // 24-hour check below may still clear the block later in this bind.
        final boolean[] applyBlocked = {isApplication};
        JobViewHolder.getResumeInterview(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A job not flagged for recruiting sends its position ID to RecruitFlag instead of
                // applying.
                if (!data.isRecruitFlag()) {
                    jobSearchListButtonCallback.RecruitFlag(data.getPositionID());
                    return;
                }

                if (!applyBlocked[0]) {
                    // The apply request carries the title with HTML removed, or an empty string
                    // when there is no title.
                    String position = "";
                    if (data.getPosition() != null && !data.getPosition().isEmpty()) {
                        position = Utils.clearHtml(data.getPosition());
                    }
                    JobDetailData jobDetailData = new JobDetailData();
                    jobDetailData.setPositionID(data.getPositionID());
                    jobDetailData.setPosition(position);
                    jobDetailData.setCompanyName(data.getCompanyName());
                    jobDetailData.setDeliveryType(data.getDeliveryType());
                    jobDetailData.setIsMultiApply(data.getIsMultiApply());

                    jobSearchListButtonCallback.JobInterviewed(
                            jobDetailData
                    );
                }
            }
        });

        // Styles the apply button only in the expanded layout. An already-delivered job shows the
        // interviewed label, faded to 0.3 alpha and not clickable.
        if (showBottom) {
            JobViewHolder.getPostTimeText(holder).setVisibility(View.GONE);
            JobViewHolder.getResumeInterview(holder).setText(mContext.getString(isApplication ? R.string.resume_btn_interviewed : R.string.resume_btn_interview));
            JobViewHolder.getResumeInterview(holder).setTextColor(ContextCompat.getColor(mContext, isApplication ? R.color.black_text_color_4 : R.color.only_white));
            JobViewHolder.getResumeInterview(holder).setBackground(ContextCompat.getDrawable(mContext, isApplication ? R.drawable.keyword_background : R.drawable.btn_secondary_2));
            JobViewHolder.getResumeInterview(holder).setAlpha(isApplication ? 0.3f : 1.0f);
            JobViewHolder.getResumeInterview(holder).setClickable(!isApplication);
            // If the first mail time parses and is 24 hours old or older, the button turns into
            // the apply-again state: full alpha, clickable and unblocked, even for a delivered
            // job.
            if (data.getFirstMailTime() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //規立時間格式
                Date date;
                try {
                    date = sdf.parse(data.getFirstMailTime()); //剖析字串的時間
                    if (date != null) {
                        if (!isIn24hour(date)) {
                            JobViewHolder.getResumeInterview(holder).setText(mContext.getString(R.string.resume_btn_interview_again));
                            JobViewHolder.getResumeInterview(holder).setClickable(!isApplication);
                            JobViewHolder.getResumeInterview(holder).setTextColor(ContextCompat.getColor(mContext, R.color.only_white));
                            JobViewHolder.getResumeInterview(holder).setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_secondary_2));
                            JobViewHolder.getResumeInterview(holder).setAlpha(1.0f);
                            JobViewHolder.getResumeInterview(holder).setClickable(true);
                            applyBlocked[0] = false;
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // A job not flagged for recruiting always shows the call-company label in the
            // white-on-secondary style, whatever the steps above set.
            if (!data.isRecruitFlag()) {
                JobViewHolder.getResumeInterview(holder).setText(mContext.getString(R.string.call_company));
                JobViewHolder.getResumeInterview(holder).setTextColor(ContextCompat.getColor(mContext, R.color.only_white));
                JobViewHolder.getResumeInterview(holder).setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_secondary_2));
            }
        }

        // Stores the row before opening the sheet. Its exclude-industry and hide-company choices
        // come back to this adapter and read mJobDataList at mPosition. If the row has no
        // position, mPosition keeps its previous value.
        JobViewHolder.getMenuButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mPosition = holder.getAdapterPosition();
                }
                MenuBottomSheet menuBottomSheet = new MenuBottomSheet(mContext, data.isTop(), JobSearchListRecycleAdapter.this);
                menuBottomSheet.show();
            }
        });

        // The application box icon shows whether the job is in the delivery folder. The top and
        // bottom buttons are set the same way and report the same click.
        if (data.isDeliverFolder()) {
            JobViewHolder.getApplicationBoxButton(holder).setImageResource(R.drawable.icon_list_application_box_selected);
        } else {
            JobViewHolder.getApplicationBoxButton(holder).setImageResource(R.drawable.icon_list_application_box);
        }
        // Reports the holder's absolute adapter position at click time together with the job
        // captured at bind.
        JobViewHolder.getApplicationBoxButton(holder).setOnClickListener(view -> {
            onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(holder.getAbsoluteAdapterPosition(), data);
        });

        if (data.isDeliverFolder()) {
            JobViewHolder.getApplicationBoxButtonBottom(holder).setImageResource(R.drawable.icon_list_application_box_selected);
        } else {
            JobViewHolder.getApplicationBoxButtonBottom(holder).setImageResource(R.drawable.icon_list_application_box);
        }
        JobViewHolder.getApplicationBoxButtonBottom(holder).setOnClickListener(view -> {
            onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(holder.getAbsoluteAdapterPosition(), data);
        });

    }

    /**
     * Binds the footer row. In the error state a tap clears the error flag and asks the handle to
     * retry, so the next bind of the footer shows the loading layout again.
     */
    private void onLoadingBindViewHolder(JobSearchListRecycleAdapter.LoadingViewHolder holder) {
        if (isNextError) {
            holder.nextLayout.setVisibility(View.GONE);
            holder.errorLayout.setVisibility(View.VISIBLE);
            holder.errorLayout.setOnClickListener(v -> {
                isNextError = false;
                if (mHandle != null) {
                    mHandle.onErrorClickHandle();
                }
            });

        } else {
            holder.nextLayout.setVisibility(View.VISIBLE);
            holder.errorLayout.setVisibility(View.GONE);
            // Load-more is started by binding the footer row, so it fires every time the footer is
            // bound while no error is set.
            if (mHandle != null) {
                mHandle.onLoadMoreLHandle();
            }
        }
    }

    /**
     * True when less than 86,400,000 ms (24 hours) separate now and the date. A date in the future
     * gives a negative gap and also counts as within 24 hours.
     */
    private boolean isIn24hour(Date d) {
        return Calendar.getInstance().getTime().getTime() - d.getTime() < 1000 * 3600 * 24;
    }

    //更改收藏資料
    public void changeCollectData(int position) {
        try {
            mJobDataList.get(position).setCollected(!mJobDataList.get(position).isCollected());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between the compact and expanded card and rebinds every row, since each bind reads
     * showBottom.
     */
    public void changeType(boolean showBottom) {
        this.showBottom = showBottom;

        notifyDataSetChanged();
    }

    /**
     * A collected job gets the filled like icon with the red tint. Otherwise it gets the favorite
     * outline with its own tint. The same method serves both the top and the bottom button.
     */
    private void collectButton(boolean isCollect, ImageView collectButton) {
        if (isCollect) {
            collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_24_list_like));
            ImageViewCompat.setImageTintList(collectButton, AppCompatResources.getColorStateList(mContext, R.color.collect_red));
        } else {
            collectButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_drawer_favorite));
            ImageViewCompat.setImageTintList(collectButton, AppCompatResources.getColorStateList(mContext, R.color.new_love));
        }
    }

    @Override
    public int getItemCount() {
        return mJobDataList.size();
    }

    /**
     * With the flag 0, every position is a job. With the flag 1, the last one is the footer. For
     * example, with 10 entries and the flag 1, positions 0 to 8 are jobs and position 9 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {

        if (mNextFlag + position < mJobDataList.size()) {
            return TYPE_DATA;
        } else{
            return TYPE_LOADING;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA gets the footer layout.
        if (viewType == TYPE_DATA)
            return new JobSearchListRecycleAdapter.JobViewHolder(mInflater.inflate(R.layout.list_search_job_item, parent, false));
        return new JobSearchListRecycleAdapter.LoadingViewHolder(mInflater.inflate(R.layout.list_error_item, parent, false));
    }

    /**
     * Caches the views of one job card. Static accessors take the holder as an argument, and
     * jobData holds the job from the most recent bind for the listeners.
     */
    private class JobViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout mainLayout;
        private LinearLayout dataLayout;
        private RelativeLayout swipeLayout;
        private LinearLayout itemMainLayout;
        private RelativeLayout otherLayout;
        private RelativeLayout listLayout;

        private ImageView topBadge;
        private TextView positionText;
        private TextView companyNameText;
        private TextView postTimeText;
        private TextView postTimeTextBottom;
        private ImageView collectButton;
        private ImageView menuButton;
        private TextView companySalaryText;

        private RelativeLayout titleLayout;
        private TextView titleText;

        private RelativeLayout bottomLayout;
        private ImageView collectButtonBottom;
        private TextView detailContentText;

        //投遞
        private TextView resumeInterview;
        private ImageView applicationBoxButton; //投遞匣
        private ImageView applicationBoxButtonBottom; //投遞匣

        private FlexboxLayout tagLayout;

        private JobData jobData;

        static void setJobData(JobViewHolder holder, JobData jobData) {
            holder.jobData = jobData;
        }

        static JobData getJobData(JobViewHolder holder) {
            return holder.jobData;
        }

        public JobViewHolder(View itemView) {
            super(itemView);
            mainLayout = (FrameLayout) itemView.findViewById(R.id.search_job_mainLayout);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
            swipeLayout = (RelativeLayout) itemView.findViewById(R.id.swipe_layout);
            itemMainLayout = (LinearLayout) itemView.findViewById(R.id.item_main_layout);
            otherLayout = (RelativeLayout) itemView.findViewById(R.id.other_view_layout);
            listLayout = (RelativeLayout) itemView.findViewById(R.id.listlayout);
            topBadge = (ImageView) itemView.findViewById(R.id.topBadge);
            positionText = (TextView) itemView.findViewById(R.id.positionText);
            companyNameText = (TextView) itemView.findViewById(R.id.companyNameText);
            postTimeText = (TextView) itemView.findViewById(R.id.postTimeText);
            postTimeTextBottom = (TextView) itemView.findViewById(R.id.postTimeText_bottom);
            collectButton = (ImageView) itemView.findViewById(R.id.collectButton);
            menuButton = (ImageView) itemView.findViewById(R.id.menuButton);
            companySalaryText = (TextView) itemView.findViewById(R.id.companySalaryText);

            titleLayout = (RelativeLayout) itemView.findViewById(R.id.title_view);
            titleText = (TextView) itemView.findViewById(R.id.title_text);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottom_layout);
            collectButtonBottom = (ImageView) itemView.findViewById(R.id.collectButton_bottom);
            detailContentText = (TextView) itemView.findViewById(R.id.detail_content_text);


            resumeInterview = (TextView) itemView.findViewById(R.id.resume_interview);

            applicationBoxButton = (ImageView) itemView.findViewById(R.id.application_box_button);
            applicationBoxButtonBottom = (ImageView) itemView.findViewById(R.id.application_box_button_bottom);

            tagLayout = itemView.findViewById(R.id.tag_layout);
        }

        static RelativeLayout getListLayout(JobViewHolder holder) {
            return holder.listLayout;
        }

        static RelativeLayout getTitleLayout(JobViewHolder holder) {
            return holder.titleLayout;
        }

        static TextView getTitleText(JobViewHolder holder) {
            return holder.titleText;
        }

        static RelativeLayout getBottomLayout(JobViewHolder holder) {
            return holder.bottomLayout;
        }

        static ImageView getCollectButtonBottom(JobViewHolder holder) {
            return holder.collectButtonBottom;
        }

        static ImageView getMenuButton(JobViewHolder holder) {
            return holder.menuButton;
        }

        static ImageView getCollectButton(JobViewHolder holder) {
            return holder.collectButton;
        }

        static TextView getPostTimeText(JobViewHolder holder) {
            return holder.postTimeText;
        }

        static TextView getCompanyNameText(JobViewHolder holder) {
            return holder.companyNameText;
        }

        static LinearLayout getDataLayout(JobViewHolder holder) {
            return holder.dataLayout;
        }

        static TextView getPositionText(JobViewHolder holder) {
            return holder.positionText;
        }

        static ImageView getTopBadge(JobViewHolder holder) {
            return holder.topBadge;
        }

        static RelativeLayout getSwipeLayout(JobViewHolder holder) {
            return holder.swipeLayout;
        }

        static LinearLayout getItemMainLayout(JobViewHolder holder) {
            return holder.itemMainLayout;
        }

        static RelativeLayout getOtherLayout(JobViewHolder holder) {
            return holder.otherLayout;
        }

        static TextView getCompanySalaryText(JobViewHolder holder) {
            return holder.companySalaryText;
        }

        static TextView getDetailContentText(JobViewHolder holder) {
            return holder.detailContentText;
        }

        static TextView getPostTimeTextBottom(JobViewHolder holder) {
            return holder.postTimeTextBottom;
        }

        static TextView getResumeInterview(JobViewHolder holder) {
            return holder.resumeInterview;
        }

        static ImageView getApplicationBoxButton(JobSearchListRecycleAdapter.JobViewHolder holder) {
            return holder.applicationBoxButton;
        }

        static ImageView getApplicationBoxButtonBottom(JobSearchListRecycleAdapter.JobViewHolder holder) {
            return holder.applicationBoxButtonBottom;
        }

        static FlexboxLayout getTagLayout(JobSearchListRecycleAdapter.JobViewHolder holder) {
            return holder.tagLayout;
        }
    }

    /**
     * Holds the footer row. nextLayout and errorLayout are switched between the loading state and
     * the retry state.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mainLayout;
        public ViewGroup nextLayout;
        public ViewGroup errorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mainLayout = (FrameLayout) itemView.findViewById(R.id.mainLayout);
            nextLayout = (ViewGroup) itemView.findViewById(R.id.nextLayout);
            errorLayout = (ViewGroup) itemView.findViewById(R.id.errorLayout);
        }
    }

    /**
     * Returns the group label of a row. Posting-age grouping puts the days from post time to now
     * into buckets: 2 or fewer, 7 or fewer, 30 or fewer, 60 or fewer, and older. For example, a
     * gap of 5 gives the three-days-to-a-week label. District grouping returns the district, and
     * any other fieldSort returns an empty string.
     */
    @Override
    public String getGroupName(int position) {
        super.getGroupName(position);
        if (mJobDataList.size() > 0 && mJobDataList.get(position) != null) {
            if (fieldSort == 3) {
                // A pinned row takes the label of the row above it, stepping back through runs of
                // pinned rows. A pinned row at position 0 is labelled as the newest bucket.
                if (mJobDataList.get(position).isTop()) {
                    if (position == 0) {
                        return mContext.getString(R.string.one_two_day);
                    } else {
                        return getGroupName(position - 1);
                    }
                } else {
                    Date date = new Date(System.currentTimeMillis());
                    try {
                        // A missing post time returns an empty string, and isItemHeader then shows
                        // no title for that row.
                        if (mJobDataList.get(position).getPostTime() == null || mJobDataList.get(position).getPostTime().isEmpty()) {
                            return "";
                        }
                        Date postTime = null;
                        // The date pattern is chosen by separator, with slash and dash both
                        // accepted. Any other format leaves postTime null and the method returns
                        // an empty string.
                        if (mJobDataList.get(position).getPostTime().contains("/")) {
                            postTime = new SimpleDateFormat("yyyy/MM/dd").parse(mJobDataList.get(position).getPostTime());
                        } else if (mJobDataList.get(position).getPostTime().contains("-")) {
                            postTime = new SimpleDateFormat("yyyy-MM-dd").parse(mJobDataList.get(position).getPostTime());
                        }
                        if (postTime != null) {
                            // The gap comes from the inherited getGapCount, measured from post
                            // time to now, and is compared against the bucket limits below.
                            int difference = getGapCount(postTime, date);
                            if (difference <= 2) {
                                return mContext.getString(R.string.one_two_day);
                            } else if (difference <= 7) {
                                return mContext.getString(R.string.three_day_to_week);
                            } else if (difference <= 30) {
                                return mContext.getString(R.string.week_ago);
                            } else if (difference <= 60) {
                                return mContext.getString(R.string.month_ago);
                            } else {
                                return mContext.getString(R.string.along_ago);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if (fieldSort == 2) {
                return mJobDataList.get(position).getDistrict();
            }
        }
        return "";


    }

    /**
     * A row starts a group when its label is not empty and it is either the first row or its label
     * differs from the row above. For example, labels A, A, B mark positions 0 and 2.
     */
    @Override
    public boolean isItemHeader(int position) {
        super.isItemHeader(position);
        if (fieldSort == 3 || fieldSort == 2) {
            if (position < mJobDataList.size()) {
                if (getGroupName(position).isEmpty()) {
                    return false;
                } else if (position == 0) {
                    return true;
                } else {
                    if (fieldSort == 3) {
                        return !getGroupName(position - 1).equals(getGroupName(position));
                    }
                    // District grouping compares the raw districts of this row and the row above,
                    // not the labels.
                    return !mJobDataList.get(position).getDistrict().equals(mJobDataList.get(position - 1).getDistrict());
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the row saved by the last menu click, so it must follow a menu tap on a row that is
     * still in the list.
     */
    @Override
    public void onExcludeIndustry() {
        mMenuBottomSheetIDListener.onExcludeIndustry(mJobDataList.get(mPosition).getCompanyTradeID());
    }

    /**
     * Sends the company ID and company name of the row saved by the last menu click.
     */
    @Override
    public void onHideCompany() {
        mMenuBottomSheetIDListener.onHideCompany(mJobDataList.get(mPosition).getCompanyID(), mJobDataList.get(mPosition).getCompanyName());
    }

    public boolean isShowBottom() {
        return showBottom;
    }

}
