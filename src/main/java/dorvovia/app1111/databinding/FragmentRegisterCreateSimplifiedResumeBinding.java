/*
 * Gives typed access to the fragment_register_create_simplified_resume layout: five text views, a
 * scroll view, a linear title bar and an included item layout with a binding of its own. inflate
 * builds the tree and hands its root to bind. bind resolves eight required children in a fixed
 * order and, when all exist, returns one holder with final fields; otherwise it throws with the
 * first missing id. Views inside the included layout are reached through itemsLayout, not through
 * fields here.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentRegisterCreateSimplifiedResumeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView description;

    /**
     * Binding over the subtree rooted at the items_layout view, not over the whole fragment.
     */
    @NonNull
    public final CreateSimplifiedResumeItemsBinding itemsLayout;

    @NonNull
    public final TextView registerSuccess;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public static FragmentRegisterCreateSimplifiedResumeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no layout params from a container until it is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterCreateSimplifiedResumeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps root as the layout's own top view rather
        // than the parent that an attached inflate would return, so bind searches the right tree.
        View root = inflater.inflate(R.layout.fragment_register_create_simplified_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so the only way to get an instance is through bind, after each required view passed
     * its null check.
     */
    private FragmentRegisterCreateSimplifiedResumeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirmButton, @NonNull TextView description,
            @NonNull CreateSimplifiedResumeItemsBinding itemsLayout,
            @NonNull TextView registerSuccess, @NonNull ScrollView scrollView,
            @NonNull TextView skipButton, @NonNull TextView title, @NonNull LinearLayout titleBar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.description = description;
        this.itemsLayout = itemsLayout;
        this.registerSuccess = registerSuccess;
        this.scrollView = scrollView;
        this.skipButton = skipButton;
        this.title = title;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentRegisterCreateSimplifiedResumeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.items_layout;
            // Held as a plain View because it is the root of an included layout; it is wrapped
            // only after the null check, so a missing include is reported under items_layout.
            View itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates straight out of this method, skipping the
            // report at the end.
            CreateSimplifiedResumeItemsBinding binditemsLayout = CreateSimplifiedResumeItemsBinding.bind(itemsLayout);

            id = R.id.register_success;
            TextView registerSuccess = ViewBindings.findChildViewById(rootView, id);
            if (registerSuccess == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skip_button;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // with all eight children present.
            return new FragmentRegisterCreateSimplifiedResumeBinding((ConstraintLayout) rootView,
                    confirmButton, description, binditemsLayout, registerSuccess, scrollView,
                    skipButton, title, titleBar);
        }
        // id still holds the id that failed, e.g. R.id.skip_button when the first four lookups
        // succeed and the skip button is absent, so the message ends in id/skip_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
