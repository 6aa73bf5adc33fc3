/*
 * Binds the custom_date_picker_layout view tree, a ConstraintLayout root holding a DatePicker and
 * a TimePicker, to typed fields. Both inflate overloads build the view and hand it to bind, which
 * checks that both pickers exist before building the binding. Nothing here sets picker values, so
 * callers read and change dates and times through the two fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public static CustomDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only supplies layout parameters; addView
    // attaches the view only when asked, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CustomDatePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker customDatePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.customDatePicker = customDatePicker;
    this.timePicker = timePicker;
  }

  @NonNull
  public static CustomDatePickerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup leaves this block on the first null. For example, if custom_datePicker is found
    // but time_picker is not, id holds R.id.time_picker at the break and the error names it.
    missingId: {
      id = R.id.custom_datePicker;
      DatePicker customDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customDatePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which is the
      // type getRoot returns.
      return new CustomDatePickerLayoutBinding((ConstraintLayout) rootView, customDatePicker,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
