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

/**
 * ViewBinding class for fragment_test_tag_view.xml
 */
public final class FragmentTestTagViewBinding implements ViewBinding {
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
     * Use this method when you do not have a LayoutInflater and/or don't need the created instance to have a parent
     * view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentTestTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach leave the root detached and without container layout params.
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
    public static FragmentTestTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated without attaching, so this call returns the layout root that bind needs
        // instead of the parent.
        View root = inflater.inflate(R.layout.fragment_test_tag_view, parent, false);

        if (attachToParent) {
            // Runs only when attaching; passing a null parent together with true throws a
            // NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after addView, so a missing view throws after the root has been added.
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

    private FragmentTestTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navTopBar,
            @NonNull View navTopBarShadow) {
        this.rootView = rootView;
        this.navTopBar = navTopBar;
        this.navTopBarShadow = navTopBarShadow;
    }

    /**
     * Binds the child views of an already inflated layout.
     *
     * @param rootView The view to bind.
     * @return The generated ViewBinding.
     * @throws NullPointerException thrown when a required view is missing.
     */
    @NonNull
    public static FragmentTestTagViewBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before every lookup, so a break carries out the id of the first view that
        // was not found.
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

            // The cast requires the root passed to bind to be a ConstraintLayout.
            return new FragmentTestTagViewBinding((ConstraintLayout) rootView, navTopBar, navTopBarShadow);
        }
        // Only reached by a break from the block above, with id naming the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
