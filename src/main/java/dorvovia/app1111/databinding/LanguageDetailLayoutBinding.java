/*
 * Holds typed references to the views of one language detail entry: a title, two level texts, a
 * delete icon, a right-hand icon and an inner RelativeLayout. inflate builds the layout and
 * forwards the root to bind. bind can also be called directly on a view that has already been
 * inflated. All six children are required: bind resolves them in a fixed order and throws on the
 * first one that is missing, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `language_detail_layout.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class LanguageDetailLayoutBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is the view given to bind, cast to LinearLayout. None of the
     * child fields refer to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemDelete;

    @NonNull
    public final ImageView itemRight;

    @NonNull
    public final RelativeLayout languageLayout;

    @NonNull
    public final TextView listenSpeakLevel;

    @NonNull
    public final TextView readWriteLevel;

    @NonNull
    public final TextView titleLanguage;

    @NonNull
    public static LanguageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent yields a detached entry without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The entry is inflated unattached so the parent only supplies layout params, and then it
        // is added by hand. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.language_detail_layout, parent, false);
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

    private LanguageDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete, @NonNull ImageView itemRight, @NonNull RelativeLayout languageLayout, @NonNull TextView listenSpeakLevel, @NonNull TextView readWriteLevel, @NonNull TextView titleLanguage) {
        this.rootView = rootView;
        this.itemDelete = itemDelete;
        this.itemRight = itemRight;
        this.languageLayout = languageLayout;
        this.listenSpeakLevel = listenSpeakLevel;
        this.readWriteLevel = readWriteLevel;
        this.titleLanguage = titleLanguage;
    }

    @NonNull
    public static LanguageDetailLayoutBinding bind(@NonNull View view) {
        int id;
        // Lookups run in this order: item_delete, item_right, language_layout, listen_speak_level,
        // read_write_level, title_language. id keeps the last one tried, so an entry missing both
        // item_right and title_language reports item_right.
        missingId:
        {
            id = R.id.item_delete;
            ImageView itemDelete = ViewBindings.findChildViewById(view, id);
            if (itemDelete == null) { break missingId; }

            id = R.id.item_right;
            ImageView itemRight = ViewBindings.findChildViewById(view, id);
            if (itemRight == null) { break missingId; }

            id = R.id.language_layout;
            RelativeLayout languageLayout = ViewBindings.findChildViewById(view, id);
            if (languageLayout == null) { break missingId; }

            id = R.id.listen_speak_level;
            TextView listenSpeakLevel = ViewBindings.findChildViewById(view, id);
            if (listenSpeakLevel == null) { break missingId; }

            id = R.id.read_write_level;
            TextView readWriteLevel = ViewBindings.findChildViewById(view, id);
            if (readWriteLevel == null) { break missingId; }

            id = R.id.title_language;
            TextView titleLanguage = ViewBindings.findChildViewById(view, id);
            if (titleLanguage == null) { break missingId; }

            // The root is cast only after all six children are found. A root that is not a
            // LinearLayout therefore raises ClassCastException only when nothing is missing;
            // otherwise the missing-view error wins.
            return new LanguageDetailLayoutBinding((LinearLayout) view, itemDelete, itemRight, languageLayout, listenSpeakLevel, readWriteLevel, titleLanguage);
        }
        // The failing id is turned into its package:type/entry resource name so the message names
        // the view rather than a bare number.
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
