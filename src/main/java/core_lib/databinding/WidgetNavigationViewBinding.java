/*
 * Holds typed references to the views of the widget_navigation_view layout: a ConstraintLayout
 * root, a title container, three image views, a title TextView and a TightMultilineTextView. Both
 * inflate overloads inflate that layout and end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws naming the first ID it could not find, so every public field of an existing
 * instance is non-null.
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

public final class WidgetNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgTitleIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TightMultilineTextView tvTrailingText;

  private WidgetNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView imgLeadingIcon,
      @NonNull AppCompatImageView imgTitleIcon, @NonNull AppCompatImageView imgTrailingIcon,
      @NonNull TextView tvTitle, @NonNull TightMultilineTextView tvTrailingText) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgTitleIcon = imgTitleIcon;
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
  public static WidgetNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches by itself; parent is still passed so its type
    // can supply layout params for the root.
    View root = inflater.inflate(R.layout.widget_navigation_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor; id then
    // still holds the ID that was last tried, which is the missing one.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgLeadingIcon;
      AppCompatImageView imgLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingIcon == null) {
        break missingId;
      }

      id = R.id.imgTitleIcon;
      AppCompatImageView imgTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleIcon == null) {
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
      TightMultilineTextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      // The root is cast without a check, so a rootView that is not a ConstraintLayout ends in a
      // ClassCastException here.
      return new WidgetNavigationViewBinding((ConstraintLayout) rootView, clTitle, imgLeadingIcon,
          imgTitleIcon, imgTrailingIcon, tvTitle, tvTrailingText);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/clTitle for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
