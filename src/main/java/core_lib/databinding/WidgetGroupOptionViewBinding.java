/*
 * Binds the group option layout, exposing its ConstraintLayout root, an image view, a QuantityView
 * named as a badge and a text view. inflate delegates to bind. bind takes the root itself as
 * clRoot and looks up the other three children by id, throwing with the name of the first missing
 * id.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.cascader.QuantityView;

public final class WidgetGroupOptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final QuantityView qvBadge;

  @NonNull
  public final TextView tvText;

  private WidgetGroupOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView imgIcon,
      @NonNull QuantityView qvBadge, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.qvBadge = qvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGroupOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGroupOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and addView attaches only when attachToParent is true, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.widget_group_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGroupOptionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // clRoot is the root view itself rather than a looked-up child, so clRoot and getRoot()
      // return the same object. This cast runs before any lookup, so a non-ConstraintLayout root
      // fails with a ClassCastException even if every child exists.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.qvBadge;
      // The result is assigned as QuantityView, so a view with this id of another class fails with
      // a cast error rather than being reported as missing.
      QuantityView qvBadge = ViewBindings.findChildViewById(rootView, id);
      if (qvBadge == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WidgetGroupOptionViewBinding((ConstraintLayout) rootView, clRoot, imgIcon, qvBadge,
          tvText);
    }
    // Only reached via break, so id names the first lookup that returned null. For example, if the
    // icon was found but the badge was not, the message names R.id.qvBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
