/*
 * Binds the main button layout: a ConstraintLayout root containing a button container and a notice
 * container, each with an icon and a text view, plus a RingProgressView. inflate hands the
 * inflated root to bind. bind looks up all seven children by id in alphabetical order and builds
 * the binding only when every lookup succeeds. Any missing child makes bind throw a
 * NullPointerException carrying the resource name of the first one not found.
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

import dorvovia.app1111.core_lib.widget.loading.RingProgressView;

public final class WidgetMainButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  /**
   * The notice views clNotice, imgNoticeIcon and tvNoticeText use ids separate from the button's
   * clButton, imgIcon and tvText. Each one is therefore found and checked on its own.
   */
  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgNoticeIcon;

  @NonNull
  public final RingProgressView ringProgress;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView tvText;

  /**
   * Parameter order matches the call in bind. Swapping two parameters of the same type, such as
   * clButton and clNotice, would compile but bind the wrong views.
   */
  private WidgetMainButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clNotice,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgNoticeIcon,
      @NonNull RingProgressView ringProgress, @NonNull TextView tvNoticeText,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.clNotice = clNotice;
    this.imgIcon = imgIcon;
    this.imgNoticeIcon = imgNoticeIcon;
    this.ringProgress = ringProgress;
    this.tvNoticeText = tvNoticeText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false, then calling addView, means bind receives the
    // inflated view itself. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.widget_main_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainButtonViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgNoticeIcon;
      AppCompatImageView imgNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ringProgress;
      // The result is assigned as RingProgressView, so a view with this id of another class fails
      // with a cast error instead of being reported as missing.
      RingProgressView ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      id = R.id.tvNoticeText;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WidgetMainButtonViewBinding((ConstraintLayout) rootView, clButton, clNotice,
          imgIcon, imgNoticeIcon, ringProgress, tvNoticeText, tvText);
    }
    // For example, if every view up to ringProgress was found but tvNoticeText was not, id holds
    // R.id.tvNoticeText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
