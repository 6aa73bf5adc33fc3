/*
 * Binds an image row: a RelativeLayout root with a CustomImageView, an inner RelativeLayout, a
 * title TextView and an ImageView found by ID. inflate builds the view from image_item and hands
 * it to bind. bind resolves the four children in a fixed order and constructs the binding only
 * when every one is found. The order decides the error: the first missing ID is the one named in
 * the thrown NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomImageView companyImage;

    @NonNull
    public final RelativeLayout imageGroupLayout;

    @NonNull
    public final TextView imageTitle;

    @NonNull
    public final ImageView videoImage;

    private ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView companyImage,
            @NonNull RelativeLayout imageGroupLayout, @NonNull TextView imageTitle,
            @NonNull ImageView videoImage) {
        this.rootView = rootView;
        this.companyImage = companyImage;
        this.imageGroupLayout = imageGroupLayout;
        this.imageTitle = imageTitle;
        this.videoImage = videoImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // id is reassigned before every lookup so that after a break it still holds the ID
            // that failed; if image_title and video_Image are both absent, the message names
            // image_title, because that lookup runs first.
            id = R.id.company_image;
            CustomImageView companyImage = ViewBindings.findChildViewById(rootView, id);
            if (companyImage == null) {
                break missingId;
            }

            id = R.id.image_group_layout;
            RelativeLayout imageGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageGroupLayout == null) {
                break missingId;
            }

            id = R.id.image_title;
            TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTitle == null) {
                break missingId;
            }

            // The resource is spelled video_Image with a capital I, so the layout's ID must match
            // that exact spelling for the lookup to succeed.
            id = R.id.video_Image;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            return new ImageItemBinding((RelativeLayout) rootView, companyImage, imageGroupLayout,
                    imageTitle, videoImage);
        }
        // getResourceName turns the int ID into its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
