/*
 * Wraps the widget_calendar_picker_view layout in typed references: inflate builds the tree and
 * bind looks up its thirteen required children, among them a controller container, previous and
 * next image views, a week row, a RecyclerView, a current-month text and seven weekday TextViews.
 * All are stored with the ConstraintLayout root in final fields, so an instance either holds the
 * full set or is never created. A missing view surfaces as a NullPointerException naming the first
 * absent ID in lookup order.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

public final class WidgetCalendarPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final AppCompatImageView imgNextMonth;

  @NonNull
  public final AppCompatImageView imgPrevMonth;

  @NonNull
  public final LinearLayout llWeekRow;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * The seven weekday TextViews are declared and looked up alphabetically by name, not in weekday
   * order, so Friday comes first.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Argument order follows the alphabetical field order; bind must pass the same order, since many
   * parameters share a type and a swap would compile silently.
   */
  private WidgetCalendarPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clController, @NonNull AppCompatImageView imgNextMonth,
      @NonNull AppCompatImageView imgPrevMonth, @NonNull LinearLayout llWeekRow,
      @NonNull RecyclerView rvCalendar, @NonNull TextView tvCurrentMonth,
      @NonNull TextView tvFriday, @NonNull TextView tvMonday, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.clController = clController;
    this.imgNextMonth = imgNextMonth;
    this.imgPrevMonth = imgPrevMonth;
    this.llWeekRow = llWeekRow;
    this.rvCalendar = rvCalendar;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.widget_calendar_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // The block tries thirteen lookups in alphabetical ID order, setting id before each; the first
    // null breaks out with id still naming it.
    missingId: {
      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.imgNextMonth;
      AppCompatImageView imgNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMonth == null) {
        break missingId;
      }

      id = R.id.imgPrevMonth;
      AppCompatImageView imgPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevMonth == null) {
        break missingId;
      }

      id = R.id.llWeekRow;
      LinearLayout llWeekRow = ViewBindings.findChildViewById(rootView, id);
      if (llWeekRow == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      // Weekday lookups go alphabetically too: if tvMonday and tvFriday were both missing,
      // tvFriday is tested first and is the one reported.
      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new WidgetCalendarPickerViewBinding((ConstraintLayout) rootView, clController,
          imgNextMonth, imgPrevMonth, llWeekRow, rvCalendar, tvCurrentMonth, tvFriday, tvMonday,
          tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing Friday
    // label is reported by its full name ending in id/tvFriday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
