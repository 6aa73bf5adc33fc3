/*
 * Shows salary types as a single-selection row of labelled items and remembers the chosen position
 * in lastPos. Binding marks only that position as selected and reports it through
 * SalaryTypeCallback. A click on another item moves lastPos and rebinds every row, so the old
 * highlight clears and the callback fires for the new one.
 */
package dorvovia.app1111.view.Search.Salary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.SalaryTypeData;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class BottomSheetSalaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SalaryTypeData> salaryTypeData;
    Context context;
    private LayoutInflater inflater = null;
    SalaryTypeCallback salaryTypeCallback;
    /**
     * Index of the selected row. setLastPos changes it without notifying the adapter, so the new
     * value shows only on the next bind.
     */
    int lastPos = 0;

    public BottomSheetSalaryAdapter(Context context, ArrayList<SalaryTypeData> salaryTypeData, SalaryTypeCallback salaryTypeCallback) {
        this.context = context;
        this.salaryTypeData = salaryTypeData;
        this.salaryTypeCallback = salaryTypeCallback;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return salaryTypeData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id follows its place in the list.
        return position;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemText.setText(salaryTypeData.get(position).getDes());

        // Rows are recycled, so selection is cleared first and set again only for lastPos.
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        if (position==lastPos){
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            // This runs on every bind of the selected row, including each rebind after a click, so
            // the listener can get the same position more than once.
            salaryTypeCallback.salaryTypeCallback(position);
        }
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected does nothing.
                if (myHolder.itemText.isSelected()){
                    return;
                }
                myHolder.itemText.setSelected(true);
                myHolder.layout.setSelected(true);
                lastPos = position;
                // A full refresh is what deselects the previous row, since only its bind resets
                // it.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {


        return new MyHolder(inflater.inflate(R.layout.salary_type_item, viewGroup, false));
    }

    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.quickly_search_list_item_text);
            layout=itemView.findViewById(R.id.quickly_search_item_layout);
        }
    }
}
