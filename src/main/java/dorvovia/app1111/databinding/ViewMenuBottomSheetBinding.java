/*
 * Wraps an inflated bottom sheet layout and exposes twelve of its descendant views, including a
 * close button, an icon and several text fields, as final typed fields. Callers either use an
 * inflate overload or pass an existing tree to bind. Bind checks the twelve ids in a fixed order
 * and creates the object only when all are present. The private constructor leaves bind as the
 * only source of instances, so no field of a live binding is null.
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

public final class ViewMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomCount;

  @NonNull
  public final TextView bottomtitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final LinearLayout excludeIndustryLayout;

  @NonNull
  public final LinearLayout hideCompanyLayout;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as plain View, so the lookup under menu_line accepts any view class.
   */
  @NonNull
  public final View menuLine;

  @NonNull
  public final TextView tvHideCompMessage;

  @NonNull
  public final TextView tvHideCompTitle;

  @NonNull
  public final TextView tvHideIndustryMessage;

  @NonNull
  public final TextView tvHideIndustryTitle;

  /**
   * Relies on bind for non-null arguments; many parameters share a type, so order mistakes would
   * compile silently.
   */
  private ViewMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomCount, @NonNull TextView bottomtitle,
      @NonNull ImageButton closeBtn, @NonNull LinearLayout customViewCtrl,
      @NonNull LinearLayout excludeIndustryLayout, @NonNull LinearLayout hideCompanyLayout,
      @NonNull ImageView imgIcon, @NonNull View menuLine, @NonNull TextView tvHideCompMessage,
      @NonNull TextView tvHideCompTitle, @NonNull TextView tvHideIndustryMessage,
      @NonNull TextView tvHideIndustryTitle) {
    this.rootView = rootView;
    this.bottomCount = bottomCount;
    this.bottomtitle = bottomtitle;
    this.closeBtn = closeBtn;
    this.customViewCtrl = customViewCtrl;
    this.excludeIndustryLayout = excludeIndustryLayout;
    this.hideCompanyLayout = hideCompanyLayout;
    this.imgIcon = imgIcon;
    this.menuLine = menuLine;
    this.tvHideCompMessage = tvHideCompMessage;
    this.tvHideCompTitle = tvHideCompTitle;
    this.tvHideIndustryMessage = tvHideIndustryMessage;
    this.tvHideIndustryTitle = tvHideIndustryTitle;
  }

  /**
   * Hands back the root given to bind, typed as ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated detached and without container-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the inflater returns the layout root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.view_menu_bottom_sheet, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below the root; a view found under an id but of another class throws
   * ClassCastException at its assignment, not the missing-id message.
   */
  @NonNull
  public static ViewMenuBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the throw with id still set; if closeBtn is absent, the
    // message names closeBtn and the nine later ids are not checked.
    missingId: {
      id = R.id.bottom_count;
      TextView bottomCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomCount == null) {
        break missingId;
      }

      id = R.id.bottomtitle;
      TextView bottomtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomtitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout;
      LinearLayout excludeIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayout == null) {
        break missingId;
      }

      id = R.id.hide_company_layout;
      LinearLayout hideCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideCompanyLayout == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.menu_line;
      View menuLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLine == null) {
        break missingId;
      }

      id = R.id.tvHideCompMessage;
      TextView tvHideCompMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHideCompMessage == null) {
        break missingId;
      }

      id = R.id.tvHideCompTitle;
      TextView tvHideCompTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideCompTitle == null) {
        break missingId;
      }

      id = R.id.tvHideIndustryMessage;
      TextView tvHideIndustryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHideIndustryMessage == null) {
        break missingId;
      }

      id = R.id.tvHideIndustryTitle;
      TextView tvHideIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideIndustryTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewMenuBottomSheetBinding((ConstraintLayout) rootView, bottomCount, bottomtitle,
          closeBtn, customViewCtrl, excludeIndustryLayout, hideCompanyLayout, imgIcon, menuLine,
          tvHideCompMessage, tvHideCompTitle, tvHideIndustryMessage, tvHideIndustryTitle);
    }
    // The message carries the full package:type/entry resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
