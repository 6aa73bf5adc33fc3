/*
 * Holds the four required children of the fragment_test_loading_view layout (a button, a ring
 * progress view, the top bar and its shadow) under a ConstraintLayout root. inflate creates the
 * tree and passes its root to bind. bind finds each child by ID in a fixed order and either throws
 * a NullPointerException naming the first missing one or returns the holder built through the
 * private constructor.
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
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.loading.RingProgressView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnAdd;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  @NonNull
  public final RingProgressView rpvFill;

  @NonNull
  public static FragmentTestLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; a caller that needs the view in a container adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so the root, not the parent, is what reaches
    // bind. Passing true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_test_loading_view, parent, false);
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

  private FragmentTestLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnAdd, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow, @NonNull RingProgressView rpvFill) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
    this.rpvFill = rpvFill;
  }

  @NonNull
  public static FragmentTestLoadingViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Example: if btnAdd and rpvFill are both absent, the break fires here with id set to
      // R.id.btnAdd, so only btnAdd appears in the message.
      MainButtonView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.rpvFill;
      RingProgressView rpvFill = ViewBindings.findChildViewById(rootView, id);
      if (rpvFill == null) {
        break missingId;
      }

      return new FragmentTestLoadingViewBinding((ConstraintLayout) rootView, btnAdd, navTopBar,
          navTopBarShadow, rpvFill);
    }
    // getResourceName expands the integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
