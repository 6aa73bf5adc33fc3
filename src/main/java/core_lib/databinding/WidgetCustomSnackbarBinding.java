/*
 * Inflates or wraps the snackbar layout and exposes its ConstraintLayout root, two image views and
 * two text views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * resource id and builds a binding only when all four are found. Otherwise it throws an exception
 * that names the first id it could not find.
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

public final class WidgetCustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvText;

  private WidgetCustomSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView tvAction, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.tvAction = tvAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView, so bind receives the
    // inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.widget_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomSnackbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the
      // earliest one, here imgClose.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type fails
      // here with a ClassCastException.
      return new WidgetCustomSnackbarBinding((ConstraintLayout) rootView, imgClose, imgIcon,
          tvAction, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
