/*
 * Wraps the view_register_phone_verify layout in an object that holds its ConstraintLayout root
 * and typed references to 28 views inside it, so callers reach each view through a final field
 * instead of repeated id lookups. Callers either hand an inflater to inflate, which builds the
 * tree and passes it on to bind, or hand an existing tree straight to bind. bind resolves every id
 * once, in a fixed order, and either returns a fully populated instance or throws an exception
 * naming the first id it could not find. Instances hold no other state, and no field changes after
 * construction.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Every public field is final and annotated non-null, and the constructor is private, so the only
 * way to get an instance is through bind, which checks each view before construction.
 */
public final class ViewRegisterPhoneVerifyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
     * casts the tree's root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bindCodeLayout;

    @NonNull
    public final TextView bindCodeTitle;

    /**
     * bindDivider and didiverView are typed as plain View, so callers get no widget-specific
     * methods on them, only general View operations such as visibility.
     */
    @NonNull
    public final View bindDivider;

    @NonNull
    public final LinearLayout bindEmailEditLayout;

    @NonNull
    public final LinearLayout bindLayout;

    @NonNull
    public final TextView bindStrWord;

    @NonNull
    public final TextView bindStrWordErr;

    /**
     * confirmPhoneEdit and registerBindInput are the only EditText fields in this binding, so they
     * are the only views here whose text the user can edit.
     */
    @NonNull
    public final EditText confirmPhoneEdit;

    @NonNull
    public final TextView confirmPhoneNumber;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final View didiverView;

    @NonNull
    public final TextView getVerifyCode;

    @NonNull
    public final TextView registerBindErrorText;

    @NonNull
    public final EditText registerBindInput;

    @NonNull
    public final RelativeLayout registerBindLayout;

    @NonNull
    public final TextView registerBindMailErrorText;

    @NonNull
    public final TextView registerBindTitle;

    @NonNull
    public final TextView registerNextButton;

    @NonNull
    public final LinearLayout registerPhoneLayout;

    @NonNull
    public final LinearLayout serviceConnectLayout;

    /**
     * telphoneicon and timeicon are the only ImageView fields in this binding.
     */
    @NonNull
    public final ImageView telphoneicon;

    @NonNull
    public final ImageView timeicon;

    @NonNull
    public final TextView tvIsMember;

    @NonNull
    public final TextView tvQuestionHint;

    @NonNull
    public final TextView tvServiceTel;

    @NonNull
    public final TextView tvServiceTelNumber;

    @NonNull
    public final TextView tvServiceTime;

    @NonNull
    public final TextView tvServiceTimeWeekend;

    /**
     * Only stores its arguments and does no checking of its own, because bind has already rejected
     * every null lookup before calling it.
     */
    private ViewRegisterPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bindCodeLayout, @NonNull TextView bindCodeTitle,
            @NonNull View bindDivider, @NonNull LinearLayout bindEmailEditLayout,
            @NonNull LinearLayout bindLayout, @NonNull TextView bindStrWord,
            @NonNull TextView bindStrWordErr, @NonNull EditText confirmPhoneEdit,
            @NonNull TextView confirmPhoneNumber, @NonNull LinearLayout contactLayout,
            @NonNull View didiverView, @NonNull TextView getVerifyCode,
            @NonNull TextView registerBindErrorText, @NonNull EditText registerBindInput,
            @NonNull RelativeLayout registerBindLayout,
            @NonNull TextView registerBindMailErrorText, @NonNull TextView registerBindTitle,
            @NonNull TextView registerNextButton, @NonNull LinearLayout registerPhoneLayout,
            @NonNull LinearLayout serviceConnectLayout, @NonNull ImageView telphoneicon,
            @NonNull ImageView timeicon, @NonNull TextView tvIsMember,
            @NonNull TextView tvQuestionHint, @NonNull TextView tvServiceTel,
            @NonNull TextView tvServiceTelNumber, @NonNull TextView tvServiceTime,
            @NonNull TextView tvServiceTimeWeekend) {
        this.rootView = rootView;
        this.bindCodeLayout = bindCodeLayout;
        this.bindCodeTitle = bindCodeTitle;
        this.bindDivider = bindDivider;
        this.bindEmailEditLayout = bindEmailEditLayout;
        this.bindLayout = bindLayout;
        this.bindStrWord = bindStrWord;
        this.bindStrWordErr = bindStrWordErr;
        this.confirmPhoneEdit = confirmPhoneEdit;
        this.confirmPhoneNumber = confirmPhoneNumber;
        this.contactLayout = contactLayout;
        this.didiverView = didiverView;
        this.getVerifyCode = getVerifyCode;
        this.registerBindErrorText = registerBindErrorText;
        this.registerBindInput = registerBindInput;
        this.registerBindLayout = registerBindLayout;
        this.registerBindMailErrorText = registerBindMailErrorText;
        this.registerBindTitle = registerBindTitle;
        this.registerNextButton = registerNextButton;
        this.registerPhoneLayout = registerPhoneLayout;
        this.serviceConnectLayout = serviceConnectLayout;
        this.telphoneicon = telphoneicon;
        this.timeicon = timeicon;
        this.tvIsMember = tvIsMember;
        this.tvQuestionHint = tvQuestionHint;
        this.tvServiceTel = tvServiceTel;
        this.tvServiceTelNumber = tvServiceTelNumber;
        this.tvServiceTime = tvServiceTime;
        this.tvServiceTimeWeekend = tvServiceTimeWeekend;
    }

    /**
     * Returns the same view object that was passed to bind, so adding it to a container shows
     * every view the fields point to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no layout params come from a container and
     * the caller must add getRoot() to one itself.
     */
    @NonNull
    public static ViewRegisterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegisterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here stops the inflater from attaching, so it returns the inflated root
        // itself rather than the parent, which is what bind needs; the parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.view_register_phone_verify, parent, false);
        // Attaching afterwards with addView gives the same end state as letting the inflater
        // attach, but the caller must supply a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each expected id among rootView's children with ViewBindings.findChildViewById,
     * which casts each result to the field's type. The labelled missingId block lets any failed
     * lookup jump straight to the error path with id still holding the failed id, so only the
     * first missing view is reported even when several are absent.
     */
    @NonNull
    public static ViewRegisterPhoneVerifyBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and can be turned
        // into a resource name.
        int id;
        missingId: {
            // Lookups follow the order of the constructor parameters: if bind_code_title and
            // register_bind_input were both absent, the block would stop at bind_code_title, the
            // second lookup, and the message would name only that id.
            id = R.id.bind_code_layout;
            LinearLayout bindCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindCodeLayout == null) {
                break missingId;
            }

            id = R.id.bind_code_title;
            TextView bindCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bindCodeTitle == null) {
                break missingId;
            }

            id = R.id.bind_divider;
            View bindDivider = ViewBindings.findChildViewById(rootView, id);
            if (bindDivider == null) {
                break missingId;
            }

            id = R.id.bind_email_edit_layout;
            LinearLayout bindEmailEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindEmailEditLayout == null) {
                break missingId;
            }

            id = R.id.bind_layout;
            LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindLayout == null) {
                break missingId;
            }

            id = R.id.bind_strWord;
            TextView bindStrWord = ViewBindings.findChildViewById(rootView, id);
            if (bindStrWord == null) {
                break missingId;
            }

            id = R.id.bind_strWord_err;
            TextView bindStrWordErr = ViewBindings.findChildViewById(rootView, id);
            if (bindStrWordErr == null) {
                break missingId;
            }

            id = R.id.confirm_phone_edit;
            EditText confirmPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmPhoneEdit == null) {
                break missingId;
            }

            id = R.id.confirm_phone_number;
            TextView confirmPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (confirmPhoneNumber == null) {
                break missingId;
            }

            id = R.id.contact_layout;
            LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactLayout == null) {
                break missingId;
            }

            id = R.id.didiverView;
            View didiverView = ViewBindings.findChildViewById(rootView, id);
            if (didiverView == null) {
                break missingId;
            }

            id = R.id.get_verify_code;
            TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (getVerifyCode == null) {
                break missingId;
            }

            id = R.id.register_bind_error_text;
            TextView registerBindErrorText = ViewBindings.findChildViewById(rootView, id);
            if (registerBindErrorText == null) {
                break missingId;
            }

            id = R.id.register_bind_input;
            EditText registerBindInput = ViewBindings.findChildViewById(rootView, id);
            if (registerBindInput == null) {
                break missingId;
            }

            id = R.id.register_bind_layout;
            RelativeLayout registerBindLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerBindLayout == null) {
                break missingId;
            }

            id = R.id.register_bind_mail_error_text;
            TextView registerBindMailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (registerBindMailErrorText == null) {
                break missingId;
            }

            id = R.id.register_bind_title;
            TextView registerBindTitle = ViewBindings.findChildViewById(rootView, id);
            if (registerBindTitle == null) {
                break missingId;
            }

            id = R.id.register_next_button;
            TextView registerNextButton = ViewBindings.findChildViewById(rootView, id);
            if (registerNextButton == null) {
                break missingId;
            }

            id = R.id.register_phone_layout;
            LinearLayout registerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneLayout == null) {
                break missingId;
            }

            id = R.id.serviceConnectLayout;
            LinearLayout serviceConnectLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceConnectLayout == null) {
                break missingId;
            }

            id = R.id.telphoneicon;
            ImageView telphoneicon = ViewBindings.findChildViewById(rootView, id);
            if (telphoneicon == null) {
                break missingId;
            }

            id = R.id.timeicon;
            ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
            if (timeicon == null) {
                break missingId;
            }

            id = R.id.tvIsMember;
            TextView tvIsMember = ViewBindings.findChildViewById(rootView, id);
            if (tvIsMember == null) {
                break missingId;
            }

            id = R.id.tvQuestionHint;
            TextView tvQuestionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionHint == null) {
                break missingId;
            }

            id = R.id.tvServiceTel;
            TextView tvServiceTel = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTel == null) {
                break missingId;
            }

            id = R.id.tvServiceTelNumber;
            TextView tvServiceTelNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTelNumber == null) {
                break missingId;
            }

            id = R.id.tvServiceTime;
            TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTime == null) {
                break missingId;
            }

            id = R.id.tvServiceTimeWeekend;
            TextView tvServiceTimeWeekend = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTimeWeekend == null) {
                break missingId;
            }

            // Reached only when all 28 lookups return non-null. The cast requires rootView to be a
            // ConstraintLayout, so any other root class raises ClassCastException here, even after
            // every id was found.
            return new ViewRegisterPhoneVerifyBinding((ConstraintLayout) rootView, bindCodeLayout,
                    bindCodeTitle, bindDivider, bindEmailEditLayout, bindLayout, bindStrWord,
                    bindStrWordErr, confirmPhoneEdit, confirmPhoneNumber, contactLayout, didiverView,
                    getVerifyCode, registerBindErrorText, registerBindInput, registerBindLayout,
                    registerBindMailErrorText, registerBindTitle, registerNextButton,
                    registerPhoneLayout, serviceConnectLayout, telphoneicon, timeicon, tvIsMember,
                    tvQuestionHint, tvServiceTel, tvServiceTelNumber, tvServiceTime,
                    tvServiceTimeWeekend);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows a name ending in id/bind_strWord, for example, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout that lacks a view fails at binding time, not later when
        // code uses the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
