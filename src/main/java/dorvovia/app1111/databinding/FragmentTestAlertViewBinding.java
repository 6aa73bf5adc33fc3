/*
 * Binds the five required views of the fragment_test_alert_view layout (three MainButtonView
 * buttons, a NavigationView and a plain View) to non-null fields under a ConstraintLayout root.
 * inflate inflates the layout and passes its root to bind. bind looks the ids up in order under
 * that root and either builds the instance or throws for the first one that is absent.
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

public final class FragmentTestAlertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnShowIconToast;

  @NonNull
  public final MainButtonView btnShowMessageToast;

  @NonNull
  public final MainButtonView btnShowSnackbar;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  /**
   * Private and does no checking; only bind calls it, after every view has been found.
   */
  private FragmentTestAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnShowIconToast, @NonNull MainButtonView btnShowMessageToast,
      @NonNull MainButtonView btnShowSnackbar, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.btnShowIconToast = btnShowIconToast;
    this.btnShowMessageToast = btnShowMessageToast;
    this.btnShowSnackbar = btnShowSnackbar;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTestAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false flag keeps the returned view the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_test_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestAlertViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so leaving the block leaves the failing id behind for
      // the message below.
      id = R.id.btnShowIconToast;
      MainButtonView btnShowIconToast = ViewBindings.findChildViewById(rootView, id);
      if (btnShowIconToast == null) {
        break missingId;
      }

      id = R.id.btnShowMessageToast;
      MainButtonView btnShowMessageToast = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMessageToast == null) {
        break missingId;
      }

      id = R.id.btnShowSnackbar;
      MainButtonView btnShowSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSnackbar == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTestAlertViewBinding((ConstraintLayout) rootView, btnShowIconToast,
          btnShowMessageToast, btnShowSnackbar, navTopBar, navTopBarShadow);
    }
    // For example, if btnShowSnackbar is absent, the first two buttons are found, the block is
    // left with id set to R.id.btnShowSnackbar, and this line resolves that id's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
