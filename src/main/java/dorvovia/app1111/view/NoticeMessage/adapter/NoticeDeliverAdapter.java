/*
 * Binds a list of job application records to a RecyclerView, with day-bucket headers supplied to
 * the sticky-header base class, an optional trailing loading row and a selection mode for deleting
 * records. How a data row looks depends on its group: group 0 rows count down to a send time and
 * offer cancellation until then, while other rows show history with opened or closed styling.
 * Selection lives in deliverIdList, keyed by sid, and each change made through setAll or
 * setDeliverIdList is reported to the delete callback together with whether all rows are selected.
 * Callers switch selection mode with settingDeliver, swap data with setData and read the chosen
 * keys back with getDeliverIdList.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ApplyRecordData;
import com.lorderel.api.data.JobData.ApplyRecordNo;
import com.lorderel.api.data.JobData.DeliverData;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnDeliverCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class NoticeDeliverAdapter extends StickyViewAdapter {

    public static int ISTODAY = -1;
    private static final String RESUMEURL = "https://www.jobbank.example/talents/membercenter/apply-snapshot.asp?oNo=";
    private final static int TYPE_DATA    = 0;
    private final static int TYPE_LOADING = 1;

    private LayoutInflater inflater;
    private OnDeliverCallBack mCallBack;
    private Context mContext;
    /**
     * Edit mode flag; when true, rows show their checkbox and a row tap toggles selection instead
     * of opening the job page.
     */
    private boolean isSetting = false;
    private ArrayList<ApplyRecordData> dataList;
    private NoticeMessageDeleteCallback noticeMessageDeleteCallback;
    /**
     * Keys of rows checked for deletion; binding and toggling match them against rows by sid only.
     */
    private ArrayList<ApplyRecordNo> deliverIdList = new ArrayList<>();
    /**
     * Either 0 or 1, set by setNextFlag; with 1 the last position is turned into the loading row
     * instead of a data row.
     */
    private int mNextFlag = 0;

    public NoticeDeliverAdapter(Context context, ArrayList<ApplyRecordData> dataList, OnDeliverCallBack callBack, NoticeMessageDeleteCallback noticeMessageDeleteCallback) {
        mContext = context;
        this.dataList = dataList;
        this.mCallBack = callBack;
        this.noticeMessageDeleteCallback = noticeMessageDeleteCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // The item count stays dataList.size(), so with mNextFlag 1 only the final index fails
        // this test: for 10 items, position 9 gives 9 + 1 = 10, which is not below 10, so it
        // becomes the loading row.
        if ((position + mNextFlag) < dataList.size())
            return TYPE_DATA;
        else
            return TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 is TYPE_DATA; every other value gets the loading layout.
        if (viewType == 0)
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notice_deliver_item, parent, false));
        else return new LoadingViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_error_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder)
            onDataBindViewHolder((ViewHolder) viewHolder,position);
        else
            onLoadingBindViewHolder((LoadingViewHolder) viewHolder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Stops a running countdown when the row leaves the screen, so its ticks no longer write
        // into a holder that may be rebound to another record.
        if (viewHolder instanceof ViewHolder && ((ViewHolder) viewHolder).countDownTimer != null) {
            ((ViewHolder) viewHolder).countDownTimer.cancel();
            ((ViewHolder) viewHolder).countDownTimer = null;
        }
    }

    private void onLoadingBindViewHolder(LoadingViewHolder holder, int position) {
        // The loading row always shows its next-page view and hides the error view; the position
        // is not used.
        holder.nextLayout.setVisibility(View.VISIBLE);
        holder.errorLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void onDataBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A reused holder may still carry the timer of its previous record, so it is cancelled
        // before anything is rebound.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        if (dataList == null) return;
        // Leaving edit mode unchecks the box, though the selection check further down sets it
        // again from deliverIdList.
        if (isSetting) {
            holder.mainLayout.setPadding(0, 0, -130, 0);
            holder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mainLayout.setPadding(0, 0, 0, 0);
            holder.checkboxLayout.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }

        // A header title is drawn on the first row of each day bucket named by getGroupName.
        if (position == 0 || isItemHeader(position)) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(getGroupName(position));
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        final ApplyRecordData data = dataList.get(position);
        if (data.getStatus() != null && !data.getStatus().isEmpty())
            holder.mailTypeText.setText(data.getStatus());
        else
            holder.mailTypeText.setText(mContext.getString(R.string.will_send_resume));
        holder.positionText.setText(data.getPosition0());
        holder.companyNameText.setText(data.getOrgan());

        // Defaults to the bind time, so a missing or unparsable send time leaves the gap at zero
        // or below and the row falls into the already-sent branch.
        Date date = new Date();
        if (data.getDatesend() != null) {
            DateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = dt.parse(data.getDatesend());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Initial block visibility; group 0 rows hide it again below in both branches.
        holder.blockLayout.setVisibility(data.getOpened() == 1 ? View.GONE : View.VISIBLE);

        if (!data.isReaded()) {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.notice_bar_color));
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
        }

        //取消、即將投遞
        if (data.getGroup() == 0) {
            holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.positionText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.companyNameText.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
            holder.btResume.setVisibility(View.GONE);
            // gap is the number of milliseconds until the send time; a positive value means the
            // resume can still be cancelled.
            long mCurrentTime = Calendar.getInstance().getTime().getTime();
            long gap = date.getTime() - mCurrentTime;
            if (gap > 0) {
                holder.cancelText.setOnClickListener(view -> mCallBack.deliverCancel(data, position));
                holder.blockLayout.setVisibility(View.GONE);
                holder.cancelText.setVisibility(View.VISIBLE);

                //倒數計時
                holder.countDownTimer = new CountDownTimer(gap, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Minutes can exceed 59 because hours are not split out: 125000 ms left
                        // gives 125000 / 60000 = 2 and (125000 % 60000) / 1000 = 5, shown as
                        // 02:05.
                        holder.cancelText.setText(mContext.getString(R.string.cancel_send_resume) + " " +
                                String.format(Locale.getDefault(), "%02d:%02d", millisUntilFinished / (60 * 1000), (millisUntilFinished % (60 * 1000)) / 1000));
                    }

                    @Override
                    public void onFinish() {
                        holder.cancelText.setText(mContext.getString(R.string.is_send_resume));
                        holder.cancelText.setOnClickListener(view -> mCallBack.deliverCallBackJobPage(data));
                    }
                }.start();
            } else {
                holder.cancelText.setText(mContext.getString(R.string.is_send_resume));
                holder.blockLayout.setVisibility(View.GONE);
                holder.cancelText.setVisibility(View.VISIBLE);
                holder.cancelText.setOnClickListener(view -> mCallBack.deliverCallBackJobPage(data));
            }
        }
        //歷史紀錄
        else {
            holder.cancelText.setVisibility(View.GONE);
            // Opened records get the resume button and dark text; the rest are greyed and labelled
            // as closed.
            if (data.getOpened() == 1) {
                holder.btResume.setVisibility(View.VISIBLE);
                holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.blue_text_color_2));
                holder.positionText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.companyNameText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.recordCount.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {
                holder.btResume.setVisibility(View.GONE);
                holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                holder.positionText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                holder.companyNameText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                holder.recordCount.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                if (data.getOpened() != 1)
                    holder.tvClose.setText(mContext.getString(R.string.notice_position_close));
            }
        }

        // Both branches select the button, so its click handler below always passes the isSelected
        // check; only the label differs, depending on whether more than one day has passed since
        // sending.
        if (getDay(data) > 1) {
            holder.btResume.setSelected(true);
            holder.btResume.setText(R.string.resume_btn_interview_again);
        } else {
            holder.btResume.setSelected(true);
            holder.btResume.setText(R.string.today_was_interview);
        }

        holder.btResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.btResume.isSelected()) {
                    mCallBack.deliverCallBackResume(data);
                    // Marks the record read locally and rebinds this row so its background
                    // switches to the read color.
                    data.setReaded(true);
                    notifyItemChanged(position);
                }
            }
        });

        // Restores the checkbox from the selection list, because holders are reused across
        // records.
        boolean isDelet = false;
        for (ApplyRecordNo deliver : deliverIdList) {
            if (deliver.getSid().equals(data.getSid())) {
                isDelet = true;
                break;
            }
        }
        holder.checkBox.setChecked(isDelet);
        // On every bind, reports whether the selection holds at least as many keys as there are
        // rows, which drives the select-all state.
        if (noticeMessageDeleteCallback != null) {
            if (dataList != null && deliverIdList != null)
                noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= deliverIdList.size());
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeliverIdList(holder, data);
            }
        });

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.canClickAgain gates repeated taps; nothing happens when it returns false.
                if (Utils.canClickAgain()) {
                    if (isSetting) {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        setDeliverIdList(holder, data);
                    } else {
                        // Outside edit mode, rows without a send time do nothing when tapped, and
                        // only group 1 rows are marked read on open.
                        if (data.getDatesend() != null) {
                            mCallBack.deliverCallBackJobPage(data);
                            if (data.getGroup() == 1) {
                                data.setReaded(true);
                                notifyItemChanged(position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isItemHeader(int position) {
        // Positions past the data, such as the loading row, are never headers.
        if (dataList != null && position < dataList.size()) {
            if (position == 0) {
                return true;
            } else {
                // A row starts a new section when its bucket differs from the row above: day
                // counts 0, 0, 3 give today, today, this week, so index 2 is a header.
                return !getGroupName(position - 1).equals(getGroupName(position));
            }
        }
        return false;
    }

    @Override
    public String getGroupName(int position) {
        // Out-of-range positions get an empty name rather than an exception.
        if (dataList.size() <= position) return "";
        int day = getDay(dataList.get(position));

        // Buckets by day count: below 1 is today, 1 to 6 is this week, and 7 or more is earlier.
        if (day < 1) {
            return "今天";
        } else if (day < 7) {
            return "本週";
        } else {
            return "更久以前";
        }
    }

    /**
     * Parses the send time with the full date-time pattern; on null, empty or unparsable input the
     * date stays null, and that null is passed on to getGapCount together with the current time.
     */
    private int getDay(ApplyRecordData data) {
        Date date;
        Date currentDate;
        DateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        currentDate = new Date(System.currentTimeMillis());
        date = null;
        try {
            if (data.getDatesend() != null && !data.getDatesend().isEmpty()) {
                date = dt1.parse(data.getDatesend());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getGapCount(date, currentDate);
    }

    /**
     * Variant for DeliverData: it always parses getDeliverTime, using the slash date-time pattern
     * when getDateIn is non-empty and the plain date pattern otherwise.
     */
    private int getDay(DeliverData data) {
        Date date;
        Date currentDate;
        DateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dt1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        currentDate = new Date(System.currentTimeMillis());
        date = null;
        try {
            if (data.getDateIn() != null && !data.getDateIn().isEmpty()) {
                date = dt1.parse(data.getDeliverTime());
            } else {
                date = dt.parse(data.getDeliverTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getGapCount(date, currentDate);
    }

    public void setAll(boolean isAll) {
        // Replaces the list instead of clearing it, so a list obtained earlier from
        // getDeliverIdList keeps the old selection.
        deliverIdList = new ArrayList<>();
        if (isAll) {
            for (int i = 0; i < dataList.size(); i++) {
                // This duplicate check relies on ApplyRecordNo equality, while binding and
                // toggling compare sids directly.
                if (!deliverIdList.contains(new ApplyRecordNo(dataList.get(i).getSid(), dataList.get(i).getEmployeeno()))) {
                    deliverIdList.add(new ApplyRecordNo(dataList.get(i).getSid(), dataList.get(i).getEmployeeno()));
                }
            }
        }
        // Rebinds every row so checkboxes reflect the new selection, then reports the new count
        // and the all-selected flag.
        notifyDataSetChanged();
        if (noticeMessageDeleteCallback != null) {
            noticeMessageDeleteCallback.deleteCallback(deliverIdList.size());
            if (dataList != null && deliverIdList != null)
                noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= deliverIdList.size());
        }
    }

    public ArrayList<ApplyRecordNo> getDeliverIdList() {
        // Returns the live list, not a copy, so later toggles show through it until setAll
        // replaces it.
        return deliverIdList;
    }

    private void setDeliverIdList(ViewHolder holder, ApplyRecordData data) {
        // Runs after the checkbox state has already changed, so its current value decides whether
        // the record is added or removed; an add is skipped when the sid is already present.
        if (holder.checkBox.isChecked()) {
            boolean isAdd = true;
            for (ApplyRecordNo deliver : deliverIdList) {
                if (deliver.getSid().equals(data.getSid())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                deliverIdList.add(new ApplyRecordNo(data.getSid(), data.getEmployeeno()));
            }
        } else {
            for (ApplyRecordNo deliver : deliverIdList) {
                if (deliver.getSid().equals(data.getSid())) {
                    // The break right after remove ends the for-each loop before its iterator
                    // would detect the modification.
                    deliverIdList.remove(deliver);
                    break;
                }
            }
        }
        if (noticeMessageDeleteCallback != null) {
            noticeMessageDeleteCallback.deleteCallback(deliverIdList.size());
            if (dataList != null && deliverIdList != null)
                noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= deliverIdList.size());
        }
    }

    public void setData(ArrayList<ApplyRecordData> cacheList) {
        // Does not notify the RecyclerView, so callers must trigger a refresh; the selection list
        // is kept as it is.
        this.dataList = cacheList;
    }

    public void setNextFlag(boolean isNext) {
        this.mNextFlag = isNext ? 1 : 0;
    }

    public void settingDeliver(boolean isSetting) {
        // Rebinds all rows so padding and checkbox visibility follow the new mode.
        this.isSetting = isSetting;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts data entries only; the loading row takes the place of the last entry rather than
        // adding a slot.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout titleLayout;
        private TextView titleText;
        private ConstraintLayout mainLayout;
        private TextView mailTypeText, positionText, companyNameText, dateText, recordCount, tvClose;
        private RelativeLayout deliverLayout;
        private RelativeLayout checkboxLayout;
        private CheckBox checkBox;
        private TextView btResume;
        private TextView cancelText;
        private LinearLayout blockLayout;
        /**
         * Held per holder so a countdown can be cancelled on rebind or recycle.
         */
        private CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.deliver_notice_main_layout);
            mailTypeText = itemView.findViewById(R.id.notice_deliver_mailtype);
            positionText = itemView.findViewById(R.id.notice_deliver_position);
            companyNameText = itemView.findViewById(R.id.notice_deliver_companyname);
            recordCount = itemView.findViewById(R.id.notice_deliver_count);
            dateText = itemView.findViewById(R.id.notice_deliver_date);
            titleLayout = itemView.findViewById(R.id.title_view);
            titleText = itemView.findViewById(R.id.title_text);
            tvClose = itemView.findViewById(R.id.close_text);
            blockLayout = itemView.findViewById(R.id.notice_block_layout);
            deliverLayout = itemView.findViewById(R.id.deliver_layout);
            checkboxLayout = itemView.findViewById(R.id.checkbox_layout);
            checkBox = itemView.findViewById(R.id.check_box);
            btResume = itemView.findViewById(R.id.bt_resume);
            cancelText = itemView.findViewById(R.id.cancel_text);
        }

    }

    /**
     * Holder for the trailing row shown when mNextFlag is set.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mainLayout;
        public ViewGroup nextLayout;
        public ViewGroup errorLayout;

        public LoadingViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);
        }
    }

}
