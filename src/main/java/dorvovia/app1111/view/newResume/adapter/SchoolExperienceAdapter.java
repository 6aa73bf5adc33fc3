/*
 * Lists a resume's extra (school) experiences, each row showing the experience name, its position
 * name and a date range built by ResumeHelper from the months value. edit() toggles delete mode
 * for every row, and setShow() decides whether the arrow appears outside it. In delete mode only
 * the delete button reports the item, to EducationDeleteListener. Otherwise a tap anywhere on the
 * row calls ExtraExpListener with the item and its zero-based position. reSetAdapter() swaps the
 * data and redraws.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.ExtraExpInfo;

import dorvovia.app1111.InterViewCallback.ExtraExpListener;
import dorvovia.app1111.R;
import dorvovia.app1111.helper.ResumeHelper;

import java.util.ArrayList;

public class SchoolExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isDelete = false;//是否可刪除
    /**
     * Defaults to true, so arrows show until setShow(false) is called.
     */
    private boolean isShow = true;//是否可看到資訊
    private ArrayList<ExtraExpInfo> extraExpInfoArrayList;
    private ExtraExpListener extraExpListener;

    public SchoolExperienceAdapter(ArrayList<ExtraExpInfo> extraExpInfoArrayList, ExtraExpListener extraExpListener) {
        this.extraExpInfoArrayList = extraExpInfoArrayList;
        this.extraExpListener = extraExpListener;
    }

    /**
     * Rebinds every row so the delete button, the arrow and the click handling follow the new
     * mode.
     */
    public void edit(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return extraExpInfoArrayList.size();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Context context = holder.itemView.getContext();

        MyHolder myHolder = (MyHolder) holder;

        ExtraExpInfo extraExpInfo = extraExpInfoArrayList.get(i);
        myHolder.getClubName().setText(extraExpInfo.getExpName());
        myHolder.getPositionName().setText(extraExpInfo.getExpPositionName());
        // The date text is derived entirely from getExpMonths() by the shared ResumeHelper
        // instance.
        myHolder.getDateRange().setText(ResumeHelper.INSTANCE.getDateRangeText(extraExpInfo.getExpMonths()));

        if (isDelete) {
            // Delete mode makes the row itself non-clickable, so the delete button is the intended
            // touch target.
            myHolder.itemView.setClickable(false);
            myHolder.getDeleteButton().setVisibility(View.VISIBLE);
            myHolder.getArrowIcon().setVisibility(View.GONE);
            // The delete callback receives only the item, with no index.
            myHolder.getDeleteButton().setOnClickListener(view -> {
                extraExpListener.EducationDeleteListener(extraExpInfo);
            });
        } else {
            myHolder.getDeleteButton().setVisibility(View.GONE);
            if (isShow) {
                myHolder.getArrowIcon().setVisibility(View.VISIBLE);
            } else {
                myHolder.getArrowIcon().setVisibility(View.GONE);
            }

            // Outside delete mode the row index i passes unchanged, so the first row is 0.
            myHolder.itemView.setOnClickListener(view -> {
                extraExpListener.ExtraExpListener(extraExpInfo, i);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_school_experience_item, parent, false));
    }

    /**
     * 重新設定Adapter
     *
     * @param extraExpInfoArrayList 資料
     */
    public void reSetAdapter(ArrayList<ExtraExpInfo> extraExpInfoArrayList) {
        this.extraExpInfoArrayList = extraExpInfoArrayList;
        notifyDataSetChanged();
    }

    /**
     * 是否可看到資訊
     *
     * @param show 是否顯示箭頭
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    //ViewHolder
    private static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView clubName, positionName, dateRange;
        private final ImageView deleteButton, arrowIcon;

        public MyHolder(View itemView) {
            super(itemView);
            clubName = itemView.findViewById(R.id.club_name);
            positionName = itemView.findViewById(R.id.position_name);
            dateRange = itemView.findViewById(R.id.date_range);
            deleteButton = itemView.findViewById(R.id.delete_button);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
        }

        public TextView getClubName() {
            return clubName;
        }

        public TextView getPositionName() {
            return positionName;
        }

        public TextView getDateRange() {
            return dateRange;
        }

        public ImageView getDeleteButton() {
            return deleteButton;
        }

        public ImageView getArrowIcon() {
            return arrowIcon;
        }
    }
}
