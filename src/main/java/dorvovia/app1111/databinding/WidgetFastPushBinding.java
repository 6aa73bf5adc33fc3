/*
 * Gives typed access to the widget_fast_push layout: a LinearLayout root holding an ImageView and
 * a TextView. bind checks imgLogo, then tvTitle, and throws a NullPointerException naming
 * whichever is absent first. It stores the root twice, as rootView and as widgetRoot.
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

public final class WidgetFastPushBinding implements ViewBinding {

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the same LinearLayout as rootView, exposed as a public field; getRoot is the other way
     * to reach it.
     */
    @NonNull
    public final LinearLayout widgetRoot;

    @NonNull
    public static WidgetFastPushBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing child breaks out of this block. id then still holds the failing id, which the
        // error path turns into a resource name of the form package:type/entry.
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

            // This cast runs after both children were found. It throws ClassCastException if
            // rootView is not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new WidgetFastPushBinding((LinearLayout) rootView, imgLogo, tvTitle,
                    linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetFastPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFastPushBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view joins parent through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_fast_push, parent, false);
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

    private WidgetFastPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
        @NonNull TextView tvTitle, @NonNull LinearLayout widgetRoot) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvTitle = tvTitle;
        this.widgetRoot = widgetRoot;
    }
}
