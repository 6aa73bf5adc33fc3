package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

/**
 * ViewBinding class for fragment_third_party_binding_account.xml
 */
public final class FragmentThirdPartyBindingAccountBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding account subtitle.
     */
    @NonNull
    public final TextView bandingSubTitle;

    /**
     * Binding button.
     */
    @NonNull
    public final AppCompatButton btnBinding;

    /**
     * Input view for the account.
     */
    @NonNull
    public final CustomEditText etAccount;

    /**
     * Input view for the password.
     */
    @NonNull
    public final CustomEditText etPassword;

    /**
     * Back navigation button.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Not member notice layout.
     */
    @NonNull
    public final LinearLayout notMemberNoticeLayout;

    /**
     * Scroll view.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Title bar.
     */
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Binding method text.
     */
    @NonNull
    public final TextView tvBindingMethod;

    /**
     * Text view to show not member question.
     */
    @NonNull
    public final TextView tvNotMemberQuestion;

    /**
     * Register text view.
     */
    @NonNull
    public final TextView tvRegister;

    /**
     * Title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Use this method when you do not have a LayoutInflater and/or don't need the created instance to have a parent
     * view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentThirdPartyBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Use this method to inflate the layout with a LayoutInflater and parent.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent   The parent that this fragment's UI should be attached to.
     * @param attachToParent Whether the created instance should be attached to parent or not.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentThirdPartyBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the layout root itself is returned for bind.
        View root = inflater.inflate(R.layout.fragment_third_party_binding_account, parent, false);

        if (attachToParent) {
            // Runs only when attaching; a null parent with true throws a NullPointerException.
            parent.addView(root);
        }
        // Binding follows addView, so a failure in any of the twelve lookups throws after the root
        // is in the parent.
        return bind(root);
    }

    /**
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentThirdPartyBindingAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bandingSubTitle, @NonNull AppCompatButton btnBinding, @NonNull CustomEditText etAccount,
            @NonNull CustomEditText etPassword, @NonNull ImageView ivBack,
            @NonNull LinearLayout notMemberNoticeLayout, @NonNull ScrollView scrollView,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvBindingMethod,
            @NonNull TextView tvNotMemberQuestion, @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bandingSubTitle = bandingSubTitle;
        this.btnBinding = btnBinding;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.notMemberNoticeLayout = notMemberNoticeLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvBindingMethod = tvBindingMethod;
        this.tvNotMemberQuestion = tvNotMemberQuestion;
        this.tvRegister = tvRegister;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds the child views of an already inflated layout.
     *
     * @param rootView The view to bind.
     * @return The generated ViewBinding.
     * @throws NullPointerException thrown when a required view is missing.
     */
    @NonNull
    public static FragmentThirdPartyBindingAccountBinding bind(@NonNull View rootView) {
        int id;
        // Twelve required views are checked in constructor order; the id is updated before each
        // lookup, so a break names only the first one that is missing.
        missingId: {
            // The resource id is banding_sub_title while the field is bandingSubTitle; a rename
            // must change the id in the layout, not the field name.
            id = R.id.banding_sub_title;
            TextView bandingSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (bandingSubTitle == null) {
                break missingId;
            }

            id = R.id.btnBinding;
            AppCompatButton btnBinding = ViewBindings.findChildViewById(rootView, id);
            if (btnBinding == null) {
                break missingId;
            }

            id = R.id.etAccount;
            // etAccount and etPassword share the CustomEditText type, so swapping their ids would
            // swap the fields without any error.
            CustomEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etPassword;
            CustomEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.notMemberNoticeLayout;
            LinearLayout notMemberNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (notMemberNoticeLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvBindingMethod;
            // Four of these lookups return TextView; they are told apart by id alone, and a wrong
            // id is not caught by the type.
            TextView tvBindingMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvBindingMethod == null) {
                break missingId;
            }

            id = R.id.tvNotMemberQuestion;
            TextView tvNotMemberQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvNotMemberQuestion == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; several share a type,
            // so a wrong order still compiles.
            return new FragmentThirdPartyBindingAccountBinding((ConstraintLayout) rootView, bandingSubTitle,
                    btnBinding, etAccount, etPassword, ivBack, notMemberNoticeLayout, scrollView, titleBar,
                    tvBindingMethod, tvNotMemberQuestion, tvRegister, tvTitle);
        }
        // Only reached through a break; the id is the first view that was not found, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
