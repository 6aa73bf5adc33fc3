/*
 * Wraps the inflated widget_text_field_view layout and keeps non-null references to its root and
 * fourteen child views. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each child by id and only then calls the private constructor, so a binding is
 * never partly filled. bind can also wrap a tree inflated elsewhere, as long as every id is
 * present with a matching class. All fields are final and tied to the one tree they came from.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.CircleImageView;
import dorvovia.app1111.core_lib.widget.loading.RingProgressView;

public final class WidgetTextFieldViewBinding implements ViewBinding {
  /**
   * The same root that was passed to bind, narrowed by the cast there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEnding;

  @NonNull
  public final View bgShadow;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNotice;

  /**
   * The local in bind is typed AppCompatEditText, so a view of an unrelated class under this id
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatEditText edInput;

  @NonNull
  public final CircleImageView imgClearIcon;

  @NonNull
  public final AppCompatImageView imgEndingIcon;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgNoticeIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final RingProgressView ringProgress;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView tvTitle;

  private WidgetTextFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnding, @NonNull View bgShadow, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clNotice,
      @NonNull AppCompatEditText edInput, @NonNull CircleImageView imgClearIcon,
      @NonNull AppCompatImageView imgEndingIcon, @NonNull AppCompatImageView imgLeadingIcon,
      @NonNull AppCompatImageView imgNoticeIcon, @NonNull AppCompatImageView imgTrailingIcon,
      @NonNull RingProgressView ringProgress, @NonNull TextView tvNoticeText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierEnding = barrierEnding;
    this.bgShadow = bgShadow;
    this.clInput = clInput;
    this.clMain = clMain;
    this.clNotice = clNotice;
    this.edInput = edInput;
    this.imgClearIcon = imgClearIcon;
    this.imgEndingIcon = imgEndingIcon;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgNoticeIcon = imgNoticeIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.ringProgress = ringProgress;
    this.tvNoticeText = tvNoticeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent rather
    // than the layout root, and bind would then search the wrong tree; the parent still serves to
    // build layout params.
    View root = inflater.inflate(R.layout.widget_text_field_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found among the descendants of rootView, so ids must be unique there.
   */
  @NonNull
  public static WidgetTextFieldViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first lookup that returns null, so only that view is reported. For
    // example, if barrierEnding is found but bgShadow is not, id still holds R.id.bgShadow at the
    // break, and clInput and the rest are never searched.
    missingId: {
      id = R.id.barrierEnding;
      Barrier barrierEnding = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnding == null) {
        break missingId;
      }

      id = R.id.bgShadow;
      View bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.edInput;
      AppCompatEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.imgClearIcon;
      CircleImageView imgClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClearIcon == null) {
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

      id = R.id.imgNoticeIcon;
      AppCompatImageView imgNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeIcon == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      AppCompatImageView imgTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailingIcon == null) {
        break missingId;
      }

      id = R.id.ringProgress;
      RingProgressView ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      id = R.id.tvNoticeText;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new WidgetTextFieldViewBinding((ConstraintLayout) rootView, barrierEnding, bgShadow,
          clInput, clMain, clNotice, edInput, imgClearIcon, imgEndingIcon, imgLeadingIcon,
          imgNoticeIcon, imgTrailingIcon, ringProgress, tvNoticeText, tvTitle);
    }
    // getResourceName turns the saved integer id into its full resource name, so the message shows
    // the view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
