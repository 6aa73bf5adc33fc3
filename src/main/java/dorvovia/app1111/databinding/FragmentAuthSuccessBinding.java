/*
 * Wraps the fragment_auth_success layout, exposing its ConstraintLayout root and two text views,
 * registerUsername and welcome1111. Callers can inflate it or bind a view that is already
 * inflated. Both routes go through bind, which either returns a binding with both fields set or
 * throws.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class FragmentAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerUsername;

  @NonNull
  public final TextView welcome1111;

  private FragmentAuthSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView registerUsername, @NonNull TextView welcome1111) {
    this.rootView = rootView;
    this.registerUsername = registerUsername;
    this.welcome1111 = welcome1111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false whatever attachToParent says. When attaching
    // is requested, it is done by a separate addView on the parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, registerUsername then welcome1111. The first null stops the
    // block and leaves id on that view.
    missingId: {
      id = R.id.registerUsername;
      TextView registerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.welcome1111;
      TextView welcome1111 = ViewBindings.findChildViewById(rootView, id);
      if (welcome1111 == null) {
        break missingId;
      }

      return new FragmentAuthSuccessBinding((ConstraintLayout) rootView, registerUsername, welcome1111);
    }
    // getResourceName turns the int id into its full resource name, so the NullPointerException
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
