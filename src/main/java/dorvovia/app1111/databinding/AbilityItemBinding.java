/*
 * Binds the ability_item layout: it keeps the root LinearLayout and its point_layout child as
 * fields. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then calls bind. bind looks the child up by id and throws NullPointerException naming
 * the resource when the child is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AbilityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pointLayout;

    private AbilityItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pointLayout) {
        this.rootView = rootView;
        this.pointLayout = pointLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater use the parent to build layout params
        // without attaching the view yet.
        View root = inflater.inflate(R.layout.ability_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here. The one-argument overload
            // passes null and false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbilityItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets each failed lookup break straight to the throw below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.point_layout;
            LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointLayout == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new AbilityItemBinding((LinearLayout) rootView, pointLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
