/*
 * Binds the create_simplified_resume_items view tree, under a LinearLayout root, to typed fields
 * for its 23 child views. These include header texts, a chip group, a card with a recycler view,
 * two radio groups with their buttons, a ConstraintLayout Group and eight CustomEditText inputs.
 * Both inflate overloads build the view and pass it to bind, which looks up every child in a fixed
 * order and throws on the first one absent. The private constructor sets each final field once, so
 * a binding can only come from bind or inflate and never holds a null view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

public final class CreateSimplifiedResumeItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final: to point at a different view tree, create a new binding with bind
   * rather than reassigning fields.
   */
  @NonNull
  public final ChipGroup cgRecommendJobCategory;

  @NonNull
  public final TextView conditionHeader;

  @NonNull
  public final MaterialCardView cvRelatedKeyword;

  /**
   * The yes/no buttons and doJobNowRadioGroup are bound as separate fields, each found from the
   * root; bind does not check that the buttons sit inside that group.
   */
  @NonNull
  public final AppCompatRadioButton doJobNowNo;

  @NonNull
  public final RadioGroup doJobNowRadioGroup;

  @NonNull
  public final TextView doJobNowTitle;

  @NonNull
  public final AppCompatRadioButton doJobNowYes;

  @NonNull
  public final TextView educationHeader;

  /**
   * educationSystemView is a RadioGroup, and schoolDaytime, schoolInservice and schoolNighttime
   * are bound separately beside it, each by its own id from the root.
   */
  @NonNull
  public final RadioGroup educationSystemView;

  /**
   * The eight CustomEditText fields require the views with these ids to be of that class or a
   * subclass; a plain EditText there makes bind throw ClassCastException rather than report a
   * missing view.
   */
  @NonNull
  public final CustomEditText etEducationLevel;

  @NonNull
  public final CustomEditText etJobApplyKeyword;

  @NonNull
  public final CustomEditText etJobArea;

  @NonNull
  public final CustomEditText etJobDuty;

  @NonNull
  public final CustomEditText etJobType;

  @NonNull
  public final CustomEditText etMajorName;

  @NonNull
  public final CustomEditText etSalary;

  @NonNull
  public final CustomEditText etSchoolName;

  /**
   * recommendJobCategoryGroup is a ConstraintLayout Group helper; it must be present in the layout
   * like any other child, or bind fails on its id.
   */
  @NonNull
  public final Group recommendJobCategoryGroup;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set, so callers
   * must set those before it can show items.
   */
  @NonNull
  public final RecyclerView rvRelatedKeyword;

  @NonNull
  public final AppCompatRadioButton schoolDaytime;

  @NonNull
  public final AppCompatRadioButton schoolInservice;

  @NonNull
  public final AppCompatRadioButton schoolNighttime;

  @NonNull
  public final TextView tvRecommendJobCategory;

  @NonNull
  public static CreateSimplifiedResumeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes that need a parent are not resolved for the root; use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSimplifiedResumeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only supplies layout parameters; addView
    // below attaches the view only when asked, and passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.create_simplified_resume_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after all 23 lookups have returned non-null views.
   */
  private CreateSimplifiedResumeItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgRecommendJobCategory, @NonNull TextView conditionHeader,
      @NonNull MaterialCardView cvRelatedKeyword, @NonNull AppCompatRadioButton doJobNowNo,
      @NonNull RadioGroup doJobNowRadioGroup, @NonNull TextView doJobNowTitle,
      @NonNull AppCompatRadioButton doJobNowYes, @NonNull TextView educationHeader,
      @NonNull RadioGroup educationSystemView, @NonNull CustomEditText etEducationLevel,
      @NonNull CustomEditText etJobApplyKeyword, @NonNull CustomEditText etJobArea,
      @NonNull CustomEditText etJobDuty, @NonNull CustomEditText etJobType,
      @NonNull CustomEditText etMajorName, @NonNull CustomEditText etSalary,
      @NonNull CustomEditText etSchoolName, @NonNull Group recommendJobCategoryGroup,
      @NonNull RecyclerView rvRelatedKeyword, @NonNull AppCompatRadioButton schoolDaytime,
      @NonNull AppCompatRadioButton schoolInservice,
      @NonNull AppCompatRadioButton schoolNighttime, @NonNull TextView tvRecommendJobCategory) {
    this.rootView = rootView;
    this.cgRecommendJobCategory = cgRecommendJobCategory;
    this.conditionHeader = conditionHeader;
    this.cvRelatedKeyword = cvRelatedKeyword;
    this.doJobNowNo = doJobNowNo;
    this.doJobNowRadioGroup = doJobNowRadioGroup;
    this.doJobNowTitle = doJobNowTitle;
    this.doJobNowYes = doJobNowYes;
    this.educationHeader = educationHeader;
    this.educationSystemView = educationSystemView;
    this.etEducationLevel = etEducationLevel;
    this.etJobApplyKeyword = etJobApplyKeyword;
    this.etJobArea = etJobArea;
    this.etJobDuty = etJobDuty;
    this.etJobType = etJobType;
    this.etMajorName = etMajorName;
    this.etSalary = etSalary;
    this.etSchoolName = etSchoolName;
    this.recommendJobCategoryGroup = recommendJobCategoryGroup;
    this.rvRelatedKeyword = rvRelatedKeyword;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNighttime = schoolNighttime;
    this.tvRecommendJobCategory = tvRecommendJobCategory;
  }

  @NonNull
  public static CreateSimplifiedResumeItemsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The 23 lookups run in alphabetical order of field name, and the first null stops the rest.
    // For example, if only etSalary and tvRecommendJobCategory are absent, the fifteen lookups
    // before etSalary succeed, id is R.id.etSalary at the break, and the error names etSalary
    // alone.
    missingId: {
      id = R.id.cgRecommendJobCategory;
      ChipGroup cgRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (cgRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.condition_header;
      TextView conditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeader == null) {
        break missingId;
      }

      id = R.id.cvRelatedKeyword;
      MaterialCardView cvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedKeyword == null) {
        break missingId;
      }

      // doJobNowNo is found before its RadioGroup and doJobNowYes after it, because the order
      // follows field names rather than nesting in the layout.
      id = R.id.doJobNowNo;
      AppCompatRadioButton doJobNowNo = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowNo == null) {
        break missingId;
      }

      id = R.id.doJobNowRadioGroup;
      // If two views share this id, the lookup binds whichever is reached first while walking the
      // root's children.
      RadioGroup doJobNowRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowRadioGroup == null) {
        break missingId;
      }

      id = R.id.doJobNowTitle;
      TextView doJobNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowTitle == null) {
        break missingId;
      }

      id = R.id.doJobNowYes;
      AppCompatRadioButton doJobNowYes = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowYes == null) {
        break missingId;
      }

      id = R.id.education_header;
      TextView educationHeader = ViewBindings.findChildViewById(rootView, id);
      if (educationHeader == null) {
        break missingId;
      }

      id = R.id.education_system_view;
      RadioGroup educationSystemView = ViewBindings.findChildViewById(rootView, id);
      if (educationSystemView == null) {
        break missingId;
      }

      id = R.id.etEducationLevel;
      CustomEditText etEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (etEducationLevel == null) {
        break missingId;
      }

      id = R.id.etJobApplyKeyword;
      CustomEditText etJobApplyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etJobApplyKeyword == null) {
        break missingId;
      }

      id = R.id.etJobArea;
      CustomEditText etJobArea = ViewBindings.findChildViewById(rootView, id);
      if (etJobArea == null) {
        break missingId;
      }

      id = R.id.etJobDuty;
      CustomEditText etJobDuty = ViewBindings.findChildViewById(rootView, id);
      if (etJobDuty == null) {
        break missingId;
      }

      id = R.id.etJobType;
      CustomEditText etJobType = ViewBindings.findChildViewById(rootView, id);
      if (etJobType == null) {
        break missingId;
      }

      id = R.id.etMajorName;
      CustomEditText etMajorName = ViewBindings.findChildViewById(rootView, id);
      if (etMajorName == null) {
        break missingId;
      }

      id = R.id.etSalary;
      CustomEditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.etSchoolName;
      CustomEditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.recommendJobCategoryGroup;
      Group recommendJobCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobCategoryGroup == null) {
        break missingId;
      }

      id = R.id.rvRelatedKeyword;
      RecyclerView rvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.school_daytime;
      AppCompatRadioButton schoolDaytime = ViewBindings.findChildViewById(rootView, id);
      if (schoolDaytime == null) {
        break missingId;
      }

      id = R.id.school_inservice;
      AppCompatRadioButton schoolInservice = ViewBindings.findChildViewById(rootView, id);
      if (schoolInservice == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      AppCompatRadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      id = R.id.tvRecommendJobCategory;
      TextView tvRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendJobCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is the type
      // getRoot returns.
      return new CreateSimplifiedResumeItemsBinding((LinearLayout) rootView, cgRecommendJobCategory,
          conditionHeader, cvRelatedKeyword, doJobNowNo, doJobNowRadioGroup, doJobNowTitle,
          doJobNowYes, educationHeader, educationSystemView, etEducationLevel, etJobApplyKeyword,
          etJobArea, etJobDuty, etJobType, etMajorName, etSalary, etSchoolName,
          recommendJobCategoryGroup, rvRelatedKeyword, schoolDaytime, schoolInservice,
          schoolNighttime, tvRecommendJobCategory);
    }
    // Reached only through a break, so id names the first view that was absent; getResourceName
    // gives its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
