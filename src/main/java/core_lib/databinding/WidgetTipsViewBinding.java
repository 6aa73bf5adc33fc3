/*
 * Wraps the widget_tips_view layout and holds its root ConstraintLayout plus six child views: a
 * MainButtonView, a nested ConstraintLayout, two image views and two text views. inflate creates
 * the tree and passes the root to bind. bind resolves each child by id and either builds the
 * binding or fails with a NullPointerException naming the first absent view. Each reference is
 * final and belongs to that one tree.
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

import dorvovia.app1111.core_lib.widget.button.MainButtonView;

public final class WidgetTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The local in bind has this type, so the view under this id must be a MainButtonView or a
   * subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MainButtonView btnConfirm;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final AppCompatImageView imgExpandIcon;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores references only; by the time it runs, bind has checked each one for null.
   */
  private WidgetTipsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnConfirm, @NonNull ConstraintLayout clBody,
      @NonNull AppCompatImageView imgExpandIcon, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView tvText, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBody = clBody;
    this.imgExpandIcon = imgExpandIcon;
    this.imgIcon = imgIcon;
    this.tvText = tvText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind searches;
    // attaching, when asked for, is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipsViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from btnConfirm to tvTips. If clBody and imgIcon are both missing, only clBody
    // is reported, because the block exits at its check.
    missingId: {
      id = R.id.btnConfirm;
      MainButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.imgExpandIcon;
      AppCompatImageView imgExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new WidgetTipsViewBinding((ConstraintLayout) rootView, btnConfirm, clBody,
          imgExpandIcon, imgIcon, tvText, tvTips);
    }
    // Turns the id left at the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
