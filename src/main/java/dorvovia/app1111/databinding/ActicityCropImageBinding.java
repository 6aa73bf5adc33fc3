/*
 * Binds the acticity_crop_image layout, exposing its crop, rotate, re-crop and submit buttons, the
 * CropImageView, the completed-image view, the no-image text and two button rows as fields.
 * inflate always inflates without attaching, adds the view to the parent itself when asked, and
 * then calls bind. bind looks up each child by id in a fixed order and, at the first one missing,
 * throws NullPointerException naming that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import dorvovia.app1111.R;

public final class ActicityCropImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cropButton;

    @NonNull
    public final ImageView cropImageCompleteView;

    @NonNull
    public final CropImageView cropImageView;

    /**
     * main is the root LinearLayout itself rather than a child, so it refers to the same object as
     * getRoot().
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView noImageText;

    @NonNull
    public final Button reCropButton;

    @NonNull
    public final Button rotateButton;

    /**
     * The two button rows are found by id like every other child.
     */
    @NonNull
    public final LinearLayout step1ButtonLayout;

    @NonNull
    public final LinearLayout step2ButtonLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so instances are created only through bind.
     */
    private ActicityCropImageBinding(@NonNull LinearLayout rootView, @NonNull Button cropButton,
            @NonNull ImageView cropImageCompleteView, @NonNull CropImageView cropImageView,
            @NonNull LinearLayout main, @NonNull TextView noImageText,
            @NonNull Button reCropButton, @NonNull Button rotateButton,
            @NonNull LinearLayout step1ButtonLayout, @NonNull LinearLayout step2ButtonLayout,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.cropButton = cropButton;
        this.cropImageCompleteView = cropImageCompleteView;
        this.cropImageView = cropImageView;
        this.main = main;
        this.noImageText = noImageText;
        this.reCropButton = reCropButton;
        this.rotateButton = rotateButton;
        this.step1ButtonLayout = step1ButtonLayout;
        this.step2ButtonLayout = step2ButtonLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActicityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActicityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater use it for layout params without
        // attaching.
        View root = inflater.inflate(R.layout.acticity_crop_image, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws. The one-argument overload passes
            // null and false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, as long as its root is a LinearLayout holding every
     * required id.
     */
    @NonNull
    public static ActicityCropImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order, so when several ids are missing, the message names only
            // the first one reached.
            id = R.id.cropButton;
            Button cropButton = ViewBindings.findChildViewById(rootView, id);
            if (cropButton == null) {
                break missingId;
            }

            id = R.id.cropImageCompleteView;
            ImageView cropImageCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageCompleteView == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            // main needs no lookup or null check because it is the root view cast to LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.noImageText;
            TextView noImageText = ViewBindings.findChildViewById(rootView, id);
            if (noImageText == null) {
                break missingId;
            }

            id = R.id.reCropButton;
            Button reCropButton = ViewBindings.findChildViewById(rootView, id);
            if (reCropButton == null) {
                break missingId;
            }

            id = R.id.rotateButton;
            Button rotateButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.step1ButtonLayout;
            LinearLayout step1ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (step1ButtonLayout == null) {
                break missingId;
            }

            id = R.id.step2ButtonLayout;
            LinearLayout step2ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (step2ButtonLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The same root is passed as both rootView and main.
            return new ActicityCropImageBinding((LinearLayout) rootView, cropButton,
                    cropImageCompleteView, cropImageView, main, noImageText, reCropButton,
                    rotateButton, step1ButtonLayout, step2ButtonLayout, submitButton);
        }
        // getResourceName turns the missing id into its resource name, such as
        // "dorvovia.app1111:id/cropButton", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
