/*
 * Binds a LinearLayout holding two NumberPicker views, stored as pickerOne and pickerTwe. inflate
 * builds the tree and passes its root to bind, which finds both pickers by id. A missing picker
 * aborts with an exception naming its id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Keeps only references. Picker ranges and values live in the NumberPicker views themselves, not
 * here.
 */
public final class RangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerOne;

  @NonNull
  public final NumberPicker pickerTwe;

  private RangePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker pickerOne,
      @NonNull NumberPicker pickerTwe) {
    this.rootView = rootView;
    this.pickerOne = pickerOne;
    this.pickerTwe = pickerTwe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the new root goes to bind. If attachToParent is true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static RangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception can name the picker that was not found.
    int id;
    missingId: {
      id = R.id.picker_one;
      NumberPicker pickerOne = ViewBindings.findChildViewById(rootView, id);
      if (pickerOne == null) {
        break missingId;
      }

      // Checked only after picker_one was found. If both are missing, only picker_one is reported.
      id = R.id.picker_twe;
      NumberPicker pickerTwe = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwe == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or a ClassCastException is thrown.
      return new RangePickerBinding((LinearLayout) rootView, pickerOne, pickerTwe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
