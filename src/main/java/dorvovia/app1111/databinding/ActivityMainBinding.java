/*
 * Binding for the main activity's layout. inflate builds the view tree and hands its root to bind,
 * which looks up four child views by ID and keeps them as fields alongside the root. The lookups
 * run in order and stop at the first ID not found, which is reported by resource name in a
 * NullPointerException. Otherwise the root is cast to ConstraintLayout and returned with the four
 * views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldelin.widget.CallIconView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar;

/**
 * View binding for R.layout.activity_main, whose root is a ConstraintLayout: the fragment container,
 * the bottom tab bar, the floating call icon and the progress overlay.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeBottomTabBar bottomTabBar;

    @NonNull
    public final CallIconView callIconView;

    @NonNull
    public final ConstraintLayout clProgressLayout;

    @NonNull
    public final FrameLayout container;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeBottomTabBar bottomTabBar, @NonNull CallIconView callIconView,
            @NonNull ConstraintLayout clProgressLayout, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bottomTabBar = bottomTabBar;
        this.callIconView = callIconView;
        this.clProgressLayout = clProgressLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root element's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, passing parent only so layout parameters resolve. The addView
        // below does the attaching, so asking to attach with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so a break out of this block names exactly the view
        // that was missing. For example, if callIconView is absent, the message carries its
        // resource name.
        missingId: {
            id = R.id.bottomTabBar;
            HomeBottomTabBar bottomTabBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabBar == null) {
                break missingId;
            }

            id = R.id.callIconView;
            CallIconView callIconView = ViewBindings.findChildViewById(rootView, id);
            if (callIconView == null) {
                break missingId;
            }

            id = R.id.clProgressLayout;
            ConstraintLayout clProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (clProgressLayout == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabBar, callIconView,
                    clProgressLayout, container);
        }
        // getResourceName returns the package-qualified name, in the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
