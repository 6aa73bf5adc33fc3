/*
 * Binds a RelativeLayout row that holds one TextView with ID hot_keyword. inflate creates the view
 * from the hot_keyword_item layout, optionally adds it to the parent and passes it to bind. bind
 * looks the TextView up and, if it is absent, fails at once with the missing ID's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HotKeywordItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hotKeyword;

    private HotKeywordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView hotKeyword) {
        this.rootView = rootView;
        this.hotKeyword = hotKeyword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params;
        // attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.hot_keyword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotKeywordItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.hot_keyword;
            // findChildViewById searches the descendants of rootView and returns null on a miss,
            // which leaves id set to hot_keyword for the message below.
            TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
            if (hotKeyword == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new HotKeywordItemBinding((RelativeLayout) rootView, hotKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
