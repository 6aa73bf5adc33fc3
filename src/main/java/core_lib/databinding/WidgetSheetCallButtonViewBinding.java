/*
 * Binds the widget_sheet_call_button_view layout to typed fields for a message container, an icon,
 * a TagView, message and title TextViews, and clRoot. Unlike the other fields, clRoot is the root
 * itself and is not looked up among the children. The inflate overloads inflate the layout and
 * call bind, which resolves the four child views in order. A missing child makes bind throw a
 * NullPointerException naming its ID.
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

import dorvovia.app1111.core_lib.widget.tag.TagView;

public final class WidgetSheetCallButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private WidgetSheetCallButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView imgIcon, @NonNull TagView tagView, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.tagView = tagView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sheet_call_button_view, parent, false);
    // A null parent together with a true attachToParent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMessage is checked first; because the root needs no lookup, only the four real children
      // can produce the error.
      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      // clRoot is the same object that getRoot returns. The cast throws a ClassCastException,
      // rather than the missing-ID error, if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clRoot are passed as two constructor arguments, but both refer to the one
      // root view.
      return new WidgetSheetCallButtonViewBinding((ConstraintLayout) rootView, clMessage, clRoot,
          imgIcon, tagView, tvMessage, tvTitle);
    }
    // The message names whichever of clMessage, imgIcon, tagView, tvMessage or tvTitle failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
