/*
 * Binds the copy resume layout, which holds only a title text and a RecyclerView of resumes.
 * inflate builds the layout and passes its root to bind, or bind can wrap a root inflated
 * elsewhere. Both children are required, so bind throws before a binding exists if either is
 * missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `layout_copy_resume.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class LayoutCopyResumeBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvResume;

    @NonNull
    public final TextView tvCopyResumeTitle;

    @NonNull
    public static LayoutCopyResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCopyResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params, then added
        // explicitly. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_copy_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LayoutCopyResumeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvResume, @NonNull TextView tvCopyResumeTitle) {
        this.rootView = rootView;
        this.rvResume = rvResume;
        this.tvCopyResumeTitle = tvCopyResumeTitle;
    }

    @NonNull
    public static LayoutCopyResumeBinding bind(@NonNull View view) {
        int id;
        // rvResume is looked up first, so a layout lacking both children reports rvResume rather
        // than tvCopyResumeTitle.
        missingId:
        {
            id = R.id.rvResume;
            RecyclerView rvResume = ViewBindings.findChildViewById(view, id);
            if (rvResume == null) { break missingId; }

            id = R.id.tvCopyResumeTitle;
            TextView tvCopyResumeTitle = ViewBindings.findChildViewById(view, id);
            if (tvCopyResumeTitle == null) { break missingId; }

            // The cast to ConstraintLayout happens only after both children are found. A root of
            // another type therefore fails with ClassCastException instead of the missing-view
            // error.
            return new LayoutCopyResumeBinding((ConstraintLayout) view, rvResume, tvCopyResumeTitle);
        }
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
