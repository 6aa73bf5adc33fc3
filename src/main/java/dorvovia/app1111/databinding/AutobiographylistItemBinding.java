/*
 * Wraps the autobiographylist_item view tree in a binding whose fields give typed access to one
 * TextView, two ImageViews and the LinearLayout root. The inflate overloads delegate to bind,
 * which finds the three child views by ID and throws a NullPointerException naming the first one
 * that is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AutobiographylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputAutobiography;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemRight;

  /**
   * Same object as rootView; it is exposed publicly under this name, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private AutobiographylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputAutobiography, @NonNull ImageView itemDelete,
      @NonNull ImageView itemRight, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.inputAutobiography = inputAutobiography;
    this.itemDelete = itemDelete;
    this.itemRight = itemRight;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutobiographylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutobiographylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching is left to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.autobiographylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobiographylistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_autobiography;
      TextView inputAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (inputAutobiography == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only looks
      // below the root and would never match the root's own ID; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new AutobiographylistItemBinding((LinearLayout) rootView, inputAutobiography,
          itemDelete, itemRight, mainLayout);
    }
    // id still holds the last ID tried, so a missing item_right, for example, produces a message
    // ending in the item_right resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
