/*
 * Shows a resume's language entries in a RecyclerView, one row per LanguageInfo, with the language
 * name and its listening, speaking, reading and writing levels. Each row's level text comes from
 * splitting one comma-separated level string. edit() puts every row into or out of delete mode. In
 * delete mode a row shows the delete icon and any tap reports a deletion to the LanguageListener;
 * otherwise it shows the arrow and a tap asks the listener to open the entry.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.LanguageInfo;

import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.LanguageDetailLayoutBinding;

import java.util.ArrayList;

public class LanguageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is kept, so changes to it show after the adapter is notified.
     */
    private ArrayList<LanguageInfo> languageInfoArrayList;
    private LayoutInflater inflater = null;
    private LanguageListener languageListener;
    /**
     * Read on every bind and inside the row click listener, so edit() changes both the icons and
     * what a tap does.
     */
    private boolean isDelete = false;//是否顯示刪除
    private Context context;//傳入上下文

    public LanguageDetailAdapter(Context context, ArrayList<LanguageInfo> languageInfoArrayList, LanguageListener languageListener) {
        this.context = context;
        this.languageInfoArrayList = languageInfoArrayList;
        this.languageListener = languageListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Redraws every row, since each bound row's icon visibility depends on the mode.
     */
    public void edit(boolean isDelete){
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languageInfoArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;

        LanguageInfo languageInfo = languageInfoArrayList.get(position);

        //用來把不要的值替換掉
        String[] str_level = {"","","",""};
        // For "Fluent,Good,Fair,Poor" the levels are listen Fluent, speak Good, read Fair and
        // write Poor; a two-part string fills only listen and speak.
        String[] str = languageInfo.getLangLevelN().split(",");//取得等級
        for(int i=0; i<str.length; i++){
            // A part equal to the "please choose" prompt means no level was picked, so it is shown
            // as empty instead of the prompt text.
            if(str[i].equals(context.getString(R.string.please_choose))){
                str[i] = "";
            }
            str_level[i] = str[i];
        }

        myHolder.getItemTitle().setText(languageInfo.getLangN());//語言
        // Labels come from LanguageHelper's translated strings, while the prompt check above uses
        // the context's own string resource.
        String first = getTranslatedText(dorvovia.app1111.R.string.resume_listen) + "：" + str_level[0] + "  /  " + getTranslatedText(dorvovia.app1111.R.string.resume_speak)  + "：" + str_level[1];//聽說
        String second = getTranslatedText(dorvovia.app1111.R.string.resume_read) + "：" + str_level[2] + "  /  " + getTranslatedText(dorvovia.app1111.R.string.resume_write)  + "：" + str_level[3];//讀寫
        myHolder.getBinding().listenSpeakLevel.setText(first);//聽說等級
        myHolder.getBinding().readWriteLevel.setText(second);//讀寫等級

        //是否啟用刪除圖示
        if(isDelete){
            myHolder.getItemDelete().setVisibility(View.VISIBLE);
            myHolder.getItemRight().setVisibility(View.GONE);

        }else{
            myHolder.getItemDelete().setVisibility(View.GONE);
            myHolder.getItemRight().setVisibility(View.VISIBLE);
        }

        //刪除按鈕
        myHolder.getItemDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a one-based index taken from the position at bind time, so row
                // 0 is reported as 1.
                languageListener.LanguageDelete(languageInfo,position+1);
            }
        });

        //點擊內容
        myHolder.getLanguageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否進入刪除模式
                if(isDelete){
                    languageListener.LanguageDelete(languageInfo,position+1);
                }else{
                    // Outside delete mode the tapped entry is passed on without an index.
                    languageListener.LanguageContent(languageInfo);
                }
            }
        });
    }
    /**
     * Looks up a string resource through the shared LanguageHelper instance, not the adapter's
     * context.
     */
    private String getTranslatedText(@StringRes int id) {
        return LanguageHelper.getINSTANCE().getTranslatedText(id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same view-binding layout; viewType is ignored.
        return new MyHolder(LanguageDetailLayoutBinding.inflate(inflater,parent,false));
    }

    //ViewHolder
    private class MyHolder extends RecyclerView.ViewHolder{
        private LanguageDetailLayoutBinding binding;
        private RelativeLayout languageLayout;
        private TextView itemTitle;
        private ImageView itemRight, itemDelete;

        public MyHolder(LanguageDetailLayoutBinding languageDetailLayoutBinding) {
            super(languageDetailLayoutBinding.getRoot());
            binding = languageDetailLayoutBinding;
            languageLayout = languageDetailLayoutBinding.languageLayout;
            itemTitle = languageDetailLayoutBinding.titleLanguage;
            itemRight = languageDetailLayoutBinding.itemRight;
            itemDelete = languageDetailLayoutBinding.itemDelete;
        }

        public RelativeLayout getLanguageLayout() {
            return languageLayout;
        }

        public LanguageDetailLayoutBinding getBinding() {
            return binding;
        }

        public TextView getItemTitle() {
            return itemTitle;
        }

        public ImageView getItemRight() {
            return itemRight;
        }

        public ImageView getItemDelete() {
            return itemDelete;
        }
    }
}
