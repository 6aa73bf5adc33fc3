/*
 * Binds a list of strings into rows whose text is rendered as HTML. Tapping a row's text or arrow
 * calls the listener's AutobiograplyEnItemListener, and that call has no position argument.
 * setEdit switches every row into setting mode, where the arrow is replaced by a delete icon that
 * calls AutobiograplyEnDeleteListener, also without a position.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.AutobiograplyEnItemListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class AutobiographyEnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater inflater = null;
    private boolean isSetting = false;
    private ArrayList<String> resumeLangList;
    private AutobiograplyEnItemListener autobiograplyEnItemListener;

    /**
     * The inflater comes from the context's system service and is reused for every row.
     */
    public AutobiographyEnAdapter(Context mContext, ArrayList<String> resumeLangList, AutobiograplyEnItemListener autobiograplyEnItemListener) {
        this.resumeLangList = resumeLangList;
        this.autobiograplyEnItemListener = autobiograplyEnItemListener;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return resumeLangList.size();
    }

    /**
     * Row text and click listeners are bound on every call. Visibility is set explicitly in both
     * branches because recycled holders may still show the other mode's icons.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((MyHolder)holder).itemTitle.setText(Html.fromHtml(resumeLangList.get(position)));
        ((MyHolder)holder).itemTitle.setOnClickListener(onClickListener);
        ((MyHolder)holder).itemRight.setOnClickListener(onClickListener);

        // In setting mode the delete icon gets a fresh listener on each bind. The early return
        // skips the normal-mode visibility reset below.
        if (this.isSetting) {
            ((MyHolder)holder).itemRight.setVisibility(View.GONE);
            ((MyHolder)holder).itemDelete.setVisibility(View.VISIBLE);
            ((MyHolder)holder).itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    autobiograplyEnItemListener.AutobiograplyEnDeleteListener();
                }
            });
            return;
        }

        ((MyHolder)holder).itemDelete.setVisibility(View.GONE);
        ((MyHolder)holder).itemRight.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.autobiographylist_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every visible row so all rows switch mode together.
     */
    public void setEdit(boolean isSetting) {
        this.isSetting = isSetting;
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder
    {
        private TextView itemTitle;
        private ImageView itemRight;
        private LinearLayout mainLayout;
        private ImageView itemDelete;

        public MyHolder(View itemView)
        {
            super(itemView);

            itemTitle = itemView.findViewById(R.id.input_autobiography);
            itemRight = itemView.findViewById(R.id.item_right);
            mainLayout = itemView.findViewById(R.id.main_layout);
            itemDelete = itemView.findViewById(R.id.item_delete);
        }
    }

    /**
     * One listener is shared by every row's text and arrow, so all rows trigger the same callback.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            autobiograplyEnItemListener.AutobiograplyEnItemListener();
        }
    };
}
