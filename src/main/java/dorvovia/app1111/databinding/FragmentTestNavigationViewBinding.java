/*
 * Binds the fragment_test_navigation_view layout, exposing its top bar and the shadow view as
 * final fields next to the ConstraintLayout root. inflate builds the tree and calls bind, which
 * looks up both IDs in order and throws when one is absent.
 */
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

public final class FragmentTestNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  @NonNull
  public static FragmentTestNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params without attaching. addView attaches
    // afterward only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_test_navigation_view, parent, false);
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

  private FragmentTestNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navTopBar, @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @NonNull
  public static FragmentTestNavigationViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBarShadow;
      // The shadow is typed as a plain View, so any view class with this ID binds.
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentTestNavigationViewBinding((ConstraintLayout) rootView, navTopBar,
          navTopBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
