/*
 * Binds the activity_loading layout, exposing the logo image, progress bar, slogan text, remote
 * image view and FitXYVideoView as fields. The root FrameLayout is exposed both through getRoot()
 * and as logoMainLayout. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and then calls bind. bind looks up each child by id in order and, at the
 * first one missing, throws NullPointerException naming that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.FitXYVideoView;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoImage;

    /**
     * logoMainLayout is the root FrameLayout itself, not a separate child.
     */
    @NonNull
    public final FrameLayout logoMainLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView randomSlogan;

    @NonNull
    public final ImageView remoteImageView;

    /**
     * Typed as the app's own FitXYVideoView, so the layout must declare that class for this id, or
     * the lookup's result does not fit this field's type.
     */
    @NonNull
    public final FitXYVideoView remoteVideoView;

    /**
     * Private, so instances are created only through bind.
     */
    private ActivityLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoImage,
            @NonNull FrameLayout logoMainLayout, @NonNull ProgressBar progress,
            @NonNull TextView randomSlogan, @NonNull ImageView remoteImageView,
            @NonNull FitXYVideoView remoteVideoView) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.logoMainLayout = logoMainLayout;
        this.progress = progress;
        this.randomSlogan = randomSlogan;
        this.remoteImageView = remoteImageView;
        this.remoteVideoView = remoteVideoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater use it for layout params without
        // attaching.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws. The one-argument overload passes
            // null and false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks to the throw below, with id still holding the id that was not
        // found.
        missingId: {
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // The root is cast without an id lookup; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout logoMainLayout = (FrameLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Lookups run in field order, so when several ids are missing, only the first one
            // reached is reported.
            id = R.id.random_slogan;
            TextView randomSlogan = ViewBindings.findChildViewById(rootView, id);
            if (randomSlogan == null) {
                break missingId;
            }

            id = R.id.remote_image_view;
            ImageView remoteImageView = ViewBindings.findChildViewById(rootView, id);
            if (remoteImageView == null) {
                break missingId;
            }

            id = R.id.remote_video_view;
            FitXYVideoView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoView == null) {
                break missingId;
            }

            // The same root object fills both the rootView and logoMainLayout arguments.
            return new ActivityLoadingBinding((FrameLayout) rootView, logoImage, logoMainLayout,
                    progress, randomSlogan, remoteImageView, remoteVideoView);
        }
        // getResourceName turns the missing numeric id into its resource name, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
