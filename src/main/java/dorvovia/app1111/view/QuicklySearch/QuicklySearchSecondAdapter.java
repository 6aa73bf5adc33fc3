/*
 * Adapter for a selection list of BaseOptionType entries capped at max picks. Rows show nameC when
 * max is at most 1 and nameA otherwise, and taps add or remove entries in des. With max of 1 a new
 * tap replaces the current pick; with a larger max, taps beyond the limit are ignored. After each
 * change, and when a bound row is already in des, the whole list goes to ItemOnClickListener.
 * setResumeLayout chooses which row layout onCreateViewHolder inflates.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class QuicklySearchSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<BaseOptionType> BaseOptionType;
    int[] image;
    /**
     * Selection limit, checked against des.size() on each tap of an unselected row.
     */
    int max;
    private LayoutInflater inflater = null;
    Context context;
    ArrayList<BaseOptionType> des = new ArrayList<>();
    QuicklySearchListClickListener quicklySearchListClickListener;
    /**
     * Read only in onCreateViewHolder, so setResumeLayout must run before rows are created;
     * holders made earlier keep the layout they were inflated with.
     */
    boolean isResume = false;


    public QuicklySearchSecondAdapter(Context context, ArrayList<BaseOptionType> arrayList, int[] image, int max,
                                      QuicklySearchListClickListener quicklySearchListClickListener) {
        BaseOptionType = arrayList;
        this.image = image;
        this.context = context;
        this.max = max;
        this.quicklySearchListClickListener = quicklySearchListClickListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return BaseOptionType.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        BaseOptionType baseMenuType = BaseOptionType.get(i);
        if (max <= 1)
            myHolder.itemText.setText(baseMenuType.getNameC());
        else
            myHolder.itemText.setText(baseMenuType.getNameA());

        // Cleared first because holders are recycled, and restored below only if this entry is in
        // des, which also repeats the listener call.
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        int idx = des.indexOf(baseMenuType);
        if (idx != -1) {
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            quicklySearchListClickListener.ItemOnClickListener(des);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if (!myHolder.itemText.isSelected()) {
                    // If des already holds more than max entries, the tap changes nothing.
                    if (des.size() > max) {
                        return;
                    }
                    // At the limit with max 1, the old pick is dropped and its row rebound so it
                    // shows unselected: with A picked, tapping B gives des = [B]. With max 3 and
                    // three picked, a fourth tap returns without a change or a callback.
                    if (des.size() == max) {
                        if (max == 1) {
                            int idx = BaseOptionType.indexOf(des.remove(0));
                            notifyItemChanged(idx);
                        } else {
                            return;
                        }
                    }
                    des.add(baseMenuType);
                    myHolder.itemText.setSelected(true);
                    myHolder.layout.setSelected(true);
                } else {
                    myHolder.itemText.setSelected(false);
                    myHolder.layout.setSelected(false);
                    des.remove(baseMenuType);
                }
                quicklySearchListClickListener.ItemOnClickListener(des);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View vi;
        if (isResume) {
            vi = inflater.inflate(R.layout.resume_example_list_type, viewGroup, false);
        } else {
            vi = inflater.inflate(R.layout.quickly_search_list_item_work_type, viewGroup, false);
        }

        return new MyHolder(vi);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;

        public MyHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.quickly_search_list_item_text);
            layout = view.findViewById(R.id.quickly_search_item_layout);
        }
    }

    /**
     * Both layouts must contain quickly_search_list_item_text and quickly_search_item_layout,
     * which MyHolder looks up.
     */
    public void setResumeLayout(boolean bool) {
        isResume = bool;
    }
}
