/*
 * Gives typed access to workplace_info_item, a RelativeLayout root holding two LinearLayouts, an
 * ImageView, a CustomImageView and a TextView. bind finds the five children in the order
 * more_layout, video_image, work_place_item_image, work_place_item_main, work_place_item_text. It
 * throws a NullPointerException naming the first id it cannot find. Only when all five are present
 * does it cast the root and build the binding. Both inflate methods end in bind, so the layout
 * file and this class must use the same ids.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class WorkplaceInfoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final CustomImageView workPlaceItemImage;

    @NonNull
    public final LinearLayout workPlaceItemMain;

    @NonNull
    public final TextView workPlaceItemText;

    @NonNull
    public static WorkplaceInfoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so a break here leaves it naming the missing view.
        // For example, a layout without video_image reports that id, and the later three are never
        // searched.
        missingId: {
            id = R.id.more_layout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.video_image;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.work_place_item_image;
            CustomImageView workPlaceItemImage = ViewBindings.findChildViewById(rootView, id);
            if (workPlaceItemImage == null) {
                break missingId;
            }

            id = R.id.work_place_item_main;
            LinearLayout workPlaceItemMain = ViewBindings.findChildViewById(rootView, id);
            if (workPlaceItemMain == null) {
                break missingId;
            }

            id = R.id.work_place_item_text;
            TextView workPlaceItemText = ViewBindings.findChildViewById(rootView, id);
            if (workPlaceItemText == null) {
                break missingId;
            }

            // Both LinearLayout parameters share a type, so moreLayout and workPlaceItemMain must
            // keep these positions to match the constructor; a swap would compile and silently
            // exchange the fields.
            return new WorkplaceInfoItemBinding((RelativeLayout) rootView, moreLayout, videoImage,
                workPlaceItemImage, workPlaceItemMain, workPlaceItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WorkplaceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkplaceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent. addView attaches it
        // only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.workplace_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, distinct from the workPlaceItemMain child.
        return rootView;
    }

    private WorkplaceInfoItemBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout moreLayout, @NonNull ImageView videoImage,
        @NonNull CustomImageView workPlaceItemImage, @NonNull LinearLayout workPlaceItemMain,
        @NonNull TextView workPlaceItemText) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
        this.videoImage = videoImage;
        this.workPlaceItemImage = workPlaceItemImage;
        this.workPlaceItemMain = workPlaceItemMain;
        this.workPlaceItemText = workPlaceItemText;
    }
}
