/*
 * Turns a flat BaseOptionType list into an expandable list. Layer-1 entries become rows. Layer-2
 * entries are nested under the row with the same getNameC. All other entries are grouped at tap
 * time by matching getNameB. Tapping a row toggles its nested list. Tapping a nested entry sends
 * its matching detail entries to the ListItemOnclickListener. An optional default row is prepended
 * and sends a single zero-numbered item instead.
 */
package dorvovia.app1111.view.Login.Register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;

public class RegisterNationAdapter extends RecyclerView.Adapter<RegisterNationAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Top-level rows, including the default row, in display order; getItemCount reads this list's
     * size.
     */
    private ArrayList<BaseOptionType> mNationArrayC = new ArrayList<>();
    /**
     * Layer-2 entries; each is shown under every row whose getNameC equals its own.
     */
    private ArrayList<BaseOptionType> mNationArrayB = new ArrayList<>();
    /**
     * Every entry whose layer is neither 1 nor 2; they are filtered by getNameB when a nested
     * entry is tapped.
     */
    private ArrayList<BaseOptionType> mNationArrayA = new ArrayList<>();

    private ListItemOnclickListener mCallBack;

    private boolean hasTaiwan;

    /**
     * Records the adapter position of the row whose nested entry was last tapped.
     */
    private int changePos = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        TextView totalCount;
        ImageView itemImg;
        RelativeLayout layout;
        LinearLayout linearLayout;
        RelativeLayout backgroundLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.job_positionC);        //名稱
            totalCount = itemView.findViewById(R.id.total_count);        //數字
            itemImg = itemView.findViewById(R.id.ic_switch);             //右邊三角形
            layout = itemView.findViewById(R.id.position_bor);           //點分類有線條
            linearLayout = itemView.findViewById(R.id.job_positionB);    //第二層選項
            backgroundLayout = itemView.findViewById(R.id.background_layout);

        }
    }

    public RegisterNationAdapter(Context context ,ArrayList<BaseOptionType> _NationArrayList, boolean _hasTaiwan, ListItemOnclickListener _CallBack) {
        mCallBack = _CallBack;
        mContext = context;
        hasTaiwan = _hasTaiwan;
        // The inflater is taken once from the context and reused for every row in
        // onCreateViewHolder.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setNationArrayData(_NationArrayList);
    }

    private String getTranslatedTaiwanText() {
        return LanguageHelper.getINSTANCE().getTranslatedText(dorvovia.app1111.R.string.picker_taiwanOnly);
    }

    private void setNationArrayData(ArrayList<BaseOptionType> _nationArrayList) {
        // A null list leaves all three lists empty, and the default row is not added either.
        if(_nationArrayList == null) { return; }
        if(this.hasTaiwan) {
            BaseOptionType defaultType = BaseOptionTypeKt.newBaseOptionType(0, getTranslatedTaiwanText());
            defaultType.setNameC(getTranslatedTaiwanText());
            // Inserted before the loop, so it stays at position 0. Its name and nameC are both the
            // translated picker_taiwanOnly text, and onBindViewHolder uses that text as the marker
            // for this row.
            mNationArrayC.add(0, defaultType);
        }
        //將全部的選項分開
        for (BaseOptionType data: _nationArrayList) {
            //分群
            if (data.getLayer() == 1) {
                // Order within each group follows the input list.
                mNationArrayC.add(data);
            }else if (data.getLayer() == 2) {
                mNationArrayB.add(data);
            }else {
                // Layer 0, 3 or any other value lands here.
                mNationArrayA.add(data);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.job_position_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //取出第一層的資料
        final BaseOptionType jobData = mNationArrayC.get(position);
        // The default row is detected by text equality with the translated string, so any layer-1
        // row with the same nameC is treated the same way. INVISIBLE hides the arrow but keeps its
        // space, so the text stays aligned.
        if (jobData.getNameC().equals(getTranslatedTaiwanText())) { holder.itemImg.setVisibility(View.INVISIBLE); } else { holder.itemImg.setVisibility(View.VISIBLE); }
        holder.itemText.setText(jobData.getNameC());
        holder.totalCount.setVisibility(View.GONE);
        // Holders are reused, so nested views from an earlier row are removed before this row's
        // children are added again.
        holder.linearLayout.removeAllViews();
        //第二層的資料
        for (BaseOptionType jobBData: mNationArrayB) {

            // Every bind scans all layer-2 entries. For example, 10 rows and 50 entries make 50
            // comparisons per bound row.
            if (jobBData.getNameC().equals(jobData.getNameC()))  {
                JobPositionItemView view = new JobPositionItemView(this.mContext);
                view.setDataText(jobBData.getNameB());
                //等於層級二

                //點擊層級二事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //細項資料
                        ArrayList<BaseOptionType> jobATotal = new ArrayList<>();
                        for (BaseOptionType jobCData: mNationArrayA) {
                            // Matches are recomputed on each tap, so jobATotal reflects the
                            // current contents of mNationArrayA.
                            if (jobCData.getNameB().equals(jobBData.getNameB())) {
                                jobATotal.add(jobCData);
                            }
                        }
                        changePos = position;
                        mCallBack.listItemOnclickListener(jobATotal);
                    }
                });
                final int selectedChildCount = jobBData.getSelectedChildCount();
                // The badge text is set only for a positive count. Each JobPositionItemView is
                // newly created, so no stale count carries over.
                if (selectedChildCount > 0) {
                    view.getCountText().setText(String.format("%d", selectedChildCount));
                }
                holder.linearLayout.addView(view);
            }
        }

        //外層點按效果
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!jobData.getNameC().equals(getTranslatedTaiwanText())) {
                    //相反效果
                    if (!holder.linearLayout.isShown()) {
                        holder.linearLayout.setVisibility(View.VISIBLE);
                        holder.itemImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_16_arrow_gray_up));
                        holder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray);
                    } else {
                        holder.linearLayout.setVisibility(View.GONE);
                        holder.itemImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_16_arrow_gray_down));
                        holder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray);
                    }
                }else {
                    // This row gets a single item numbered 0 with nameA set to the text. The
                    // fragment's getNo() == 0 branch returns it directly, without a sheet.
                    ArrayList<BaseOptionType> defaultSelectType = new ArrayList<>();
                    BaseOptionType defaultType = BaseOptionTypeKt.newBaseOptionType(0, getTranslatedTaiwanText());
                    defaultType.setNameA(getTranslatedTaiwanText());
                    defaultSelectType.add(defaultType);
                    mCallBack.listItemOnclickListener(defaultSelectType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the layer-1 rows plus the default row when hasTaiwan was set.
        return mNationArrayC.size();
    }

}
