/*
 * Shows up to four recommended jobs from a HomeRecommedDataNew wrapper as rows with position,
 * company, salary and district, and reports the row's position ID to OnChoiceItemCallback on
 * click. Both getItemCount and onBindViewHolder read getRecommendlist() from the wrapper each
 * time. The row count and the divider placement therefore follow whatever list it returns at that
 * moment.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.HomeRecommedDataNew;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.R;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    /**
     * Held as the wrapper, not its list; every read goes through getRecommendlist().
     */
    private HomeRecommedDataNew mDataList;
    private OnChoiceItemCallback mCallBack;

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
        // Positions run from 0 to getItemCount() - 1, so only the first four list entries are ever
        // bound.
        final HomeRecommedDataNew.RecommedItem data = mDataList.getRecommendlist().get(position);
        // A null entry returns early and leaves the holder's previous contents and listener in
        // place.
        if (data == null) return;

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

        // The divider is hidden for the last shown row.
        if (position == getItemCount() - 1){
            // Other rows show the divider, so a recycled holder gets it back.
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // The captured item supplies the position ID passed on click.
        holder.mainLayout.setOnClickListener(view -> {
            mCallBack.onChoiceJobItemCallback(data.getPositionID());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No Context is stored, so the inflater is taken from the parent's context at creation
        // time.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_choice_item,parent,false));
    }

    public RecommendAdapter(HomeRecommedDataNew data, OnChoiceItemCallback callback){
        this.mDataList = data;
        this.mCallBack = callback;
    }

    @Override
    public int getItemCount() {
        // Example: 7 recommendations give 4 rows, and the divider is hidden at index 3; 2
        // recommendations give 2 rows, and it is hidden at index 1.
        if (mDataList.getRecommendlist().size() > 4){
            return 4;
        }
        else{
            return mDataList.getRecommendlist().size();
        }
    }
}
