/*
 * Binds the views of the dialog_bottom_sheet_time_picker_view layout to typed final fields. Both
 * inflate overloads end in bind, which finds five required child ids in a fixed order under the
 * given root. It returns a binding only when all five are present and throws otherwise.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;
import dorvovia.app1111.core_lib.widget.timePicker.datePicker.DatePickerView;
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView;

public final class DialogBottomSheetTimePickerViewBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the supplied root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MainButtonView btnConfirm;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TimePickerView timePicker;

  private DialogBottomSheetTimePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MainButtonView btnConfirm,
      @NonNull DatePickerView datePicker, @NonNull SheetHeaderView sheetHeader,
      @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
    this.sheetHeader = sheetHeader;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here; attaching happens once,
    // through addView below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so the throw after it sees id set to the first
    // lookup that failed. For example, if barrierBottom and btnConfirm are found but datePicker is
    // not, id equals R.id.datePicker and sheetHeader and timePicker are never looked up.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MainButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogBottomSheetTimePickerViewBinding((ConstraintLayout) rootView, barrierBottom,
          btnConfirm, datePicker, sheetHeader, timePicker);
    }
    // Converts the numeric id to its resource name so the exception reports which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
