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
import dorvovia.app1111.core_lib.widget.tips.TipsView;

/**
 * ViewBinding class for fragment_test_tips_view.xml
 */
public final class FragmentTestTipsViewBinding implements ViewBinding {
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
     * Tips view.
     */
    @NonNull
    public final TipsView tipsView;

    /**
     * Use this method when you do not have a LayoutInflater and/or don't need the created instance to have a parent
     * view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static FragmentTestTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach leave the root detached, with no container layout params.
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
    public static FragmentTestTipsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching in every case, so this call returns the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_test_tips_view, parent, false);

        if (attachToParent) {
            // Runs only when attaching; a null parent with true throws a NullPointerException
            // here.
            parent.addView(root);
        }
        // The root is in the parent before bind, so a missing view throws after the add.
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

    private FragmentTestTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navTopBar,
            @NonNull View navTopBarShadow, @NonNull TipsView tipsView) {
        this.rootView = rootView;
        this.navTopBar = navTopBar;
        this.navTopBarShadow = navTopBarShadow;
        this.tipsView = tipsView;
    }

    /**
     * Binds the child views of an already inflated layout.
     *
     * @param rootView The view to bind.
     * @return The generated ViewBinding.
     * @throws NullPointerException thrown when a required view is missing.
     */
    @NonNull
    public static FragmentTestTipsViewBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each lookup, so a break reports the first view of the three that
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

            id = R.id.tipsView;
            // Typed as TipsView; a view with this id of another type throws a ClassCastException
            // instead of being treated as missing.
            TipsView tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout.
            return new FragmentTestTipsViewBinding((ConstraintLayout) rootView, navTopBar, navTopBarShadow, tipsView);
        }
        // Reached only by a break; the id is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
