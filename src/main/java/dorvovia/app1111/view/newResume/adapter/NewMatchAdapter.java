/*
 * Lists resumes for a match-condition screen. Each row is either a "copy from this resume" option
 * or a plain "new" option. A resume with a non-null name and a non-empty GUID gets the copy
 * layout, with its name placed between two fragment strings. Every other resume gets the new
 * layout. Tapping any row hands its ResumeData to the ResumeListListener, whichever layout is
 * shown. Text comes from the fragment's resources.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ResumeData;

import dorvovia.app1111.InterViewCallback.ResumeListListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class NewMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ResumeData> resumeDataList;
    ResumeListListener resumeListListener;
    private LayoutInflater inflater = null;
    /**
     * Used for text resources both at bind time and when a holder is created, so it must be
     * attached to a context while rows are built.
     */
    Fragment fragment;

    public NewMatchAdapter(Context context, ArrayList<ResumeData> resumeDataList, ResumeListListener resumeListListener, Fragment fragment){
        this.resumeDataList = resumeDataList;
        this.resumeListListener = resumeListListener;
        this.fragment = fragment;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return resumeDataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        ResumeData data = resumeDataList.get(position);
        // Both branches set both layouts' visibility, so a recycled row never keeps the other
        // layout showing.
        if(data.getResumeName() != null && data.getResumeGuid() != null && !data.getResumeGuid().isEmpty()){
            // With name "Resume A", the text is the copy_match string, then "Resume A", then the
            // copy_match_condition string.
            String str = fragment.getText(R.string.copy_match) + data.getResumeName() + fragment.getText(R.string.copy_match_condition);
            myHolder.resumeName.setText(str);
            myHolder.newResumeLayout.setVisibility(View.GONE);
            myHolder.copyResumeLayout.setVisibility(View.VISIBLE);
        }else{
            myHolder.newResumeLayout.setVisibility(View.VISIBLE);
            myHolder.copyResumeLayout.setVisibility(View.GONE);
        }
        // The listener receives the same callback for copy rows and new rows; it must tell them
        // apart from the data.
        myHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeListListener.onDataCallback(data);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_add_resumelist, parent, false));
    }

    private class MyHolder extends RecyclerView.ViewHolder{
        TextView newEmpty;
        TextView resumeName;
        RelativeLayout mainLayout;
        LinearLayout newResumeLayout;
        LinearLayout copyResumeLayout;

        public MyHolder(View view){
            super(view);
            newEmpty = view.findViewById(R.id.add_new);
            resumeName = view.findViewById(R.id.resume_name);
            mainLayout = view.findViewById(R.id.main_layout);
            newResumeLayout = view.findViewById(R.id.new_resume_layout);
            copyResumeLayout = view.findViewById(R.id.copy_resume_layout);
            // The empty-match label is fixed, so it is set once per holder instead of on every
            // bind.
            newEmpty.setText(fragment.getText(R.string.empty_match));
        }
    }
}
