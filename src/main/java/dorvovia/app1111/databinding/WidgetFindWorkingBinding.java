/*
 * Binds the widget_find_working layout, whose LinearLayout root contains an ImageView logo and a
 * TextView title. Both inflate overloads end in bind, which finds the two children by id and casts
 * the root. The binding it returns has rootView and widgetRoot pointing at the same view. A
 * missing child produces a NullPointerException carrying its resource name.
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

public final class WidgetFindWorkingBinding implements ViewBinding {

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Same reference as rootView, taken from the cast on the root in bind.
     */
    @NonNull
    public final LinearLayout widgetRoot;

    @NonNull
    public static WidgetFindWorkingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups start with imgLogo, so when both children are missing only imgLogo is reported.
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

            LinearLayout linearLayout = (LinearLayout) rootView;

            return new WidgetFindWorkingBinding((LinearLayout) rootView, imgLogo, tvTitle,
                    linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetFindWorkingBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFindWorkingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only shapes the root's layout params. Attaching through addView requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.widget_find_working, parent, false);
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

    private WidgetFindWorkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
        @NonNull TextView tvTitle, @NonNull LinearLayout widgetRoot) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvTitle = tvTitle;
        this.widgetRoot = widgetRoot;
    }
}
