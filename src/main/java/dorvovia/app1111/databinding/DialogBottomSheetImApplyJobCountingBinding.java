/*
 * Turns the dialog_bottom_sheet_im_apply_job_counting layout into a typed holder of its views.
 * inflate builds the view tree and hands its root to bind. bind looks up four required children by
 * id, and the private constructor stores them with the root. Every instance therefore comes from
 * bind, which throws instead of returning a holder with null fields. Callers reach the root
 * through getRoot and the children through the public final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;

public final class DialogBottomSheetImApplyJobCountingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnCancel;

  @NonNull
  public final MainButtonView btnHistory;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so a holder can only be made by bind after every lookup has succeeded.
   */
  private DialogBottomSheetImApplyJobCountingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnCancel, @NonNull MainButtonView btnHistory,
      @NonNull SheetHeaderView sheetHeader, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHistory = btnHistory;
    this.sheetHeader = sheetHeader;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetImApplyJobCountingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetImApplyJobCountingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind sees the ConstraintLayout, while parent, if given, still supplies layout params.
    // Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_im_apply_job_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetImApplyJobCountingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MainButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MainButtonView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBottomSheetImApplyJobCountingBinding((ConstraintLayout) rootView, btnCancel,
          btnHistory, sheetHeader, tvContent);
    }
    // Only reached through a break, with id still set to the first absent view in lookup order;
    // for example, a missing btnHistory gives a message ending in a name of the form
    // package:id/btnHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
