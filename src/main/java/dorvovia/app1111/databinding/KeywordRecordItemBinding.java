/*
 * Gives typed, ready-to-use fields for the views of the keyword record row, so callers can reach
 * its delete button, titles, search icon and report area without looking them up by id. A caller
 * can inflate the layout through either inflate overload, which hands the new root to bind. A
 * caller can also pass an already inflated root straight to bind. bind looks up each required
 * child by id and stops at the first one that is absent. Every field is final and is set once in
 * the private constructor, so a binding always describes a single, complete view tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `keyword_record_item.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class KeywordRecordItemBinding implements ViewBinding {
    /**
     * This is the row's root and is what getRoot returns. It holds the same object as mainlayout,
     * because both come from casting the view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final RelativeLayout mainlayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public static KeywordRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the row is built without a container's layout params and
        // stays detached until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeywordRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when attaching is requested. That
        // way the parent still supplies layout params, and the view is added exactly once by the
        // addView call below. parent must not be null when attachToParent is true, because it is
        // dereferenced there.
        View root = inflater.inflate(R.layout.keyword_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private KeywordRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteButton, @NonNull TextView itemTitle, @NonNull RelativeLayout mainlayout, @NonNull LinearLayout reportLayout, @NonNull AppCompatImageView searchIcon, @NonNull TextView timeTitle) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.itemTitle = itemTitle;
        this.mainlayout = mainlayout;
        this.reportLayout = reportLayout;
        this.searchIcon = searchIcon;
        this.timeTitle = timeTitle;
    }

    @NonNull
    public static KeywordRecordItemBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup jumps out of this labeled block to the single error path below. id
        // always holds the last id tried, so the message names the first missing view in lookup
        // order. For example, a row lacking item_title reports item_title even if time_title is
        // also absent.
        missingId:
        {
            id = R.id.delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(view, id);
            if (deleteButton == null) { break missingId; }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(view, id);
            if (itemTitle == null) { break missingId; }

            // The root is cast here, after delete_button and item_title are found but before
            // report_layout is looked up. So if the root is not a RelativeLayout and report_layout
            // is also missing, a ClassCastException escapes instead of the missing-view error.
            RelativeLayout mainlayout = (RelativeLayout) view;

            id = R.id.report_layout;
            LinearLayout reportLayout = ViewBindings.findChildViewById(view, id);
            if (reportLayout == null) { break missingId; }

            id = R.id.search_icon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(view, id);
            if (searchIcon == null) { break missingId; }

            id = R.id.time_title;
            TextView timeTitle = ViewBindings.findChildViewById(view, id);
            if (timeTitle == null) { break missingId; }

            return new KeywordRecordItemBinding((RelativeLayout) view, deleteButton, itemTitle, mainlayout, reportLayout, searchIcon, timeTitle);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like id/delete_button.
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
