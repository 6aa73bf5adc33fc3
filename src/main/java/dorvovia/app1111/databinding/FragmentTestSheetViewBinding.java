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
 * ViewBinding class for fragment_test_sheet_view.xml
 */
public final class FragmentTestSheetViewBinding implements ViewBinding {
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
    public static FragmentTestSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // container and stays detached until a caller adds it.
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
    public static FragmentTestSheetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, even when the caller asked to attach, so that
        // the layout's own root, not the parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.fragment_test_sheet_view, parent, false);

        if (attachToParent) {
            // Runs only when attaching; a null parent with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView, so when a required child is missing the root is already in the
        // parent as the exception is thrown.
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

    private FragmentTestSheetViewBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navTopBar,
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
    public static FragmentTestSheetViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the id names the first view
        // that was not found.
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

            // The cast needs the layout root to be a ConstraintLayout; a view of another type
            // passed to bind throws ClassCastException here.
            return new FragmentTestSheetViewBinding((ConstraintLayout) rootView, navTopBar, navTopBarShadow);
        }
        // Reached only through a break, with id holding the failed lookup; the resource name makes
        // the message point to the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
