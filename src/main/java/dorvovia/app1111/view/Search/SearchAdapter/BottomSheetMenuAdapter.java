/*
 * Shows a list of menu entries in a bottom sheet and tracks the user's picks in a list of its own,
 * comparing entries by number. Binding a row highlights it when its number is in that list, and
 * tapping the row toggles it there. With the single-choice flag, or with the "no matter" entry, a
 * tap replaces the whole list; otherwise taps add to it. Callers read the result through getDes.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class BottomSheetMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BaseMenuType> baseMenuTypes;
    private LayoutInflater inflater = null;
    /**
     * Current picks. It is a new list filled with the caller's entries, so adding or removing here
     * leaves the caller's list object unchanged.
     */
    private ArrayList<BaseMenuType> des = new ArrayList<>();
    private boolean isSingle;
    private Context context;

    public BottomSheetMenuAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle) {
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.des.addAll(des);
        this.isSingle = isSingle;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every tap made so far.
     */
    public ArrayList<BaseMenuType> getDes() {
        return des;
    }

    @Override
    public int getItemCount() {
        return baseMenuTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final BaseMenuType baseMenuType = baseMenuTypes.get(position);

        myHolder.itemText.setText(baseMenuType.getDes());
        // Reset before matching, because a recycled holder keeps the state of the row it showed
        // last.
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);

        // An empty selection falls back to the first entry. This runs on every bind, so it also
        // refills the list after the user deselects everything and any row binds again.
        if (des.size() == 0) {
            des.add(baseMenuTypes.get(0));
        }
        for (int i = 0; i < des.size(); i++) {
            if (des.get(i).getNo() == baseMenuType.getNo()) {
                myHolder.itemText.setSelected(true);
                myHolder.layout.setSelected(true);
            }
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The text view's selected state stands for whether this row is picked.
                if (myHolder.itemText.isSelected()) {
                    if (des.size() > 0) {

                        //找出選了誰后將項目刪除
                        for (int i = 0; i < des.size(); i++) {
                            if (des.get(i).getNo() == baseMenuType.getNo()) {
                                des.remove(i);
                                break;
                            }
                        }

                        myHolder.itemText.setSelected(false);
                        myHolder.layout.setSelected(false);
                    }
                } else {
                    myHolder.itemText.setSelected(true);
                    myHolder.layout.setSelected(true);

                    //如果有選了"不拘"
                    if (des.size() > 0 && des.get(0).getDes().equals(context.getString(R.string.job_no_matter))) {
                        des.clear();
                        des.add(baseMenuType);
                        notifyDataSetChanged();
                    }
                    //如果是"單選"或點了"不拘"
                    else if (isSingle || myHolder.itemText.getText().equals(context.getString(R.string.job_no_matter))) {
                        des.clear();
                        des.add(baseMenuType);
                        notifyDataSetChanged();
                    } else {
                        // Multi-choice case: the pick is appended without a redraw, since only
                        // this row changed.
                        des.add(baseMenuType);
                    }

                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one_black, viewGroup, false));
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item_text);
            layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
