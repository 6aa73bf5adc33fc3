/*
 * Lists keyword suggestions, highlighting the typed keyword inside each one, and reports a tapped
 * row to ItemLstener by position. The row layout is chosen from a type set through setLayoutType,
 * which must be called before rows are created to take effect.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.KeywordData;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.ArrayList;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.ViewHolder> {

    private ArrayList<KeywordData> dataList;
    private ItemLstener mCallBack;
    private LayoutInflater inflater;
    private int type = -1;
    private String mKeyword;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String data = dataList.get(position).getKeyword();
        // Text already marked with em tags goes through Utils.getHtmlFromTitle; otherwise each
        // occurrence of the typed keyword is wrapped in a colored font tag and rendered as HTML,
        // e.g. keyword "java" in "java engineer" becomes the font-wrapped "java" followed by "
        // engineer".
        if(data.contains("<em>") && data.contains("</em")){
            holder.textView.setText(Html.fromHtml(Utils.getHtmlFromTitle(data)));
        }else if(data.contains(mKeyword)){
            try {
                String highlight = "<font color=\"#58C1C0\">" + mKeyword + "</font>";
                // replace treats mKeyword as literal text. If anything throws, the catch block
                // falls back to the plain text.
                data = data.replace(mKeyword, highlight);
                holder.textView.setText(Html.fromHtml(data));
            }catch (Exception ex){
                ex.getStackTrace();
                holder.textView.setText(data);
            }

        }else{
            // No markup and no match, so the suggestion is shown as plain text.
            holder.textView.setText(data);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.canClickAgain gates repeated taps; the callback gets the position and an
                // empty string.
                if (Utils.canClickAgain()) {
                    mCallBack.ItemListener(position, "");
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 51, 52, 53 and 56 use search_keyword_list; any other value, including the initial
        // -1, uses searchbar_keyword_list.
        if(type == 51 || type == 52 || type == 53 || type == 56){
            return new ViewHolder(inflater.inflate(R.layout.search_keyword_list, parent, false));
        }else{
            return new ViewHolder(inflater.inflate(R.layout.searchbar_keyword_list, parent, false));
        }
    }

    public KeywordAdapter(Context context,String keyword, ArrayList<KeywordData> data, ItemLstener item){
        dataList = data;
        mKeyword = keyword;
        mCallBack = item;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setLayoutType(int type) {
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.record_item_text);
        }
    }
}
