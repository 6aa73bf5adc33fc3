/*
 * Gives typed access to the layout_edit_custom_address_current_location layout: a ConstraintLayout
 * root holding one TextFieldView. It is built either through inflate or as the nested binding that
 * the edit-address binding creates from its layoutCurrentLocationTag view.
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

public final class LayoutEditCustomAddressCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView edCurrentLocation;

  /**
   * Private; reached only through bind once the text field is found.
   */
  private LayoutEditCustomAddressCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView edCurrentLocation) {
    this.rootView = rootView;
    this.edCurrentLocation = edCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_custom_address_current_location, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.edCurrentLocation;
      // Cast on assignment, so a view under this id that is not a TextFieldView throws
      // ClassCastException.
      TextFieldView edCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (edCurrentLocation == null) {
        break missingId;
      }

      // This cast means the view passed in, including the edit-address binding's
      // layoutCurrentLocationTag view, must be a ConstraintLayout.
      return new LayoutEditCustomAddressCurrentLocationBinding((ConstraintLayout) rootView,
          edCurrentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
