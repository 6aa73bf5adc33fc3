/*
 * Binds the item_workexperience_resume layout, a LinearLayout root holding title and value text
 * views, several LinearLayout groups and a plain View. Either inflate overload inflates the layout
 * and passes its root to bind, which looks up 26 children by id in a fixed order and then builds
 * the holder through the private constructor. The root itself fills both rootView and
 * resumeExperienceLayout. Lookup stops at the first absent id, which is named in a
 * NullPointerException, so a caller never receives a binding with a missing view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Holds view references only; it keeps no other state, and every field is fixed once the
 * constructor runs.
 */
public final class ItemWorkexperienceResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companysizeTitle;

  @NonNull
  public final View experienceLine1;

  @NonNull
  public final TextView inputCompanysize;

  @NonNull
  public final LinearLayout inputCompanysizeLayout;

  @NonNull
  public final TextView inputDaterange;

  @NonNull
  public final TextView inputJobaddress;

  @NonNull
  public final TextView inputJobdescription;

  @NonNull
  public final LinearLayout inputJobdescriptionResume;

  @NonNull
  public final TextView inputJobduty;

  @NonNull
  public final TextView inputJobname;

  @NonNull
  public final TextView inputJobtrade;

  @NonNull
  public final TextView inputManagement;

  @NonNull
  public final TextView inputSalary;

  @NonNull
  public final LinearLayout inputSalaryLayout;

  @NonNull
  public final TextView inputWorkkind;

  @NonNull
  public final LinearLayout jobNameLayout;

  @NonNull
  public final TextView jobaddressTitle;

  @NonNull
  public final TextView jobdescriptionTitle;

  @NonNull
  public final TextView jobdutyTitle;

  @NonNull
  public final TextView jobnameTitle;

  @NonNull
  public final TextView jobtradeTitle;

  @NonNull
  public final LinearLayout managementNumber;

  @NonNull
  public final TextView managementTitle;

  @NonNull
  public final LinearLayout resumeExperienceLayout;

  @NonNull
  public final TextView salaryTitle;

  @NonNull
  public final TextView titleCompanyname;

  @NonNull
  public final TextView workkindTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the call at the end of bind, since many neighbours share a type
   * and a swapped pair would still compile.
   */
  private ItemWorkexperienceResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companysizeTitle, @NonNull View experienceLine1,
      @NonNull TextView inputCompanysize, @NonNull LinearLayout inputCompanysizeLayout,
      @NonNull TextView inputDaterange, @NonNull TextView inputJobaddress,
      @NonNull TextView inputJobdescription, @NonNull LinearLayout inputJobdescriptionResume,
      @NonNull TextView inputJobduty, @NonNull TextView inputJobname,
      @NonNull TextView inputJobtrade, @NonNull TextView inputManagement,
      @NonNull TextView inputSalary, @NonNull LinearLayout inputSalaryLayout,
      @NonNull TextView inputWorkkind, @NonNull LinearLayout jobNameLayout,
      @NonNull TextView jobaddressTitle, @NonNull TextView jobdescriptionTitle,
      @NonNull TextView jobdutyTitle, @NonNull TextView jobnameTitle,
      @NonNull TextView jobtradeTitle, @NonNull LinearLayout managementNumber,
      @NonNull TextView managementTitle, @NonNull LinearLayout resumeExperienceLayout,
      @NonNull TextView salaryTitle, @NonNull TextView titleCompanyname,
      @NonNull TextView workkindTitle) {
    this.rootView = rootView;
    this.companysizeTitle = companysizeTitle;
    this.experienceLine1 = experienceLine1;
    this.inputCompanysize = inputCompanysize;
    this.inputCompanysizeLayout = inputCompanysizeLayout;
    this.inputDaterange = inputDaterange;
    this.inputJobaddress = inputJobaddress;
    this.inputJobdescription = inputJobdescription;
    this.inputJobdescriptionResume = inputJobdescriptionResume;
    this.inputJobduty = inputJobduty;
    this.inputJobname = inputJobname;
    this.inputJobtrade = inputJobtrade;
    this.inputManagement = inputManagement;
    this.inputSalary = inputSalary;
    this.inputSalaryLayout = inputSalaryLayout;
    this.inputWorkkind = inputWorkkind;
    this.jobNameLayout = jobNameLayout;
    this.jobaddressTitle = jobaddressTitle;
    this.jobdescriptionTitle = jobdescriptionTitle;
    this.jobdutyTitle = jobdutyTitle;
    this.jobnameTitle = jobnameTitle;
    this.jobtradeTitle = jobtradeTitle;
    this.managementNumber = managementNumber;
    this.managementTitle = managementTitle;
    this.resumeExperienceLayout = resumeExperienceLayout;
    this.salaryTitle = salaryTitle;
    this.titleCompanyname = titleCompanyname;
    this.workkindTitle = workkindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view to place in a container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemWorkexperienceResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are made from the root's layout_ attributes and nothing
    // is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkexperienceResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot lets the parent supply layout params for
    // the root without attaching it yet; attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.item_workexperience_resume, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent; the view is
      // added before bind, so if bind throws, the inflated view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkexperienceResumeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.companysize_title;
      // findChildViewById returns a generic type, so a view under this id that is not a TextView
      // fails with ClassCastException on assignment rather than at the null check.
      TextView companysizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (companysizeTitle == null) {
        break missingId;
      }

      id = R.id.experience_line1;
      View experienceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (experienceLine1 == null) {
        break missingId;
      }

      id = R.id.input_companysize;
      TextView inputCompanysize = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanysize == null) {
        break missingId;
      }

      id = R.id.input_companysize_layout;
      LinearLayout inputCompanysizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanysizeLayout == null) {
        break missingId;
      }

      id = R.id.input_daterange;
      TextView inputDaterange = ViewBindings.findChildViewById(rootView, id);
      if (inputDaterange == null) {
        break missingId;
      }

      id = R.id.input_jobaddress;
      TextView inputJobaddress = ViewBindings.findChildViewById(rootView, id);
      if (inputJobaddress == null) {
        break missingId;
      }

      id = R.id.input_jobdescription;
      TextView inputJobdescription = ViewBindings.findChildViewById(rootView, id);
      if (inputJobdescription == null) {
        break missingId;
      }

      id = R.id.input_jobdescription_resume;
      LinearLayout inputJobdescriptionResume = ViewBindings.findChildViewById(rootView, id);
      if (inputJobdescriptionResume == null) {
        break missingId;
      }

      id = R.id.input_jobduty;
      TextView inputJobduty = ViewBindings.findChildViewById(rootView, id);
      if (inputJobduty == null) {
        break missingId;
      }

      id = R.id.input_jobname;
      TextView inputJobname = ViewBindings.findChildViewById(rootView, id);
      if (inputJobname == null) {
        break missingId;
      }

      id = R.id.input_jobtrade;
      TextView inputJobtrade = ViewBindings.findChildViewById(rootView, id);
      if (inputJobtrade == null) {
        break missingId;
      }

      id = R.id.input_management;
      TextView inputManagement = ViewBindings.findChildViewById(rootView, id);
      if (inputManagement == null) {
        break missingId;
      }

      id = R.id.input_salary;
      TextView inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      id = R.id.input_salary_layout;
      LinearLayout inputSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryLayout == null) {
        break missingId;
      }

      id = R.id.input_workkind;
      TextView inputWorkkind = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkkind == null) {
        break missingId;
      }

      id = R.id.jobNameLayout;
      LinearLayout jobNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobNameLayout == null) {
        break missingId;
      }

      id = R.id.jobaddress_title;
      TextView jobaddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobaddressTitle == null) {
        break missingId;
      }

      id = R.id.jobdescription_title;
      TextView jobdescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobdescriptionTitle == null) {
        break missingId;
      }

      id = R.id.jobduty_title;
      TextView jobdutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobdutyTitle == null) {
        break missingId;
      }

      id = R.id.jobname_title;
      TextView jobnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobnameTitle == null) {
        break missingId;
      }

      id = R.id.jobtrade_title;
      TextView jobtradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobtradeTitle == null) {
        break missingId;
      }

      id = R.id.management_number;
      LinearLayout managementNumber = ViewBindings.findChildViewById(rootView, id);
      if (managementNumber == null) {
        break missingId;
      }

      id = R.id.management_title;
      TextView managementTitle = ViewBindings.findChildViewById(rootView, id);
      if (managementTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up; this comes after 23 lookups, so a root that is not
      // a LinearLayout fails only once all of those ids are present.
      LinearLayout resumeExperienceLayout = (LinearLayout) rootView;

      id = R.id.salary_title;
      TextView salaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitle == null) {
        break missingId;
      }

      id = R.id.title_companyname;
      TextView titleCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanyname == null) {
        break missingId;
      }

      id = R.id.workkind_title;
      TextView workkindTitle = ViewBindings.findChildViewById(rootView, id);
      if (workkindTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root is cast again to the same
      // LinearLayout passed as resumeExperienceLayout.
      return new ItemWorkexperienceResumeBinding((LinearLayout) rootView, companysizeTitle,
          experienceLine1, inputCompanysize, inputCompanysizeLayout, inputDaterange,
          inputJobaddress, inputJobdescription, inputJobdescriptionResume, inputJobduty,
          inputJobname, inputJobtrade, inputManagement, inputSalary, inputSalaryLayout,
          inputWorkkind, jobNameLayout, jobaddressTitle, jobdescriptionTitle, jobdutyTitle,
          jobnameTitle, jobtradeTitle, managementNumber, managementTitle, resumeExperienceLayout,
          salaryTitle, titleCompanyname, workkindTitle);
    }
    // Example: with input_jobname and salary_title both absent, input_jobname is checked first, so
    // id holds R.id.input_jobname and the message names only that view, in package:type/entry form
    // ending in id/input_jobname.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
