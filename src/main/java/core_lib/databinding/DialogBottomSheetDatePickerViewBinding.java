/*
 * Gives typed access to the views of the dialog_bottom_sheet_date_picker_view layout, which has a
 * ConstraintLayout root. inflate builds the tree, can add it to a parent, and always ends in bind,
 * which must find all thirteen children before the private constructor runs. Every field is final
 * and filled only on that path, so code holding an instance can use any of the views without null
 * checks. A layout lacking even one of them makes bind throw instead.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;
import dorvovia.app1111.core_lib.widget.timePicker.calendarPicker.CalendarRangePickerView;
import dorvovia.app1111.core_lib.widget.timePicker.calendarPicker.CalendarSinglePickerView;
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView;

public final class DialogBottomSheetDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper, looked up by id like any other child, so it must be in the layout just as
   * the visible views must.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MainButtonView btnConfirm;

  @NonNull
  public final CalendarRangePickerView calendarRangePicker;

  @NonNull
  public final CalendarSinglePickerView calendarSinglePicker;

  @NonNull
  public final ConstraintLayout clDateRangePicker;

  @NonNull
  public final ConstraintLayout clDateTimePicker;

  @NonNull
  public final Group groupTimePicker;

  @NonNull
  public final AppCompatImageView imgDateArrow;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TextFieldView tfDateInput;

  @NonNull
  public final TextFieldView tfEndInput;

  @NonNull
  public final TextFieldView tfStartInput;

  @NonNull
  public final TimePickerView timePicker;

  @NonNull
  public static DialogBottomSheetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_date_picker_view, parent, false);
    if (attachToParent) {
      // Attaching by hand gives bind the same root for either value of attachToParent; true with a
      // null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout captured by bind, narrowing the type from View.
    return rootView;
  }

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private DialogBottomSheetDatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MainButtonView btnConfirm,
      @NonNull CalendarRangePickerView calendarRangePicker,
      @NonNull CalendarSinglePickerView calendarSinglePicker,
      @NonNull ConstraintLayout clDateRangePicker, @NonNull ConstraintLayout clDateTimePicker,
      @NonNull Group groupTimePicker, @NonNull AppCompatImageView imgDateArrow,
      @NonNull SheetHeaderView sheetHeader, @NonNull TextFieldView tfDateInput,
      @NonNull TextFieldView tfEndInput, @NonNull TextFieldView tfStartInput,
      @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnConfirm = btnConfirm;
    this.calendarRangePicker = calendarRangePicker;
    this.calendarSinglePicker = calendarSinglePicker;
    this.clDateRangePicker = clDateRangePicker;
    this.clDateTimePicker = clDateTimePicker;
    this.groupTimePicker = groupTimePicker;
    this.imgDateArrow = imgDateArrow;
    this.sheetHeader = sheetHeader;
    this.tfDateInput = tfDateInput;
    this.tfEndInput = tfEndInput;
    this.tfStartInput = tfStartInput;
    this.timePicker = timePicker;
  }

  @NonNull
  public static DialogBottomSheetDatePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, with
    // id naming the lookup that came back null.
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

      id = R.id.calendarRangePicker;
      CalendarRangePickerView calendarRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarRangePicker == null) {
        break missingId;
      }

      id = R.id.calendarSinglePicker;
      CalendarSinglePickerView calendarSinglePicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarSinglePicker == null) {
        break missingId;
      }

      id = R.id.clDateRangePicker;
      ConstraintLayout clDateRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (clDateRangePicker == null) {
        break missingId;
      }

      id = R.id.clDateTimePicker;
      ConstraintLayout clDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (clDateTimePicker == null) {
        break missingId;
      }

      id = R.id.groupTimePicker;
      Group groupTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (groupTimePicker == null) {
        break missingId;
      }

      id = R.id.imgDateArrow;
      AppCompatImageView imgDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDateArrow == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.tfDateInput;
      TextFieldView tfDateInput = ViewBindings.findChildViewById(rootView, id);
      if (tfDateInput == null) {
        break missingId;
      }

      id = R.id.tfEndInput;
      TextFieldView tfEndInput = ViewBindings.findChildViewById(rootView, id);
      if (tfEndInput == null) {
        break missingId;
      }

      id = R.id.tfStartInput;
      TextFieldView tfStartInput = ViewBindings.findChildViewById(rootView, id);
      if (tfStartInput == null) {
        break missingId;
      }

      // Last of the thirteen lookups; if bind throws on timePicker, the other twelve views were
      // already found.
      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type throws
      // ClassCastException here even when all children were found.
      return new DialogBottomSheetDatePickerViewBinding((ConstraintLayout) rootView, barrierBottom,
          btnConfirm, calendarRangePicker, calendarSinglePicker, clDateRangePicker, clDateTimePicker,
          groupTimePicker, imgDateArrow, sheetHeader, tfDateInput, tfEndInput, tfStartInput,
          timePicker);
    }
    // Resolves the failing id to its qualified resource name. For example, a missing tfEndInput
    // yields a name ending in id/tfEndInput, after tfDateInput was found and before tfStartInput
    // was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
