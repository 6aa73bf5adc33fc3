/*
 * Shows a list of link attachments as rows of name and URL, where one view mode decides which of
 * the next-arrow, edit and delete icons each row shows. The mode and the list are both shared by
 * every row: changing either through setCollectLinkViewType or updateData rebinds all rows. Click
 * callbacks are attached to each row during binding, so the three listener setters only affect
 * rows bound after they are called. Row taps report the bound LinkAttachmentItem, not its
 * position.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.LinkAttachmentItem;

import dorvovia.app1111.DataEnum.CollectLinkViewType;
import dorvovia.app1111.R;

import java.util.List;

public class CollectionLinkAdapter extends RecyclerView.Adapter<CollectionLinkAdapter.MyHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; replace it through updateData so the
     * RecyclerView is told to rebind.
     */
    private List<LinkAttachmentItem> linkAttachmentDataArrayList;
    /**
     * Must not be null once rows are bound, because onBindViewHolder switches on it and a switch
     * on a null enum throws NullPointerException.
     */
    private CollectLinkViewType collectLinkViewType;
    /**
     * Each listener is optional: a click handler is set on a row only if its listener is non-null
     * when that row is bound, and these setters do not trigger a rebind.
     */
    private OnDeleteImageClickListener onDeleteImageClickListener;
    private OnEditImageClickListener onEditImageClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * Calls notifyDataSetChanged so every visible row immediately re-applies the icon visibility
     * for the new mode.
     */
    public void setCollectLinkViewType(CollectLinkViewType collectLinkViewType) {
        this.collectLinkViewType = collectLinkViewType;
        notifyDataSetChanged();
    }

    public void setOnDeleteImageClickListener(OnDeleteImageClickListener onDeleteImageClickListener) {
        this.onDeleteImageClickListener = onDeleteImageClickListener;
    }

    public void setOnEditImageClickListener(OnEditImageClickListener onEditImageClickListener) {
        this.onEditImageClickListener = onEditImageClickListener;
    }

    public CollectionLinkAdapter(List<LinkAttachmentItem> linkAttachmentDataArrayList, CollectLinkViewType collectLinkViewType) {
        this.linkAttachmentDataArrayList = linkAttachmentDataArrayList;
        this.collectLinkViewType = collectLinkViewType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collections_link, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int pos) {

        // Captured per bind so each lambda below reports the item shown in this row, even after
        // the holder is later reused for another position.
        LinkAttachmentItem currData = linkAttachmentDataArrayList.get(pos);
        holder.linkName.setText(currData.getExhibitName());
        holder.linkAddress.setText(currData.getFileUrl());
        // Mode table: VIEW shows only the arrow; EDIT shows edit and delete; DELETE shows only
        // delete; EMPTY shows none; ICON shows the arrow, also makes the leading icon visible and
        // recolors the address text.
        switch (collectLinkViewType) {
            case VIEW:
                holder.imgNext.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
                break;
            case EDIT:
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.VISIBLE);
                holder.linkDelete.setVisibility(View.VISIBLE);
                break;
            case DELETE:
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                holder.imgNext.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
                break;
            case ICON:
                holder.imgNext.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.GONE);
                holder.linkDelete.setVisibility(View.GONE);
                holder.itemIcon.setVisibility(View.VISIBLE);
                holder.linkAddress.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.normal_text_color));
                break;
        }

        if (onItemClickListener != null) {
            holder.collectLayout.setOnClickListener(view -> {
                // The mode is read at click time, not bind time, so in EDIT mode a row tap does
                // nothing and only the edit and delete icons act.
                if (collectLinkViewType != CollectLinkViewType.EDIT)
                    onItemClickListener.onClick(currData);
            });
        }

        if (onEditImageClickListener != null) {
            holder.edit.setOnClickListener(view -> onEditImageClickListener.onClick(currData));
        }

        if (onDeleteImageClickListener != null) {
            holder.linkDelete.setOnClickListener(view -> onDeleteImageClickListener.onClick(currData));
        }
    }

    @Override
    public int getItemCount() {
        return linkAttachmentDataArrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView linkName;
        private TextView linkAddress;
        private ImageView linkDelete;
        private ImageView imgNext;
        private ImageView edit;
        private RelativeLayout collectLayout;
        private ImageView itemIcon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            linkName = itemView.findViewById(R.id.item_linkname);
            linkAddress = itemView.findViewById(R.id.link_address);
            linkDelete = itemView.findViewById(R.id.item_delete);
            imgNext = itemView.findViewById(R.id.img_next);
            edit = itemView.findViewById(R.id.item_edit);
            collectLayout = itemView.findViewById(R.id.collect_layout);
            itemIcon = itemView.findViewById(R.id.item_icon);
        }
    }

    public interface OnDeleteImageClickListener {
        void onClick(LinkAttachmentItem linkAttachmentData);
    }

    public interface OnEditImageClickListener {
        void onClick(LinkAttachmentItem linkAttachmentData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LinkAttachmentItem linkAttachmentData);
    }

    /**
     * Swaps the list reference and rebinds every row with notifyDataSetChanged, so no per-item
     * change animations run.
     */
    public void updateData(List<LinkAttachmentItem> linkAttachmentDataArrayList) {
        this.linkAttachmentDataArrayList = linkAttachmentDataArrayList;
        notifyDataSetChanged();
    }
}
