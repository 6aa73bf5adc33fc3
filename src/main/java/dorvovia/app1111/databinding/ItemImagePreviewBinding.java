/*
 * Wraps the item_image_preview layout, which has a ConstraintLayout root with a MaterialCardView
 * and an AppCompatImageView found by id. inflate creates the tree and passes it to bind, and bind
 * checks the card first, then the image, throwing a NullPointerException naming the first one not
 * found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ItemImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardPreview;

    @NonNull
    public final AppCompatImageView imgPreview;

    private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardPreview, @NonNull AppCompatImageView imgPreview) {
        this.rootView = rootView;
        this.cardPreview = cardPreview;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below, so the inflater is never asked to attach; with
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.cardPreview;
            MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardPreview == null) {
                break missingId;
            }

            // Only reached if cardPreview was found; a missing card stops the checks before this
            // id is tried.
            id = R.id.imgPreview;
            AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            return new ItemImagePreviewBinding((ConstraintLayout) rootView, cardPreview, imgPreview);
        }
        // id holds whichever of the two ids failed, and its resource name becomes the message
        // suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
