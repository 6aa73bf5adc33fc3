/*
 * Holds typed references for register_bind_layout: a ConstraintLayout root with an ImageView, a
 * TextView, a FrameLayout and one included layout. inflate creates the tree and hands its root to
 * bind. bind looks up the four IDs in order, wraps the include in ConfirmPhoneLayoutBinding and
 * only then calls the private constructor, so an instance carries all views. An ID that is not
 * found ends bind with an exception naming that ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class RegisterBindLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backPressIcon;

    @NonNull
    public final TextView bindActionTitle;

    /**
     * Binding for the include found under check_phone_code_layout; the views inside that include
     * are reached through it.
     */
    @NonNull
    public final ConfirmPhoneLayoutBinding checkPhoneCodeLayout;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public static RegisterBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left off here so that bind receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.register_bind_layout, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true would fail at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private RegisterBindLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backPressIcon, @NonNull TextView bindActionTitle,
            @NonNull ConfirmPhoneLayoutBinding checkPhoneCodeLayout,
            @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.backPressIcon = backPressIcon;
        this.bindActionTitle = bindActionTitle;
        this.checkPhoneCodeLayout = checkPhoneCodeLayout;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static RegisterBindLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.back_press_icon;
            ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
            if (backPressIcon == null) {
                break missingId;
            }

            id = R.id.bind_action_title;
            TextView bindActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (bindActionTitle == null) {
                break missingId;
            }

            id = R.id.check_phone_code_layout;
            View checkPhoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkPhoneCodeLayout == null) {
                break missingId;
            }
            // The include's root is converted into its own binding; the other lookups keep their
            // concrete widget types.
            ConfirmPhoneLayoutBinding binding_checkPhoneCodeLayout = ConfirmPhoneLayoutBinding.bind(checkPhoneCodeLayout);

            id = R.id.title_layout;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException.
            return new RegisterBindLayoutBinding((ConstraintLayout) rootView, backPressIcon,
                    bindActionTitle, binding_checkPhoneCodeLayout, titleLayout);
        }
        // For example, if title_layout is absent, the message ends in ":id/title_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
