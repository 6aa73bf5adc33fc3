/*
 * Binds the R.layout.resume_referer_layout tree to typed fields for a title bar, a required-items
 * header and six CustomResumeEditText fields for a referrer's name, job title, company, cellphone,
 * telephone and email. inflate builds the tree and passes it to bind; bind checks each required id
 * in order and constructs the binding only when all are present. The bottom area is an included
 * layout, so it is exposed as its own binding object rather than as a plain view. A missing id
 * ends in a NullPointerException that names that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class ResumeRefererLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom area; its child views are reached through this object,
   * for example bottomLayout.getRoot(), instead of through fields on this class.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  @NonNull
  public final TextView contactInfoTitle;

  @NonNull
  public final CustomResumeEditText layoutReferrerCellphone;

  @NonNull
  public final CustomResumeEditText layoutReferrerCompany;

  @NonNull
  public final CustomResumeEditText layoutReferrerEmail;

  @NonNull
  public final CustomResumeEditText layoutReferrerJobtitle;

  @NonNull
  public final CustomResumeEditText layoutReferrerName;

  @NonNull
  public final CustomResumeEditText layoutReferrerTelephone;

  @NonNull
  public final TextView requiredItemHeader;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ResumeRefererLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull TextView contactInfoTitle,
      @NonNull CustomResumeEditText layoutReferrerCellphone,
      @NonNull CustomResumeEditText layoutReferrerCompany,
      @NonNull CustomResumeEditText layoutReferrerEmail,
      @NonNull CustomResumeEditText layoutReferrerJobtitle,
      @NonNull CustomResumeEditText layoutReferrerName,
      @NonNull CustomResumeEditText layoutReferrerTelephone,
      @NonNull TextView requiredItemHeader, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView save, @NonNull TextView title, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactInfoTitle = contactInfoTitle;
    this.layoutReferrerCellphone = layoutReferrerCellphone;
    this.layoutReferrerCompany = layoutReferrerCompany;
    this.layoutReferrerEmail = layoutReferrerEmail;
    this.layoutReferrerJobtitle = layoutReferrerJobtitle;
    this.layoutReferrerName = layoutReferrerName;
    this.layoutReferrerTelephone = layoutReferrerTelephone;
    this.requiredItemHeader = requiredItemHeader;
    this.resumeTitleBar = resumeTitleBar;
    this.save = save;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRefererLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static ResumeRefererLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_referer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view and a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ResumeRefererLayoutBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // The include's root is first found as a plain View so that its absence is reported under
      // R.id.bottom_layout like any other missing id.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs on the include's root before any later id is checked, so its own
      // lookups happen first.
      ViewResumeEditBottomLayoutBinding bottomLayoutBinding = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.contact_info_title;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.layout_referrer_cellphone;
      CustomResumeEditText layoutReferrerCellphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerCellphone == null) {
        break missingId;
      }

      id = R.id.layout_referrer_company;
      CustomResumeEditText layoutReferrerCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerCompany == null) {
        break missingId;
      }

      id = R.id.layout_referrer_email;
      CustomResumeEditText layoutReferrerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerEmail == null) {
        break missingId;
      }

      id = R.id.layout_referrer_jobtitle;
      CustomResumeEditText layoutReferrerJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerJobtitle == null) {
        break missingId;
      }

      id = R.id.layout_referrer_name;
      CustomResumeEditText layoutReferrerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerName == null) {
        break missingId;
      }

      id = R.id.layout_referrer_telephone;
      CustomResumeEditText layoutReferrerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerTelephone == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; each lookup above exits the labeled block on null.
      return new ResumeRefererLayoutBinding((ConstraintLayout) rootView, bottomLayoutBinding,
          contactInfoTitle, layoutReferrerCellphone, layoutReferrerCompany, layoutReferrerEmail,
          layoutReferrerJobtitle, layoutReferrerName, layoutReferrerTelephone, requiredItemHeader,
          resumeTitleBar, save, title, titleBack);
    }
    // id still holds the id whose lookup returned null, so the message names the first view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
