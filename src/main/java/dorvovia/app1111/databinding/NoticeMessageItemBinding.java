/*
 * Wraps notice_message_item, a list item whose ConstraintLayout root holds a checkbox area, a
 * company logo and image, text fields and a report icon. Both inflate overloads end in bind. bind
 * resolves each required ID in a fixed order under the root, mixing platform widgets with the
 * app's CustomImageView and LogoView. The first ID it cannot find stops the lookups and is named
 * in a NullPointerException. Otherwise the private constructor stores every view in a final field,
 * so each binding stays tied to one item view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.LogoView;

public final class NoticeMessageItemBinding implements ViewBinding {
  /**
   * The same object is also held by noticeCompanyMainlayout, which bind fills from the same root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actMainView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final RelativeLayout deliverLayout;

  @NonNull
  public final LinearLayout noticeBlockLayout;

  /**
   * Holds the root view itself, not a child, so no missing-ID check ever applies to it.
   */
  @NonNull
  public final ConstraintLayout noticeCompanyMainlayout;

  @NonNull
  public final TextView noticeMessageCompanyname;

  @NonNull
  public final TextView noticeMessageDate;

  /**
   * Typed as the app's own view class, so the layout element with this ID must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final CustomImageView noticeMessageImage;

  @NonNull
  public final LogoView noticeMessageLogo;

  @NonNull
  public final TextView noticeMessageMailtype;

  @NonNull
  public final TextView noticeMessagePosition;

  @NonNull
  public final TextView noticeMessageStatus;

  @NonNull
  public final ImageView noticeReportIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Private, so an instance exists only after bind has found every looked-up view.
   */
  private NoticeMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actMainView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkboxLayout, @NonNull TextView closeText,
      @NonNull RelativeLayout deliverLayout, @NonNull LinearLayout noticeBlockLayout,
      @NonNull ConstraintLayout noticeCompanyMainlayout,
      @NonNull TextView noticeMessageCompanyname, @NonNull TextView noticeMessageDate,
      @NonNull CustomImageView noticeMessageImage, @NonNull LogoView noticeMessageLogo,
      @NonNull TextView noticeMessageMailtype, @NonNull TextView noticeMessagePosition,
      @NonNull TextView noticeMessageStatus, @NonNull ImageView noticeReportIcon,
      @NonNull TextView titleText, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.actMainView = actMainView;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.closeText = closeText;
    this.deliverLayout = deliverLayout;
    this.noticeBlockLayout = noticeBlockLayout;
    this.noticeCompanyMainlayout = noticeCompanyMainlayout;
    this.noticeMessageCompanyname = noticeMessageCompanyname;
    this.noticeMessageDate = noticeMessageDate;
    this.noticeMessageImage = noticeMessageImage;
    this.noticeMessageLogo = noticeMessageLogo;
    this.noticeMessageMailtype = noticeMessageMailtype;
    this.noticeMessagePosition = noticeMessagePosition;
    this.noticeMessageStatus = noticeMessageStatus;
    this.noticeReportIcon = noticeReportIcon;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the same object as noticeCompanyMainlayout.
    return rootView;
  }

  @NonNull
  public static NoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new item is neither measured against nor added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the item root; a requested
    // attach happens explicitly right after.
    View root = inflater.inflate(R.layout.notice_message_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // Lookups start at act_main_view and follow field order. For example, if both
    // notice_message_image and notice_message_logo are absent, the block breaks at the image and
    // only that ID appears in the message.
    missingId: {
      id = R.id.act_main_view;
      LinearLayout actMainView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actMainView == null) {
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

      id = R.id.notice_block_layout;
      LinearLayout noticeBlockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeBlockLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can fail only through a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout noticeCompanyMainlayout = (ConstraintLayout) rootView;

      id = R.id.notice_message_companyname;
      TextView noticeMessageCompanyname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageCompanyname == null) {
        break missingId;
      }

      id = R.id.notice_message_date;
      TextView noticeMessageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageDate == null) {
        break missingId;
      }

      id = R.id.notice_message_image;
      // The cast needs the element under this ID to be a CustomImageView or a subclass of it.
      CustomImageView noticeMessageImage =
          (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageImage == null) {
        break missingId;
      }

      id = R.id.notice_message_logo;
      // Same rule for LogoView: any other view type under notice_message_logo throws
      // ClassCastException here.
      LogoView noticeMessageLogo = (LogoView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageLogo == null) {
        break missingId;
      }

      id = R.id.notice_message_mailtype;
      TextView noticeMessageMailtype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageMailtype == null) {
        break missingId;
      }

      id = R.id.notice_message_position;
      TextView noticeMessagePosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessagePosition == null) {
        break missingId;
      }

      id = R.id.notice_message_status;
      TextView noticeMessageStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageStatus == null) {
        break missingId;
      }

      id = R.id.notice_report_icon;
      ImageView noticeReportIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeReportIcon == null) {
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

      // Reached only after all sixteen lookups returned non-null, which the constructor's non-null
      // annotations rely on.
      return new NoticeMessageItemBinding((ConstraintLayout) rootView, actMainView, checkBox,
          checkboxLayout, closeText, deliverLayout, noticeBlockLayout, noticeCompanyMainlayout,
          noticeMessageCompanyname, noticeMessageDate, noticeMessageImage, noticeMessageLogo,
          noticeMessageMailtype, noticeMessagePosition, noticeMessageStatus, noticeReportIcon,
          titleText, titleView);
    }
    // Resolves the int ID kept by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind instead of returning a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
