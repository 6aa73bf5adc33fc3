/*
 * Fills a RecyclerView with title/value rows from a list of MapSearchData, one row per entry.
 * onCreateViewHolder inflates a row, and the holder records the row's original background and text
 * colors. onBindViewHolder then either paints the row green when its title equals the
 * address-filter string or restores those recorded defaults. It also sets the texts and wires a
 * click that passes the entry's type to the callback. The adapter reads the caller's list
 * directly, so its size and contents are used as they are at each bind.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.MapSearchItemCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.Data.MapSearchData;

import java.util.ArrayList;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private MapSearchItemCallBack callBack;
    /**
     * Stored as passed in by the constructor, not copied; getItemCount and onBindViewHolder both
     * read it.
     */
    private ArrayList<MapSearchData> mapSearchData;

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        TextView title;
        TextView value;
        /**
         * Captured once when the holder is built, before any bind has recolored it, so rows that
         * stop matching the address filter can be put back to the layout's own look.
         */
        Drawable defaultBackground;
        ColorStateList defaultTitleColors;
        ColorStateList defaultValueColors;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
            defaultBackground = mainLayout.getBackground();
            defaultTitleColors = title.getTextColors();
            defaultValueColors = value.getTextColors();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MapSearchData data = mapSearchData.get(position);

        // Only the row whose title matches the address filter string gets the green background and
        // colors; other rows get the layout's default background and colors back.
        if(data.getTitle().equals(context.getString(R.string.map_filter_address))){
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.background_member_account_green));
            holder.title.setTextColor(ContextCompat.getColor(context,R.color.radar_green));
            holder.value.setTextColor(ContextCompat.getColor(context,R.color.radar_purple_deep_new));
        } else {
            holder.mainLayout.setBackground(holder.defaultBackground);
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.value.setTextColor(holder.defaultValueColors);
        }

        holder.title.setText(data.getTitle());
        holder.value.setText(data.getValue());

        // A new listener is set on every bind, so the click reports the type of the entry now
        // shown, not of an earlier entry the recycled holder displayed.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.SearchItemCallback(data.getType());
            }
        });
    }

    @NonNull
    @Override
    public MapSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        return new ViewHolder(inflater.inflate(R.layout.address_layout_item,parent,false));
    }

    public MapSearchAdapter(Context context, ArrayList<MapSearchData> mapSearchData, MapSearchItemCallBack mapSearchCallBack){
        this.mapSearchData = mapSearchData;
        this.context = context;
        this.callBack = mapSearchCallBack;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        return mapSearchData.size();
    }

}
