/*
 * Gives typed access to the four required child views of the fragment_similar_job layout and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by ID and builds the binding only when all four exist; otherwise it throws
 * before any instance is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * 類別說明：類似工作列表
 */
public final class FragmentSimilarJobBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final RecyclerView rvSimilarJob;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvTitle;

    private FragmentSimilarJobBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvSimilarJob,
            @NonNull View topDivider, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rvSimilarJob = rvSimilarJob;
        this.topDivider = topDivider;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimilarJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static FragmentSimilarJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the inflater return the layout root instead of parent, which
        // bind needs; attaching happens afterwards.
        View root = inflater.inflate(R.layout.fragment_similar_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds imgBack, rvSimilarJob, topDivider and tvTitle in that order and stops at the first
     * missing one.
     */
    @NonNull
    public static FragmentSimilarJobBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported below.
        int id;
        // A failed lookup breaks out with id still set to the ID tried. For example, if tvTitle is
        // absent, the other three are found and R.id.tvTitle is reported.
        missingId: {
            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rvSimilarJob;
            RecyclerView rvSimilarJob = ViewBindings.findChildViewById(rootView, id);
            if (rvSimilarJob == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all four views are found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentSimilarJobBinding((ConstraintLayout) rootView, imgBack, rvSimilarJob,
                    topDivider, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
