/*
 * Binds the single school-name text field of one inflated layout. inflate builds the tree and
 * calls bind, which returns a holder only when that field exists under the root and otherwise
 * throws. The private constructor means bind is the only way to get an instance.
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

public final class LayoutEditCustomAddressSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView edSchoolName;

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_custom_address_school, parent, false);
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

  private LayoutEditCustomAddressSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView edSchoolName) {
    this.rootView = rootView;
    this.edSchoolName = edSchoolName;
  }

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, edSchoolName is the only id a break can report.
    missingId: {
      id = R.id.edSchoolName;
      TextFieldView edSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (edSchoolName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new LayoutEditCustomAddressSchoolBinding((ConstraintLayout) rootView, edSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
