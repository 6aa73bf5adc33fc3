/*
 * Shows a company's places, images and videos, in a RecyclerView. getItemCount and
 * onCreateViewHolder both depend on isMore: when false the list is capped at five items and uses
 * the compact image_item layout, when true all items use the place layout. onBindViewHolder picks
 * the behavior from each place's link kind. Image items report taps to OnImageClickListener, and
 * video items open a YoutubeFragment through FragmentSwitchManager.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.JobData.CompanyDetail;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.YoutubeFragment;
import dorvovia.app1111.manager.FragmentSwitchManager;
import dorvovia.app1111.view.CustomView.CustomImageView;

import java.util.ArrayList;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a BaseActivity for the video click handler, which casts it.
     */
    Context mConText;
    ArrayList<CompanyDetail.Place> mImgarraylist;
    private LayoutInflater mInflater;
    private boolean isMore;
    private OnImageClickListener onImageClickListener;

    public CompanyAdapter(Context context, ArrayList<CompanyDetail.Place> addimg, boolean isMore) {
        mConText = context;
        mImgarraylist = addimg;
        this.isMore = isMore;
        mInflater = (LayoutInflater) mConText.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Example: eight places give 8 when isMore is true and 5 otherwise.
        if (mImgarraylist == null) {
            return 0;
        } else if (isMore) {
            return mImgarraylist.size();
        } else {
            return Math.min(mImgarraylist.size(), 5);
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        CustomImageView mImageView;
        ImageView mVideoButton;
        TextView imageTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.company_image);
            mVideoButton = itemView.findViewById(R.id.video_Image);
            imageTitle = itemView.findViewById(R.id.image_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isMore) {
            return new CompanyAdapter.MyViewHolder(mInflater.inflate(R.layout.company_place_adapter, parent, false));
        }
        return new CompanyAdapter.MyViewHolder(mInflater.inflate(R.layout.image_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        CompanyDetail.Place img = mImgarraylist.get(position);

        // Places whose kind matches neither branch are bound without any change to the holder.
        if (img.getLinkKind().equals("Image")) {
            mHolder.mVideoButton.setVisibility(View.GONE);
            // For images the cache key is built from the image link, while the video branch builds
            // it from the link string.
            ImageUtils.getInstance(mConText).display(mHolder.mImageView, img.getLinkImg(), "chosen_recommend_" + img.getLinkImg());
            mHolder.mImageView.setOnClickListener(view -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(img);
                }
            });
        } else if (img.getLinkKind().equals("Youtube")
                || img.getLinkKind().equals(mConText.getString(R.string.job_video))
                || img.getLinkKind().equals(mConText.getString(R.string.company_video))) {
            mHolder.mVideoButton.setVisibility(View.VISIBLE);
            ImageUtils.getInstance(mConText).display(mHolder.mImageView, img.getLinkImg(), "chosen_recommend_" + img.getLinkStr());
            mHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Throws ClassCastException on tap when the adapter was built with a context
                    // that is not a BaseActivity.
                    final BaseActivity context = (BaseActivity) mConText;
                    String url = img.getLinkStr();
                    // The video id is the "v" query parameter, whether it comes first or later.
                    String videoId = Uri.parse(url).getQueryParameter("v");
                    // Job and company video kinds pass only the id, taken from the "v" parameter
                    // or else from the text after "&v="; the "Youtube" kind passes the full link
                    // string.
                    FragmentSwitchManager.gotoNextPage(context, YoutubeFragment.newInstance(
                            img.getLinkKind().equals(mConText.getString(R.string.job_video)) || img.getLinkKind().equals(mConText.getString(R.string.company_video)) ? (videoId != null ? videoId : url.substring(url.indexOf("&v=") + 3)) : url
                    ), true);
                }
            });
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /**
     * Receives the place of a tapped image item; video items never call it.
     */
    public interface OnImageClickListener {
        void onImageClick(CompanyDetail.Place place);
    }
}
