/*
 * Lists the date strings of CalendarSetList entries as selectable rows. The row whose calendarno
 * equals that of the selectData given to the constructor is drawn selected. Tapping a row only
 * reports its position through OnDateClickListener, so moving the highlight is left to the caller,
 * as selectData has no setter.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CalendarSetList;

import dorvovia.app1111.R;

import java.util.ArrayList;

/**
 * 選日期的Adapter
 */
public class DateSelectAdapter extends RecyclerView.Adapter<DateSelectAdapter.ViewHolder> {
    private ArrayList<CalendarSetList> mData;
    private LayoutInflater inflater;
    private Context context;
    /**
     * 選中了那個日期
     */
    private CalendarSetList selectData;

    //--------------------------------------------------------------------------------------------
    /**
     * == ViewHolder ==
     */
    @Override
    public void onBindViewHolder(@NonNull DateSelectAdapter.ViewHolder holder, int position) {
        if(mData == null || mData.size() <= 0)
            return;
        CalendarSetList data = mData.get(position);
        // Rows without a date are cleared, so nothing from a recycled row remains.
        if(data.getSetdate() == null || data.getSetdate().isEmpty()) {
            holder.tvDate.setText("");
            holder.mainLayout.setSelected(false);
            holder.tvDate.setSelected(false);
            holder.mainLayout.setOnClickListener(null);
            return;
        }
        holder.tvDate.setText(data.getSetdate());
        // Selection compares calendarno values, not objects, so a row with a null or empty
        // calendarno is never selected. Every row sharing the selected non-empty number is
        // selected, e.g. two entries with number "5" both highlight.
        if(selectData != null && data.getCalendarno() != null && !data.getCalendarno().isEmpty()
                && data.getCalendarno().equals(selectData.getCalendarno())){
            //選中
            holder.mainLayout.setSelected(true);
            holder.tvDate.setSelected(true);
        }else {
            //非選中
            holder.mainLayout.setSelected(false);
            holder.tvDate.setSelected(false);
        }
        //點選日期後執行
        holder.mainLayout.setOnClickListener(view -> {
            // With no listener set, taps do nothing.
            if(onDateClickListener != null)
                onDateClickListener.onDateClick(position);
        });
    }

    @NonNull
    @Override
    public DateSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate這是載入items中的外觀。
        return new DateSelectAdapter.ViewHolder(inflater.inflate(R.layout.interview_date_item, parent, false));
    }

    public DateSelectAdapter(Context context, ArrayList<CalendarSetList> data, CalendarSetList selectData){
        this.context = context;
        this.mData = data;
        this.selectData = selectData;
        // Item layouts are inflated with this service inflater in onCreateViewHolder.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here
        // without a check.
        return mData.size();
    }
    //--------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------
    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout mainLayout;
        TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids come from interview_date_item, the layout inflated in onCreateViewHolder.
            mainLayout = itemView.findViewById(R.id.main_item);
            tvDate = itemView.findViewById(R.id.date_text);
        }
    }
    //--------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------
    /**
     * 選日期執行的方法
     */
    public void setOnDateClickListener(OnDateClickListener listener){
        // Passing null turns row taps into no-ops.
        this.onDateClickListener = listener;
    }
    /**
     * The field is read at tap time rather than at bind time, so a listener set after binding
     * still gets clicks from rows already shown.
     */
    private DateSelectAdapter.OnDateClickListener onDateClickListener;

    public interface OnDateClickListener{
        //被click後執行，並且帶入目前點到的位置
        void onDateClick(int pos);
    }
    //--------------------------------------------------------------------------------------------
}
