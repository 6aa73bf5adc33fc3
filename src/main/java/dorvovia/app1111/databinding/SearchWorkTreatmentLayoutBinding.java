/*
 * Gives typed access to the views of the search_work_treatment_layout layout, including a
 * RecyclerView and this app's NumKeyboardView. inflate creates the tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and throws, naming the first one
 * that is absent. Only when all are found does it call the private constructor, which stores them
 * unchanged. The root must be a RelativeLayout, because bind casts it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.element.NumKeyboardView;

public final class SearchWorkTreatmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout laborLaw;

  @NonNull
  public final TextView maxSalary;

  @NonNull
  public final LinearLayout maxSalaryLayout;

  @NonNull
  public final TextView minSalary;

  @NonNull
  public final LinearLayout minSalaryLayout;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView salary;

  @NonNull
  public final RelativeLayout salaryLayout;

  @NonNull
  public final RecyclerView salaryRecycle;

  @NonNull
  public final LinearLayout salaryrange;

  @NonNull
  public final TextView type;

  private SearchWorkTreatmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout keyboardLayout,
      @NonNull LinearLayout laborLaw, @NonNull TextView maxSalary,
      @NonNull LinearLayout maxSalaryLayout, @NonNull TextView minSalary,
      @NonNull LinearLayout minSalaryLayout, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView salary, @NonNull RelativeLayout salaryLayout,
      @NonNull RecyclerView salaryRecycle, @NonNull LinearLayout salaryrange,
      @NonNull TextView type) {
    // Reached only from bind, after all thirteen child lookups have succeeded, so no field is ever
    // null.
    this.rootView = rootView;
    this.description = description;
    this.keyboardLayout = keyboardLayout;
    this.laborLaw = laborLaw;
    this.maxSalary = maxSalary;
    this.maxSalaryLayout = maxSalaryLayout;
    this.minSalary = minSalary;
    this.minSalaryLayout = minSalaryLayout;
    this.numKeyboardView = numKeyboardView;
    this.salary = salary;
    this.salaryLayout = salaryLayout;
    this.salaryRecycle = salaryRecycle;
    this.salaryrange = salaryrange;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWorkTreatmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWorkTreatmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can shape the root's layout parameters.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.search_work_treatment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWorkTreatmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first view not
    // found. That value is what the error message reports.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.labor_law;
      LinearLayout laborLaw = ViewBindings.findChildViewById(rootView, id);
      if (laborLaw == null) {
        break missingId;
      }

      id = R.id.max_salary;
      TextView maxSalary = ViewBindings.findChildViewById(rootView, id);
      if (maxSalary == null) {
        break missingId;
      }

      id = R.id.max_salary_layout;
      LinearLayout maxSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSalaryLayout == null) {
        break missingId;
      }

      id = R.id.min_salary;
      TextView minSalary = ViewBindings.findChildViewById(rootView, id);
      if (minSalary == null) {
        break missingId;
      }

      id = R.id.min_salary_layout;
      LinearLayout minSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (minSalaryLayout == null) {
        break missingId;
      }

      id = R.id.num_keyboard_view;
      // The generic lookup result is assigned to NumKeyboardView. A view with this id of a
      // different class would raise a ClassCastException here instead of the missing-view error.
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_layout;
      RelativeLayout salaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryLayout == null) {
        break missingId;
      }

      id = R.id.salary_recycle;
      RecyclerView salaryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (salaryRecycle == null) {
        break missingId;
      }

      id = R.id.salaryrange;
      LinearLayout salaryrange = ViewBindings.findChildViewById(rootView, id);
      if (salaryrange == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens here. A root of another type fails at this point even
      // though every child was found.
      return new SearchWorkTreatmentLayoutBinding((RelativeLayout) rootView, description,
          keyboardLayout, laborLaw, maxSalary, maxSalaryLayout, minSalary, minSalaryLayout,
          numKeyboardView, salary, salaryLayout, salaryRecycle, salaryrange, type);
    }
    // Resolves the remaining id to its resource name so the NullPointerException message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
