package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;
import dorvovia.app1111.core_lib.widget.textField.SelectView;
import dorvovia.app1111.core_lib.widget.textField.SelectedOptionView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

/**
 * ViewBinding class for fragment_test_text_field_view.xml
 */
public final class FragmentTestTextFieldViewBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Top navigation view.
     */
    @NonNull
    public final NavigationView navTopBar;

    /**
     * Top navigation view shadow.
     */
    @NonNull
    public final View navTopBarShadow;

    /**
     * Test fast-on-job selected option view.
     */
    @NonNull
    public final SelectedOptionView sovFastOnJob;

    /**
     * Test fast-on-job selected option view without filled.
     */
    @NonNull
    public final SelectedOptionView sovFastOnJobNoFilled;

    /**
     * Test full time job selected option view.
     */
    @NonNull
    public final SelectedOptionView sovFullTime;

    /**
     * Test full time job selected option view without filled.
     */
    @NonNull
    public final SelectedOptionView sovFullTimeNoFilled;

    /**
     * Test part time job selected option view.
     */
    @NonNull
    public final SelectedOptionView sovPartTime;

    /**
     * Test part time job selected option view without filled.
     */
    @NonNull
    public final SelectedOptionView sovPartTimeNoFilled;

    /**
     * Test select view.
     */
    @NonNull
    public final SelectView svList;

    /**
     * Test text field.
     */
    @NonNull
    public final TextFieldView test;

    /**
     * Use this method when you do not have a LayoutInflater and/or don't need the created instance to have a parent
     * view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentTestTextFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentTestTextFieldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the inflate call returns the layout root for
        // bind.
        View root = inflater.inflate(R.layout.fragment_test_text_field_view, parent, false);

        if (attachToParent) {
            // Runs only when attaching; a null parent with true throws a NullPointerException.
            parent.addView(root);
        }
        // addView runs first, so if any of the ten lookups fails, the exception comes after the
        // root is in the parent.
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

    private FragmentTestTextFieldViewBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navTopBar,
            @NonNull View navTopBarShadow, @NonNull SelectedOptionView sovFastOnJob,
            @NonNull SelectedOptionView sovFastOnJobNoFilled, @NonNull SelectedOptionView sovFullTime,
            @NonNull SelectedOptionView sovFullTimeNoFilled, @NonNull SelectedOptionView sovPartTime,
            @NonNull SelectedOptionView sovPartTimeNoFilled, @NonNull SelectView svList,
            @NonNull TextFieldView test) {
        this.rootView = rootView;
        this.navTopBar = navTopBar;
        this.navTopBarShadow = navTopBarShadow;
        this.sovFastOnJob = sovFastOnJob;
        this.sovFastOnJobNoFilled = sovFastOnJobNoFilled;
        this.sovFullTime = sovFullTime;
        this.sovFullTimeNoFilled = sovFullTimeNoFilled;
        this.sovPartTime = sovPartTime;
        this.sovPartTimeNoFilled = sovPartTimeNoFilled;
        this.svList = svList;
        this.test = test;
    }

    /**
     * Binds the child views of an already inflated layout.
     *
     * @param rootView The view to bind.
     * @return The generated ViewBinding.
     * @throws NullPointerException thrown when a required view is missing.
     */
    @NonNull
    public static FragmentTestTextFieldViewBinding bind(@NonNull View rootView) {
        int id;
        // Ten required views are checked in constructor order; the id is updated before each
        // lookup, so a break reports only the first view that is missing.
        missingId: {
            id = R.id.navTopBar;
            NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
            if (navTopBar == null) {
                break missingId;
            }

            id = R.id.navTopBarShadow;
            View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (navTopBarShadow == null) {
                break missingId;
            }

            // The six SelectedOptionView lookups differ only by id; swapping two ids would swap
            // the fields without any error.
            id = R.id.sovFastOnJob;
            SelectedOptionView sovFastOnJob = ViewBindings.findChildViewById(rootView, id);
            if (sovFastOnJob == null) {
                break missingId;
            }

            id = R.id.sovFastOnJobNoFilled;
            SelectedOptionView sovFastOnJobNoFilled = ViewBindings.findChildViewById(rootView, id);
            if (sovFastOnJobNoFilled == null) {
                break missingId;
            }

            id = R.id.sovFullTime;
            SelectedOptionView sovFullTime = ViewBindings.findChildViewById(rootView, id);
            if (sovFullTime == null) {
                break missingId;
            }

            id = R.id.sovFullTimeNoFilled;
            SelectedOptionView sovFullTimeNoFilled = ViewBindings.findChildViewById(rootView, id);
            if (sovFullTimeNoFilled == null) {
                break missingId;
            }

            id = R.id.sovPartTime;
            SelectedOptionView sovPartTime = ViewBindings.findChildViewById(rootView, id);
            if (sovPartTime == null) {
                break missingId;
            }

            id = R.id.sovPartTimeNoFilled;
            SelectedOptionView sovPartTimeNoFilled = ViewBindings.findChildViewById(rootView, id);
            if (sovPartTimeNoFilled == null) {
                break missingId;
            }

            id = R.id.svList;
            SelectView svList = ViewBindings.findChildViewById(rootView, id);
            if (svList == null) {
                break missingId;
            }

            id = R.id.test;
            // The field named test is typed TextFieldView; a view with this id of another type
            // throws a ClassCastException here.
            TextFieldView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; the SelectedOptionView
            // ones share a type, so a wrong order still compiles.
            return new FragmentTestTextFieldViewBinding((ConstraintLayout) rootView, navTopBar, navTopBarShadow,
                    sovFastOnJob, sovFastOnJobNoFilled, sovFullTime, sovFullTimeNoFilled, sovPartTime,
                    sovPartTimeNoFilled, svList, test);
        }
        // Reached only by a break, with id set to the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
