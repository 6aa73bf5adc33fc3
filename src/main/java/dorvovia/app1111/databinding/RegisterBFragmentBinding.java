/*
 * Binds the register_b_fragment layout: a ConstraintLayout root holding a CustomStepLayout, three
 * included sub-layouts, RelativeLayouts, an ImageView and four TextViews. inflate builds the view
 * tree and passes its root to bind. bind finds each required view by ID in field order and wraps
 * each of the three included layouts in that layout's own binding class. Only bind calls the
 * private constructor, so an instance holds every view, and the first ID not found ends bind with
 * an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

public final class RegisterBFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomStepLayout customStepLayout;

    /**
     * Nested binding for the include found under password_layout; the views inside that include
     * are reached through this object, not through fields of this class.
     */
    @NonNull
    public final ViewRegisterPasswordBinding passwordLayout;

    @NonNull
    public final ViewRegisterPersonalInfoBinding personalInfoLayout;

    @NonNull
    public final ViewRegisterPhoneVerifyBinding phoneVerifyLayout;

    @NonNull
    public final RelativeLayout registerActionBar;

    @NonNull
    public final ImageView registerBack;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step3;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static RegisterBFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterBFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attachToParent is true, so that the inflated
        // root, not parent, is what gets bound below.
        View root = inflater.inflate(R.layout.register_b_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since parent is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private RegisterBFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomStepLayout customStepLayout,
            @NonNull ViewRegisterPasswordBinding passwordLayout,
            @NonNull ViewRegisterPersonalInfoBinding personalInfoLayout,
            @NonNull ViewRegisterPhoneVerifyBinding phoneVerifyLayout,
            @NonNull RelativeLayout registerActionBar, @NonNull ImageView registerBack,
            @NonNull RelativeLayout rlContainer, @NonNull TextView step1, @NonNull TextView step2,
            @NonNull TextView step3, @NonNull RelativeLayout titleLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.customStepLayout = customStepLayout;
        this.passwordLayout = passwordLayout;
        this.personalInfoLayout = personalInfoLayout;
        this.phoneVerifyLayout = phoneVerifyLayout;
        this.registerActionBar = registerActionBar;
        this.registerBack = registerBack;
        this.rlContainer = rlContainer;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RegisterBFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id before searching. On a break, control leaves the labeled block
        // with the failing ID still in id and falls through to the throw.
        missingId: {
            id = R.id.custom_step_layout;
            // findChildViewById walks the root's children and their subtrees, so an ID placed on
            // the root view itself is never matched.
            CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (customStepLayout == null) {
                break missingId;
            }

            id = R.id.password_layout;
            // Looked up as a plain View because only the include's root is needed; it is wrapped
            // in ViewRegisterPasswordBinding on the next line.
            View passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            // The nested binding is built before the later lookups run, so it exists even if a
            // later ID is missing and the whole call then throws.
            ViewRegisterPasswordBinding binding_passwordLayout = ViewRegisterPasswordBinding.bind(passwordLayout);

            id = R.id.personal_info_layout;
            View personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoLayout == null) {
                break missingId;
            }
            // The personal-info include follows the same two steps: find its root by ID, then wrap
            // it in its own binding.
            ViewRegisterPersonalInfoBinding binding_personalInfoLayout = ViewRegisterPersonalInfoBinding.bind(personalInfoLayout);

            id = R.id.phone_verify_layout;
            View phoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneVerifyLayout == null) {
                break missingId;
            }
            // The phone-verify include is wrapped the same way, and the resulting binding is what
            // the constructor receives.
            ViewRegisterPhoneVerifyBinding binding_phoneVerifyLayout = ViewRegisterPhoneVerifyBinding.bind(phoneVerifyLayout);

            id = R.id.register_actionBar;
            RelativeLayout registerActionBar = ViewBindings.findChildViewById(rootView, id);
            if (registerActionBar == null) {
                break missingId;
            }

            id = R.id.register_back;
            ImageView registerBack = ViewBindings.findChildViewById(rootView, id);
            if (registerBack == null) {
                break missingId;
            }

            id = R.id.rlContainer;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.step_1;
            TextView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step_2;
            TextView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step_3;
            TextView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast fails. Arguments follow the
            // constructor's parameter order; many share the TextView or RelativeLayout type, so
            // swapping two would still compile but bind the wrong views.
            return new RegisterBFragmentBinding((ConstraintLayout) rootView, customStepLayout,
                    binding_passwordLayout, binding_personalInfoLayout, binding_phoneVerifyLayout,
                    registerActionBar, registerBack, rlContainer, step1, step2, step3, titleLayout,
                    tvTitle);
        }
        // For example, a missing step_3 yields a message ending in ":id/step_3". Only the first
        // missing ID in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
