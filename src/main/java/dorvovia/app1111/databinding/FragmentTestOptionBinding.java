/*
 * Binds the inflated fragment_test_option layout to a NavigationView, a plain View named
 * navTopBarShadow and a RecyclerView. Both inflate methods end in bind, which finds the three
 * children by id in order and either returns a binding or throws naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  /**
   * Only the reference is held; giving the list an adapter and a layout manager is left to the
   * caller, and bind checks neither.
   */
  @NonNull
  public final RecyclerView rvOptions;

  private FragmentTestOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navTopBar, @NonNull View navTopBarShadow,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws at addView, so pass a parent
   * whenever attaching.
   */
  @NonNull
  public static FragmentTestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root rather than
    // parent, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_test_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" so the error can name it.
    int id;
    // Order matters only for reporting: with both navTopBar and rvOptions missing, the exception
    // names navTopBar.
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

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new FragmentTestOptionBinding((ConstraintLayout) rootView, navTopBar,
          navTopBarShadow, rvOptions);
    }
    // id holds the last id tried, which is the missing one, since a full set of successful lookups
    // returns before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
