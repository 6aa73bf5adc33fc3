/*
 * Gives typed access to the views of replace_match_layout: a RelativeLayout root with two
 * RelativeLayouts, a RecyclerView and five TextViews. inflate produces the tree and passes it to
 * bind. bind looks up eight IDs in field order and constructs the binding only when all are found.
 * Callers use the public final fields and getRoot. If the layout changes so that an ID is gone,
 * bind throws at runtime rather than leaving a field null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ReplaceMatchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView saveSearchButton;

    @NonNull
    public final TextView secondTitleText;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public static ReplaceMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the object passed to bind is the layout's own root; any
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.replace_match_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ReplaceMatchLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView cancel,
            @NonNull TextView countText, @NonNull RecyclerView recycler,
            @NonNull TextView saveSearchButton, @NonNull TextView secondTitleText,
            @NonNull TextView title, @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancel = cancel;
        this.countText = countText;
        this.recycler = recycler;
        this.saveSearchButton = saveSearchButton;
        this.secondTitleText = secondTitleText;
        this.title = title;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ReplaceMatchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before searching. A null result breaks out of the labeled block,
        // and the throw below reports the ID of the lookup that failed.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.recycler;
            // The generic lookup is narrowed by this assignment. A view with this ID that is not a
            // RecyclerView raises ClassCastException here instead of taking the break path.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.save_search_button;
            TextView saveSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (saveSearchButton == null) {
                break missingId;
            }

            id = R.id.second_title_text;
            TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for the cast to succeed. Arguments must match the
            // constructor's parameter order; five are TextViews, so a swap would compile but mix
            // up those fields.
            return new ReplaceMatchLayoutBinding((RelativeLayout) rootView, bottomLayout, cancel,
                    countText, recycler, saveSearchButton, secondTitleText, title, titleBar);
        }
        // For example, a missing count_text gives a message ending in ":id/count_text". Lookups
        // after the failing one never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
