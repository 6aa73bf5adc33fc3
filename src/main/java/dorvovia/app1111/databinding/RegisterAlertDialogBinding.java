/*
 * Wraps the register_alert_dialog layout in typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up five required child views by ID in field order and
 * hands them to the private constructor. Because only bind constructs an instance, every public
 * field is set once and a binding never exists with a view missing. A layout lacking any of the
 * IDs makes bind throw instead of returning.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class RegisterAlertDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogEmailText;

    @NonNull
    public final ImageView dilogAlertImg;

    @NonNull
    public final TextView dilogAlertTitle;

    @NonNull
    public final TextView dilogAlertValue;

    @NonNull
    public final TextView singleButton;

    @NonNull
    public static RegisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // and nothing is attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, and parent is passed only so the root's layout
        // params are generated. Attaching by hand below means the value handed to bind is the
        // inflated root itself, not parent.
        View root = inflater.inflate(R.layout.register_alert_dialog, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private RegisterAlertDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogEmailText, @NonNull ImageView dilogAlertImg,
            @NonNull TextView dilogAlertTitle, @NonNull TextView dilogAlertValue,
            @NonNull TextView singleButton) {
        this.rootView = rootView;
        this.dialogEmailText = dialogEmailText;
        this.dilogAlertImg = dilogAlertImg;
        this.dilogAlertTitle = dilogAlertTitle;
        this.dilogAlertValue = dilogAlertValue;
        this.singleButton = singleButton;
    }

    @NonNull
    public static RegisterAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup first stores its ID in id, so a failed lookup breaks out with
        // id naming the view that was not found, skips the return and reaches the throw.
        missingId: {
            id = R.id.dialog_email_text;
            TextView dialogEmailText = ViewBindings.findChildViewById(rootView, id);
            if (dialogEmailText == null) {
                break missingId;
            }

            id = R.id.dilog_alert_img;
            ImageView dilogAlertImg = ViewBindings.findChildViewById(rootView, id);
            if (dilogAlertImg == null) {
                break missingId;
            }

            id = R.id.dilog_alert_title;
            TextView dilogAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (dilogAlertTitle == null) {
                break missingId;
            }

            id = R.id.dilog_alert_value;
            TextView dilogAlertValue = ViewBindings.findChildViewById(rootView, id);
            if (dilogAlertValue == null) {
                break missingId;
            }

            id = R.id.single_button;
            TextView singleButton = ViewBindings.findChildViewById(rootView, id);
            if (singleButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // raises ClassCastException here.
            return new RegisterAlertDialogBinding((RelativeLayout) rootView, dialogEmailText,
                    dilogAlertImg, dilogAlertTitle, dilogAlertValue, singleButton);
        }
        // Turns the numeric ID into its resource name. For example, a missing single_button gives
        // a message ending in ":id/single_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
