/*
 * Binds the notice_deliver_detail_item layout, whose root is a LinearLayout, to fields for its
 * five required children. inflate creates the tree and passes it to bind, which stops at the first
 * missing child and throws; otherwise every field is set once and never changes.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Declared as View, so the lookup accepts whatever view type carries the message_divider id.
   */
  @NonNull
  public final View messageDivider;

  @NonNull
  public final TextView noticeMessageTime;

  @NonNull
  public final TextView noticeMessageTitle;

  @NonNull
  public final TextView snapshotResume;

  private NoticeDeliverDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View messageDivider,
      @NonNull TextView noticeMessageTime, @NonNull TextView noticeMessageTitle,
      @NonNull TextView snapshotResume) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageDivider = messageDivider;
    this.noticeMessageTime = noticeMessageTime;
    this.noticeMessageTitle = noticeMessageTitle;
    this.snapshotResume = snapshotResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_deliver_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDeliverDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Success returns from inside the block and skips the throw; a break carries the first missing
    // id in this order, for example R.id.message_divider when contentLayout was found but the
    // divider was not.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_divider;
      View messageDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageDivider == null) {
        break missingId;
      }

      id = R.id.notice_message_time;
      TextView noticeMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTime == null) {
        break missingId;
      }

      id = R.id.notice_message_title;
      TextView noticeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTitle == null) {
        break missingId;
      }

      // Searched within this item's root only, so the same id declared in notice_deliver_detail
      // does not interfere.
      id = R.id.snapshot_resume;
      TextView snapshotResume = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResume == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout, after all five
      // lookups have passed.
      return new NoticeDeliverDetailItemBinding((LinearLayout) rootView, contentLayout, messageDivider,
          noticeMessageTime, noticeMessageTitle, snapshotResume);
    }
    // The resource name, in package:type/entry form, identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
