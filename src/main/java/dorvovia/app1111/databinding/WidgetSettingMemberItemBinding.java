/*
 * Binds a settings-row layout rooted in a ConstraintLayout with seven required children: two inner
 * ConstraintLayouts, a MaterialDivider, a SwitchView and three TextViews. bind finds them in a
 * fixed order: clBody, clTitle, divider, switchView, tvSubtitle, tvTitle, tvTrailingText. It
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent id. inflate creates the tree from widget_setting_member_item and hands
 * it to bind, so callers get either a fully populated binding or an exception.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

public final class WidgetSettingMemberItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchView switchView;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrailingText;

    @NonNull
    public static WidgetSettingMemberItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every null check below leaves through this label. id is reassigned just before each
        // lookup, so after a break it names exactly the view that was not found. For example, a
        // missing divider is reported even if later views are also absent.
        missingId: {
            id = R.id.clBody;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTrailingText;
            TextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
            if (tvTrailingText == null) {
                break missingId;
            }

            // Several parameters share a type: three TextViews, and three ConstraintLayouts
            // counting the root. The argument order must therefore match the constructor, because
            // a swap would still compile.
            return new WidgetSettingMemberItemBinding((ConstraintLayout) rootView, clBody, clTitle,
                    divider, switchView, tvSubtitle, tvTitle, tvTrailingText);
        }
        // Reached only by a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params to the inflated root without attaching it. addView then
        // attaches it only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_setting_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, not clBody or clTitle.
        return rootView;
    }

    private WidgetSettingMemberItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clTitle,
        @NonNull MaterialDivider divider, @NonNull SwitchView switchView,
        @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
        @NonNull TextView tvTrailingText) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clTitle = clTitle;
        this.divider = divider;
        this.switchView = switchView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTrailingText = tvTrailingText;
    }
}
