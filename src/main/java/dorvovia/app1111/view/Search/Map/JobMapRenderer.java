/*
 * Draws the job map's markers as pin icons with a centred count label, for single jobs and for
 * clusters. The constructor loads two background drawables and gives each its own IconGenerator
 * through setupIconGen. The cluster manager's rendering callbacks then turn the blue generator's
 * output into marker icons. Single items always show "1" and clusters show their size.
 */
package dorvovia.app1111.view.Search.Map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.view.Search.Data.JobMapItem;

public class JobMapRenderer extends DefaultClusterRenderer<JobMapItem> {

    private Context mContext;
    /**
     * Both generators get the same label setup and differ only in the background drawable given to
     * setupIconGen.
     */
    private final IconGenerator mClusterIconGeneratorBlue;
    private final IconGenerator mClusterIconGeneratorWhite;
    private final Drawable clusterIconBlue;
    private final Drawable clusterIconWhite;
    @Override
    protected void onBeforeClusterItemRendered(JobMapItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item,markerOptions);
        // Single job markers use the cluster pin look with a fixed label of 1, so they match a
        // cluster of one.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGeneratorBlue.makeIcon("1")));
    }

    public JobMapRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
        mContext = context;
        mClusterIconGeneratorBlue = new IconGenerator(context);
        mClusterIconGeneratorWhite = new IconGenerator(mContext);
        clusterIconBlue = ContextCompat.getDrawable(mContext, R.drawable.button_pin_normal);
        clusterIconWhite = ContextCompat.getDrawable(mContext, R.drawable.button_pin_focus);
        // The drawables must be loaded before setupIconGen runs, because it sizes the label view
        // from their intrinsic width and height.
        setupIconGen(mClusterIconGeneratorBlue,clusterIconBlue,context);
        setupIconGen(mClusterIconGeneratorWhite,clusterIconWhite,context);
    }

    private void setupIconGen(IconGenerator generatorr,Drawable drawable,Context context){
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.ClusterTextReadStyle);
        // IconGenerator finds its label TextView by this library id, so the text passed to
        // makeIcon lands in this view.
        textView.setId(com.google.maps.android.R.id.amu_text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0,0,0, Utils.getdp(mContext,15));
        // The label is sized to the drawable's intrinsic size so the rendered icon matches the
        // background. The 15 dp bottom padding raises the centred text above the bottom edge.
        textView.setLayoutParams(new FrameLayout.LayoutParams(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight()));
        generatorr.setContentView(textView);
        generatorr.setBackground(drawable);

    }
    @Override
    protected void onBeforeClusterRendered(Cluster<JobMapItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Counts above 99 are capped to keep the label short: a cluster of 150 shows 99+, and one
        // of 42 shows 42.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(cluster.getSize() > 99 ? mClusterIconGeneratorBlue.makeIcon("99+") : mClusterIconGeneratorBlue.makeIcon(String.valueOf(cluster.getSize()))));


    }


    /**
     * These overrides pass straight through to the base renderer without changes.
     */
    @Override
    public void setMinClusterSize(int minClusterSize) {
        super.setMinClusterSize(minClusterSize);
    }


    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<JobMapItem> listener) {
        super.setOnClusterClickListener(listener);
    }

}
