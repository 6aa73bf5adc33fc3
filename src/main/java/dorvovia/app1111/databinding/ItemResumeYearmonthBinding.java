/*
 * Binds item_resume_yearmonth, holding its LinearLayout root and two NumberPicker children found
 * by the ids key_month and key_year. Creation goes through bind, either directly or through
 * inflate, and fails with a NullPointerException naming the first id that has no matching view.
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

public final class ItemResumeYearmonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker keyMonth;

  @NonNull
  public final NumberPicker keyYear;

  /**
   * Only bind reaches this, after both pickers were found.
   */
  private ItemResumeYearmonthBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker keyMonth, @NonNull NumberPicker keyYear) {
    this.rootView = rootView;
    this.keyMonth = keyMonth;
    this.keyYear = keyYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeYearmonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeYearmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, because inflating with attach set would return the parent
    // instead of this layout's root; bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.item_resume_yearmonth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeYearmonthBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // key_month is checked before key_year, so if both are missing the error names key_month.
      id = R.id.key_month;
      NumberPicker keyMonth = ViewBindings.findChildViewById(rootView, id);
      if (keyMonth == null) {
        break missingId;
      }

      id = R.id.key_year;
      NumberPicker keyYear = ViewBindings.findChildViewById(rootView, id);
      if (keyYear == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise this
      // throws ClassCastException.
      return new ItemResumeYearmonthBinding((LinearLayout) rootView, keyMonth, keyYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
