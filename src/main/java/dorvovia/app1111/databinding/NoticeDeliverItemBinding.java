/*
 * Wraps the notice_deliver_item layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind looks up each required ID under the
 * root in a fixed order and builds the binding from the views it finds, or throws a
 * NullPointerException naming the first ID it cannot find. The fields are final, so a binding
 * stays tied to the one view tree it was made from, and getRoot hands that tree back to the
 * caller.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final RelativeLayout deliverLayout;

  /**
   * Not found by ID: it holds the root view itself, so it is never reported as missing and is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout deliverNoticeMainLayout;

  @NonNull
  public final TextView newNotice;

  @NonNull
  public final LinearLayout noticeBlockLayout;

  @NonNull
  public final TextView noticeDeliverCompanyname;

  @NonNull
  public final TextView noticeDeliverCount;

  @NonNull
  public final TextView noticeDeliverDate;

  @NonNull
  public final TextView noticeDeliverMailtype;

  @NonNull
  public final TextView noticeDeliverPosition;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private NoticeDeliverItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btResume,
      @NonNull TextView cancelText, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkboxLayout, @NonNull TextView closeText,
      @NonNull RelativeLayout deliverLayout, @NonNull ConstraintLayout deliverNoticeMainLayout,
      @NonNull TextView newNotice, @NonNull LinearLayout noticeBlockLayout,
      @NonNull TextView noticeDeliverCompanyname, @NonNull TextView noticeDeliverCount,
      @NonNull TextView noticeDeliverDate, @NonNull TextView noticeDeliverMailtype,
      @NonNull TextView noticeDeliverPosition, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btResume = btResume;
    this.cancelText = cancelText;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.closeText = closeText;
    this.deliverLayout = deliverLayout;
    this.deliverNoticeMainLayout = deliverNoticeMainLayout;
    this.newNotice = newNotice;
    this.noticeBlockLayout = noticeBlockLayout;
    this.noticeDeliverCompanyname = noticeDeliverCompanyname;
    this.noticeDeliverCount = noticeDeliverCount;
    this.noticeDeliverDate = noticeDeliverDate;
    this.noticeDeliverMailtype = noticeDeliverMailtype;
    this.noticeDeliverPosition = noticeDeliverPosition;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view the binding was built on, whether it came from inflate or was passed
    // straight to bind.
    return rootView;
  }

  @NonNull
  public static NoticeDeliverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the inflater returns the item's own root instead of the parent.
    View root = inflater.inflate(R.layout.notice_deliver_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static NoticeDeliverItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // IDs are checked in field order and the first absent one is reported. For example, if both
    // cancel_text and close_text are absent, the block breaks at cancel_text and the message names
    // only that ID.
    missingId: {
      id = R.id.bt_resume;
      // The cast assumes the layout declares bt_resume as a TextView or a subclass of it, and
      // throws ClassCastException otherwise.
      TextView btResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      RelativeLayout checkboxLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.deliver_layout;
      RelativeLayout deliverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliverLayout == null) {
        break missingId;
      }

      // Takes the root directly because the main layout is the root element; this cast fails with
      // ClassCastException if bind is given a root of another type.
      ConstraintLayout deliverNoticeMainLayout = (ConstraintLayout) rootView;

      id = R.id.new_notice;
      TextView newNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newNotice == null) {
        break missingId;
      }

      id = R.id.notice_block_layout;
      LinearLayout noticeBlockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeBlockLayout == null) {
        break missingId;
      }

      id = R.id.notice_deliver_companyname;
      TextView noticeDeliverCompanyname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverCompanyname == null) {
        break missingId;
      }

      id = R.id.notice_deliver_count;
      TextView noticeDeliverCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverCount == null) {
        break missingId;
      }

      id = R.id.notice_deliver_date;
      TextView noticeDeliverDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverDate == null) {
        break missingId;
      }

      id = R.id.notice_deliver_mailtype;
      TextView noticeDeliverMailtype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverMailtype == null) {
        break missingId;
      }

      id = R.id.notice_deliver_position;
      TextView noticeDeliverPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverPosition == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every constructor argument is non-null
      // as the annotations require.
      return new NoticeDeliverItemBinding((ConstraintLayout) rootView, btResume, cancelText,
          checkBox, checkboxLayout, closeText, deliverLayout, deliverNoticeMainLayout, newNotice,
          noticeBlockLayout, noticeDeliverCompanyname, noticeDeliverCount, noticeDeliverDate,
          noticeDeliverMailtype, noticeDeliverPosition, titleText, titleView);
    }
    // Converts the integer ID left by the break into its package:type/entry resource name, so the
    // message points at the layout element and not at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
