/*
 * Wraps the bind_phone_email_layout layout in an object that holds typed references to its root
 * ConstraintLayout and 28 views inside it, so callers reach each view through a field instead of a
 * lookup. Both inflate methods build the view tree and hand it to bind. bind resolves every child
 * by id, in a fixed order, and calls the private constructor only after all of them were found.
 * bind also accepts a tree inflated elsewhere, provided its root is a ConstraintLayout and every
 * id is present. Any missing id ends in an exception that names the first one not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Instances come only from bind, through the two inflate methods or directly, and all fields are
 * final, so the set of views never changes after construction.
 */
public final class BindPhoneEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText bindEmailEdit;

  @NonNull
  public final LinearLayout bindEmailEditLayout;

  @NonNull
  public final ImageView bindEmailIcon;

  @NonNull
  public final LinearLayout bindEmailLayout;

  @NonNull
  public final EditText bindPhoneEdit;

  @NonNull
  public final LinearLayout bindPhoneEditLayout;

  @NonNull
  public final ImageView bindPhoneIcon;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final ImageButton btnBindEmail;

  @NonNull
  public final ImageButton btnBindPhone;

  @NonNull
  public final TextView contactUsMessage;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView imageBindEmail;

  @NonNull
  public final ImageView imageBindPhone;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView phoneNunberTitle;

  /**
   * A ScrollView found inside the root, not the root itself. getRoot returns the ConstraintLayout.
   */
  @NonNull
  public final ScrollView rootScrollview;

  @NonNull
  public final LinearLayout serviceConnectLayout;

  @NonNull
  public final TextView telServiceHolidayAndWeekend;

  @NonNull
  public final TextView telServiceHours;

  @NonNull
  public final TextView telServiceMondayToFriday;

  @NonNull
  public final ImageView telphoneicon;

  @NonNull
  public final ImageView timeicon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private, so the non-null promise on every field rests on bind, which checks each view before
   * calling this.
   */
  private BindPhoneEmailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText bindEmailEdit, @NonNull LinearLayout bindEmailEditLayout,
      @NonNull ImageView bindEmailIcon, @NonNull LinearLayout bindEmailLayout,
      @NonNull EditText bindPhoneEdit, @NonNull LinearLayout bindPhoneEditLayout,
      @NonNull ImageView bindPhoneIcon, @NonNull LinearLayout bindPhoneLayout,
      @NonNull ImageButton btnBindEmail, @NonNull ImageButton btnBindPhone,
      @NonNull TextView contactUsMessage, @NonNull TextView emailTitle,
      @NonNull ImageView imageBindEmail, @NonNull ImageView imageBindPhone,
      @NonNull TextView pageTitle, @NonNull TextView phoneNunberTitle,
      @NonNull ScrollView rootScrollview, @NonNull LinearLayout serviceConnectLayout,
      @NonNull TextView telServiceHolidayAndWeekend, @NonNull TextView telServiceHours,
      @NonNull TextView telServiceMondayToFriday, @NonNull ImageView telphoneicon,
      @NonNull ImageView timeicon, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvBindEmail, @NonNull TextView tvBindPhone, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.back = back;
    this.bindEmailEdit = bindEmailEdit;
    this.bindEmailEditLayout = bindEmailEditLayout;
    this.bindEmailIcon = bindEmailIcon;
    this.bindEmailLayout = bindEmailLayout;
    this.bindPhoneEdit = bindPhoneEdit;
    this.bindPhoneEditLayout = bindPhoneEditLayout;
    this.bindPhoneIcon = bindPhoneIcon;
    this.bindPhoneLayout = bindPhoneLayout;
    this.btnBindEmail = btnBindEmail;
    this.btnBindPhone = btnBindPhone;
    this.contactUsMessage = contactUsMessage;
    this.emailTitle = emailTitle;
    this.imageBindEmail = imageBindEmail;
    this.imageBindPhone = imageBindPhone;
    this.pageTitle = pageTitle;
    this.phoneNunberTitle = phoneNunberTitle;
    this.rootScrollview = rootScrollview;
    this.serviceConnectLayout = serviceConnectLayout;
    this.telServiceHolidayAndWeekend = telServiceHolidayAndWeekend;
    this.telServiceHours = telServiceHours;
    this.telServiceMondayToFriday = telServiceMondayToFriday;
    this.telphoneicon = telphoneicon;
    this.timeicon = timeicon;
    this.titleBar = titleBar;
    this.tvBindEmail = tvBindEmail;
    this.tvBindPhone = tvBindPhone;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. A non-null parent
    // still supplies the layout parameters the root is built with, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.bind_phone_email_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave at once with a single break. Falling out of
    // the block skips the return and reaches the throw below.
    missingId: {
      // Each lookup first stores its id in the shared variable, so on a break it still holds the
      // id that failed. For example, if back is found but bind_email_edit is not, id ends as
      // R.id.bind_email_edit.
      id = R.id.back;
      // The lookup is generic, so the cast to ImageView happens at this assignment. A view of
      // another class at this id throws here rather than returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind_email_edit;
      EditText bindEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEdit == null) {
        break missingId;
      }

      id = R.id.bind_email_edit_layout;
      LinearLayout bindEmailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEditLayout == null) {
        break missingId;
      }

      id = R.id.bind_email_icon;
      ImageView bindEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailIcon == null) {
        break missingId;
      }

      id = R.id.bind_email_layout;
      LinearLayout bindEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_edit;
      EditText bindPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEdit == null) {
        break missingId;
      }

      id = R.id.bind_phone_edit_layout;
      LinearLayout bindPhoneEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEditLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_icon;
      ImageView bindPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneIcon == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout;
      LinearLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.btn_bind_email;
      ImageButton btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.btn_bind_phone;
      ImageButton btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.contact_us_message;
      TextView contactUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactUsMessage == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.image_bind_email;
      ImageView imageBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageBindEmail == null) {
        break missingId;
      }

      id = R.id.image_bind_phone;
      ImageView imageBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageBindPhone == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.phone_nunber_title;
      TextView phoneNunberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNunberTitle == null) {
        break missingId;
      }

      id = R.id.root_scrollview;
      ScrollView rootScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollview == null) {
        break missingId;
      }

      id = R.id.serviceConnectLayout;
      LinearLayout serviceConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectLayout == null) {
        break missingId;
      }

      id = R.id.tel_service_holiday_and_weekend;
      TextView telServiceHolidayAndWeekend = ViewBindings.findChildViewById(rootView, id);
      if (telServiceHolidayAndWeekend == null) {
        break missingId;
      }

      id = R.id.tel_service_hours;
      TextView telServiceHours = ViewBindings.findChildViewById(rootView, id);
      if (telServiceHours == null) {
        break missingId;
      }

      id = R.id.tel_service_monday_to_friday;
      TextView telServiceMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (telServiceMondayToFriday == null) {
        break missingId;
      }

      id = R.id.telphoneicon;
      ImageView telphoneicon = ViewBindings.findChildViewById(rootView, id);
      if (telphoneicon == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Runs only when all 28 lookups returned non-null views. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new BindPhoneEmailLayoutBinding((ConstraintLayout) rootView, back, bindEmailEdit,
          bindEmailEditLayout, bindEmailIcon, bindEmailLayout, bindPhoneEdit, bindPhoneEditLayout,
          bindPhoneIcon, bindPhoneLayout, btnBindEmail, btnBindPhone, contactUsMessage, emailTitle,
          imageBindEmail, imageBindPhone, pageTitle, phoneNunberTitle, rootScrollview,
          serviceConnectLayout, telServiceHolidayAndWeekend, telServiceHours,
          telServiceMondayToFriday, telphoneicon, timeicon, titleBar, tvBindEmail, tvBindPhone,
          tvNotice);
    }
    // Turns the last id tried into its full resource name, so the message identifies the view in
    // readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
