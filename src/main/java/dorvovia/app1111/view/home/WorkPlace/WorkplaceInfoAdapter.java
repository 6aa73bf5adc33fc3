/*
 * Binds a list of content items into rows, showing at most five of them, plus a trailing "more"
 * row when hasMore is set. getItemCount caps the row count. onBindViewHolder then decides per
 * position whether the row shows the item layout or the more layout, and fills in the video
 * marker, image and title for item rows. Taps go to the shared HomeTabChildClickListener:
 * onHomeMoreClick for the more row, onWorkplaceInfoClick with the bound item for the others.
 */
package dorvovia.app1111.view.home.WorkPlace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.JobData.ContentItemNew;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.home.HomeTab.HomeTabChildClickListener;

import java.util.ArrayList;

public class WorkplaceInfoAdapter extends RecyclerView.Adapter<WorkplaceInfoAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private BaseActivity mContext;
    private ArrayList<ContentItemNew> mDataList;
    private HomeTabChildClickListener homeTabChildClickListener;
    /**
     * Cap on how many list items become rows; getItemCount never exceeds this plus one.
     */
    private static final int pageCount = 5;
    private boolean hasMore;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainLayout;
        private TextView title;
        private CustomImageView imageView;
        private ImageView videoImage;
        private LinearLayout moreLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.work_place_item_main);
            title = (TextView) itemView.findViewById(R.id.work_place_item_text);
            imageView = (CustomImageView) itemView.findViewById(R.id.work_place_item_image);
            videoImage = itemView.findViewById(R.id.video_image);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.more_layout);
        }
    }

    public WorkplaceInfoAdapter(BaseActivity mContext, ArrayList<ContentItemNew> mDataList, HomeTabChildClickListener homeTabChildClickListener, boolean hasMore) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.homeTabChildClickListener = homeTabChildClickListener;
        this.hasMore = hasMore;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.workplace_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both layouts are set on every bind because holders are recycled: a holder that was once
        // the more row can later show an item, and the other way round.
        holder.moreLayout.setVisibility(hasMore && position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.mainLayout.setVisibility(hasMore && position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The listener is attached on every row, but the more layout is only visible and tappable
        // on the last row when hasMore is set.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTabChildClickListener.onHomeMoreClick();
            }
        });

        // The last row is the "more" row only when hasMore is set
        final ContentItemNew data = position>=0 && position < (hasMore ? getItemCount() - 1 : getItemCount()) ? mDataList.get(position) : null;
        // A null item means this is the more row (or an out-of-range position), so the item
        // content is left unbound.
        if (data == null) {
            return;
        }

        if (data.getVideo() != null && !data.getVideo().isEmpty()) {
            holder.videoImage.setVisibility(View.VISIBLE);
        } else {
            holder.videoImage.setVisibility(View.GONE);
        }

        // Any exception while loading the image or setting the title is printed and ends binding
        // for this row, so the click listener below is then not attached.
        try {
            if (data.getImage() != null && !data.getImage().isEmpty()) {
                // The third argument is a string built from the title, passed through to
                // ImageUtils.display along with the image source.
                ImageUtils.getInstance(mContext).display(holder.imageView, data.getImage(), "leave_update_" + data.getTitle());
            } else {
                // Without an image, any pending or shown image is cleared so a recycled holder
                // does not keep the previous item's picture.
                Glide.with(mContext).clear(holder.imageView);
            }
            // An empty or null title clears the previous text on a recycled holder.
            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                holder.title.setText(data.getTitle());
            } else {
                holder.title.setText("");
            }
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    homeTabChildClickListener.onWorkplaceInfoClick(data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with hasMore gives 4 rows (3 items plus more); 8 items with hasMore
        // gives 6 rows (5 items plus more), and 8 without it gives 5. An empty list with hasMore
        // gives a single more row.
        if (mDataList.size()<= pageCount) {
            return hasMore ? mDataList.size() + 1 : mDataList.size();
        }
        return hasMore ? pageCount + 1 : pageCount;
    }
}
