/*
 * Shows rows for a fixed array of top keywords and reports a tapped row to HotKeyListener by its
 * position. The row count comes from the array's length, and each row's TextView carries the
 * click.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.TopKeywordData;

import dorvovia.app1111.InterViewCallback.HotKeyListener;
import dorvovia.app1111.R;

public class HotKeyAdapter extends RecyclerView.Adapter<HotKeyAdapter.ViewHolder> {

    private TopKeywordData[] topKeywordData;
    private HotKeyListener itemLstener;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // Only the click is wired here, and the listener receives just the position, not the
        // keyword data.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLstener.HotKeyListener(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.hot_keyword_item, parent, false));
    }

    public HotKeyAdapter(Context context, TopKeywordData[] data, HotKeyListener item){
        topKeywordData = data;
        itemLstener = item;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of failing.
        return topKeywordData == null ? 0 : topKeywordData.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.hot_keyword);
        }
    }
}
