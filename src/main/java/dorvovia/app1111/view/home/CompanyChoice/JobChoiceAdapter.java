/*
 * Shows up to four JobData entries as rows with position, company name, salary and district, and
 * reports the row's position ID to OnChoiceItemCallback on click. getItemCount caps the row count
 * at pageCount, and onBindViewHolder hides the divider on the fourth row to match that cap.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.JobData;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class JobChoiceAdapter extends RecyclerView.Adapter<JobChoiceAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<JobData> mDataList;
    private OnChoiceItemCallback mCallBack;
    private LayoutInflater inflater;
    /**
     * Row limit returned by getItemCount when the list has more than four entries; the divider
     * rule in onBindViewHolder assumes it is 4.
     */
    private static final int pageCount=4;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainLayout;
        private TextView title;
        private TextView value;
        private TextView salary;
        private TextView location;
        private View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.recent_main_layout);
            title = (TextView) itemView.findViewById(R.id.recent_item_title);
            value = (TextView) itemView.findViewById(R.id.recent_item_value);
            salary = (TextView) itemView.findViewById(R.id.recent_item_salary);
            location = (TextView) itemView.findViewById(R.id.recent_item_location);
            line = itemView.findViewById(R.id.choice_line);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JobData data = mDataList.get(position);
        // A null entry returns before anything is set, so the holder keeps its previous texts,
        // divider state and click listener.
        if (data == null) return;

        // Each field is cleared when it is empty, so a recycled holder does not show
        // the previous job's value in that field.
        if (!TextUtils.isEmpty(data.getPosition())) {
            holder.title.setText(data.getPosition());
        } else {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(data.getSalary())){
            holder.salary.setText(data.getSalary());
        } else {
            holder.salary.setText("");
        }

        if (!TextUtils.isEmpty(data.getCompanyName())){
            holder.value.setText(data.getCompanyName());
        } else {
            holder.value.setText("");
        }

        if (!TextUtils.isEmpty(data.getDistrict())){
            holder.location.setText(data.getDistrict());
        } else {
            holder.location.setText("");
        }

        // The divider is hidden on the fourth row, the last one the count cap allows. Other rows
        // make it visible again, so a recycled holder does not keep it hidden.
        if (position == 3){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // The lambda captures this bind's data, so the click reports the position ID of the entry
        // now in the row.
        holder.mainLayout.setOnClickListener(view -> {
            mCallBack.onChoiceJobItemCallback(data.getPositionID());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from job_choice_item without attaching to parent, because the
        // RecyclerView attaches them itself.
        return new ViewHolder(inflater.inflate(R.layout.job_choice_item,parent,false));
    }

    public JobChoiceAdapter(Context mContext, ArrayList<JobData> data, OnChoiceItemCallback callback){
        this.mContext = mContext;
        this.mDataList = data;
        this.mCallBack = callback;
        // The inflater comes from the Context passed here; mContext itself is not read elsewhere
        // in the adapter.
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // The threshold is the literal 4 while the returned value is pageCount, and both equal 4.
        // Example: 10 entries give 4 rows, 3 entries give 3 rows, and an empty list gives 0.
        if (mDataList.size() > 4){
            return pageCount;
        }
        else{
            return mDataList.size();
        }
    }
}
