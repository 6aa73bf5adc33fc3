/*
 * Binds item_selflock, holding a ConstraintLayout root, the ImageButton tradeLockCancel, the
 * LinearLayout tradeLockLayout and the TextView tradeLockTitle. Every instance comes from bind,
 * reached directly or through the inflate methods; bind checks the three ids in order and throws a
 * NullPointerException naming the first that has no view under the root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSelflockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton tradeLockCancel;

  @NonNull
  public final LinearLayout tradeLockLayout;

  @NonNull
  public final TextView tradeLockTitle;

  /**
   * Only bind invokes this, after each child lookup has returned a view.
   */
  private ItemSelflockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton tradeLockCancel, @NonNull LinearLayout tradeLockLayout,
      @NonNull TextView tradeLockTitle) {
    this.rootView = rootView;
    this.tradeLockCancel = tradeLockCancel;
    this.tradeLockLayout = tradeLockLayout;
    this.tradeLockTitle = tradeLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelflockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelflockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selflock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelflockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // Order is trade_lock_cancel, trade_lock_layout, trade_lock_title; with several missing, the
      // first of these is reported.
      id = R.id.trade_lock_cancel;
      // Assigning to ImageButton casts the found view, so an id on another widget type throws
      // ClassCastException.
      ImageButton tradeLockCancel = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockCancel == null) {
        break missingId;
      }

      id = R.id.trade_lock_layout;
      LinearLayout tradeLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockLayout == null) {
        break missingId;
      }

      id = R.id.trade_lock_title;
      TextView tradeLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelflockBinding((ConstraintLayout) rootView, tradeLockCancel, tradeLockLayout,
          tradeLockTitle);
    }
    // Turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
