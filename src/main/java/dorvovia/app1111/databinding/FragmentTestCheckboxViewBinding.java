/*
 * Gives typed access to the fragment_test_checkbox_view layout: a checkbox view plus the top bar
 * and its shadow, under a ConstraintLayout root. inflate builds the tree, bind resolves the three
 * children by ID and throws on the first one absent, and the returned holder keeps them in final
 * fields.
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
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckboxView cbTest;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  @NonNull
  public static FragmentTestCheckboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the inflated root, not the
    // parent, as what reaches bind. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_checkbox_view, parent, false);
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

  private FragmentTestCheckboxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxView cbTest, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.cbTest = cbTest;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @NonNull
  public static FragmentTestCheckboxViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.cbTest;
      // Checked first, so a layout missing both cbTest and the top bar reports cbTest.
      CheckboxView cbTest = ViewBindings.findChildViewById(rootView, id);
      if (cbTest == null) {
        break missingId;
      }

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

      // All three views exist here; the root cast needs a ConstraintLayout root.
      return new FragmentTestCheckboxViewBinding((ConstraintLayout) rootView, cbTest, navTopBar,
          navTopBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
