/*
 * Adapter for a multi-select list of BaseMenuType entries. Each row shows the entry's text and,
 * when an image array is given, an icon; tapping a row toggles the entry in the des selection
 * list. After every toggle, and whenever a bound row is already in des, the whole des list goes to
 * ItemMenuOnClickListener, so the listener sees the current selection rather than single changes.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class QuicklySearchFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source entries, one per row. des below holds the selected subset, and membership is decided
     * by equals through indexOf and remove.
     */
    ArrayList<BaseMenuType> BaseMenuType;
    /**
     * Drawable ids read by position, so a non-null array needs an entry for every row index. The
     * exception is the highorder row, which takes image[3] when more than three ids exist.
     */
    int[] image;
    private LayoutInflater inflater = null;
    Context context;
    ArrayList<BaseMenuType> des = new ArrayList<>();
    QuicklySearchListClickListener quicklySearchListClickListener;


    public QuicklySearchFirstAdapter(Context context, ArrayList<BaseMenuType> arrayList, int[] image,
                                     QuicklySearchListClickListener quicklySearchListClickListener) {
        BaseMenuType = arrayList;
        this.image = image;
        this.context = context;
        this.quicklySearchListClickListener = quicklySearchListClickListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        return BaseMenuType.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        BaseMenuType baseMenuType = BaseMenuType.get(i);
        // Only the displayed text is swapped for the quickly_work entry; the object stored in des
        // keeps its original description.
        if (baseMenuType.getDes().equals(context.getString(R.string.quickly_work))) {
            myHolder.itemText.setText(context.getString(R.string.quickly_work_new));
        } else {
            myHolder.itemText.setText(baseMenuType.getDes());
        }
        // Selection is cleared first because a recycled holder may still show a previous row's
        // state, and it is set again below only if this entry is in des.
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);

        if (image == null) {
            myHolder.itemImg.setVisibility(View.GONE);
        } else {
            myHolder.itemImg.setVisibility(View.VISIBLE);
            if (image.length > 3 && baseMenuType.getDes().equals(context.getString(com.lorderel.R.string.jobcategory_highorder))) {
                myHolder.itemImg.setImageResource(image[3]);
            } else {
                myHolder.itemImg.setImageResource(image[i]);
            }

        }

        int idx = des.indexOf(baseMenuType);
        if (idx != -1) {
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            // Rebinding a row that is already selected, such as after scrolling back to it,
            // reports the selection again without a tap.
            quicklySearchListClickListener.ItemMenuOnClickListener(des);
        }

        // A new listener is set on each bind so the closure refers to this position's entry, not
        // the one the recycled holder showed before.
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The text view's selected flag is the toggle state: an unselected row is added to
                // des and a selected one is removed.
                if (!myHolder.itemText.isSelected()) {
                    myHolder.itemText.setSelected(true);
                    myHolder.layout.setSelected(true);
                    des.add(baseMenuType);
                } else {
                    myHolder.itemText.setSelected(false);
                    myHolder.layout.setSelected(false);
                    des.remove(baseMenuType);
                }
                quicklySearchListClickListener.ItemMenuOnClickListener(des);
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vi = inflater.inflate(R.layout.quickly_search_list_item, viewGroup, false);
        return new MyHolder(vi);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        ImageView itemImg;
        RelativeLayout layout;

        public MyHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.quickly_search_list_item_text);
            itemImg = view.findViewById(R.id.quickly_search_list_item_img);
            layout = view.findViewById(R.id.quickly_search_item_layout);
        }
    }
}
