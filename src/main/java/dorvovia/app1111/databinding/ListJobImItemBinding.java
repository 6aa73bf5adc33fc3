/*
 * Holds typed references to a message row in the list_job_im_item layout, all under a
 * ConstraintLayout root. The row shows a company logo avatar, company and job names, a count
 * badge, a message icon and text, and an update time. The inflate overloads create the row and
 * pass it to bind, which finds each child by ID and treats the root itself as noticeImMainLayout.
 * The holder is built only when every lookup succeeds, and callers then read the public fields to
 * fill the row.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.avatar.AvatarView;
import dorvovia.app1111.core_lib.widget.cascader.QuantityView;

public final class ListJobImItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AvatarView and QuantityView come from the app's core_lib widget package; bind only finds and
   * casts them.
   */
  @NonNull
  public final AvatarView companyLogoImage;

  @NonNull
  public final TextView companyNameText;

  /**
   * A Barrier with no content of its own, still required by bind.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final QuantityView imgCount;

  @NonNull
  public final TextView jobNameText;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TextView messageText;

  /**
   * Same object as rootView, taken from the cast root rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout noticeImMainLayout;

  @NonNull
  public final AppCompatTextView updateTimeText;

  /**
   * Private; bind is the only caller, so each looked-up view is non-null before any instance
   * exists.
   */
  private ListJobImItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView companyLogoImage, @NonNull TextView companyNameText,
      @NonNull Barrier endBarrier, @NonNull QuantityView imgCount, @NonNull TextView jobNameText,
      @NonNull AppCompatImageView messageIcon, @NonNull TextView messageText,
      @NonNull ConstraintLayout noticeImMainLayout, @NonNull AppCompatTextView updateTimeText) {
    this.rootView = rootView;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.endBarrier = endBarrier;
    this.imgCount = imgCount;
    this.jobNameText = jobNameText;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.noticeImMainLayout = noticeImMainLayout;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListJobImItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJobImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does, so bind always receives
    // the freshly inflated root.
    View root = inflater.inflate(R.layout.list_job_im_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListJobImItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and on failure it names the missing view in the exception
    // below.
    int id;
    // Eight children are looked up in order, and the first null breaks out, so later views are
    // never searched. Example: if companyLogoImage through jobNameText are found but messageIcon
    // is missing, id holds R.id.messageIcon when control leaves the block.
    missingId: {
      id = R.id.companyLogoImage;
      AvatarView companyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImage == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.imgCount;
      QuantityView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.jobNameText;
      TextView jobNameText = ViewBindings.findChildViewById(rootView, id);
      if (jobNameText == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is reused for this field without a null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before updateTimeText is searched.
      ConstraintLayout noticeImMainLayout = (ConstraintLayout) rootView;

      id = R.id.updateTimeText;
      // Typed as AppCompatTextView, narrower than the TextView fields, so the view with this ID
      // must be that class or a subclass of it.
      AppCompatTextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      return new ListJobImItemBinding((ConstraintLayout) rootView, companyLogoImage,
          companyNameText, endBarrier, imgCount, jobNameText, messageIcon, messageText,
          noticeImMainLayout, updateTimeText);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
