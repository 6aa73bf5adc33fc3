/*
 * Lists jobs from a JobData list, showing each job's position title, company, salary and district,
 * and hands a tapped job with its position to JobMapClusterHandle. Full binds go through
 * onItemBindViewHolder, while binds carrying a payload read the first payload as an int command,
 * with CHANGE_COLLECT_STATUS the only value recognised.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.JobData;

import dorvovia.app1111.InterViewCallback.JobMapClusterHandle;
import dorvovia.app1111.R;

import java.util.ArrayList;
import java.util.List;

public class MapClusterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Payload value that the payload bind recognises as a collect-state change.
     */
    public static final int CHANGE_COLLECT_STATUS = 1;

    private Context    mContext;
    private JobMapClusterHandle mHandle;
    private LayoutInflater mInflater;

    private ArrayList<JobData> mJobDataList;
    private ArrayList<String>  collectJobArraylist;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ClusterViewHoldernew rows exist, since onCreateViewHolder creates no other type.
        if(holder instanceof ClusterViewHoldernew){
            ClusterViewHoldernew vh = (ClusterViewHoldernew)holder;
            onItemBindViewHolder(vh, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind of the row.
        if(payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            JobData jobData = mJobDataList.get(position);
            // Expects the first payload to be an Integer; a payload of any other type fails the
            // cast.
            int cmd = (int)payloads.get(0);
            ClusterViewHoldernew holder1 = (ClusterViewHoldernew) holder;
            switch (cmd) {
                case CHANGE_COLLECT_STATUS:
                    if(jobData.isCollected()){

                    }else{

                    }
                    break;
            }
        }
    }

    /**
     * Holds the caller's list by reference, so changes to it show once the caller notifies the
     * adapter.
     */
    public MapClusterAdapter(Context context, ArrayList<JobData> arrayList, JobMapClusterHandle handle) {
        mContext = context;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mJobDataList = arrayList;
        mHandle = handle;
    }

    @SuppressLint("SetTextI18n")
    private void onItemBindViewHolder(ClusterViewHoldernew holder, int position){
        // Any exception while filling the row is caught, so the row can stay partly filled instead
        // of the bind failing.
        try {
            JobData jobData = mJobDataList.get(position);
            holder.mJobTitle.setText(jobData.getPosition());
            holder.mCompanyTitle.setText(jobData.getCompanyName());
            holder.mJobSalary.setText(jobData.getSalary());
            holder.mJobArea.setText(jobData.getDistrict());

            // The listener captures this bind's job and position and passes both to the handle.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandle.onClickJobClusterItem(jobData, position);
                }
            });
        }catch (Exception ex){
            ex.getStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since there is no null check here, unlike in the keyword
        // adapters.
        return mJobDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClusterViewHoldernew(mInflater.inflate(R.layout.map_cluster_item, parent, false));
    }

    /**
     * Caches the row's views from map_cluster_item once per holder, so binds avoid repeated
     * lookups.
     */
    public class ClusterViewHoldernew extends RecyclerView.ViewHolder{
        ConstraintLayout mMainLayout;
        TextView mJobTitle;
        TextView mCompanyTitle;
        TextView mJobSalary;
        TextView mJobArea;

        public ClusterViewHoldernew(View itemView) {
            super(itemView);
            mMainLayout = (ConstraintLayout) itemView.findViewById(R.id.map_main_layout_item);
            mJobTitle = (TextView)itemView.findViewById(R.id.map_title_item);
            mCompanyTitle = (TextView)itemView.findViewById(R.id.map_companyname_item);
            mJobSalary = (TextView)itemView.findViewById(R.id.map_salary_item);
            mJobArea = (TextView)itemView.findViewById(R.id.map_company_area_item);
        }
    }
}
