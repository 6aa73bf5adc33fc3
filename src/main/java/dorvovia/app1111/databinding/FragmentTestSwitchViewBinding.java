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
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

/**
 * ViewBinding class for fragment_test_switch_view.xml
 */
public final class FragmentTestSwitchViewBinding implements ViewBinding {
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
     * Test switch view.
     */
    @NonNull
    public final SwitchView switchTest;

    /**
     * Use this method when you do not have a LayoutInflater and/or don't need the created instance to have a parent
     * view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentTestSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root has no container layout params
        // and stays detached.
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
    public static FragmentTestSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false in every case, so the returned view is the layout
        // root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_test_switch_view, parent, false);

        if (attachToParent) {
            // Runs only when attaching; a null parent with attachToParent true throws a
            // NullPointerException here.
            parent.addView(root);
        }
        // addView comes before bind, so a missing child throws only after the root has already
        // joined the parent.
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

    private FragmentTestSwitchViewBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navTopBar,
            @NonNull View navTopBarShadow, @NonNull SwitchView switchTest) {
        this.rootView = rootView;
        this.navTopBar = navTopBar;
        this.navTopBarShadow = navTopBarShadow;
        this.switchTest = switchTest;
    }

    /**
     * Binds the child views of an already inflated layout.
     *
     * @param rootView The view to bind.
     * @return The generated ViewBinding.
     * @throws NullPointerException thrown when a required view is missing.
     */
    @NonNull
    public static FragmentTestSwitchViewBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before each search, so a break leaves it set to the first required
        // view that could not be found.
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

            id = R.id.switchTest;
            // The lookup is typed as SwitchView; a view with this id of another type fails at this
            // assignment with a ClassCastException rather than returning null.
            SwitchView switchTest = ViewBindings.findChildViewById(rootView, id);
            if (switchTest == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentTestSwitchViewBinding((ConstraintLayout) rootView, navTopBar, navTopBarShadow,
                    switchTest);
        }
        // Reached only by a break, so id is the lookup that failed and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
