/*
 * Binds a call-history list item rooted at a ConstraintLayout, exposing an AvatarView, two image
 * views and four text views as final fields. A caller gets a binding either from inflate, which
 * inflates the layout and optionally adds it to a parent, or from bind on an existing view. Either
 * way, bind must find all seven children by ID or it throws. The constructor is private, so these
 * static factories are the only way to get a binding, and its references stay fixed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.avatar.AvatarView;

public final class ViewCallHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AvatarView comes from the core_lib widget package. The view found under ivAvatar must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvJobName;

  @NonNull
  public final TextView tvStatus;

  private ViewCallHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatTextView tvCompanyName,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvJobName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIndicator = ivIndicator;
    this.ivPhone = ivPhone;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvJobName = tvJobName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent. If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_call_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, starting with ivAvatar. With several children absent, the
      // message names the earliest one, for example ivAvatar rather than tvStatus.
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, but the cast still throws if the root itself is
      // not a ConstraintLayout.
      return new ViewCallHistoryItemBinding((ConstraintLayout) rootView, ivAvatar, ivIndicator,
          ivPhone, tvCompanyName, tvDate, tvJobName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
