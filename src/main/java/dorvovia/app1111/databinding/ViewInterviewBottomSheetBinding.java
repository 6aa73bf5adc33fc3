/*
 * Binds the children of the interview bottom sheet layout to typed final fields, so callers can
 * reach each view without repeated lookups. Both inflate methods end in bind, which finds every
 * child by resource ID in field order and passes the results to the private constructor. bind can
 * also be called on a view that already holds this layout. If any of the fifteen child IDs is
 * missing, bind throws instead of returning a partly filled binding. The fields are set once and
 * keep the same view objects for the life of the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewInterviewBottomSheetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed as ConstraintLayout because bind casts the view it is
   * given; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomtitle;

  @NonNull
  public final LinearLayout callMailLayout;

  @NonNull
  public final LinearLayout callMobileLayout;

  @NonNull
  public final LinearLayout callTelLayout;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout companyTelLayout;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final ImageView imgCompanyTelIcon;

  @NonNull
  public final ImageView imgMailIcon;

  @NonNull
  public final ImageView imgMobileIcon;

  @NonNull
  public final ImageView imgTelIcon;

  @NonNull
  public final TextView txtCompanyTel;

  @NonNull
  public final TextView txtContactMail;

  @NonNull
  public final TextView txtContactMobile;

  @NonNull
  public final TextView txtContactTel;

  /**
   * Private, so bind is the only way to build an instance; that guarantees every argument has
   * already passed its null check.
   */
  private ViewInterviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomtitle, @NonNull LinearLayout callMailLayout,
      @NonNull LinearLayout callMobileLayout, @NonNull LinearLayout callTelLayout,
      @NonNull ImageButton closeBtn, @NonNull LinearLayout companyTelLayout,
      @NonNull LinearLayout customViewCtrl, @NonNull ImageView imgCompanyTelIcon,
      @NonNull ImageView imgMailIcon, @NonNull ImageView imgMobileIcon,
      @NonNull ImageView imgTelIcon, @NonNull TextView txtCompanyTel,
      @NonNull TextView txtContactMail, @NonNull TextView txtContactMobile,
      @NonNull TextView txtContactTel) {
    this.rootView = rootView;
    this.bottomtitle = bottomtitle;
    this.callMailLayout = callMailLayout;
    this.callMobileLayout = callMobileLayout;
    this.callTelLayout = callTelLayout;
    this.closeBtn = closeBtn;
    this.companyTelLayout = companyTelLayout;
    this.customViewCtrl = customViewCtrl;
    this.imgCompanyTelIcon = imgCompanyTelIcon;
    this.imgMailIcon = imgMailIcon;
    this.imgMobileIcon = imgMobileIcon;
    this.imgTelIcon = imgTelIcon;
    this.txtCompanyTel = txtCompanyTel;
    this.txtContactMail = txtContactMail;
    this.txtContactMobile = txtContactMobile;
    this.txtContactTel = txtContactTel;
  }

  /**
   * Returns the exact view passed to bind; every public field is a descendant of it, so this is
   * the view callers place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the layout's top element get no layout params from a
   * container, and the returned root is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ViewInterviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so parent only
    // supplies layout params here. Attaching happens in the addView below, which keeps root
    // pointing at the layout's own top view; inflating with attach true would return parent
    // instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.view_interview_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path. The view
    // locals go out of scope at the end of the block, which is why id is declared outside it: it
    // carries the ID that failed.
    missingId: {
      id = R.id.bottomtitle;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself, and returns null if the ID is absent or the root is not a ViewGroup.
      TextView bottomtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomtitle == null) {
        break missingId;
      }

      id = R.id.call_mail_layout;
      LinearLayout callMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (callMailLayout == null) {
        break missingId;
      }

      id = R.id.call_mobile_layout;
      LinearLayout callMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (callMobileLayout == null) {
        break missingId;
      }

      id = R.id.call_tel_layout;
      LinearLayout callTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (callTelLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.companyTel_layout;
      LinearLayout companyTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTelLayout == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.img_companyTel_icon;
      ImageView imgCompanyTelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyTelIcon == null) {
        break missingId;
      }

      id = R.id.img_mail_icon;
      ImageView imgMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMailIcon == null) {
        break missingId;
      }

      id = R.id.img_mobile_icon;
      ImageView imgMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileIcon == null) {
        break missingId;
      }

      id = R.id.img_tel_icon;
      ImageView imgTelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTelIcon == null) {
        break missingId;
      }

      id = R.id.txt_companyTel;
      TextView txtCompanyTel = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyTel == null) {
        break missingId;
      }

      id = R.id.txt_contact_mail;
      TextView txtContactMail = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMail == null) {
        break missingId;
      }

      id = R.id.txt_contact_mobile;
      TextView txtContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMobile == null) {
        break missingId;
      }

      id = R.id.txt_contact_tel;
      TextView txtContactTel = ViewBindings.findChildViewById(rootView, id);
      if (txtContactTel == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ViewInterviewBottomSheetBinding((ConstraintLayout) rootView, bottomtitle,
          callMailLayout, callMobileLayout, callTelLayout, closeBtn, companyTelLayout,
          customViewCtrl, imgCompanyTelIcon, imgMailIcon, imgMobileIcon, imgTelIcon,
          txtCompanyTel, txtContactMail, txtContactMobile, txtContactTel);
    }
    // Only the first missing ID is reported, because lookup stops there. For example, if
    // callMailLayout were found but closeBtn absent, id still holds R.id.closeBtn, and
    // getResourceName turns it into package:type/entry form, such as dorvovia.app1111:id/closeBtn,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
