/*
 * Binds item_setting_notify, holding a ConstraintLayout root, a SwitchView swNotify and a TextView
 * tvNotify. bind, reached directly or through inflate, resolves both ids in order and either
 * returns the binding or throws naming the first missing id.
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
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

public final class ItemSettingNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchView swNotify;

  @NonNull
  public final TextView tvNotify;

  /**
   * Only bind calls this, once both children were found.
   */
  private ItemSettingNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchView swNotify,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.swNotify = swNotify;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNotifyBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // swNotify is checked before tvNotify; the assignment casts to SwitchView, so a view of
      // another class under this id throws ClassCastException.
      id = R.id.swNotify;
      SwitchView swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSettingNotifyBinding((ConstraintLayout) rootView, swNotify, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
