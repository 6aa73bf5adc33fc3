/*
 * Holds typed references to the views of widget_sheet_header_view: a grabber image, leading and
 * trailing icons, a title TextView and a TightMultilineTextView, under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and end in bind, which fills the fields only when all
 * five children are found by ID. The first missing child turns into a NullPointerException that
 * carries its resource name, so every public field of a returned instance is set.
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

import dorvovia.app1111.core_lib.widget.TightMultilineTextView;

public final class WidgetSheetHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGrabber;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TightMultilineTextView tvTrailingText;

  private WidgetSheetHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGrabber, @NonNull AppCompatImageView imgLeadingIcon,
      @NonNull AppCompatImageView imgTrailingIcon, @NonNull TextView tvTitle,
      @NonNull TightMultilineTextView tvTrailingText) {
    this.rootView = rootView;
    this.imgGrabber = imgGrabber;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.tvTitle = tvTitle;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; whether to attach is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.widget_sheet_header_view, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: imgGrabber, imgLeadingIcon, imgTrailingIcon, tvTitle,
    // tvTrailingText. The first failure ends the block.
    missingId: {
      id = R.id.imgGrabber;
      AppCompatImageView imgGrabber = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabber == null) {
        break missingId;
      }

      id = R.id.imgLeadingIcon;
      AppCompatImageView imgLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingIcon == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      AppCompatImageView imgTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailingIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrailingText;
      // A view under this ID that is not a TightMultilineTextView raises a ClassCastException
      // here, not the missing-ID error.
      TightMultilineTextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the root must be a ConstraintLayout for
      // the cast.
      return new WidgetSheetHeaderViewBinding((ConstraintLayout) rootView, imgGrabber, imgLeadingIcon,
          imgTrailingIcon, tvTitle, tvTrailingText);
    }
    // id holds the ID of the failed lookup, for example tvTitle's when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
