/*
 * Lists a resume's references (name and organisation) in a RecyclerView. edit() toggles delete
 * mode for every row. A row tap then reports either a deletion with a one-based index or an update
 * request with the zero-based position. isShow, fixed at construction, decides whether the detail
 * arrow appears outside delete mode. When no ReferenceDataListener is given, binding sets only the
 * two text fields.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ReferenceData;

import dorvovia.app1111.InterViewCallback.ReferenceDataListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class ResumeRecommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ReferenceData> referenceDataArrayList;
    private LayoutInflater inflater = null;
    private ReferenceDataListener referenceDataListener;
    /**
     * Toggled by edit(); picks the icons and the click callback at each bind.
     */
    private boolean isDelete = false;//是否顯示刪除
    private Context context;//傳入上下文
    /**
     * Only read outside delete mode, to show or hide the arrow.
     */
    private boolean isShow;

    public ResumeRecommAdapter(Context context, ArrayList<ReferenceData> referenceDataArrayList,
                               ReferenceDataListener referenceDataListener,
                               boolean isShow) {
        this.context = context;
        this.referenceDataArrayList = referenceDataArrayList;
        this.referenceDataListener = referenceDataListener;
        this.isShow = isShow;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebinds all rows so each one gets the icons and click listener for the new mode.
     */
    public void edit(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return referenceDataArrayList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;

        //姓名
        myHolder.getRecommName().setText(referenceDataArrayList.get(position).getProposeName());
        //公司名稱
        myHolder.getCompanyName().setText(referenceDataArrayList.get(position).getProposeOrgan());

        // Without a listener no click handler is installed and the icon visibility is left
        // untouched.
        if (referenceDataListener != null) {
            //是否啟用刪除圖示
            if (isDelete) {
                myHolder.getIvDelete().setVisibility(View.VISIBLE);
                myHolder.getGoDetail().setVisibility(View.GONE);
                //刪除
                myHolder.getResumeRecommLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is reported with position + 1, so the first row is index 1,
                        // unlike the update callback below.
                        referenceDataListener.ReferenceDataDelete(referenceDataArrayList.get(position), position + 1);
                    }
                });

            } else {
                myHolder.getIvDelete().setVisibility(View.GONE);
                if (isShow) {
                    myHolder.getGoDetail().setVisibility(View.VISIBLE);
                } else {
                    myHolder.getGoDetail().setVisibility(View.GONE);
                }

                //推薦人詳細
                myHolder.getResumeRecommLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read from the list when the tap happens, so a list swapped
                        // through setReferenceData is what gets reported.
                        referenceDataListener.ReferenceDataUpdate(referenceDataArrayList.get(position), position);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.resume_recomm_layout, parent, false));
    }

    /**
     * Only swaps the list reference; nothing is redrawn until the caller calls one of the notify
     * methods.
     */
    public void setReferenceData(ArrayList<ReferenceData> referenceData) {
        referenceDataArrayList = referenceData;
    }

    /**
     * Looks up the row views once per holder; the row click target is the resume_recomm_layout
     * view, not the whole item view.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout resumeRecommLayout;
        private TextView recommName;
        private TextView companyName;
        private ImageView ivDelete;
        private ImageView goDetail;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            resumeRecommLayout = itemView.findViewById(R.id.resume_recomm_layout);
            recommName = itemView.findViewById(R.id.resume_recomm_name);
            companyName = itemView.findViewById(R.id.company_name);
            ivDelete = itemView.findViewById(R.id.item_delete);
            goDetail = itemView.findViewById(R.id.item_right);
        }

        public ImageView getGoDetail() {
            return goDetail;
        }

        public ImageView getIvDelete() {
            return ivDelete;
        }

        public RelativeLayout getResumeRecommLayout() {
            return resumeRecommLayout;
        }

        public TextView getRecommName() {
            return recommName;
        }

        public TextView getCompanyName() {
            return companyName;
        }
    }
}
