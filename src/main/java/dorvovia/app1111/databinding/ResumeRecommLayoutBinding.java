/*
 * Binds one row of the resume_recomm_layout resource, whose top element is itself a
 * RelativeLayout. inflate creates the row, optionally adds it to a parent, and passes it to bind.
 * bind finds three children by id, takes the root as the container, and then finds the name text.
 * Any missing child produces a NullPointerException naming it. The root is exposed twice: through
 * getRoot and through the resumeRecommLayout field.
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

public final class ResumeRecommLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageView itemDelete;
    @NonNull
    public final ImageView itemRight;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout resumeRecommLayout;
    @NonNull
    public final TextView resumeRecommName;

    @NonNull
    public static ResumeRecommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResumeRecommLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other overload pattern, the row is inflated without attaching so the row
        // itself is returned. It is then added by hand when attachToParent is true, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.resume_recomm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so only bind creates instances, and rootView and
     * resumeRecommLayout always refer to the same object.
     */
    private ResumeRecommLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyName, @NonNull ImageView itemDelete, @NonNull ImageView itemRight, @NonNull RelativeLayout resumeRecommLayout, @NonNull TextView resumeRecommName) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.itemDelete = itemDelete;
        this.itemRight = itemRight;
        this.resumeRecommLayout = resumeRecommLayout;
        this.resumeRecommName = resumeRecommName;
    }

    @NonNull
    public static ResumeRecommLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.company_name;
        TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (companyName != null) {
            id = R.id.item_delete;
            ImageView itemDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemDelete != null) {
                id = R.id.item_right;
                ImageView itemRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (itemRight != null) {
                    // No lookup is needed because the row's container is the root view itself. It
                    // is cast rather than searched, and a root of another class fails with a
                    // ClassCastException. id is not changed here, since nothing can be missing at
                    // this step.
                    RelativeLayout resumeRecommLayout = (RelativeLayout) rootView;
                    id = R.id.resume_recomm_name;
                    TextView resumeRecommName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (resumeRecommName != null) {
                        // The root is passed twice, once as rootView and once as
                        // resumeRecommLayout.
                        return new ResumeRecommLayoutBinding(resumeRecommLayout, companyName, itemDelete, itemRight, resumeRecommLayout, resumeRecommName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the id of that failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
