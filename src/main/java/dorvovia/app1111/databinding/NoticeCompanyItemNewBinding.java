/*
 * Holds typed references to the views of the notice_company_item_new layout so callers reach them
 * without repeated lookups. The inflate overloads create the view tree from that layout and hand
 * it to bind, which finds each required child by id and builds the object; bind can also be called
 * directly on a tree inflated elsewhere. All fields are set once in the private constructor and
 * never change, so a binding always refers to one tree. The root must be a ConstraintLayout, and
 * it doubles as deliverNoticeMainLayout.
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

public final class NoticeCompanyItemNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; kept private so it is reached only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final RelativeLayout deliverLayout;

  /**
   * Same object as the root view, not a separate child; bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout deliverNoticeMainLayout;

  @NonNull
  public final LinearLayout noticeBlockLayout;

  @NonNull
  public final TextView noticeDeliverCompanyname;

  @NonNull
  public final TextView noticeDeliverDate;

  @NonNull
  public final TextView noticeDeliverMailtype;

  @NonNull
  public final TextView noticeDeliverPosition;

  @NonNull
  public final ImageView starBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  private NoticeCompanyItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull RelativeLayout checkboxLayout,
      @NonNull TextView closeText, @NonNull RelativeLayout deliverLayout,
      @NonNull ConstraintLayout deliverNoticeMainLayout, @NonNull LinearLayout noticeBlockLayout,
      @NonNull TextView noticeDeliverCompanyname, @NonNull TextView noticeDeliverDate,
      @NonNull TextView noticeDeliverMailtype, @NonNull TextView noticeDeliverPosition,
      @NonNull ImageView starBtn, @NonNull TextView titleText, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.closeText = closeText;
    this.deliverLayout = deliverLayout;
    this.deliverNoticeMainLayout = deliverNoticeMainLayout;
    this.noticeBlockLayout = noticeBlockLayout;
    this.noticeDeliverCompanyname = noticeDeliverCompanyname;
    this.noticeDeliverDate = noticeDeliverDate;
    this.noticeDeliverMailtype = noticeDeliverMailtype;
    this.noticeDeliverPosition = noticeDeliverPosition;
    this.starBtn = starBtn;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCompanyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCompanyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and keeps the return value the inflated root rather than the parent, so bind receives
    // the right view. When attachToParent is true the parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.notice_company_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCompanyItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in this fixed order. Example: if check_box and checkbox_layout are found but
    // close_text is not, the block exits with id equal to R.id.close_text and the later lookups
    // never run.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.deliver_layout;
      RelativeLayout deliverLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliverLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root's own id could
      // not be matched; the root is cast directly, which throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout deliverNoticeMainLayout = (ConstraintLayout) rootView;

      id = R.id.notice_block_layout;
      LinearLayout noticeBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeBlockLayout == null) {
        break missingId;
      }

      id = R.id.notice_deliver_companyname;
      TextView noticeDeliverCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverCompanyname == null) {
        break missingId;
      }

      id = R.id.notice_deliver_date;
      TextView noticeDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverDate == null) {
        break missingId;
      }

      id = R.id.notice_deliver_mailtype;
      TextView noticeDeliverMailtype = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverMailtype == null) {
        break missingId;
      }

      id = R.id.notice_deliver_position;
      TextView noticeDeliverPosition = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverPosition == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageView starBtn = ViewBindings.findChildViewById(rootView, id);
      if (starBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new NoticeCompanyItemNewBinding((ConstraintLayout) rootView, checkBox, checkboxLayout,
          closeText, deliverLayout, deliverNoticeMainLayout, noticeBlockLayout,
          noticeDeliverCompanyname, noticeDeliverDate, noticeDeliverMailtype,
          noticeDeliverPosition, starBtn, titleText, titleView);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the exception
    // message names the layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
