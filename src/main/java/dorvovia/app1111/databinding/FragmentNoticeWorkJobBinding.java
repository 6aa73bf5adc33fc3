/*
 * Holds typed references to the views of the fragment_notice_work_job layout: a recycler view, a
 * title text, a back image and a title bar. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order, then returns
 * one binding over all of them or throws naming the first id it could not find. The fields are
 * final, so an instance always points at the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentNoticeWorkJobBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public static FragmentNoticeWorkJobBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeWorkJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps root as the layout's own top view; with
        // true, LayoutInflater returns the parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_notice_work_job, parent, false);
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

    /**
     * Private, so instances come only from bind, after every required view was found non-null.
     */
    private FragmentNoticeWorkJobBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView title, @NonNull ImageView titleBack, @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBack = titleBack;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentNoticeWorkJobBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null when no view under the root has this id; its generic
            // result is cast at this assignment, so a view of another type fails with
            // ClassCastException instead.
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws even when every child was
            // found.
            return new FragmentNoticeWorkJobBinding((ConstraintLayout) rootView, recyclerView, title,
                    titleBack, titleBar);
        }
        // id still holds the last id tried, so the message names the first missing view in check
        // order, e.g. ending in id/title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
