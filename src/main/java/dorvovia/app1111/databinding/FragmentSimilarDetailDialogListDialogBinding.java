/*
 * Gives typed access to the views of the fragment_similar_detail_dialog_list_dialog layout, whose
 * root is a FrameLayout. Both inflate overloads produce that tree and pass its root to bind. bind
 * looks up thirteen required children by ID and hands them to the private constructor. Every
 * public field is therefore set once, is non-null, and lies inside the tree returned by getRoot. A
 * missing child makes bind throw before any instance is created.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * 類別說明：工作詳細內容說明
 */
public final class FragmentSimilarDetailDialogListDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts it to FrameLayout, so the layout root
     * must be of that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView contentLabel;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView jobTitle;

    @NonNull
    public final TextView locationLabel;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final ConstraintLayout nextStepLayout;

    @NonNull
    public final TextView nextStepText;

    @NonNull
    public final TextView salaryLabel;

    @NonNull
    public final TextView salaryText;

    @NonNull
    public final ConstraintLayout similarDetailLayout;

    @NonNull
    public final View topLine;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private FragmentSimilarDetailDialogListDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView companyName, @NonNull TextView contentLabel,
            @NonNull TextView contentText, @NonNull View divider, @NonNull TextView jobTitle,
            @NonNull TextView locationLabel, @NonNull TextView locationText,
            @NonNull ConstraintLayout nextStepLayout, @NonNull TextView nextStepText,
            @NonNull TextView salaryLabel, @NonNull TextView salaryText,
            @NonNull ConstraintLayout similarDetailLayout, @NonNull View topLine) {
        this.rootView = rootView;
        this.companyName = companyName;
        this.contentLabel = contentLabel;
        this.contentText = contentText;
        this.divider = divider;
        this.jobTitle = jobTitle;
        this.locationLabel = locationLabel;
        this.locationText = locationText;
        this.nextStepLayout = nextStepLayout;
        this.nextStepText = nextStepText;
        this.salaryLabel = salaryLabel;
        this.salaryText = salaryText;
        this.similarDetailLayout = similarDetailLayout;
        this.topLine = topLine;
    }

    /**
     * Returns the view bind received, which is the root to attach or return to the host.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so nothing is attached and the root's XML layout params are not resolved
     * against a container.
     */
    @NonNull
    public static FragmentSimilarDetailDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true it is dereferenced and a
     * null parent throws NullPointerException.
     */
    @NonNull
    public static FragmentSimilarDetailDialogListDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root rather than parent,
        // and bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_similar_detail_dialog_list_dialog, parent, false);
        // Attaching after inflation keeps the root reference while producing the same hierarchy as
        // an attached inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the thirteen views in declaration order and fails fast on the first one absent, so at
     * most one ID is ever reported per call.
     */
    @NonNull
    public static FragmentSimilarDetailDialogListDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported below.
        int id;
        // The label lets every null check jump straight to the error path with id still set. For
        // example, if salary_label is missing, nine lookups succeed, id holds R.id.salary_label at
        // the break, and that is the ID named.
        missingId: {
            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.content_label;
            TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
            if (contentLabel == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.location_label;
            TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
            if (locationLabel == null) {
                break missingId;
            }

            id = R.id.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.nextStepLayout;
            ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextStepLayout == null) {
                break missingId;
            }

            id = R.id.next_step_text;
            TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
            if (nextStepText == null) {
                break missingId;
            }

            id = R.id.salary_label;
            TextView salaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (salaryLabel == null) {
                break missingId;
            }

            id = R.id.salary_text;
            TextView salaryText = ViewBindings.findChildViewById(rootView, id);
            if (salaryText == null) {
                break missingId;
            }

            id = R.id.similar_detail_layout;
            ConstraintLayout similarDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (similarDetailLayout == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the FrameLayout cast throws
            // ClassCastException if the inflated root is some other type.
            return new FragmentSimilarDetailDialogListDialogBinding((FrameLayout) rootView, companyName,
                    contentLabel, contentText, divider, jobTitle, locationLabel, locationText,
                    nextStepLayout, nextStepText, salaryLabel, salaryText, similarDetailLayout,
                    topLine);
        }
        // Converts the int ID into its package:type/entry resource name for a readable message; an
        // unknown ID throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
