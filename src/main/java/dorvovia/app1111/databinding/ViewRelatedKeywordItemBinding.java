/*
 * Binds the view_related_keyword_item layout, holding its ConstraintLayout root plus one TextView
 * and one ImageView found inside it. inflate builds the tree and forwards it to bind, which looks
 * up both ids in order and either returns the binding or throws an exception naming the first
 * missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewRelatedKeywordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView keyword;

    @NonNull
    public final ImageView searchIcon;

    private ViewRelatedKeywordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView keyword, @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.keyword = keyword;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRelatedKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, the inflater never attaches the root; addView does that afterwards
     * when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ViewRelatedKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_related_keyword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * keyword is checked before search_icon, so if both are absent the exception names keyword;
     * the root must also be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static ViewRelatedKeywordItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.keyword;
            TextView keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            return new ViewRelatedKeywordItemBinding((ConstraintLayout) rootView, keyword,
                    searchIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
