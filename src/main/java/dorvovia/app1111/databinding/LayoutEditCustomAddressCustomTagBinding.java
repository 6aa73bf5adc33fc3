/*
 * Ties the views of one inflated layout to typed fields. The inflate overloads build the view tree
 * and hand it to bind, which looks up the two text fields under the root. bind returns a holder
 * only when both are found, and the private constructor makes bind the only way to get one.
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
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class LayoutEditCustomAddressCustomTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView edAddressTag;

  @NonNull
  public final TextFieldView edDetailAddress;

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given a container's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_custom_address_custom_tag, parent, false);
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

  private LayoutEditCustomAddressCustomTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView edAddressTag, @NonNull TextFieldView edDetailAddress) {
    this.rootView = rootView;
    this.edAddressTag = edAddressTag;
    this.edDetailAddress = edDetailAddress;
  }

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // If both views are absent, the error names edAddressTag.
    missingId: {
      id = R.id.edAddressTag;
      TextFieldView edAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (edAddressTag == null) {
        break missingId;
      }

      id = R.id.edDetailAddress;
      TextFieldView edDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edDetailAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutEditCustomAddressCustomTagBinding((ConstraintLayout) rootView, edAddressTag,
          edDetailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
