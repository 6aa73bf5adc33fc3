/*
 * Wraps the widget_star_push layout, a LinearLayout root with an ImageView and a TextView, in
 * typed fields. inflate builds the tree and calls bind. bind fetches imgLogo, then tvTitle, by id
 * and throws a NullPointerException with the resource name of the first one missing. Otherwise it
 * returns a binding in which widgetRoot and rootView are one object.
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

public final class WidgetStarPushBinding implements ViewBinding {

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout widgetRoot;

    @NonNull
    public static WidgetStarPushBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving via break skips construction, so no binding is ever made with a null field.
        missingId: {
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException for a root of any other type. This reference
            // becomes widgetRoot.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new WidgetStarPushBinding((LinearLayout) rootView, imgLogo, tvTitle,
                    linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetStarPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStarPushBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent. attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_star_push, parent, false);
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

    private WidgetStarPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
        @NonNull TextView tvTitle, @NonNull LinearLayout widgetRoot) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvTitle = tvTitle;
        this.widgetRoot = widgetRoot;
    }
}
