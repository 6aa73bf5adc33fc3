/*
 * Exposes the views of one language item: a title, an open/close image and six LinearLayout
 * sections for language, dialect, hearing, saying, reading and writing. Callers get an instance
 * either through inflate, which forwards the inflated root to bind, or by calling bind on an
 * existing root. bind checks the eight children in a fixed order and throws on the first one it
 * cannot find. The fields are public and final, so callers read them directly and cannot swap them
 * after construction.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `language_item.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class LanguageItemBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is the cast view given to bind. languageLayout is a separate
     * child found by id, not this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialectLayout;

    @NonNull
    public final LinearLayout hearLayout;

    @NonNull
    public final ImageView imgOpenClose;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final LinearLayout readLayout;

    @NonNull
    public final LinearLayout sayLayout;

    @NonNull
    public final TextView txtLanguageTitle;

    @NonNull
    public final LinearLayout writeLayout;

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item is built detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated unattached even when attaching is requested, so the parent
        // contributes layout params and the view is added once, below. parent must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialectLayout, @NonNull LinearLayout hearLayout, @NonNull ImageView imgOpenClose, @NonNull LinearLayout languageLayout, @NonNull LinearLayout readLayout, @NonNull LinearLayout sayLayout, @NonNull TextView txtLanguageTitle, @NonNull LinearLayout writeLayout) {
        this.rootView = rootView;
        this.dialectLayout = dialectLayout;
        this.hearLayout = hearLayout;
        this.imgOpenClose = imgOpenClose;
        this.languageLayout = languageLayout;
        this.readLayout = readLayout;
        this.sayLayout = sayLayout;
        this.txtLanguageTitle = txtLanguageTitle;
        this.writeLayout = writeLayout;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        int id;
        // The labeled block sends every failed lookup to one error path. Because the lookups run
        // alphabetically by id, from dialect_layout to write_layout, an item missing both
        // say_layout and write_layout is reported as missing say_layout.
        missingId:
        {
            id = R.id.dialect_layout;
            LinearLayout dialectLayout = ViewBindings.findChildViewById(view, id);
            if (dialectLayout == null) { break missingId; }

            id = R.id.hear_layout;
            LinearLayout hearLayout = ViewBindings.findChildViewById(view, id);
            if (hearLayout == null) { break missingId; }

            id = R.id.img_open_close;
            ImageView imgOpenClose = ViewBindings.findChildViewById(view, id);
            if (imgOpenClose == null) { break missingId; }

            id = R.id.language_layout;
            LinearLayout languageLayout = ViewBindings.findChildViewById(view, id);
            if (languageLayout == null) { break missingId; }

            id = R.id.read_layout;
            LinearLayout readLayout = ViewBindings.findChildViewById(view, id);
            if (readLayout == null) { break missingId; }

            id = R.id.say_layout;
            LinearLayout sayLayout = ViewBindings.findChildViewById(view, id);
            if (sayLayout == null) { break missingId; }

            id = R.id.txt_language_title;
            TextView txtLanguageTitle = ViewBindings.findChildViewById(view, id);
            if (txtLanguageTitle == null) { break missingId; }

            id = R.id.write_layout;
            LinearLayout writeLayout = ViewBindings.findChildViewById(view, id);
            if (writeLayout == null) { break missingId; }

            // The root is cast to LinearLayout only after all eight children resolve. A root of
            // another type therefore fails with ClassCastException only when no child is missing.
            return new LanguageItemBinding((LinearLayout) view, dialectLayout, hearLayout, imgOpenClose, languageLayout, readLayout, sayLayout, txtLanguageTitle, writeLayout);
        }
        // The resource name of the last id tried, in package:type/entry form, goes into the
        // message. This pins the failure to one view id.
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
