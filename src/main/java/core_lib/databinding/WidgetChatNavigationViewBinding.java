/*
 * Gives typed access to the widget_chat_navigation_view layout: inflate builds the view tree and
 * bind finds seven required children, a title container, leading, trailing and ending image views,
 * and count, subtitle and title text views, keeping them with the ConstraintLayout root. Each
 * field is final and set once by bind through the private constructor, so every instance carries
 * all seven views, and a missing one ends binding with a NullPointerException naming its ID.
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

public final class WidgetChatNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView imgEndingIcon;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order; three AppCompatImageView and three TextView
   * arguments sit next to each other, so a reordering in bind would compile without error.
   */
  private WidgetChatNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView imgEndingIcon,
      @NonNull AppCompatImageView imgLeadingIcon, @NonNull AppCompatImageView imgTrailingIcon,
      @NonNull TextView tvCount, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgEndingIcon = imgEndingIcon;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.tvCount = tvCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached, with its root layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so parent only shapes layout parameters; attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.widget_chat_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves the failing one there; with only
    // tvSubtitle absent, all earlier lookups pass and the message names tvSubtitle.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgEndingIcon;
      AppCompatImageView imgEndingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEndingIcon == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new WidgetChatNavigationViewBinding((ConstraintLayout) rootView, clTitle,
          imgEndingIcon, imgLeadingIcon, imgTrailingIcon, tvCount, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
