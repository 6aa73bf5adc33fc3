/*
 * Binds fragment_test_popup_view to one MainButtonView, a NavigationView and a plain View. inflate
 * hands the root to bind, which resolves the three ids in order and returns the binding or throws
 * naming the first one missing.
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
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under rootView by its own id and guaranteed non-null by bind; any listener on it is set
   * by the caller.
   */
  @NonNull
  public final MainButtonView btnTestModalPopup;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  private FragmentTestPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnTestModalPopup, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.btnTestModalPopup = btnTestModalPopup;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always passed through bind after attaching, so a missing child throws while the
   * inflated view is already inside parent.
   */
  @NonNull
  public static FragmentTestPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPopupViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" so the error can name it.
    int id;
    // btnTestModalPopup is checked first, so it is the id reported when it and either navigation
    // view are both absent.
    missingId: {
      id = R.id.btnTestModalPopup;
      MainButtonView btnTestModalPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTestModalPopup == null) {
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

      return new FragmentTestPopupViewBinding((ConstraintLayout) rootView, btnTestModalPopup,
          navTopBar, navTopBarShadow);
    }
    // getResourceName turns the int id back into a readable package:id/name form so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
