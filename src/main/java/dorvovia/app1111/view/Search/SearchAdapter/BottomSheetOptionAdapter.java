/*
 * Shows selectable options in a bottom sheet, with a check box per row unless only one may be
 * chosen. The picks are kept in des, which can also hold entries that match none of these options.
 * nowDes holds just the picks made from these options and isCheckCount counts them;
 * setItemSelection and clear change all three together. The first bind matches the incoming picks
 * to the options by number to seed nowDes and the count. An optional BottomSheetCountListener gets
 * the count after seeding, after each tap and after clear, and getDes returns the live list.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class BottomSheetOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the options; rows are drawn from it by position.
     */
    private ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
    private LayoutInflater inflater = null;
    /**
     * All current picks, compared by getNo. It starts with the caller's entries, and clear leaves
     * in place any of them that match none of these options.
     */
    private ArrayList<BaseOptionType> des = new ArrayList<>();
    private BottomSheetCountListener bottomSheetCountListener;
    /**
     * The part of des picked from these options; clear removes exactly these from des.
     */
    private ArrayList<BaseOptionType> nowDes = new ArrayList<>();
    boolean isFirst = true;//第一次
    /**
     * A value of 1 hides the check box and makes each tap replace the picks. With -1 the listener
     * gets 0 as its last argument, and above 1 it gets des.size() - mMaxCount.
     */
    private int mMaxCount;//最大可選擇的數量
    /**
     * Number of entries in nowDes, kept by the add and remove paths.
     */
    private int isCheckCount = 0;
    private Context context;

    //不含計數器
    public BottomSheetOptionAdapter(Context context, ArrayList<BaseOptionType> baseOptionTypes, ArrayList<BaseOptionType> des, int mMaxCount) {
        this.baseOptionTypes.addAll(baseOptionTypes);
        this.context = context;
        this.des.addAll(des);
        this.mMaxCount = mMaxCount;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    //有計算器
    public BottomSheetOptionAdapter(Context context, ArrayList<BaseOptionType> baseOptionTypes, ArrayList<BaseOptionType> des, int mMaxCount, BottomSheetCountListener bottomSheetCountListener) {
        this.baseOptionTypes.addAll(baseOptionTypes);
        this.context = context;
        this.des.addAll(des);
        this.mMaxCount = mMaxCount;
        this.bottomSheetCountListener = bottomSheetCountListener;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return baseOptionTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final BaseOptionType baseOptionType = baseOptionTypes.get(position);


        //設定項目內容
        myHolder.itemText.setText(baseOptionType.getNameA());
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        myHolder.checkBox.setChecked(false);
        // A single choice needs no check box. The box is still checked and read below; it is only
        // hidden.
        if (mMaxCount == 1) {
            myHolder.checkBox.setVisibility(View.GONE);
        }

        // 設定上次選取的選項
        if (isFirst) {
            // Runs once, on whichever row binds first, so the matched picks are counted a single
            // time. For example, des [3, 9] with options numbered 1 to 5 seeds nowDes with 3 and a
            // count of 1.
            this.isFirst = false;
            for (int i = 0; i < des.size(); i++) {
                for (int j = 0; j < baseOptionTypes.size(); j++) {
                    if (des.get(i).getNo() == baseOptionTypes.get(j).getNo()) {//找出相同項目設定狀態
                        nowDes.add(des.get(i));
                        isCheckCount++;
                        break;
                    }
                }
            }
            //初始化在Activity上的項目個數
            if (bottomSheetCountListener != null) {
                // With mMaxCount 1 no initial report is sent. For example, 4 incoming picks with a
                // limit of 3 send (false, count, 1).
                if (mMaxCount == -1) {
                    bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, 0);
                } else if (mMaxCount > 1) {
                    bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, des.size() - mMaxCount);
                }
            }
        }

        for (int i = 0; i < des.size(); i++) { // 找出相同項目,反白顯示
            if (des.get(i).getNo() == baseOptionType.getNo()) {
                myHolder.itemText.setSelected(true);
                myHolder.layout.setSelected(true);
                myHolder.checkBox.setChecked(true);
                break;
            }
        }


        //設定 <item> 監聽
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                //檢查資料是否存在
                if (nowDes == null) {
                    return;
                }
                if (!myHolder.checkBox.isChecked()) { //代表該項目未點擊未反白
                    if (mMaxCount == 1) { //代表該項目是單選
                        des.clear(); //點擊後所有原本回填資料刪除
                        // Only des is cleared here. The count restarts, setItemSelection adds the
                        // tapped option, and the redraw removes the old highlight.
                        isCheckCount = 0;
                        setItemSelection(baseOptionType, myHolder,true);
                        notifyDataSetChanged();
                    } else {
                        //點開需求新增不拘全選,刪除其他選項
                        if (myHolder.itemText.getText().toString().toLowerCase().contains(getTranslatedText(R.string.searchResult_all).toLowerCase())) {
                            // Tapping the "all" option drops this adapter's picks from des and
                            // starts over with that option alone. The match is a case-insensitive
                            // substring test against the translated text.
                            des.removeAll(nowDes);
                            nowDes.clear();
                            isCheckCount = 0;
                            setItemSelection(baseOptionType, myHolder,true);
                            notifyDataSetChanged();
                        }
                        // If the first pick here is an "all" entry, or one whose nameA equals its
                        // nameB, any new pick replaces it. After the branch above, this also
                        // matches the option just added, so it is removed and added again, leaving
                        // that option alone with a count of 1.
                        if (nowDes.size() > 0 && nowDes.get(0).getNameA().toLowerCase().contains(getTranslatedText(R.string.searchResult_all).toLowerCase())
                                || nowDes.size() > 0 && nowDes.get(0).getNameA().equals(nowDes.get(0).getNameB())) {
                            des.removeAll(nowDes);
                            nowDes.clear();
                            isCheckCount = 0;
                            setItemSelection(baseOptionType, myHolder,true);
                            notifyDataSetChanged();
                        } else {
                            setItemSelection(baseOptionType, myHolder,true);
                        }
                    }
                } else {
                    // Tapping a checked row unpicks it.
                    setItemSelection(baseOptionType, myHolder,false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Fully qualified because the imported R belongs to core_lib, where searchResult_all is
        // looked up.
        return new MyHolder(inflater.inflate(dorvovia.app1111.R.layout.bottom_sheet_item_one, viewGroup, false));
    }

    /**
     * Unpicks everything chosen from these options but keeps the other entries of des, then
     * reports a count of 0 and redraws. With mMaxCount 1, the listener's first argument is true.
     */
    public void clear() {
        des.removeAll(nowDes);
        nowDes.clear();
        isCheckCount = 0;
        if (bottomSheetCountListener != null) {
            if (mMaxCount == -1) {
                bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, 0);
            } else
                bottomSheetCountListener.BottomSheetCountListener(mMaxCount == 1, isCheckCount, des.size() - mMaxCount);
        }
        notifyDataSetChanged();
    }

    /**
     * Live list, not a copy.
     */
    public ArrayList<BaseOptionType> getDes() {
        return des;
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;
        CheckBox checkBox;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(dorvovia.app1111.R.id.item_text);
            layout = itemView.findViewById(dorvovia.app1111.R.id.item_layout);
            checkBox = itemView.findViewById(dorvovia.app1111.R.id.item_done);

        }
    }

    /**
     * Resolves the string through the LanguageHelper singleton instead of the Context.
     */
    private String getTranslatedText(@StringRes int id) {
        return LanguageHelper.getINSTANCE().getTranslatedText(id);
    }

    /**
     * Keeps des, nowDes, isCheckCount and the row's views in step, then notifies the listener.
     */
    private void setItemSelection(BaseOptionType baseOptionType, MyHolder myHolder, boolean isChecked) {
            try {
                myHolder.itemText.setSelected(isChecked);
                myHolder.layout.setSelected(isChecked);
                if (isChecked) {
                    isCheckCount++;
                    myHolder.checkBox.setChecked(true);
                    nowDes.add(baseOptionType);
                    des.add(baseOptionType);
                } else {
                    // Unpicking only happens when the box is checked. The first des entry with the
                    // same number is removed from both lists and the count drops by one.
                    if (myHolder.checkBox.isChecked()) {// check box已選了
                        for (int j = 0; j < des.size(); j++) {
                            if (des.get(j).getNo() == baseOptionType.getNo()) {
                                isCheckCount--;
                                myHolder.checkBox.setChecked(false);
                                nowDes.remove(des.get(j));
                                des.remove(des.get(j));
                                break;
                            }
                        }
                        myHolder.checkBox.setChecked(false);
                    }
                }
                // The report reflects the lists after the change. For example, with a limit of 3,
                // if des then holds 4 entries the last argument is 1.
                if (bottomSheetCountListener != null) {
                    if (mMaxCount == -1) {
                        bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, 0);
                    } else
                        bottomSheetCountListener.BottomSheetCountListener(mMaxCount == 1, isCheckCount, des.size() - mMaxCount);
                }
            } catch (Exception e) {
                // Any exception from the view updates or the listener is caught here and is not
                // passed on to the click handler.
                e.getStackTrace();
            }
    }
}
