/*
 * Wraps the custom_snackbar_view layout: inflate builds it from the resource, and bind looks up
 * the image and the hint text by id and passes them to the private constructor. A missing child
 * ends bind with a NullPointerException naming that id, and the root must be a CoordinatorLayout
 * because bind casts it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvHintText;

    /**
     * Only bind builds instances, after checking both children for null.
     */
    private CustomSnackbarViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView tvHintText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvHintText = tvHintText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; if attachToParent is true, parent must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // id is set before each lookup, so if tv_hint_text is absent the break leaves it holding
        // R.id.tv_hint_text for the message.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_hint_text;
            TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
            if (tvHintText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
            return new CustomSnackbarViewBinding((CoordinatorLayout) rootView, imageView,
                    tvHintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the same message form as the other bindings, naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
