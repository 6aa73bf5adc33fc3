/*
 * Binds the ConstraintLayout root of widget_tabs_view to a QuantityView badge and a title
 * TextView. The inflate overloads inflate that layout and pass its root to bind. bind returns a
 * binding only when both children exist, and otherwise throws with the name of the first missing
 * ID.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.cascader.QuantityView;

public final class WidgetTabsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuantityView qvBadge;

  @NonNull
  public final TextView tvTitle;

  private WidgetTabsViewBinding(@NonNull ConstraintLayout rootView, @NonNull QuantityView qvBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.qvBadge = qvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that took no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens only through addView when requested.
    View root = inflater.inflate(R.layout.widget_tabs_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabsViewBinding bind(@NonNull View rootView) {
    int id;
    // qvBadge is checked before tvTitle, so it is the one reported when both are missing.
    missingId: {
      id = R.id.qvBadge;
      QuantityView qvBadge = ViewBindings.findChildViewById(rootView, id);
      if (qvBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a non-ConstraintLayout root throws a ClassCastException.
      return new WidgetTabsViewBinding((ConstraintLayout) rootView, qvBadge, tvTitle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
