/*
 * Wraps the dialog_bottom_sheet_im_phone_calling layout in a holder of seven required child views
 * plus its ConstraintLayout root. inflate inflates without attaching, optionally adds the root to
 * parent, and passes it to bind. bind looks each id up under the root and calls the private
 * constructor only when all seven are found. The two Space views and clBody are held like the
 * three SheetCallButtonView buttons, so dropping any of their ids from the layout makes bind
 * throw.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.sheet.SheetCallButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;

public final class DialogBottomSheetImPhoneCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SheetCallButtonView btnMobile;

  @NonNull
  public final SheetCallButtonView btnNetworkPhone;

  @NonNull
  public final SheetCallButtonView btnTelePhone;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final android.widget.Space spaceMobile;

  @NonNull
  public final android.widget.Space spaceNetworkPhone;

  private DialogBottomSheetImPhoneCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetCallButtonView btnMobile, @NonNull SheetCallButtonView btnNetworkPhone,
      @NonNull SheetCallButtonView btnTelePhone, @NonNull ConstraintLayout clBody,
      @NonNull SheetHeaderView sheetHeader, @NonNull android.widget.Space spaceMobile,
      @NonNull android.widget.Space spaceNetworkPhone) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnNetworkPhone = btnNetworkPhone;
    this.btnTelePhone = btnTelePhone;
    this.clBody = clBody;
    this.sheetHeader = sheetHeader;
    this.spaceMobile = spaceMobile;
    this.spaceNetworkPhone = spaceNetworkPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, narrower than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_im_phone_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss, so if both btnMobile and clBody are
    // absent, only btnMobile is named in the message.
    missingId: {
      id = R.id.btnMobile;
      // findChildViewById searches below the root, not the root itself, so a root carrying one of
      // these ids does not satisfy the lookup.
      SheetCallButtonView btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnNetworkPhone;
      SheetCallButtonView btnNetworkPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkPhone == null) {
        break missingId;
      }

      id = R.id.btnTelePhone;
      SheetCallButtonView btnTelePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnTelePhone == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.spaceMobile;
      // Assigning to a typed local checks the found view's class: a view with this id that is not
      // a Space throws ClassCastException here, not the missing-view exception.
      android.widget.Space spaceMobile = ViewBindings.findChildViewById(rootView, id);
      if (spaceMobile == null) {
        break missingId;
      }

      id = R.id.spaceNetworkPhone;
      android.widget.Space spaceNetworkPhone = ViewBindings.findChildViewById(rootView, id);
      if (spaceNetworkPhone == null) {
        break missingId;
      }

      return new DialogBottomSheetImPhoneCallingBinding((ConstraintLayout) rootView, btnMobile,
          btnNetworkPhone, btnTelePhone, clBody, sheetHeader, spaceMobile, spaceNetworkPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/spaceNetworkPhone, not
    // the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
