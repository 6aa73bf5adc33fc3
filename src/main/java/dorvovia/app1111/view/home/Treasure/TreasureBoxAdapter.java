/*
 * Shows a list of home-screen treasure boxes in a RecyclerView and routes taps on them.
 * onCreateViewHolder inflates one item layout, and ViewHolder caches its views. onBindViewHolder
 * fills in the title, value and image, and stores the item's list position as the row's tag. The
 * click listener reads that tag back to choose an analytics event name and a destination. The
 * destination is either a native fragment or a web link through DeepLinkHelper.
 */
package dorvovia.app1111.view.home.Treasure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.manager.FragmentSwitchManager;
import dorvovia.app1111.view.CStar.StarMainFragment;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.Login.LoginFragment;

import java.util.ArrayList;

public class TreasureBoxAdapter extends RecyclerView.Adapter<TreasureBoxAdapter.ViewHolder> {
    private BaseActivity mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference rather than copied, so getItemCount and binding follow whatever this list
     * contains.
     */
    private ArrayList<TreasureData> mDataList;
    private JobBaseFragment jobBaseFragment;

    public TreasureBoxAdapter(BaseActivity baseActivity, ArrayList<TreasureData> dataList, JobBaseFragment objFragment){
        mContext = baseActivity;
        mDataList = dataList;
        jobBaseFragment = objFragment;

        // The inflater is fetched once here and reused by every onCreateViewHolder call.
        inflater = (LayoutInflater) baseActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Looks up the item's four views once per inflated row, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainLayout;
        private CustomImageView imageView;
        private TextView title , content;
        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.treasure_item_main);
            imageView = itemView.findViewById(R.id.treasure_item_image);
            title = itemView.findViewById(R.id.box_title);
            content = itemView.findViewById(R.id.box_title_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        TreasureData data = mDataList.get(i);
        // A null entry returns before any view is set or a click listener is attached.
        if(data == null) return;

        holder.title.setText(data.getTitle());
        holder.content.setText(data.getValue());

        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        try {
            // An image ID of 0 means no drawable, so the row shows the shared placeholder picture
            // instead.
            if(data.getImageID() != 0) {
                holder.imageView.setImageResource(data.getImageID());
            }else {
                holder.imageView.setImageResource(R.drawable.no_infonews_pic);
            }

            // The tag holds the adapter position at bind time, and the click handler branches on
            // this number, not on the data's contents.
            holder.mainLayout.setTag(i);
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on an item lacking a title or URL does nothing, not even logging.
                    if ((data.getTitle() == null) || (data.getUrl() == null)) return;

                    int type = (Integer) view.getTag();
                    String event = "";
                    // Positions 0 to 3 each map to their own event string, so position 1 sends the
                    // salary event. Position 4 or later matches no case, and event stays empty.
                    switch (type) {
                        case 0:
                            event = mContext.getString(R.string.event_home_box_resume);
                            break;
                        case 1:
                            event = mContext.getString(R.string.event_home_box_salary);
                            break;
                        case 2:
                            event = mContext.getString(R.string.event_home_box_nine);
                            break;
                        case 3:
                            event = mContext.getString(R.string.event_home_box_test);
                            break;
                    }
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(event, CatchLogEvent.CLICK);

                    // Position 2 opens a native screen: StarMainFragment when logged in, otherwise
                    // LoginFragment. Every other position opens the item's URL as a web page.
                    if (((Integer) view.getTag()) == 2) {
                        if (PreferenceHelper.INSTANCE.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(jobBaseFragment.getBaseActivity(), new StarMainFragment());
                        } else {
                            FragmentSwitchManager.gotoNextPage(jobBaseFragment.getBaseActivity(), new LoginFragment());
                        }
                    } else {
                        DeepLinkHelper.getINSTANCE().openWebLink(jobBaseFragment, data.getUrl(), data.getTitle(), false);
                    }
                }
            });

        }catch (Exception ex){
            ex.getStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new ViewHolder(
                inflater.inflate(R.layout.treasure_box_item,parent,false)
        );
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
