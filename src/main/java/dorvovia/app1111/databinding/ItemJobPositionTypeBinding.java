/*
 * Wraps the item_job_position_type layout: a ConstraintLayout root holding an AppCompatImageView,
 * two CustomResumeEditText views and a TextView, each exposed as a field. inflate builds the tree
 * and hands it to bind, which looks the four ids up in order and throws a NullPointerException
 * naming the first missing one. Because the two input fields share a type, only the ids decide
 * which view lands in inputJobCategory and which in inputJobTime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class ItemJobPositionTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgDeleteBtn;

    /**
     * Typed as CustomResumeEditText, so the view with this id must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final CustomResumeEditText inputJobCategory;

    @NonNull
    public final CustomResumeEditText inputJobTime;

    @NonNull
    public final TextView tvJobCategoryTitle;

    private ItemJobPositionTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgDeleteBtn,
            @NonNull CustomResumeEditText inputJobCategory,
            @NonNull CustomResumeEditText inputJobTime, @NonNull TextView tvJobCategoryTitle) {
        this.rootView = rootView;
        this.imgDeleteBtn = imgDeleteBtn;
        this.inputJobCategory = inputJobCategory;
        this.inputJobTime = inputJobTime;
        this.tvJobCategoryTitle = tvJobCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobPositionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless shortcut: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobPositionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below; a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_job_position_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobPositionTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.imgDeleteBtn;
            AppCompatImageView imgDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteBtn == null) {
                break missingId;
            }

            // Checked only after imgDeleteBtn was found; each later lookup runs only if the
            // earlier ones succeeded.
            id = R.id.inputJobCategory;
            CustomResumeEditText inputJobCategory = ViewBindings.findChildViewById(rootView, id);
            if (inputJobCategory == null) {
                break missingId;
            }

            id = R.id.inputJobTime;
            CustomResumeEditText inputJobTime = ViewBindings.findChildViewById(rootView, id);
            if (inputJobTime == null) {
                break missingId;
            }

            id = R.id.tvJobCategoryTitle;
            TextView tvJobCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobCategoryTitle == null) {
                break missingId;
            }

            // All four views were found; the root cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new ItemJobPositionTypeBinding((ConstraintLayout) rootView, imgDeleteBtn,
                    inputJobCategory, inputJobTime, tvJobCategoryTitle);
        }
        // For example, a layout without inputJobTime yields "Missing required view with ID: "
        // followed by a name of the form package:id/inputJobTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
