/*
 * Binds the home_custom_tab layout, whose root must be a LinearLayout, to one ImageView and one
 * TextView found by id. inflate builds the tree and passes it to bind, which fails on the first id
 * that is absent.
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

public final class HomeCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editPen;

  @NonNull
  public final TextView requestStatus;

  private HomeCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView editPen,
      @NonNull TextView requestStatus) {
    this.rootView = rootView;
    this.editPen = editPen;
    this.requestStatus = requestStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the root joins parent below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws with root already attached.
    return bind(root);
  }

  @NonNull
  public static HomeCustomTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // edit_pen is checked before request_status, so if both are missing the error names
      // edit_pen.
      id = R.id.edit_pen;
      ImageView editPen = ViewBindings.findChildViewById(rootView, id);
      if (editPen == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even after both
      // lookups succeed.
      return new HomeCustomTabBinding((LinearLayout) rootView, editPen, requestStatus);
    }
    // Turns the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
