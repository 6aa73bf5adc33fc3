/*
 * Binds fragment_test_picker_view to eight MainButtonView children, a NavigationView and a plain
 * View. inflate creates the tree and passes the root to bind, which resolves each id in
 * declaration order. The binding is built only when all ten children are found; otherwise bind
 * throws with the first missing id's resource name. Fields are final and set once, so holding a
 * binding keeps every bound view reachable.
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
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

/**
 * Does nothing beyond lookup; any click handling on the buttons must be set by the caller through
 * these fields.
 */
public final class FragmentTestPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each btnTest field is a MainButtonView found under rootView by the id of the same name; bind
   * makes sure it is non-null.
   */
  @NonNull
  public final MainButtonView btnTestCalendarRangePicker;

  @NonNull
  public final MainButtonView btnTestCalendarSinglePicker;

  @NonNull
  public final MainButtonView btnTestDatePicker;

  @NonNull
  public final MainButtonView btnTestJobCategoryPicker;

  @NonNull
  public final MainButtonView btnTestNationalityPicker;

  @NonNull
  public final MainButtonView btnTestRegionPicker;

  @NonNull
  public final MainButtonView btnTestSchedulePicker;

  @NonNull
  public final MainButtonView btnTestTimePicker;

  /**
   * Typed as NavigationView, so the layout must declare that class for this id; otherwise the
   * generic lookup's result fails with a ClassCastException on assignment in bind.
   */
  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  /**
   * Takes views that are already resolved; keeping it private means no binding can exist with a
   * null child.
   */
  private FragmentTestPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnTestCalendarRangePicker,
      @NonNull MainButtonView btnTestCalendarSinglePicker,
      @NonNull MainButtonView btnTestDatePicker,
      @NonNull MainButtonView btnTestJobCategoryPicker,
      @NonNull MainButtonView btnTestNationalityPicker,
      @NonNull MainButtonView btnTestRegionPicker, @NonNull MainButtonView btnTestSchedulePicker,
      @NonNull MainButtonView btnTestTimePicker, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.btnTestCalendarRangePicker = btnTestCalendarRangePicker;
    this.btnTestCalendarSinglePicker = btnTestCalendarSinglePicker;
    this.btnTestDatePicker = btnTestDatePicker;
    this.btnTestJobCategoryPicker = btnTestJobCategoryPicker;
    this.btnTestNationalityPicker = btnTestNationalityPicker;
    this.btnTestRegionPicker = btnTestRegionPicker;
    this.btnTestSchedulePicker = btnTestSchedulePicker;
    this.btnTestTimePicker = btnTestTimePicker;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, leaving the caller to add the
   * returned root to a container.
   */
  @NonNull
  public static FragmentTestPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that parent's type,
    // even though the view is not attached yet.
    View root = inflater.inflate(R.layout.fragment_test_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including a root inflated elsewhere, as
   * long as the root itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentTestPickerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" so the error can name it.
    int id;
    missingId: {
      // The calendar range button is checked first, so it is the one named when it and any later
      // button are missing.
      id = R.id.btnTestCalendarRangePicker;
      MainButtonView btnTestCalendarRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCalendarRangePicker == null) {
        break missingId;
      }

      id = R.id.btnTestCalendarSinglePicker;
      MainButtonView btnTestCalendarSinglePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCalendarSinglePicker == null) {
        break missingId;
      }

      id = R.id.btnTestDatePicker;
      MainButtonView btnTestDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestDatePicker == null) {
        break missingId;
      }

      id = R.id.btnTestJobCategoryPicker;
      MainButtonView btnTestJobCategoryPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestJobCategoryPicker == null) {
        break missingId;
      }

      id = R.id.btnTestNationalityPicker;
      MainButtonView btnTestNationalityPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNationalityPicker == null) {
        break missingId;
      }

      id = R.id.btnTestRegionPicker;
      MainButtonView btnTestRegionPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRegionPicker == null) {
        break missingId;
      }

      id = R.id.btnTestSchedulePicker;
      MainButtonView btnTestSchedulePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSchedulePicker == null) {
        break missingId;
      }

      id = R.id.btnTestTimePicker;
      MainButtonView btnTestTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTestTimePicker == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBarShadow;
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The argument order must match the
      // constructor's parameter order, since eight parameters share the MainButtonView type and a
      // swap would still compile.
      return new FragmentTestPickerViewBinding((ConstraintLayout) rootView,
          btnTestCalendarRangePicker, btnTestCalendarSinglePicker, btnTestDatePicker,
          btnTestJobCategoryPicker, btnTestNationalityPicker, btnTestRegionPicker,
          btnTestSchedulePicker, btnTestTimePicker, navTopBar, navTopBarShadow);
    }
    // Example: if the first seven buttons resolve but btnTestTimePicker does not, id is
    // R.id.btnTestTimePicker and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
