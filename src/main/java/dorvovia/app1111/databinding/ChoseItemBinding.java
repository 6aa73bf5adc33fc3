/*
 * Binds the chose_item layout, a LinearLayout root holding an image view and a text view. The
 * inflate methods create the tree and hand it to bind. bind checks both children in turn and
 * either returns a binding holding all three views or throws for the first missing one.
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

public final class ChoseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView excludeDelete;

  @NonNull
  public final TextView excludeTitle;

  @NonNull
  public static ChoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent adds the root manually, and
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.chose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ChoseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView excludeDelete,
      @NonNull TextView excludeTitle) {
    this.rootView = rootView;
    this.excludeDelete = excludeDelete;
    this.excludeTitle = excludeTitle;
  }

  @NonNull
  public static ChoseItemBinding bind(@NonNull View rootView) {
    int id;
    // exclude_delete is checked before exclude_title. If both are missing, the exception names
    // exclude_delete, because the block is left at the first failure.
    missingId: {
      id = R.id.exclude_delete;
      ImageView excludeDelete = ViewBindings.findChildViewById(rootView, id);
      if (excludeDelete == null) {
        break missingId;
      }

      id = R.id.exclude_title;
      TextView excludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (excludeTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ChoseItemBinding((LinearLayout) rootView, excludeDelete, excludeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
