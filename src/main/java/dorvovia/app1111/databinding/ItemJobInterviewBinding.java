/*
 * Wraps the item_job_interview layout, whose root is a RelativeLayout containing an ImageView, a
 * nested RelativeLayout and a TextView looked up by id. inflate builds the tree and bind resolves
 * those three in order, throwing a NullPointerException naming the first absent id. itemLayout is
 * the root itself, so a binding holds the root under two names: getRoot() and itemLayout.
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

public final class ItemJobInterviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgResume;

    /**
     * Looked up by the id item below the root, so it is a different view from itemLayout.
     */
    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView textResume;

    private ItemJobInterviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgResume, @NonNull RelativeLayout item,
            @NonNull RelativeLayout itemLayout, @NonNull TextView textResume) {
        this.rootView = rootView;
        this.imgResume = imgResume;
        this.item = item;
        this.itemLayout = itemLayout;
        this.textResume = textResume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below only when asked; a null parent combined with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.item_job_interview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobInterviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.img_resume;
            ImageView imgResume = ViewBindings.findChildViewById(rootView, id);
            if (imgResume == null) {
                break missingId;
            }

            id = R.id.item;
            RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // Needs no lookup since it is the root; id keeps the value item, which does not matter
            // because this line cannot break out, though a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.text_resume;
            TextView textResume = ViewBindings.findChildViewById(rootView, id);
            if (textResume == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded, so every field passed in is
            // non-null.
            return new ItemJobInterviewBinding((RelativeLayout) rootView, imgResume, item,
                    itemLayout, textResume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
