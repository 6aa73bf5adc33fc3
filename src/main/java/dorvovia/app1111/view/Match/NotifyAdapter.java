/*
 * Lists BaseMenuType options in a RecyclerView and lets the user pick one of them for a resume.
 * setData supplies the items, the resume and the MatchCallback, and takes the starting selection
 * from the resume's match value. Each bound row compares its item number with that selection to
 * pick its frame and text color. A tap stores the new number in both the adapter and the resume,
 * reports the resume through the callback and redraws every row.
 */
package dorvovia.app1111.view.Match;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.InterViewCallback.MatchCallback;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BaseMenuType> arrayList = new ArrayList<>();
    private ResumeData resumeData;
    private MatchCallback callback;
    /**
     * The value -1 leaves every row unselected until setData copies the resume's match value in.
     * Rows are matched by item number, not by list position.
     */
    private int clickPos = -1;
    private Context context;
    private boolean clickable = true;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setData(Context context, ArrayList<BaseMenuType> arrayList, ResumeData
            resumeData, MatchCallback callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.resumeData = resumeData;
        this.callback = callback;
        if (resumeData != null) {
            clickPos = resumeData.getResumeMatch();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder viewholder = (MyHolder) holder;
        viewholder.title.setText(arrayList.get(position).getDes());

        // Example: if the resume's match value is 3, only the row whose item number is 3 gets the
        // green frame and blue text, and every other row gets the plain frame and black text.
        viewholder.itemLayout.setBackgroundResource(clickPos == arrayList.get(position).getNo()
                ? R.drawable.view_outerframe_green :
                R.drawable.view_outerframe_not_selected);
        viewholder.title.setTextColor(ContextCompat.getColor(context, clickPos == arrayList.get(position).getNo() ? R.color.blue_color_3 : R.color.black));

        viewholder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless both a callback and a resume are set.
                // notifyDataSetChanged rebinds all rows, so the old highlight is cleared and the
                // new one is drawn.
                if (callback != null && resumeData != null) {
                    clickPos = arrayList.get(position).getNo();
                    resumeData.setResumeMatch(clickPos);
                    callback.ClickCallback(resumeData);
                    notifyDataSetChanged();
                }
            }
        });
        // This call must come after setOnClickListener, which makes the view clickable again. Rows
        // already on screen keep their old state until they are bound again.
        viewholder.itemLayout.setClickable(clickable);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_notify_adapter,
                parent, false);
        return new MyHolder(view);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RelativeLayout itemLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            title = itemView.findViewById(R.id.title);
        }
    }
}
