/*
 * Shows a list of report strings as single-choice rows and remembers the chosen text in reportDes.
 * Binding marks a row as selected only when its text equals reportDes. A click changes reportDes
 * and then tells the ItemLstener which position was tapped. The selection is kept by text rather
 * than by position, so it cannot tell duplicate strings apart.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class ReportAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<String> reportList;
    private Context context;
    private LayoutInflater inflater = null;
    private ItemLstener itemLstener;
    /**
     * Holds the text of the chosen row, not its index; an empty value means no row is selected.
     */
    String  reportDes = "";

    public ReportAdapter(Context context, ArrayList<String> reportList, ItemLstener itemLstener){
        this.reportList = reportList;
        this.context = context;
        this.itemLstener = itemLstener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final String reportText = reportList.get(position);
        myHolder. itemText.setText(reportText);
        // Holders are recycled and may still show an earlier row's selection, so every bind resets
        // the text, layout, tick mark and hidden checkbox before it applies the current selection.
        myHolder. itemText.setSelected(false);
        myHolder. layout.setSelected(false);
        myHolder. singleChecked.setVisibility(View.GONE);
        myHolder. checkBox.setVisibility(View.GONE);

        // For a list such as ["A","A","B"] with "A" chosen, both "A" rows match here and show the
        // tick.
        if(reportDes.equals(reportText)){
            myHolder. itemText.setSelected(true);
            myHolder. layout.setSelected(true);
            myHolder. singleChecked.setVisibility(View.VISIBLE);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                if (! myHolder. itemText.isSelected()) {
                    reportDes = reportText;
                    // A full rebind is needed because the row chosen before may sit in any other
                    // holder; that rebind is also what styles the tapped row as selected.
                    ReportAdapter.this.notifyDataSetChanged();

                } else {
                    // Deselecting restyles only this holder directly instead of rebinding the
                    // whole list.
                    reportDes = "";
                    myHolder. itemText.setSelected(false);
                    myHolder. layout.setSelected(false);
                    myHolder. singleChecked.setVisibility(View.GONE);
                }

                // Runs for both selecting and deselecting, always with an empty string, so the
                // listener learns only the tapped position and not whether it became selected.
                itemLstener.ItemListener(position,"");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bottom_sheet_item_one, parent, false);
        return new MyHolder(view);
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText ;
        RelativeLayout layout;
        CheckBox checkBox ;
        ImageView singleChecked;

        public MyHolder(View itemView) {
            super(itemView);
            itemText = (TextView)itemView.findViewById(R.id.item_text);
            layout = (RelativeLayout)itemView.findViewById(R.id.item_layout);
            singleChecked = (ImageView)itemView.findViewById(R.id.single_checked);
            checkBox = (CheckBox)itemView.findViewById(R.id.item_done);
        }
    }

}
